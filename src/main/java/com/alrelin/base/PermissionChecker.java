/*
 * Subscribes a caller to a Boolean permission result. When the result is false and the dialog is
 * enabled, it first shows a popup with the hint text, and clicking the popup opens this app's
 * system settings page. lackHint replaces the hint. check does nothing if no request observable
 * has been set.
 */
package com.alrelin.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class PermissionChecker {
    private String msgHint = "超级俱乐部缺少权限，将不能正常运行，是否前往设置授权？";

    private final FragmentActivity activity;
    private Observable<Boolean> request;

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionChecker request(String... permissions) {
        return this;
    }

    public PermissionChecker lackHint(String msgHint) {
        // A null hint throws NullPointerException here rather than later, when the dialog is
        // shown.
        this.msgHint = PreConditions.requireNotNull(msgHint);
        return this;
    }

    public void check(Subscriber<Boolean> subscriber) {
        check(subscriber, true);
    }

    public void check(Subscriber<Boolean> subscriber, final boolean showSettingDialog) {
        if (request == null) return;
        // doOnNext runs before the subscriber's onNext and passes the value through unchanged, so
        // the dialog comes up first.
        request.doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean isGranted) {
                if (!isGranted && showSettingDialog) {
                    PopupDialogWidget popupDialogWidget = new PopupDialogWidget(activity);
                    popupDialogWidget.setMessage(msgHint);
                    popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject obj) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: URI points the details screen at this app.
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intent);
                        }
                    });
                    popupDialogWidget.showPopupWindow(android.R.id.content);
                }
            }
        }).subscribe(subscriber);
    }
}
