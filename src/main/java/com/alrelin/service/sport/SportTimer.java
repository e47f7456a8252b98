/*
 * Keeps the total active sport time in milliseconds by adding the wall-clock gap between ticks,
 * and hands the one-second ticking to one of two inner drivers chosen by a stored auto-pause
 * setting: an RxJava interval or a Handler repost loop. Each tick calls triggerTime, which folds
 * the elapsed time when not paused and reports the total through updateSportTime on the main
 * thread, posting itself as a Runnable when called from another thread. mSportTime and
 * mLastTrickTime are shared between the ticking thread and callers, so every method touching them
 * is synchronized. Start and resume reset mLastTrickTime so idle or paused spans are not counted.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.rx.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/***
 * 此计时为创建逻辑计时
 *
 * 异步计时 -- 依赖RxJava执行逻辑
 * 异步式计时 -- 依赖Handler完成计时器
 **/
public class SportTimer extends SportAction implements Runnable {
    /**
     * Created once in the constructor; start, stop and pause changes are only forwarded to it,
     * while the time bookkeeping stays in this class.
     */
    private SportAction realTimer;
    private SportAutoPauseInfo info;
    private long mSportTime = 0;
    /**
     * Base time for the next fold; it must be moved to now after start, resume or setSportTime,
     * otherwise the gap before that point would be added to the total.
     */
    private long mLastTrickTime = 0;

    public SportTimer(SportDataRefreshListener listener) {
        super(listener);

        info = LocalStore.shareInstance().getClazz("Auto_Pause", SportAutoPauseInfo.class);

        // With no stored setting, a new SportAutoPauseInfo is used, so its default timerType
        // decides the driver below.
        if (info == null) {
            info = new SportAutoPauseInfo();
        }

        // timerType 0 uses the RxJava timer, anything else the Handler timer
        realTimer = info.timerType == 0 ? new AsyncThreadTimer(this) : new HandlerTimer(this);
        mLastTrickTime = System.currentTimeMillis();
    }

    /**
     * Folds the time since the last tick into the total. For example, last tick at 10000 ms and
     * now 10400 ms adds 400 ms. While paused nothing is added, as in triggerTime.
     */
    public synchronized long getSportTime() {
        if (!isPause()) {
            long current = System.currentTimeMillis();
            mSportTime += (current - mLastTrickTime);
            mLastTrickTime = current;
        }
        return mSportTime;
    }

    /**
     * Also moves the base to now, so the next fold counts only time after this call, then reports
     * the new total.
     */
    public synchronized void setSportTime(long mSportTime) {
        this.mSportTime = mSportTime;
        mLastTrickTime = System.currentTimeMillis();
        updateSportTime(this.mSportTime);
    }

    @Override
    public void resumeSportRecord(SportMainInfo info) {
        // Only the total is restored; the base keeps its constructor value until onStart resets
        // it.
        if (info != null)
            mSportTime = info.totalTime;
    }

    @Override
    public void onStart(Context context) {
        // Resetting here drops the time between construction or restore and the actual start.
        mLastTrickTime = System.currentTimeMillis();
        realTimer.onStart(context);

        // 记录运动日志
        String log = info.timerType == 0 ? "async" : "sync";
        SportTracker.getTracker().logAction("start timer from " + log);
    }

    @Override
    public void onStop() {
        realTimer.onStop();
    }

    @Override
    protected synchronized void onPauseModeChange(boolean pause) {
        // Because this and triggerTime share the lock, a tick arriving during a resume waits until
        // the base has been moved.
        realTimer.onPauseModeChange(pause);

        // On resume the base jumps to now, so the paused span is never added; nothing is needed on
        // pause, since the folding methods skip while paused.
        if (!pause) {
            mLastTrickTime = System.currentTimeMillis();
        }
    }

    public synchronized void triggerTime() {
        if (isPause()) {
            return;
        }
        long current = System.currentTimeMillis();
        mSportTime += (current - mLastTrickTime);
        mLastTrickTime = current;

        // Comparing loopers tells whether this is the main thread: if so, the total is reported
        // directly; otherwise run is posted and reports the total current when it executes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateSportTime(mSportTime);
        } else {
            ThreadPool.runOnMainThread(this);
        }
    }

    @Override
    public synchronized void run() {
        updateSportTime(mSportTime);
    }


    /***
     * 依赖RxJava执行逻辑
     **/
    private static class AsyncThreadTimer extends SportAction {
        private final SportTimer timer;
        private Subscription subscription;

        public AsyncThreadTimer(SportTimer timer) {
            super(null);
            this.timer = timer;
        }

        @Override
        protected void onStart(Context context) {
            super.onStart(context);
            // Clearing first keeps a repeated start from leaving an older subscription ticking
            // alongside the new one.
            reset();

            // interval with initial delay 0 emits at once and then every second on an RxJava
            // scheduler thread, so triggerTime normally takes the posting branch.
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                     .subscribe(new BaseSubscriber<Long>() {
                                         @Override
                                         public void onNext(Long aLong) {
                                             timer.triggerTime();
                                         }
                                     });
        }

        @Override
        protected void onStop() {
            super.onStop();
            reset();
        }

        @Override
        protected void onPauseModeChange(boolean pause) {
            super.onPauseModeChange(pause);
            if (pause) {
                reset();
            } else {
                // Pausing unsubscribes, and resuming builds a fresh interval, which again ticks
                // immediately.
                subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                         .subscribe(new BaseSubscriber<Long>() {
                                             @Override
                                             public void onNext(Long aLong) {
                                                 timer.triggerTime();
                                             }
                                         });
            }
        }

        private void reset() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }
    }

    /***
     * 依赖Handler完成计时器
     **/
    private static class HandlerTimer extends SportAction implements Runnable {
        private final SportTimer timer;
        private Handler mHandler;

        public HandlerTimer(SportTimer timer) {
            super(null);
            // A no-argument Handler binds to the looper of the thread building the SportTimer, and
            // every tick runs on that thread.
            mHandler = new Handler();
            this.timer = timer;
        }

        @Override
        public void onStart(Context context) {
            // Unlike the RxJava driver, the first tick comes only after one second.
            mHandler.postDelayed(this, 1000);
        }

        @Override
        public void onStop() {
            // Passing null removes every pending post of this handler, which ends the repost
            // chain.
            mHandler.removeCallbacksAndMessages(null);
        }

        @Override
        protected void onPauseModeChange(boolean pause) {
            if (pause) {
                mHandler.removeCallbacksAndMessages(null);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }

        @Override
        public void run() {
            // Reposting before the tick keeps the chain alive; each delay counts from this run, so
            // ticks drift by the run's own latency, which the wall-clock folding absorbs.
            mHandler.postDelayed(this, 1000);
            timer.triggerTime();
        }
    }
}
