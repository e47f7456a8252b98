/*
 * Shows a popup, inflated from its own layout, that closes when its root view is tapped.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupLoginWebDialogWidget extends BaseEventPopup {
    private View rlPage;

    public PopupLoginWebDialogWidget(Activity eventActivity) {
        super(eventActivity);
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_login_web_dialog_view, null);
        // A tap on the root view dismisses the popup; no other button is handled here.
        rlPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rlPage;
    }


    @Override
    public void findTitleByID() {
        // Looks up the title inside rlPage, so getView must have run first.
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }


    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

}
