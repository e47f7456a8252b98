/*
 * Two state hooks a loading footer implements: loading and released.
 */
package com.alrelin.widget.pulltorefresh.internal;

public interface ILoadingLayout {

    /**
     * 刷新实现方法
     */
    public void refreshingImpl();

    /**
     * 释放后的刷新实现方法
     */
    public void releaseToRefreshImpl();

}
