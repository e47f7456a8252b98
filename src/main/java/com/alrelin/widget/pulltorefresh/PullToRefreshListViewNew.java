package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * A ListView inside a PtrFrameLayout: pulling the list down refreshes (the HeaderLayout above it
 * follows the pull, and the rotate icon turns with it and spins while refreshing), and coming to
 * rest at the end of the list while more is available loads more through the FooterLayout.
 */
public class PullToRefreshListViewNew extends PtrFrameLayout implements PtrHandler, AbsListView.OnScrollListener {

    /**
     * Which end is refreshing; BOTH means idle.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnPullDownRefreshListener {
        void onRefreshing(PtrFrameLayout frame);
    }

    public interface OnLoadMoreRefreshListener {
        void onRefreshing(PtrFrameLayout frame);
    }

    private final ListView listView;
    private final HeaderLayout header;
    private final FooterLayout footer;
    private ImageView rotateIcon;
    private OnPullDownRefreshListener pullDownRefreshListener;
    private OnLoadMoreRefreshListener loadMoreRefreshListener;
    private Mode mode = Mode.BOTH;
    private boolean hasMore = false;

    public PullToRefreshListViewNew(Context context) {
        this(context, null);
    }

    public PullToRefreshListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new HeaderLayout(context);
        setHeaderView(header);
        listView = new ListView(context);
        footer = new FooterLayout(context);
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(this);
        addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContent = listView;
        setPtrHandler(this);
        addPtrUIHandler(new HeaderHandler());
        setKeepHeaderWhenRefresh(true);
        updateFooter();
    }

    public ListView getListView() {
        return listView;
    }

    public void addHeaderView(View v) {
        listView.addHeaderView(v);
    }

    public void smoothScrollToPosition(int position) {
        listView.smoothScrollToPosition(position);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnPullDownRefreshListener(OnPullDownRefreshListener listener) {
        pullDownRefreshListener = listener;
    }

    public void setOnLoadMoreRefreshListener(OnLoadMoreRefreshListener listener) {
        loadMoreRefreshListener = listener;
    }

    /**
     * 旋转图标：下拉时随位移转动，刷新时持续旋转
     */
    public void setRotateIcon(ImageView icon) {
        rotateIcon = icon;
    }

    public void manualRefresh() {
        autoRefresh();
    }

    public Mode getCurrentMode() {
        return mode;
    }

    /**
     * 结束刷新并回到空闲
     */
    public void refreshCompelete() {
        refreshComplete();
        mode = Mode.BOTH;
        updateFooter();
    }

    /**
     * 设置是否还有更多；结束正在进行的加载更多
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (mode == Mode.PULL_FROM_END) {
            mode = Mode.BOTH;
        }
        updateFooter();
    }

    public void setFooterTextViewVisibility(int visibility) {
        footer.setFooterTextViewVisibility(visibility);
    }

    private void updateFooter() {
        if (hasMore) {
            footer.pullToRefreshImpl();
        } else {
            footer.releaseToRefreshImpl();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return mode != Mode.PULL_FROM_END && PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mode = Mode.PULL_FROM_START;
        if (pullDownRefreshListener != null) {
            pullDownRefreshListener.onRefreshing(frame);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && hasMore && mode == Mode.BOTH && loadMoreRefreshListener != null
                && view.getLastVisiblePosition() >= view.getCount() - listView.getFooterViewsCount()) {
            mode = Mode.PULL_FROM_END;
            footer.refreshingImpl();
            loadMoreRefreshListener.onRefreshing(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Drives the HeaderLayout and the rotate icon from the frame's pull state.
     */
    private class HeaderHandler implements PtrUIHandler {

        private boolean releaseShown;

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            releaseShown = false;
            if (rotateIcon != null) {
                rotateIcon.clearAnimation();
                rotateIcon.setRotation(0);
            }
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            releaseShown = false;
            header.pullToRefreshImpl();
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            header.refreshingImpl();
            if (rotateIcon != null) {
                RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(800);
                spin.setRepeatCount(Animation.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                rotateIcon.startAnimation(spin);
            }
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            if (mode == Mode.PULL_FROM_START) {
                mode = Mode.BOTH;
            }
            header.resetImpl();
            if (rotateIcon != null) {
                rotateIcon.clearAnimation();
            }
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            if (rotateIcon != null && status == PTR_STATUS_PREPARE) {
                rotateIcon.setRotation(indicator.getCurrentPosY());
            }
            if (status != PTR_STATUS_PREPARE || !isUnderTouch) {
                return;
            }
            boolean overRefresh = indicator.getCurrentPosY() >= frame.getOffsetToRefresh();
            if (overRefresh && !releaseShown) {
                releaseShown = true;
                header.releaseToRefreshImpl();
            } else if (!overRefresh && releaseShown) {
                releaseShown = false;
                header.pullToRefreshImpl();
            }
        }
    }
}
