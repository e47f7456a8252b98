package com.alrelin.widget.pulltorefresh;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull-to-refresh logic shared by the list views of this package. It lays a HeaderLayout over the
 * top of the list, taking no list position, and adds a FooterLayout after the list's own footers:
 * pulling the top of the list down past the header's height and letting go refreshes from the
 * start, and coming to rest at the end of the list while more is available loads more. The mode
 * records which end is busy, and BOTH means idle.
 */
class PullRefreshController {

    /**
     * 手指移动距离与头部位移之比
     */
    private static final int RATIO = 3;

    /**
     * 刷新完毕后头部停留显示完成的时长
     */
    private static final int RESET_DELAY = 400;

    private final ListView listView;
    private final HeaderLayout header;
    private final FooterLayout footer;

    private PullToRefreshState state = PullToRefreshState.DONE;
    private Mode mode = Mode.BOTH;
    private RefreshListener refreshListener;
    private boolean hasMore = false;
    private boolean canPull = true;
    private boolean recording = false;
    private float startY;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            if (state == PullToRefreshState.DONE) {
                setScroll(-headerHeight());
            }
        }
    };

    PullRefreshController(ListView listView) {
        this.listView = listView;
        header = new HeaderLayout(listView.getContext());
        footer = new FooterLayout(listView.getContext());
        listView.getOverlay().add(header);
        listView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> layoutHeader());
        listView.addFooterView(footer, null, false);
        setScroll(-headerHeight());
        updateFooter();
    }

    private void setScroll(int y) {
        header.setScroll(y);
        layoutHeader();
    }

    /**
     * The header shows as much of itself as its scroll leaves, over the list's top.
     */
    private void layoutHeader() {
        int height = Math.max(0, headerHeight() + header.getScroll());
        header.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, listView.getWidth(), height);
    }

    /**
     * Keeps the footer below a footer that the list's user adds.
     */
    void keepFooterLast(View added) {
        if (added != footer && listView.removeFooterView(footer)) {
            listView.addFooterView(footer, null, false);
        }
    }

    private int headerHeight() {
        int h = header.getContentHeight();
        return h > 0 ? h : header.getMeasuredHeight();
    }

    void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    Mode getCurrentMode() {
        return mode;
    }

    boolean isRefreshing() {
        return mode != Mode.BOTH;
    }

    void setCanPull(boolean canPull) {
        this.canPull = canPull;
    }

    void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (mode != Mode.PULL_FROM_END) {
            updateFooter();
        }
    }

    void setFooterTextViewVisibility(int visibility) {
        footer.setFooterTextViewVisibility(visibility);
    }

    void setFooterText(CharSequence text) {
        footer.setFooterText(text);
    }

    /**
     * 显示刷新中的头部，并从头刷新
     */
    void manualRefresh() {
        // A refresh asked for while one loads starts no second one.
        if (isRefreshing()) {
            return;
        }
        listView.removeCallbacks(hideHeader);
        state = PullToRefreshState.REFRESHING;
        setScroll(0);
        header.refreshingImpl();
        listView.setSelection(0);
        onRefresh();
    }

    /**
     * 不显示头部，直接从头刷新
     */
    void onRefresh() {
        mode = Mode.PULL_FROM_START;
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh();
        }
    }

    /**
     * 结束任一端的刷新，回到空闲
     */
    void onRefreshComplete() {
        if (state == PullToRefreshState.REFRESHING) {
            header.resetImpl();
            listView.postDelayed(hideHeader, RESET_DELAY);
        }
        state = PullToRefreshState.DONE;
        mode = Mode.BOTH;
        updateFooter();
    }

    private void updateFooter() {
        if (hasMore) {
            footer.pullToRefreshImpl();
        } else {
            footer.releaseToRefreshImpl();
        }
    }

    /**
     * @return true when the move was used to pull the header, so the list must not scroll
     */
    boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = canStartPull();
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording && canStartPull()) {
                    recording = true;
                    startY = y;
                }
                if (!recording || state == PullToRefreshState.REFRESHING || mode != Mode.BOTH) {
                    break;
                }
                int offset = (int) ((y - startY) / RATIO);
                int height = headerHeight();
                if (offset <= 0) {
                    if (state != PullToRefreshState.DONE) {
                        state = PullToRefreshState.DONE;
                        setScroll(-height);
                    }
                    break;
                }
                if (offset >= height && state != PullToRefreshState.RELEASE_To_REFRESH) {
                    state = PullToRefreshState.RELEASE_To_REFRESH;
                    header.releaseToRefreshImpl();
                } else if (offset < height && state != PullToRefreshState.PULL_To_REFRESH) {
                    state = PullToRefreshState.PULL_To_REFRESH;
                    header.pullToRefreshImpl();
                }
                setScroll(offset - height);
                listView.setSelection(0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                if (state == PullToRefreshState.RELEASE_To_REFRESH) {
                    state = PullToRefreshState.REFRESHING;
                    setScroll(0);
                    header.refreshingImpl();
                    onRefresh();
                } else if (state == PullToRefreshState.PULL_To_REFRESH) {
                    state = PullToRefreshState.DONE;
                    setScroll(-headerHeight());
                }
                break;
        }
        return false;
    }

    private boolean canStartPull() {
        return canPull && mode == Mode.BOTH && listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    /**
     * 停在列表末端且有更多时加载更多
     */
    void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && hasMore
                && mode == Mode.BOTH && refreshListener != null
                && view.getLastVisiblePosition() >= view.getCount() - listView.getFooterViewsCount()) {
            mode = Mode.PULL_FROM_END;
            footer.refreshingImpl();
            refreshListener.onPullUpToRefresh();
        }
    }
}
