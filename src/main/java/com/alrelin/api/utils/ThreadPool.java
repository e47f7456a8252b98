/*
 * Process-wide executors and main-thread dispatch shared through static methods. A cached pool
 * with named threads serves disk work, execute and AsyncTask; a pool sized to the CPU count serves
 * computation.
 */
package com.alrelin.api.utils;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	
	private static ExecutorService io;
	
	private static ExecutorService computation;
	
	static {
		io = Executors.newCachedThreadPool(new BackgroundPriorityThreadFactory());
		int cpus = Runtime.getRuntime().availableProcessors();
		// The LinkedBlockingQueue is unbounded, so once cpus threads are busy, tasks wait in the
		// queue rather than growing the pool toward cpus * 2 + 1.
		computation = new ThreadPoolExecutor(cpus, cpus * 2 + 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}
	
	/**
	 * 磁盘IO操作线程池
	 */
	public static ExecutorService io() {
		return io;
	}
	
	/**
	 * 计算操作线程池，比如耗CPU
	 */
	public static ExecutorService computation() {
		return computation;
	}
	
	public static void execute(Runnable runnable) {
		io.execute(runnable);
	}
	
	public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> task, Params... params) {
		// From API 11 tasks run on the io pool; earlier releases use the default execute.
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(io, params);
		else
			task.execute(params);
	}
	
	private static Handler sHandler = new Handler(Looper.getMainLooper());
	public static void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable runs before this returns; elsewhere it is queued and
		// runs later.
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else {
			sHandler.post(runnable);
		}
	}
	
	static class BackgroundPriorityThreadFactory implements ThreadFactory {
		
		static int count = 0;

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r);
			t.setName("IO-ThreadPool-Thread-" + count ++);
			t.setPriority(Thread.NORM_PRIORITY);
			return t;
		}
	}
}
