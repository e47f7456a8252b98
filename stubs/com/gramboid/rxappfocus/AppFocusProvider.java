package com.gramboid.rxappfocus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Replacement for RxAppFocus's AppFocusProvider (com.gramboid, not served here): follows the
 * activity lifecycle to tell whether the app is in the foreground, and which activity shows.
 */
public class AppFocusProvider {
    private int startedCount;
    private Activity visibleActivity;

    public AppFocusProvider(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                visibleActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                visibleActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedCount > 0) startedCount--;
                if (startedCount == 0) visibleActivity = null;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (visibleActivity == activity) visibleActivity = null;
            }
        });
    }

    /** true while at least one activity of the app is started. */
    public boolean isVisible() {
        return startedCount > 0;
    }

    /** The activity last started or resumed while the app is visible, else null. */
    public Activity getVisibleActivity() {
        return isVisible() ? visibleActivity : null;
    }
}
