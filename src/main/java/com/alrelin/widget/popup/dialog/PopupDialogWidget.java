/*
 * Two-button confirm dialog. The base class asks for the title, message and button views through
 * the find*ByID hooks, which read them from rlPage and wire both buttons to this. A click builds a
 * PopupObject and hands it to the cancel or done listener. The dialog then closes only if that
 * object still asks to close.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.PopupObject;

public class PopupDialogWidget extends BaseDoubleEventPopup implements View.OnClickListener {

    protected View rlPage;

    public Object value;

    private View vLine;

    public PopupDialogWidget(Activity context) {
        super(context);
        // Reads rlPage right after super(context), so getView must already have filled it.
        vLine = rlPage.findViewById(R.id.v_line);
    }

    @Override
    public View getView() {

        if (rlPage == null) {
            rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_dialog_view, null);
        }
        return rlPage;
    }

    @Override
    public void onClick(View v) {

        // A fresh object is made on each click, and its close flag after the listener runs decides
        // dismissal. With no listener, the object's default flag decides.
        PopupObject eventObj = new PopupObject();
        switch (v.getId()) {
            case R.id.btn_cancel:// 取消
                if (doubleEventListener != null)
                    doubleEventListener.onDoubleEventClick(eventObj);
                break;
            case R.id.btn_done:// 确定
                if (eventListener != null) {
                    eventListener.onEventClick(eventObj);
                }
                break;
        }
        if (eventObj.isClosePopup())
            dismiss();
    }

    /**
     * true makes a tap on the root view dismiss; false removes that listener.
     */
    public void setTouchOutsideCancel(boolean setTouchOutside) {
        if (null == popupView) {
            return;
        }
        if (setTouchOutside) {
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            popupView.setOnClickListener(null);
        }
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public void findMessageByID() {
        tvMessage = (TextView) rlPage.findViewById(R.id.tv_message);
    }

    @Override
    public void findDoubleEventByID() {
        btnDoubleEvent = (Button) rlPage.findViewById(R.id.btn_cancel);
        btnDoubleEvent.setOnClickListener(this);
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        btnEvent.setOnClickListener(this);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    /**
     * Only hides the cancel button and its divider; passing false does not show them again.
     */
    public void setHiddenCancel(boolean hidden) {
        if (hidden) {
            btnDoubleEvent.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }
}
