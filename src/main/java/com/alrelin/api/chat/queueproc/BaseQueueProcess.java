/*
 * Runs a worker thread that the constructor starts in the stopped state. Once start() clears the
 * stop flag, the thread calls the subclass's runTask() over and over until the thread is
 * interrupted. While stopped, it checks the flag again every 10 seconds. Subclasses set their own
 * pace by sleeping inside runTask().
 */
package com.alrelin.api.chat.queueproc;

import android.os.SystemClock;

import com.alrelin.utils.klog.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseQueueProcess implements Runnable {
	protected Thread mThread;
	private final String tag;
	/**
	 * Starts true, so the thread launched by the constructor idles until start() is called.
	 */
	private AtomicBoolean isStop = new AtomicBoolean(true);
    private boolean isInterrupt = false;

    public BaseQueueProcess(String tag) {
        this.tag = tag;
        mThread = new Thread(this);
        mThread.start();
    }

    public void start() {
        KLog.d(tag, "start QueueProcess");
        isStop.set(false);
    }

    public void stop() {
        KLog.d(tag, "stop QueueProcess");
        isStop.set(true);
    }

    public void restart() {
        KLog.d(tag, "restart thread to send message");
        isStop.set(false);
        isInterrupt = false;
        mThread = new Thread(this);
        mThread.start();
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            if (!isStop.get()) {
                runTask();
            } else {
                KLog.d(tag, "BaseQueueProcess is stop " + Thread.currentThread());
                // Because of this sleep, up to 10 s can pass after start() before runTask() first
                // runs.
                SystemClock.sleep(10 * 1000);
            }
        }
        isInterrupt = true;
        KLog.e(tag, ">>>>>> thread is interrupted " + Thread.currentThread());
    }

    public boolean isThreadRunning() {
        return !isInterrupt;
    }

    public abstract void runTask();
}
