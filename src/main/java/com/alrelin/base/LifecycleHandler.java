package com.alrelin.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alrelin.api.utils.LocalStore;

/**
 * Counts the started activities to know whether the app is in the foreground. When the last one
 * stops, the time is stored as the switch-to-background time.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static final int STATE_BACKGROUND = 0;
    private static final int STATE_FOREGROUND = 1;

    public static int sAppState = STATE_BACKGROUND;

    private int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        sAppState = STATE_FOREGROUND;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started <= 0 && !activity.isChangingConfigurations()) {
            started = 0;
            sAppState = STATE_BACKGROUND;
            LocalStore.shareInstance().setSwitchBgTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
