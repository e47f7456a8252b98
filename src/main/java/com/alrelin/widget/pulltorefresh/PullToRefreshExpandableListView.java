package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView with pull-down refresh and load-more at its end (see
 * PullRefreshController).
 */
public class PullToRefreshExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private final PullRefreshController controller;
    private OnScrollListener scrollListener;

    public PullToRefreshExpandableListView(Context context) {
        this(context, null);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new PullRefreshController(this);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        controller.setRefreshListener(listener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void manualRefresh() {
        controller.manualRefresh();
    }

    public void onRefreshComplete() {
        controller.onRefreshComplete();
    }

    public void setHasMore(boolean hasMore) {
        controller.setHasMore(hasMore);
    }

    public Mode getCurrentMode() {
        return controller.getCurrentMode();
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
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
