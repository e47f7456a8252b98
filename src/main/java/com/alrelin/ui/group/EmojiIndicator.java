/*
 * Shows a one-time hint popup next to the emoji button, driven by the host's lifecycle listeners.
 * The Create listener starts an 800 ms Rx timer. The timer reads the "face_indicator" value from
 * LocalStore and lets the event through only when that value is empty. On the main thread the
 * subscriber then builds and shows the popup, unless the activity is finishing. Any dismissal
 * writes "yes" under that key, so later runs filter the event out, and the Destroy listener
 * cancels a pending timer and closes a showing popup through the shared fields.
 */
package com.alrelin.ui.group;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 新表情的提示弹窗，只显示一次
 */
public class EmojiIndicator {

    /**
     * Stays null until the popup is shown, so it stays null when the hint was already seen or the
     * timer never fired.
     */
    private PopupWindow facePopup;
    private Activity activity;

    /**
     * Kept so that Destroy can cancel the timer chain before it delivers.
     */
    private Subscription subscribe;

    public EmojiIndicator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the host's create event; the bundle is not read.
     */
    public final Listener<Bundle> Create = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
            checkNewFaceIndicator();
        }
    };

    public final Listener<Void> Destroy = new Listener<Void>() {
        @Override
        public void call(Void v) {
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }

            // Dismissing here also fires the dismiss listener, so a popup closed by teardown is
            // stored as seen too.
            if (facePopup != null && facePopup.isShowing()) {
                facePopup.dismiss();
            }
        }
    };

    private void checkNewFaceIndicator() {

        // Observable.timer runs on RxJava's computation scheduler, so the store read happens off
        // the main thread; observeOn moves delivery back to the main thread before any view work.
        subscribe = Observable.timer(800, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, String>() {
                    @Override
                    public String call(Long aLong) {
                        return LocalStore.shareInstance().getValue("face_indicator");
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String str) {
                        // Lets the event through only when nothing is stored; any non-empty value,
                        // not just "yes", suppresses the hint.
                        return StringUtils.isEmpty(str);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        super.onNext(str);
                        // The timer can fire while the activity is already closing, and inflating
                        // a popup then is skipped.
                        if (activity.isFinishing()) return;
                        showIndicatorDialog();
                    }
                });
    }

    private void showIndicatorDialog() {
        View vEmoji = activity.findViewById(R.id.ivEmoji);

        View view = activity.getLayoutInflater().inflate(R.layout.popup_indicator_new_face, null);

        facePopup = new PopupWindow(view);
        facePopup.setOutsideTouchable(true);
        // A non-null background is set together with setOutsideTouchable so that touches outside
        // the popup close it.
        facePopup.setBackgroundDrawable(new BitmapDrawable());
        facePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path runs this (a tap on the popup, an outside touch, or
                // Destroy), so the hint counts as seen once it has been shown.
                LocalStore.shareInstance().setValue("face_indicator", "yes");
            }
        });
        facePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        facePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both offsets are negated pixel sizes, so the popup moves left of and above the anchor's
        // bottom-left corner instead of dropping below it.
        int xoff = -activity.getResources().getDimensionPixelSize(R.dimen.dp_129);//-129dp
        int yoff = -activity.getResources().getDimensionPixelSize(R.dimen.dp_110);//-110dp

        facePopup.showAsDropDown(vEmoji, xoff, yoff);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facePopup.dismiss();
            }
        });
    }
}
