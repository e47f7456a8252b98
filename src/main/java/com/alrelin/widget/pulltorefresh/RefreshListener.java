/*
 * Callbacks for a refresh from the top and a load from the bottom.
 */
package com.alrelin.widget.pulltorefresh;

/**
 * 刷新监听器
 * 
 */
public interface RefreshListener {

	/**
	 * 下拉刷新
	 */
	void onPullDownToRefresh();

	void onPullUpToRefresh();
}
