package me.xiaopan.assemblyadapter;

/**
 * Replacement for assemblyadapter's load-more callback (me.xiaopan, not served here): called when
 * the load-more row comes into view, to fetch the next page.
 */
public interface OnRecyclerLoadMoreListener {
    void onLoadMore(AssemblyRecyclerAdapter adapter);
}
