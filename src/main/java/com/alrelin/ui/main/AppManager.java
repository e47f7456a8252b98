package com.alrelin.ui.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Keeps the stack of live activities and tells whether the app is in the foreground.
 * Base activities add and remove themselves; init() also registers lifecycle callbacks so
 * activities with other bases are on the stack and the visible one is known.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<Activity>();
    private final PublishSubject<Boolean> focusSubject = PublishSubject.create();
    private Activity visibleActivity;
    private int startedCount;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static void init(Application application) {
        AppManager manager = getAppManager();
        application.unregisterActivityLifecycleCallbacks(manager);
        application.registerActivityLifecycleCallbacks(manager);
    }

    /**
     * Emits true when the app comes to the foreground and false when it goes to the background.
     */
    public Observable<Boolean> getAppFocus() {
        return focusSubject.distinctUntilChanged();
    }

    public boolean isVisible() {
        return startedCount > 0;
    }

    /** The activity last resumed while the app is in the foreground, else null. */
    public Activity getVisibleActivity() {
        return isVisible() ? visibleActivity : null;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity on top of the stack, else null. */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            focusSubject.onNext(true);
        }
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
        if (startedCount > 0) {
            startedCount--;
        }
        if (visibleActivity == activity) {
            visibleActivity = null;
        }
        if (startedCount == 0) {
            focusSubject.onNext(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
