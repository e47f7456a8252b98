/*
 * A SwipeRefreshLayout that builds its own RecyclerView with a LinearLayoutManager and an
 * AssemblyRecyclerAdapter, and reports both pull-down refreshes and footer-triggered loads to one
 * RefreshListener. The mode field records which end is loading. A swipe or setRefreshing(true)
 * sets PULL_FROM_START. The load-more footer sets PULL_FROM_END, but only while the mode is BOTH.
 * onRefreshComplete puts it back to BOTH, so a load starts from one end at a time. isRefreshing is
 * derived from that mode rather than from the spinner, and refresh requests made before the first
 * measure are held and replayed after it.
 */
package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.widget.R;
import com.alrelin.widget.pulltorefresh.internal.RecyclerLoadMoreFooter;

import java.util.ArrayList;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mInternalView;

    /**
     * Only mirrored into the adapter, inverted, as its load-more end flag.
     */
    private boolean mHasMore = false;
    private RefreshListener mRefreshListener;
    /**
     * Built at field initialisation so that init() can attach it and register the footer on it.
     */
    private AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());
    /**
     * Stays false until the first onMeasure; setRefreshing only buffers its argument until then.
     */
    private boolean mMeasured = false;
    private boolean mPreMeasureRefreshing = false;
    /**
     * The caller's choice of whether swiping is allowed. lockPull changes the enabled state
     * without touching this, and onRefreshComplete restores it from here.
     */
    private boolean canPull = true;

    /**
     * The field default is false, so a view created without attributes has no load-more footer;
     * from XML the attribute defaults to true.
     */
    private boolean hasLoadMore;


    private Mode mode = Mode.BOTH;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ptr_Recycler);
            hasLoadMore = a.getBoolean(R.styleable.ptr_Recycler_ptr_has_load_more, true);
            a.recycle();
        }

        init(context);
    }

    private void init(Context context) {
        // In the layout editor mInternalView stays null and no child, listener or colours are set
        // up.
        if (isInEditMode()) {
            return;
        }
        mInternalView = new RecyclerView(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mInternalView.setLayoutManager(layoutManager);
        mInternalView.setAdapter(adapter);


        if (hasLoadMore) {
            adapter.setLoadMoreItem(new RecyclerLoadMoreFooter(new OnRecyclerLoadMoreListener() {
                @Override
                public void onLoadMore(AssemblyRecyclerAdapter adapter) {
                    // A footer load starts only when nothing else is loading and a listener
                    // exists. Swiping is then disabled so a pull-down cannot begin until
                    // onRefreshComplete.
                    if (getCurrentMode() == Mode.BOTH && null != mRefreshListener){
                        setCurrentMode(Mode.PULL_FROM_END);
                        PullToRefreshRecyclerView.this.lockPull(false);
                        mRefreshListener.onPullUpToRefresh();
                    }
                }
            }));
        }
        // The footer starts in its end state until setHasMore(true) is called.
        adapter.setLoadMoreEnd(true);
        addView(mInternalView);
        // Resolves to the SwipeRefreshLayout overload, so swipe gestures arrive in onRefresh
        // below.
        setOnRefreshListener(this);

        setColorSchemeColors(getResources().getIntArray(R.array.ptr_gradient_color));
    }

    public void setCanPull(boolean canPull) {
        this.canPull = canPull;
        setEnabled(canPull);
    }

    private void lockPull(boolean canPull) {
        setEnabled(canPull);
    }

    public void manualRefresh() {
        setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Reached from a swipe gesture and also called directly by setRefreshing(true).
        setCurrentMode(Mode.PULL_FROM_START);

        if (null != mRefreshListener)
            mRefreshListener.onPullDownToRefresh();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mMeasured) {
            //只有在一开始的的时候才触发，先布局完，再回调刷新
            mMeasured = true;
            // Replays only a pending true; a pending false needs nothing, because the spinner
            // starts hidden.
            if (mPreMeasureRefreshing) {
                setRefreshing(mPreMeasureRefreshing);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // The mode is set even before measuring, so isRefreshing reports true at once.
            setCurrentMode(Mode.PULL_FROM_START);
        }
        if (mMeasured) {
            // super.setRefreshing does not notify the refresh listener, so onRefresh is called by
            // hand to reach the RefreshListener.
            super.setRefreshing(refreshing);
            if (refreshing) {
                onRefresh();
            }
        } else {
            // Only the last value is kept, so a later false cancels an earlier pending true.
            mPreMeasureRefreshing = refreshing;
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    @Deprecated
    @Override
    @SuppressWarnings("deprecation")
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    public void onRefreshComplete() {
        // The spinner is hidden first, then the mode returns to BOTH, then swiping is re-enabled
        // according to canPull.
        setRefreshing(false);

        // 把模式变为两端都可刷新
        setCurrentMode(Mode.BOTH);
        lockPull(canPull);

    }

    /**
     * 设置是否有更多
     *
     * @param hasMore
     */
    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
        adapter.setLoadMoreEnd(!mHasMore);
    }


    public void setCurrentMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getCurrentMode() {
        return mode;
    }

    @Override
    public boolean isRefreshing() {
        // True during either kind of load; the spinner's own state is not consulted.
        return mode != Mode.BOTH;
    }

    public RecyclerView getRecycleView() {
        return mInternalView;
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mInternalView.addItemDecoration(itemDecoration);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mInternalView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only the RecyclerView changes; the adapter field, getAdapter and setHasMore still use
        // the original adapter.
        mInternalView.setAdapter(adapter);
    }
}
