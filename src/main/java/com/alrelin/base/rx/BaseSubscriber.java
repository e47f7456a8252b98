package com.alrelin.base.rx;

import com.alrelin.utils.klog.KLog;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks. onEnd runs once the stream stops, after onCompleted or after
 * onError, so subclasses can put their closing work in one place.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        onEnd();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("rx", e);
        onEnd();
    }

    public void onEnd() {
    }
}
