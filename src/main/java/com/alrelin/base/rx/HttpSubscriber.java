/*
 * A subscriber that can show a progress dialog while a request runs and turns a server reply whose
 * status is not 1 into an ApiException. It maps failures to a toast and to hook methods that
 * subclasses can override. onStart creates and shows the dialog, posting to the UI thread when it
 * is called from elsewhere. onCompleted and onError both close it through dismissDialog. The
 * volatile dismissed flag links the two, so a show that was posted but has not yet run is skipped
 * once the stream has ended.
 */
package com.alrelin.base.rx;

import android.app.Activity;
import android.os.Looper;

import com.alrelin.R;
import com.alrelin.api.repositories.WJException;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpResult;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public class HttpSubscriber<T> extends BaseSubscriber<T> {

    /**
     * Used to build the dialog, to resolve string resources, to post work to the UI thread and as
     * the context for toasts.
     */
    private final Activity activity;

    private final boolean showDialog;
    private final boolean errorToast;
    /**
     * Custom dialog message; when it is null or empty, WJProgressDialog keeps its own default
     * text.
     */
    private String dialogText;
    private final boolean dialogCancel;

    /**
     * Stays null unless onStart actually built a dialog, which is why dismissDialog checks it for
     * null.
     */
    private WJProgressDialog dialog;
    /**
     * Written by dismissDialog on whichever thread ends the stream and read inside the runnable
     * posted to the UI thread, so it is volatile to make the write visible there.
     */
    private volatile boolean dismissed;

    /**
     * Shortcut constructor: no custom text, error toasts on and a cancelable dialog.
     */
    public HttpSubscriber(Activity activity, boolean showDialog) {
        this(activity, showDialog, "", true, true);
    }

    /**
     * Resolves the message from a string resource at construction time, so the activity must be
     * non-null even when showDialog is false.
     */
    public HttpSubscriber(Activity activity, boolean showDialog, int dialogMsgId) {
        this(activity, showDialog, activity.getString(dialogMsgId), true, true);
    }

    public HttpSubscriber(Activity activity, boolean showDialog, String dialogText) {
        this(activity, showDialog, dialogText, true, true);
    }

    public HttpSubscriber(Activity activity, boolean showDialog, boolean errorToast) {
        this(activity, showDialog, "", errorToast, true);
    }

    public HttpSubscriber(Activity activity, boolean showDialog, boolean errorToast,
            boolean cancel) {
        this(activity, showDialog, "", errorToast, cancel);
    }

    /**
     * All other constructors delegate here.
     */
    public HttpSubscriber(Activity activity, boolean showDialog, String dialogText,
                          boolean errorToast, boolean cancel) {

        this.activity = activity;
        this.showDialog = showDialog;
        this.dialogText = dialogText;
        this.errorToast = errorToast;
        this.dialogCancel = cancel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog is created for an activity that is already finishing, because a window cannot
        // be shown for it.
        if (showDialog && !activity.isFinishing()) {
            dialog = new WJProgressDialog(activity);
            dialog.setCancelable(dialogCancel);
            if(StringUtils.notEmpty(dialogText)) dialog.setMsgText(dialogText);

            if (Looper.getMainLooper() == Looper.myLooper()) {
                dialog.show();
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the stream ended before this posted runnable ran, the dialog is not
                        // shown at all, so it cannot stay on screen with nothing left to close it.
                        if (!dismissed) dialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (t instanceof HttpResult) {
            HttpResult response = (HttpResult) t;
            // Only status 1 counts as success; any other value, for example 0, raises an
            // ApiException that carries the server's code and message, which onError below maps to
            // a toast and to onHttpError.
            if (response.status != 1) {
                throw new ApiException(response.errorCode, response.errorMsg);
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        dismissDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        // The dialog closes first, whether or not a toast follows.
        dismissDialog();
        if (errorToast) {
            String msg = null;
            if (throwable instanceof ApiException) {
                msg = ((ApiException) throwable).message;
                // An ApiException with an empty message and code 100 falls back to the generic
                // server-error text; with any other code, an empty message produces no toast.
                if (StringUtils.isEmpty(msg) && ((ApiException) throwable).code == 100) {
                    msg = activity.getString(R.string.msg_server_error);
                }
            } else if (throwable instanceof WJException) {
                msg = ((WJException) throwable).errorMsg;
            } else if (throwable instanceof UnknownHostException) {
                msg = activity.getString(R.string.can_not_connect_service);
            } else if (throwable instanceof ConnectException) {
                msg = activity.getString(R.string.msg_check_network);
            } else if (throwable instanceof HttpException) {
                msg = activity.getString(R.string.msg_server_error);
            }
            // Throwable types not listed above leave msg null, so no toast is shown for them.
            if (StringUtils.notEmpty(msg)) {
                UIHelper.ToastErrorMessage(activity, msg);
            }
        }
        // The hooks run even when errorToast is false.
        if (throwable instanceof ApiException) {
            onHttpError(((ApiException) throwable).code, ((ApiException) throwable).message);
        } else if (throwable instanceof ConnectException) { // no network
            onNetworkOff();
        } else if (throwable instanceof UnknownHostException) { // no server
            onServerOff();
        }
        super.onError(throwable);
    }

    public void onHttpError(int code, String msg) {
    }

    public void onNetworkOff() {
    }

    public void onServerOff() {
    }

    private void dismissDialog() {
        // The flag is set before the null check, so a show that is still pending is cancelled even
        // if the dialog field is read late.
        dismissed = true;
        if (dialog != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                if (dialog.isShowing()) dialog.dismiss();
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });
            }
        }
    }
}
