/*
 * Abstract activity layer that finds the ImmersiveActionBar in the content view and creates a
 * progress dialog each time content is set. It forwards title and right-button calls to that bar.
 * As an OnResponseListener, it shows the dialog when a request starts and dismisses it on success
 * or failure, but only for responses flagged to show progress. It also toasts the error message on
 * failure.
 */
package com.alrelin.ui.main;

import android.view.View;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public abstract class WJBaseActivity extends WJActivity implements OnResponseListener {
    protected WJProgressDialog dialog;
    protected ImmersiveActionBar immersiveActionBar;
    @Override
    public void setContentView(int layoutResID) {
        // super.setContentView(int) applies the status bar tint from WJActivity before the action
        // bar is looked up.
        super.setContentView(layoutResID);
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        // A new dialog replaces the previous one on each setContentView call.
        dialog = new WJProgressDialog(this);
        if (immersiveActionBar != null) {
            immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }
    }

    @Override
    public void setContentView(View view) {
        // This goes to the framework's setContentView(View), so unlike the int overload, no status
        // bar tint is applied.
        super.setContentView(view);
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        dialog = new WJProgressDialog(this);
        if (immersiveActionBar != null) {
            immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }
    }


    @Override
    public void setTitle(CharSequence title) {
        // A null title is ignored; every other title and button method here dereferences
        // immersiveActionBar directly, so the layout must contain R.id.immersiveActionBar.
        if (title != null) {
            immersiveActionBar.setTitleBar(title.toString());
        }
    }

    @Override
    public void setTitle(int titleId) {
        immersiveActionBar.setTitleBar(titleId);
    }

    protected void setTitleView(String title) {
        immersiveActionBar.setTitleBar(title);
    }

    protected void setTitleView(int id) {
        immersiveActionBar.setTitleBar(id);
    }

    protected void updateRightBtnText(String rightText) {
        immersiveActionBar.updateRightBtnText(rightText);
    }

    /**
     * 更新右侧文字
     */
    protected void setTitleRightBtn(String rightText, View.OnClickListener listener) {
        immersiveActionBar.setTitleBarBtn(rightText, listener);
    }

    /**
     * 更新右侧图片
     */
    protected void setTitleRightBtn(int rightResId, View.OnClickListener listener) {
        immersiveActionBar.setRightBtn(rightResId, listener);
    }

    /**
     * 更新右侧文字
     */
    protected void setTitleRightBtn(int resId) {
        immersiveActionBar.setRightText(resId);
    }

    /**
     * 第二个参数未使用
     */
    protected void setTitleRightBtn(int resId, int colorId, View.OnClickListener listener) {
        immersiveActionBar.setRightBtn(resId, listener);
    }

    protected void setTitleBarBtnEnabled(boolean enabled) {
    }


    /**
     * 更新右侧文字
     */
    protected void setRightBtnHighLight(String rightText, View.OnClickListener listener) {
        immersiveActionBar.setTitleBarBtn(rightText, listener);
    }

    /**
     * 更新右侧图片
     */
    protected void setRightBtnHighLight(int rightResId, View.OnClickListener listener) {
        immersiveActionBar.setHighLightRightBtn(rightResId, listener);
    }

    /**
     * 第二个参数未使用
     */
    protected void setRightBtnHighLight(int resId, int colorId, View.OnClickListener listener) {
        immersiveActionBar.setHighLightRightBtn(resId, listener);
    }

    @Override
    public void onStart(BaseResponse response) {
        // The dialog is shown only when the response asks for progress; onFailure and onSuccess
        // dismiss it under the same check.
        if (response.isShowProgress()) {
            dialog.show();
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        if (response.isShowProgress()) {
            dialog.dismiss();
        }

        UIHelper.ToastErrorRequestMessage(this, response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.isShowProgress()) {
            dialog.dismiss();
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void showDialog() {
        // isDismiss() is checked so that an already visible dialog is not shown a second time.
        if (dialog != null && dialog.isDismiss()) {
            dialog.show();
        }
    }

    protected void showDialogWithText(int stringId) {
        if (dialog != null) {
            dialog.setMsgText(stringId);
            if (dialog.isDismiss()) {
                dialog.show();
            } else {
                dialog.dismiss();
                dialog.show();
            }
        }
    }

    protected void showDialogWithText(String msg) {
        if (dialog != null) {
            dialog.setMsgText(msg);
            if (dialog.isDismiss()) {
                dialog.show();
            } else {
                dialog.dismiss();
                dialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed after super.onDestroy has cancelled the tracked requests.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
