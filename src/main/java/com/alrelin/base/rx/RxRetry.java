/*
 * Builds the retry policy for a retryWhen operator. Each error is paired with an attempt index
 * from 0 to retryCount. The error is passed on when the index reaches retryCount, when the context
 * has been collected, or when there is no network. Otherwise one value is emitted after a 5-second
 * timer, which makes the source resubscribe. With retryCount 2, the errors indexed 0 and 1 are
 * retried, and the third error, indexed 2, ends the stream.
 */
package com.alrelin.base.rx;

import android.content.Context;

import androidx.core.util.Pair;

import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.utils.klog.KLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RxRetry implements Func1<Observable<? extends Throwable>, Observable<Long>> {
    private static final String TAG = "RxRetry";

    /**
     * A weak reference, so a pending retry does not keep the context from being collected.
     */
    private final WeakReference<Context> contextRef;
    private final int retryCount;

    public RxRetry(Context context, int retryCount) {
        this.contextRef = new WeakReference<>(context);
        this.retryCount = retryCount;
    }

    @Override
    public Observable<Long> call(Observable<? extends Throwable> attempts) {
        // range(0, retryCount + 1) yields retryCount + 1 indices; zipWith pairs them one-to-one
        // with incoming errors.
        return attempts.zipWith(Observable.range(0, retryCount + 1), new Func2<Throwable, Integer, Pair<Long, Throwable>>() {
            @Override
            public Pair<Long, Throwable> call(Throwable throwable, Integer i) {
                return new Pair<Long, Throwable>((long) i, throwable);
            }
        }).flatMap(new Func1<Pair<Long, Throwable>, Observable<Long>>() {
            @Override
            public Observable<Long> call(Pair<Long, Throwable> p) {
                if (p.first == retryCount) {
                    return Observable.error(p.second);
                }
                Context context = contextRef.get();
                if (context == null) {
                    return Observable.error(p.second);
                }
                if (!NetworkUtils.isNetworkConnected(context)) {
                    return Observable.error(p.second);
                }
                KLog.d(TAG, "retry: " + (p.first + 1) + " with error: " + p.second);
                // The 5-second wait runs on Schedulers.immediate(), which means on the thread that
                // delivered the error.
                return Observable.timer(5, TimeUnit.SECONDS, Schedulers.immediate());
            }
        });
    }
}
