package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's MobclickAgent (analytics service, not rebuilt): page, event and error
 * reports go to the log in debug mode and are otherwise dropped; nothing is sent anywhere.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void reportError(Context context, String error) {
        log("error " + error);
    }

    public static void reportError(Context context, Throwable error) {
        log("error " + error);
    }

    private static void log(String message) {
        if (debugMode) Log.d(TAG, message);
    }
}
