package com.alrelin.widget.pulltorefresh;

/**
 * 拉到刷新的状态
 * 
 */
public enum PullToRefreshState {
	/** 下拉刷新，可以刷新 */
	PULL_To_REFRESH,
	/** 释放刷新 */
	RELEASE_To_REFRESH,
	/** 正在刷新 */
	REFRESHING,
	/** 刷新完毕 */
	DONE
}
