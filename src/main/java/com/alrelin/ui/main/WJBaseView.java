package com.alrelin.ui.main;

import android.content.Context;

import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.TabPage;
import com.alrelin.widget.dialog.WJProgressDialog;

/**
 * A page that is not an activity (a TabPage): it builds its own view (getView), is told by its
 * host when it is shown (onResume), hidden (onStop) or thrown away (OnDestory), and receives the
 * answers of the requests it sends: like WJBaseActivity it shows the progress dialog while a
 * request that asks for it runs, and toasts failures.
 */
public abstract class WJBaseView extends TabPage {

    protected WJProgressDialog dialog;

    public WJBaseView(Context context) {
        super(context);
        dialog = new WJProgressDialog(context);
    }

    @Override
    public void onStart(BaseResponse response) {
        if (response.isShowProgress()) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.isShowProgress()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        if (response.isShowProgress()) {
            dialog.dismiss();
        }
        UIHelper.ToastErrorRequestMessage(getContext(), response);
    }
}
