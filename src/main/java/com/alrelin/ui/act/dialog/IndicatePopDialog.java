/*
 * Shows a hint popup below an anchor view, shifted to the left, that closes on any tap on its
 * content.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BasePopup;

/**
 * 提示layoutmode Dialog
 */

public class IndicatePopDialog extends BasePopup implements View.OnClickListener {


    private float xOffset;

    public IndicatePopDialog(Activity eventActivity) {
        super(eventActivity);
    }

    @Override
    public View getView() {
        // Converts 57 dp to pixels for the current display; at density 3.0 this gives 171 px.
        // Computing it here means it is set before showPopupWindow uses it.
        xOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57, WJApplication.getAppContext().getResources().getDisplayMetrics());
        return LayoutInflater.from(WJApplication.getAppContext()).inflate(R.layout.popup_indicator_manage_mode, null);
    }

    @Override
    public void showPopupWindow(View targetAnchorView) {
        try {
            popupView.setOnClickListener(this);

            mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            // The negative x offset moves the popup left of the anchor's left edge by xOffset
            // pixels, truncated to an int; any failure while showing is only logged.
            mPopupWindow.showAsDropDown(targetAnchorView,  -(int)xOffset, 0);


        } catch (Exception e) {
            KLog.w(e);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
