/*
 * Wraps a fixed pool of three threads whose factory logs any throwable that ends a worker;
 * getInstence builds a new pool on each call. Runnables are queued without waiting, callables are
 * awaited, and shutdown interrupts running work.
 */
package com.alrelin.widget.album.async;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadPool {

	private String tag = "ExecutorThreadPool";
	
	private ExecutorService mExecutorService;
	
	private int SYSTEM_THREAD_COUNT = 3;
	
	private ExecutorThreadPool() {
		mExecutorService = Executors.newFixedThreadPool(SYSTEM_THREAD_COUNT, new LoggerThreadFactory());
	}
	  
	private class LoggerThreadFactory implements ThreadFactory {
		
		@Override
	    public Thread newThread(Runnable r) {
	        Thread t = new Thread(r);
	        // Work queued through submit keeps its exceptions in the returned Future, so this
	        // handler does not see them.
	        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread t, Throwable ex) {
					Log.i(tag, "Thread details info --> " +  t.getName() + "、" + t.getId());
					Log.w(tag, ex);
				}
			});
	        return t;
	    }
	  }
	
	public static ExecutorThreadPool getInstence() {
		return new ExecutorThreadPool();
	}
	
	public ExecutorService getExecutorService() {
		return mExecutorService;
	}
	
	public Object setCallableToQuery(Callable<?> call) {
		Future<?> future = mExecutorService.submit(call);
		try {
			// Blocks the caller until the task ends; a failure, cancellation or interrupt returns
			// null instead of throwing.
			return future.get();
		} catch (Exception e) {
			return null;
		}
	}
	
	public void setRunnableToQuery(Runnable r) {
		mExecutorService.submit(r);
	}
	
	public void colseExecutorThreadPool() {
		// shutdownNow interrupts running tasks and discards queued ones; a second call does
		// nothing.
		if (!mExecutorService.isShutdown())
			mExecutorService.shutdownNow();
	}
	
}
