package com.alrelin.base;

import com.alrelin.utils.klog.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each request and response, headers and body, through KLog when logging is on.
 */
public class HttpLogger implements Interceptor {

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            KLog.d("http", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!KLog.IS_SHOW_LOG) {
            return chain.proceed(chain.request());
        }
        return logging.intercept(chain);
    }
}
