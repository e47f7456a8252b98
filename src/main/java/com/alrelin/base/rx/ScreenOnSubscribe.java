package com.alrelin.base.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits true when the screen turns on and false when it turns off. The receiver is registered on
 * subscribe and unregistered on unsubscribe.
 */
public class ScreenOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private final Context context;

    public ScreenOnSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                context.unregisterReceiver(receiver);
            }
        });
    }
}
