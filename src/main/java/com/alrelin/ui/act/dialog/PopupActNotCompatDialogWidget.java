/*
 * Shows a popup with a close button and an open button. The open button hands the URL given at
 * construction to whatever app can view it, and both buttons then dismiss the popup.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupActNotCompatDialogWidget extends BaseEventPopup {
    private View rlPage;
    private final String activityEditUrl;


    public PopupActNotCompatDialogWidget(Activity eventActivity, String activityEditUrl) {
        super(eventActivity);
        this.activityEditUrl = activityEditUrl;
    }


    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_act_not_compat_dialog_view, null);
        // Both buttons share onViewClicked, which switches on the view id.
        rlPage.findViewById(R.id.button_open_click).setOnClickListener(this::onViewClicked);
        rlPage.findViewById(R.id.button_close).setOnClickListener(this::onViewClicked);

        return rlPage;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                break;
            case R.id.button_open_click:

                // A null or empty URL skips the launch but still dismisses the popup.
                if (StringUtils.notEmpty(activityEditUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(activityEditUrl));
                    // resolveActivity returns null when no installed app handles the URI; checking
                    // it avoids the exception startActivity would throw in that case, and the
                    // popup simply closes.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                }
                dismiss();
                break;
        }
    }
}
