/*
 * Base fragment for a paged pull-to-refresh list. bindPage puts an adapter over arrayList;
 * pull-down requests cursor "0", and pull-up requests the cursor from the previous page. Each load
 * subscribes to getPageSourceCompat with an HttpSubscriber built from the host activity. A
 * pull-down response clears the list before the page is appended and the has-more flag updated.
 * Success reports to onPageFinish and failure to onPageError, whose default toast uses the
 * fragment's context. bindPage must run before loading or loadCacheCompat.
 */
package com.alrelin.base.page;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;

public abstract class WJBaseRxPageFragment<T> extends WJBaseRxFragment {


    /**
     * The list is typed as Object, so a clicked entry is cast back to T without a check.
     */
    protected final List<Object> arrayList = new ArrayList<>();
    protected PullToRefreshListView listView;
    private AssemblyAdapter adapter;

    /**
     * Next pull-up cursor. It is "0" until a page arrives, then takes that page's start value.
     */
    private String startPage = "0";


    protected void bindPage(PullToRefreshListView listView, AssemblyItemFactory... itemFactories) {

        bindPage(listView, false, itemFactories);
    }


    protected void bindPage(final PullToRefreshListView listView,
                            final boolean enableItemClicks,
                            AssemblyItemFactory... itemFactories) {
        this.listView = listView;


        // Rebinding empties the list, so cached or earlier items are not kept.
        arrayList.clear();

        adapter = new AssemblyAdapter(arrayList);

        for (AssemblyItemFactory itemProvider : itemFactories) {
            adapter.addItemFactory(itemProvider);
        }

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullUpToRefresh() {

                loadPage(startPage);
            }

            @Override
            public void onPullDownToRefresh() {

                loadPage("0");

            }
        });


        if (enableItemClicks) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Example: no list header views and one adapter header give headerIndex 1.
                    // With five items, positions 1 to 5 become rPosition 0 to 4, and other rows do
                    // nothing.
                    int headerIndex = adapter.getHeaderItemCount() + listView.getHeaderViewsCount();

                    int dataCount = adapter.getDataCount();

                    if (position >= headerIndex && position < headerIndex + dataCount) {

                        int rPosition = position - headerIndex;

                        // The entry is read straight from arrayList by its data index, so the
                        // adapter's headers need no further offset.
                        T item = (T) arrayList.get(rPosition);

                        WJBaseRxPageFragment.this.onItemClick(item, rPosition);

                    } else {

                        return;
                    }


                }
            });

        }
    }

    /**
     * 加载列表信息
     *
     * @param startPage
     */
    private void loadPage(final String startPage) {

        Observable<HttpPageResult<List<T>>> pageSourceCompat = getPageSourceCompat(startPage);

        // If the subclass returns null, nothing is requested and no callback runs.
        if (pageSourceCompat != null) {

            addSubscription(
                    pageSourceCompat.subscribe(new HttpSubscriber<HttpPageResult<List<T>>>(getActivity(), false, true) {
                        @Override
                        public void onNext(HttpPageResult<List<T>> result) {


                            boolean more = result.more;

                            // The explicit qualifier is needed because the parameter startPage
                            // hides the field. Only the field moves to the new cursor.
                            WJBaseRxPageFragment.this.startPage = result.start;

                            boolean isDataChanged = false;


                            // The mode is checked when the page arrives, so the existing rows
                            // remain until a pull-down succeeds and are kept on failure.
                            if (WJBaseRxPageFragment.this.listView.getCurrentMode() == Mode.PULL_FROM_START) {
                                //清空数据
                                arrayList.clear();
                                isDataChanged = true;
                            }

                            //完成刷新
                            WJBaseRxPageFragment.this.listView.onRefreshComplete();

                            WJBaseRxPageFragment.this.listView.setHasMore(more);


                            List<T> data = result.data;

                            if (data != null && data.size() > 0) {

                                arrayList.addAll(data);

                                isDataChanged = true;
                            }

                            // A pull-up that returns no items leaves the list untouched and skips
                            // the notification.
                            if (isDataChanged) {
                                adapter.notifyDataSetChanged();
                            }

                            // This passes the cursor that was requested, not the one just stored.
                            onPageFinish(startPage, result);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                            if (WJBaseRxPageFragment.this.listView != null) {
                                WJBaseRxPageFragment.this.listView.onRefreshComplete();
                            }

                            onPageError(startPage, e);
                        }
                    }));
        }


    }

    public abstract Observable<HttpPageResult<List<T>>> getPageSourceCompat(String start);


    protected void onItemClick(T item, int position) {

    }

    /**
     * By default only ApiException is shown, as a toast, and only if ErrorUtils yields non-empty
     * text for its code and message.
     */
    protected void onPageError(String start, Throwable error) {
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;

            int code = apiException.code;

            String msg = apiException.message;

            String errorString = ErrorUtils.getErrorString(code, msg);

            if (StringUtils.notEmpty(errorString)) {

                UIHelper.ToastErrorMessage(getContext(), errorString);
            }

        }
    }


    protected void onPageFinish(String startPage, HttpPageResult<List<T>> result) {

    }

    /**
     * 加载缓存数据
     *
     * @param observable
     * @param autoLoad   为true 加载完毕自动调用 manualRefresh
     */
    protected void loadCacheCompat(Observable<HttpPageResult<List<T>>> observable, final boolean autoLoad) {

        // adapter and listView come from bindPage and are not null-checked here.
        addSubscription(

                observable.subscribe(new BaseSubscriber<HttpPageResult<List<T>>>() {


                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {

                        // This appends without clearing; an empty page has no data.
                        if (result.data != null) {
                            WJBaseRxPageFragment.this.arrayList.addAll(result.data);
                        }

                        WJBaseRxPageFragment.this.adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onEnd() {

                        super.onEnd();

                        //加载完毕进行刷新
                        if (autoLoad) {
                            // The refresh runs only after the cached pages finish, and only when
                            // autoLoad is true.
                            WJBaseRxPageFragment.this.listView.manualRefresh();
                        }
                    }
                })
        );
    }

    public AssemblyAdapter getAdapter() {
        return adapter;
    }
}
