package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with pull-down refresh and load-more at its end (see PullRefreshController). Its pull
 * header takes no list position; its footer comes after the footers that its user adds.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private final PullRefreshController controller;
    private OnScrollListener scrollListener;
    private onPullRefreshListScrollListener pullRefreshListScrollListener;

    /**
     * 列表滚动监听
     */
    public interface onPullRefreshListScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new PullRefreshController(this);
        super.setOnScrollListener(this);
    }

    public ListView asListView() {
        return this;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        controller.setRefreshListener(listener);
    }

    public void setOnPullRefreshListScrollListener(onPullRefreshListScrollListener listener) {
        pullRefreshListScrollListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void manualRefresh() {
        controller.manualRefresh();
    }

    public void onRefresh() {
        controller.onRefresh();
    }

    public void onRefreshComplete() {
        controller.onRefreshComplete();
    }

    public void setHasMore(boolean hasMore) {
        controller.setHasMore(hasMore);
    }

    public void setCanPull(boolean canPull) {
        controller.setCanPull(canPull);
    }

    public Mode getCurrentMode() {
        return controller.getCurrentMode();
    }

    public boolean isRefreshing() {
        return controller.isRefreshing();
    }

    public void setFooterTextViewVisibility(int visibility) {
        controller.setFooterTextViewVisibility(visibility);
    }

    public void setFooterText(CharSequence text) {
        controller.setFooterText(text);
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        super.addFooterView(v, data, isSelectable);
        if (controller != null) {
            controller.keepFooterLast(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (controller.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        controller.onScrollStateChanged(view, scrollState);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (pullRefreshListScrollListener != null) {
            pullRefreshListScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (pullRefreshListScrollListener != null) {
            pullRefreshListScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
