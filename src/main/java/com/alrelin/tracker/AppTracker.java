/*
 * Static wrapper over MobclickAgent analytics. init must run first to store the application
 * context and debug flag and to set key, channel and encryption. In debug mode, session and event
 * calls do nothing and errors go to the log instead; otherwise calls are forwarded.
 */
package com.alrelin.tracker;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class AppTracker {

    private static Context sContext;

    private static final String TAG = "AppTracker";

    private static boolean debugMode;

    public static void init(Context context, boolean debugMode, String appKey, String channel) {
        // Holds the application context so the static field never keeps an Activity alive.
        sContext = context.getApplicationContext();
        AppTracker.debugMode = debugMode;
        MobclickAgent.setDebugMode(debugMode);
        AnalyticsConfig.setAppkey(appKey);
        AnalyticsConfig.setChannel(channel);
        AnalyticsConfig.enableEncrypt(true);
        if (!debugMode) {
            MobclickAgent.updateOnlineConfig(sContext);
        }
    }

    /**
     * Uses the caller's context, so unlike the report and event methods it forwards even before
     * init.
     */
    public static void onResume(Context context) {
        if (debugMode) return;
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (debugMode) return;
        MobclickAgent.onPause(context);
    }

    public static void reportError(String message) {
        if (debugMode) {
            Log.w(TAG, message);
            return;
        }
        // Before init, sContext is null and reports are dropped without notice.
        if (sContext == null) return;
        MobclickAgent.reportError(sContext, message);
    }

    public static void reportError(Throwable error) {
        if (debugMode) {
            Log.w(TAG, "report error", error);
            return;
        }
        if (sContext == null) return;
        MobclickAgent.reportError(sContext, error);
    }

    public static void onEvent(String eventId) {
        if (debugMode) return;
        if (sContext == null) return;
        MobclickAgent.onEvent(sContext, eventId);
    }
}
