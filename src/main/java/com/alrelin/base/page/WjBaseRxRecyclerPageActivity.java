/*
 * Base activity that loads pages of T into a pull-to-refresh RecyclerView. bindPage ties the
 * view's adapter and list to this class and makes pull-down request cursor "0" and pull-up request
 * the saved cursor. loadPage runs the subclass's getPageSourceCompat until the destroy event. A
 * reply from a pull from start replaces the rows and any other reply appends; the reply also sets
 * the next cursor and the more flag before onPageFinish runs. Errors end the refresh and reach
 * onPageError. loadCacheCompat seeds the same list from a cached source and needs bindPage called
 * first.
 */
package com.alrelin.base.page;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.WJBaseRxActivity;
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

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.Observable;

public abstract class WjBaseRxRecyclerPageActivity<T> extends WJBaseRxActivity {
    protected AssemblyRecyclerAdapter adapter;
    /**
     * Null until the first reply arrives, then holds the cursor that pull-up passes to loadPage.
     */
    protected String start;
    List<T> datas;
    PullToRefreshRecyclerView prv;

    public void bindPage(PullToRefreshRecyclerView prv, AssemblyRecyclerItemFactory... factorys) {
        this.prv = prv;
        adapter = prv.getAdapter();
        datas = adapter.getDataList();
        // Cleared so rows already in the adapter's list from an earlier bind are dropped.
        datas.clear();
        for (AssemblyRecyclerItemFactory factory : factorys) {
            adapter.addItemFactory(factory);
        }
        prv.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down always restarts at the first page, whatever the saved cursor is.
                loadPage("0");
            }

            @Override
            public void onPullUpToRefresh() {
                loadPage(start);
            }
        });
    }

    /**
     * 加载页面内容
     *
     * @param start
     */
    protected void loadPage(final String start) {
        getPageSourceCompat(start)
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<HttpPageResult<List<T>>>(this, false, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (prv != null) {
                            prv.onRefreshComplete();
                        }
                        onPageError(start, e);
                    }

                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {
                        boolean more = result.more;
                        // The field and the parameter differ here: the field takes the server's
                        // next cursor, the parameter stays the requested one.
                        WjBaseRxRecyclerPageActivity.this.start = result.start;
                        boolean notifyChange = false;
                        // Current mode tells a refresh from a load-more. Example: 15 rows shown,
                        // pull-down reply of 5 gives 5 rows, pull-up reply of 5 gives 20.
                        if (prv.getCurrentMode() == Mode.PULL_FROM_START) {
                            datas.clear();
                            notifyChange = true;
                        }
                        prv.onRefreshComplete();
                        prv.setHasMore(more);
                        List<T> data = result.data;
                        // A null or empty page adds nothing; with a pull-up that also means no
                        // notify.
                        if (data != null && data.size() > 0) {
                            datas.addAll(data);
                            notifyChange = true;
                        }
                        if (notifyChange) {
                            adapter.notifyDataSetChanged();
                        }
                        onPageFinish(start, result);

                    }
                });
    }

    public abstract Observable<HttpPageResult<List<T>>> getPageSourceCompat(String start);

    public void onPageFinish(String start, HttpPageResult<List<T>> result) {

    }

    public void onPageError(String start, Throwable throwable) {
        // Errors other than ApiException, and those with no mapped message, show nothing here.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            String error = ErrorUtils.getErrorString(exception.code, exception.message);
            if (StringUtils.notEmpty(error)) {
                UIHelper.ToastErrorMessage(this, error);
            }
        }
    }

    /**
     * Rows from the cache are appended, not replacing current ones; if refreshAfterCache is true,
     * prv.manualRefresh() is called from onEnd.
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
                        // A cache read failure is only logged under the "cache" tag; the list is
                        // left as it was.
                        KLog.e("cache", "缓存读取错误", e);
                    }

                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {
                        if (result.data != null) {
                            datas.addAll(result.data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the adapter's list that bindPage set, so changing it changes the shown rows once the
     * adapter is notified.
     */
    public List<T> getDatas() {
        return datas;
    }

}
