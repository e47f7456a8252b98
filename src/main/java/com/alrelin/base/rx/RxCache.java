/*
 * Caches each emitted value as JSON bytes in ResponseCache and reads it back with Gson. By default
 * the key is prefixed with the current session key, so each user gets separate entries. save adds
 * a doOnNext write to a network stream. pageSave writes only for the first page. load emits the
 * cached value and completes, or completes without emitting when nothing is stored.
 */
package com.alrelin.base.rx;

import com.google.gson.Gson;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.utils.StringUtils;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class RxCache {
    /**
     * A single shared Gson instance serves every save and load call.
     */
    private static Gson gson = new Gson();

    public static <T> Observable.Transformer<T, T> save(final String key) {
        return save(key, true);
    }

    public static <T> Observable.Transformer<T, T> save(final String key, final boolean baseUserKey) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> networkObservable) {
                return networkObservable.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        // The key is built when each value arrives, not when the transformer is
                        // created; for example, session key "abc" and key "list" give "abclist".
                        String currentKey = baseUserKey ? WJSession.sharedWJSession().getKey() + key : key;
                        String cache = gson.toJson(t);
                        ResponseCache.shareInstance().saveToCache(currentKey, cache.getBytes());
                    }
                });
            }
        };
    }
    public static <T> Observable.Transformer<T, T> pageSave(final String key, final String start) {
        // A start of "0" marks the first page and is cached under the user-prefixed key.
        if("0".equals(start)){
            return save(key, true);
        }
            return new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> networkObservable) {
                    // A null or empty start is also cached, while any other offset, such as "20",
                    // passes through without being written, so the cache holds only the first
                    // page.
                    if(start == null || "0".equals(start) || StringUtils.isEmpty(start))
                    return networkObservable.compose(save(key));
                    else
                        return  networkObservable;

                }
            };

    }
    public static <T> Observable<T> load(final String key, final Type type) {
        return load(key, true, type);
    }

    public static <T> Observable<T> load(final String key, final boolean baseUserKey, final Type type) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                String currentKey = baseUserKey ? WJSession.sharedWJSession().getKey() + key : key;
                byte[] data = ResponseCache.shareInstance().loadFromCache(currentKey);
                // A missing or empty entry completes without any onNext, so subscribers see an
                // empty stream rather than an error.
                if (data == null || data.length == 0) {
                    subscriber.onCompleted();
                } else {
                    String cache = new String(data);
                    T t;
                    try {
                        t = gson.fromJson(cache, type);
                    } catch (Exception ex) {
                        // A parse failure is sent as onError and nothing is emitted.
                        subscriber.onError(ex);
                        return;
                    }

                    subscriber.onNext(t);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
