package com.alrelin.widget.pulltorefresh;

/**
 * The pull-to-refresh list's header and footer: looks, size, offset and one callback per
 * PullToRefreshState.
 */
public interface ILoadingLayout {

    void setDayTheme(boolean isDayTheme);

    void setHeaderTextColor(int color);

    void setHeaderBackgroundColor(int color);

    /**
     * 内容高度，拉动超过它即可释放刷新
     */
    int getContentHeight();

    /**
     * 设置偏移，负值把内容移出可见区
     */
    void setScroll(int scrollY);

    int getScroll();

    /**
     * 下拉中，未到刷新距离
     */
    void pullToRefreshImpl();

    /**
     * 正在刷新
     */
    void refreshingImpl();

    /**
     * 已到刷新距离，松手即刷新
     */
    void releaseToRefreshImpl();

    /**
     * 刷新完毕，复位
     */
    void resetImpl();
}
