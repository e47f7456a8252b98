/*
 * Reports whether a click follows the previous one within a time window, remembering only the last
 * click time.
 */
package com.alrelin.utils;

/**
 * 双击判别器
 */
public class DoubleClickChecker {

	private long interval;

	private long time;

    private static final long DEFAULT_INTERVAL = 200L;
	/**
	 * 构造方法 interval 默认200毫秒
	 */
	public DoubleClickChecker(){
		interval = DEFAULT_INTERVAL;
		time = 0;
	}

	/**
	 * 构造方法 interval 指定双击判断间隔
	 */
	public DoubleClickChecker(long interval) {
		this.interval = interval;
		time = 0;
	}

	/**
	 * 当前点击是否为双击
	 */
	public boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		boolean doubleClick = false;
		// Each call records its time, so with 200 ms, clicks at 1000, 1150 and 1300 ms give false,
		// true, true; the first call compares against 0.
		if((currentTime - time) <=interval){
			doubleClick = true;
		}
		time = currentTime;
		return doubleClick;
	}
}
