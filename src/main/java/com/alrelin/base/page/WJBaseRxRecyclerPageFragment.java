/*
 * Base fragment that pages a list into a pull-to-refresh RecyclerView. bindPage takes the view's
 * adapter and list, adds the item factories, and maps pull-down to loadPage("0") and pull-up to
 * loadPage with the cursor saved from the last reply. loadPage subscribes to the subclass's
 * getPageSourceCompat until the destroy event. On a reply it replaces rows for a pull from start
 * or appends them otherwise, stores the next cursor and more flag, then calls onPageFinish;
 * failures end the refresh and go to onPageError. loadCacheCompat appends cached rows into the
 * same list, so bindPage must run before either loader.
 */
package com.alrelin.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.Observable;

public abstract class WJBaseRxRecyclerPageFragment<T> extends WJBaseRxFragment {
    AssemblyRecyclerAdapter adapter;
    List<T> datas;
    PullToRefreshRecyclerView prv;
    /**
     * Cursor for the next pull-up, overwritten by each reply's start; pull-down ignores it and
     * always asks for "0".
     */
    String start = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives datas a list before bindPage runs; bindPage swaps it for the adapter's list.
        datas = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void bindPage(PullToRefreshRecyclerView prv, AssemblyRecyclerItemFactory... factorys) {
        this.prv = prv;
        adapter = prv.getAdapter();
        // The adapter's list becomes the one this class fills, emptied so a rebind starts with no
        // rows.
        datas = adapter.getDataList();
        datas.clear();
        // Each call adds the factories again, so calling bindPage twice on one view registers them
        // twice.
        for (AssemblyRecyclerItemFactory factory : factorys) {
            adapter.addItemFactory(factory);
        }
        prv.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadPage("0");
            }

            @Override
            public void onPullUpToRefresh() {
                loadPage(start);
            }
        });
    }


    public void loadPage(final String start) {
        // takeUntil on the DESTROY event cuts the stream once the fragment is destroyed, so later
        // replies never reach these callbacks.
        getPageSourceCompat(start).takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<HttpPageResult<List<T>>>(getActivity(), false, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // prv is still null if bindPage never ran; otherwise the refresh is ended
                        // so the view leaves its loading state after a failure.
                        if (prv != null) {
                            prv.onRefreshComplete();
                        }
                        onPageError(start, e);
                    }

                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {
                        boolean more = result.more;
                        // Stores the cursor for the next pull-up; the start parameter keeps the
                        // one this request used.
                        WJBaseRxRecyclerPageFragment.this.start = result.start;
                        boolean notifyChange = false;
                        // A pull from start is a refresh and drops old rows, while a pull-up
                        // appends. Example: with 20 rows shown, a 10-row pull-up reply leaves 30,
                        // and a 10-row pull-down reply leaves 10.
                        if (prv.getCurrentMode() == Mode.PULL_FROM_START) {
                            datas.clear();
                            notifyChange = true;
                        }
                        prv.onRefreshComplete();
                        prv.setHasMore(more);
                        List<T> data = result.data;
                        if (data != null && data.size() > 0) {
                            datas.addAll(data);
                            notifyChange = true;
                        }
                        // Redraws only if rows were cleared or added, so an empty pull-up page
                        // causes no redraw.
                        if (notifyChange) {
                            adapter.notifyDataSetChanged();
                        }

                        // The hook gets the cursor this request used, not the new one.
                        onPageFinish(start, result);

                    }
                });
    }

    /**
     * Returns the request for the page at the given cursor, where "0" asks for the first page.
     */
    protected abstract Observable<HttpPageResult<List<T>>> getPageSourceCompat(String start);

    /**
     * Called after each successful page has been applied; empty by default.
     */
    protected void onPageFinish(String start, HttpPageResult<List<T>> result) {

    }

    protected void onPageError(String start, Throwable throwable) {
        // Only an ApiException gets a toast, and only when ErrorUtils maps its code and message to
        // non-empty text.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            String error = ErrorUtils.getErrorString(exception.code, exception.message);
            if (StringUtils.notEmpty(error)) {
                UIHelper.ToastErrorMessage(getContext(), error);
            }
        }
    }

    /**
     * Appends cached pages without clearing, after any rows already in the list; with
     * refreshAfterCache set, onEnd calls prv.manualRefresh().
     */
    protected void loadCacheCompat(Observable<HttpPageResult<List<T>>> source, final boolean refreshAfterCache) {
        source.takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<HttpPageResult<List<T>>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        if (refreshAfterCache) {
                            prv.manualRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.e("cache", "缓存读取错误", e);
                    }

                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {
                        if (result.data != null) {
                            datas.addAll(result.data);
                        }
                        // Notifies even when the cached page carries no data.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return adapter;
    }
}
