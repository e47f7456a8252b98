package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/**
 * Stand-in for Xiaomi push's internal logger (push SDK, not rebuilt), used by ZipFileUtils:
 * a() logs a warning, c() an error.
 */
public class b {
    private static final String TAG = "MiPush";

    public static void a(String message) {
        Log.w(TAG, message);
    }

    public static void c(String message) {
        Log.e(TAG, message);
    }
}
