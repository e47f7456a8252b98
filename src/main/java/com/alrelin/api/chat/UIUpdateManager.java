/*
 * Runs a lazily created singleton timer that posts the same empty UpdateUIEvent on the event bus
 * every 300 ms between start and stop. Subscribers to UpdateUIEvent use each post as a signal to
 * refresh the UI.
 */
package com.alrelin.api.chat;

import com.alrelin.events.BusProvider;

import java.util.Timer;
import java.util.TimerTask;

public class UIUpdateManager {
    /**
     * Created on the first shareInstance call and kept for the life of the process.
     */
    private static UIUpdateManager uniqueInstance;

    /**
     * Timer.schedule takes milliseconds, so this is both the first delay and the repeat period.
     */
    private final int HEART_TIME = 300;
    /**
     * One instance is reused for every post, so subscribers must not keep state in it.
     */
    private UpdateUIEvent mUIEvent;
    private Timer heartTask = null;
    private TimerTask task;

    private UIUpdateManager() {
        mUIEvent = new UpdateUIEvent();
    }

    public static UIUpdateManager shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new UIUpdateManager();
        }
        return uniqueInstance;
    }

    /**
     * Carries no data; subscribers react only to its type.
     */
    public static class UpdateUIEvent {

    }

    /**
     * Calling start again while a timer exists does nothing, so it never runs two timers at once.
     */
    public void start() {
        if (heartTask != null)
            return;

        heartTask = new Timer();
        task = new TimerTask() {
            public void run() {

                try {
                    BusProvider.getDefault().post(mUIEvent);
                } catch (Throwable ex) {
                    // Any error from a subscriber is swallowed here so it cannot end the Timer
                    // thread and stop later ticks.
                    return;
                }
            }
        };
        heartTask.schedule(task, HEART_TIME, HEART_TIME);
    }
    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared to let the next start
     * build a new one.
     */
    public void stop() {
        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }
    }
}
