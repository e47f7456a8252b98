/*
 * Ties screenshot detection to an Activity's lifecycle through three navi listeners. RESUME
 * subscribes to RxScreenshotDetector on the io scheduler and delivers each screenshot path on the
 * main thread, where it opens a ScreenShareDialog. PAUSE and DESTORY cancel that subscription,
 * which is the only state the listeners share.
 */
package com.alrelin.events;

import android.app.Activity;

import com.trello.navi.Listener;
import com.alrelin.utils.RxScreenshotDetector;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.ScreenShareDialog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScreenShareListener {
    private Activity activity;
    private Subscription subscription;

    public ScreenShareListener(Activity activity) {
        this.activity = activity;
    }

    public final Listener<Void> PAUSE = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    };
    public final Listener<Void> RESUME = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            // Each resume replaces the stored subscription, so PAUSE or DESTORY can cancel only
            // the latest one.
            subscription = RxScreenshotDetector.startScreenListener(activity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // After onError the Rx subscription ends, so no more screenshots are
                            // reported until the next RESUME.
                            KLog.e("ljq", e);
                        }

                        @Override
                        public void onNext(String path) {
                            new ScreenShareDialog(activity, path).show();
                        }
                    });
        }
    };

    public final Listener<Void> DESTORY = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    };
}
