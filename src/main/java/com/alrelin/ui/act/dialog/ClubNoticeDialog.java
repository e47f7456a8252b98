/*
 * Shows a club notice in a dialog that can't be cancelled and reports the outcome through a
 * CallBack. The notice can be set before or after the window exists: setNoticeInfo stores it and
 * binds it at once if the views are already there, and onCreate binds again once it has found the
 * views, so the text shows either way. The check button calls onCheck with the stored notice and
 * then dismisses. Every dismissal, from either button, reaches onDismiss, so a check produces
 * onCheck followed by onDismiss.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubNoticeInfo;
import com.alrelin.utils.StringUtils;

public class ClubNoticeDialog extends Dialog implements View.OnClickListener,DialogInterface.OnDismissListener {
    private ClubNoticeInfo mNoticeInfo;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mContent;

    private CallBack mCallBack;

    /**
     * With no activity, nothing is created and null is returned; otherwise the notice is set
     * before show(), so onCreate can bind it once the views exist.
     */
    public static ClubNoticeDialog showActNotice(ClubNoticeInfo actNotice, Activity activity) {
        if (activity == null) return null;
        ClubNoticeDialog popupActNotice = new ClubNoticeDialog(activity);
        popupActNotice.setNoticeInfo(actNotice);
        popupActNotice.show();
        return popupActNotice;
    }

    public ClubNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added; the transparent background lets the layout's own
        // shape show.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.popup_act_notice);
        initView();
        initEvent();
    }

    private void initView(){
        mTitle = (TextView) findViewById(R.id.title);
        mSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        bindData2View();
    }

    private void initEvent(){
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);
        // Back presses and taps outside the dialog can't close it, so the two buttons are the
        // user's only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mCallBack != null) {
            mCallBack.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                dismiss();
                break;
            case R.id.tv_check:
                if (mCallBack != null) {
                    mCallBack.onCheck(mNoticeInfo);
                }
                dismiss();
                break;
        }
    }

    public ClubNoticeInfo getNoticeInfo() {
        return mNoticeInfo;
    }

    public void setNoticeInfo(ClubNoticeInfo noticeInfo) {
        // Passing the notice that is already set does no rebinding; before onCreate the views are
        // still null and bindData2View leaves them alone.
        if (mNoticeInfo != noticeInfo) {
            mNoticeInfo = noticeInfo;
            bindData2View();
        }
    }

    private void bindData2View () {
        // A null notice, or an empty title or content, leaves the current text of that view in
        // place.
        if (mNoticeInfo == null) return;
        if (!StringUtils.isEmpty(mNoticeInfo.title) && mTitle != null) {
            mSubTitle.setText(mNoticeInfo.title);
        }

        if (!StringUtils.isEmpty(mNoticeInfo.content) && mContent != null) {
            mContent.setText(mNoticeInfo.content);
        }
    }


    public CallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        public void onCheck(ClubNoticeInfo noticeInfo);
        public void onDismiss();
    }
}
