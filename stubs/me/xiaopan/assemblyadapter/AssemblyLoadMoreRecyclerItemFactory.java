package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for assemblyadapter's load-more row factory (me.xiaopan, not served here): the last
 * row of an AssemblyRecyclerAdapter, which asks its listener for the next page when it is shown,
 * and shows loading, retry (tap to ask again) or the end.
 */
public abstract class AssemblyLoadMoreRecyclerItemFactory
        extends AssemblyRecyclerItemFactory<AssemblyLoadMoreRecyclerItemFactory.AssemblyLoadMoreRecyclerItem> {
    private final OnRecyclerLoadMoreListener listener;
    boolean loadMoreRunning;
    boolean end;
    boolean failed;

    public AssemblyLoadMoreRecyclerItemFactory(OnRecyclerLoadMoreListener listener) {
        this.listener = listener;
    }

    /** The load-more row is placed by the adapter, never picked for a list item. */
    @Override
    public boolean isTarget(Object data) {
        return false;
    }

    /** The listener runs after the current layout pass, as it may change the list. */
    void startLoad(View row) {
        loadMoreRunning = true;
        failed = false;
        row.post(() -> {
            if (listener != null) listener.onLoadMore(getAdapter());
        });
    }

    public abstract class AssemblyLoadMoreRecyclerItem extends AssemblyRecyclerItem<Object> {
        public AssemblyLoadMoreRecyclerItem(View itemView) {
            super(itemView);
        }

        public AssemblyLoadMoreRecyclerItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        public abstract View getErrorRetryView();

        public abstract void showLoading();

        public abstract void showErrorRetry();

        public abstract void showEnd();

        @Override
        protected void onConfigViews(Context context) {
            View retry = getErrorRetryView();
            if (retry != null) {
                retry.setOnClickListener(v -> {
                    if (failed && !end) {
                        showLoading();
                        startLoad(v);
                    }
                });
            }
        }

        @Override
        protected void onSetData(int position, Object data) {
            if (end) {
                showEnd();
            } else if (failed) {
                showErrorRetry();
            } else {
                showLoading();
                if (!loadMoreRunning) startLoad(getItemView());
            }
        }
    }
}
