/*
 * Base activity for a paged pull-to-refresh list. bindPage puts an adapter over arrayList and
 * wires two gestures: pull-down reloads from cursor "0", and pull-up continues from the cursor
 * returned by the last page. Each load gets its observable from getPageSourceCompat. On a
 * response, a pull-down clears the list, then the page is appended, the has-more flag is set and
 * onPageFinish runs; failures go to onPageError. loadCacheCompat can prefill the list before a
 * refresh. Call bindPage before any load.
 */
package com.alrelin.base.page;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.WJBaseRxActivity;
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

/**
 * 使用方式
 * 1 继承 WJBaseRxPageActivity
 * 2 实现 抽象方法 getPageSourceCompat
 * <p>
 * 3 bindPage(listview ,ItemProvider) 绑定数据 或调用  loadCacheCompat(加载缓存数据) 需要几则皆可
 */
public abstract class WJBaseRxPageActivity<T> extends WJBaseRxActivity{

    /**
     * The adapter reads this list directly, so changes show after notifyDataSetChanged. bindPage
     * and pull-down responses clear it.
     */
    protected final List<T> arrayList = new ArrayList<>();
    protected PullToRefreshListView listView;

    private AssemblyAdapter adapter;

    /**
     * Cursor for the next pull-up. It starts at "0" and is replaced by the start value of each
     * page received.
     */
    private String startPage = "0";



    protected void bindPage( PullToRefreshListView listView , AssemblyItemFactory ...itemFactories){

        bindPage(listView,false,itemFactories);
    }

    protected void bindPage( final PullToRefreshListView listView,
                             final boolean enableItemClicks,
                             AssemblyItemFactory ...itemFactories){
        this.listView = listView;


        // Clearing before the adapter is built drops items left from an earlier binding or a cache
        // load.
        arrayList.clear();

        adapter = new AssemblyAdapter(arrayList);

        for (AssemblyItemFactory itemProvider: itemFactories){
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


        if(enableItemClicks){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Example: one list header view and two adapter headers give headerIndex 3.
                    // With ten items, positions 3 to 12 map to rPosition 0 to 9, and clicks
                    // outside that range are ignored.
                    int headerIndex = adapter.getHeaderItemCount() + listView.getHeaderViewsCount();

                    int dataCount = adapter.getDataCount();

                    if(position >= headerIndex && position < headerIndex + dataCount ){

                        int rPosition = position - headerIndex;

                        // The adapter's own indexing still counts its headers, so only the list's
                        // header views are subtracted here.
                        T item = (T) adapter.getItem(position - listView.getHeaderViewsCount());

                        WJBaseRxPageActivity.this.onItemClick(item,rPosition);

                    }else{

                        return;
                    }


                }
            });

        }
    }

    private void loadPage(final String startPage) {

        // A null observable means no request is made and none of the callbacks below run.
        Observable<? extends HttpPageResult<List<T>>> pageSourceCompat = getPageSourceCompat(startPage);

        if(pageSourceCompat != null){

            addSubscription(
                    pageSourceCompat.subscribe(new HttpSubscriber<HttpPageResult<List<T>>>(this,false,true) {
                @Override
                public void onNext(HttpPageResult<List<T>> result) {


                    boolean more = result.more;

                    // The field is qualified because the parameter startPage shadows it. The field
                    // takes the next cursor, while the parameter keeps the cursor this request
                    // used.
                    WJBaseRxPageActivity.this.startPage = result.start;

                    boolean isDataChanged = false;


                    // The mode is read when the response arrives. Only a pull-down response
                    // replaces the list, so old items stay visible until then and remain after an
                    // error.
                    if (WJBaseRxPageActivity.this.listView.getCurrentMode() == Mode.PULL_FROM_START) {
                        //清空数据
                        arrayList.clear();
                        isDataChanged = true;
                    }

                    //完成刷新
                    WJBaseRxPageActivity.this.listView.onRefreshComplete();

                    WJBaseRxPageActivity.this.listView.setHasMore(more);



                    List<T> data = result.data;

                    if(data != null && data.size() > 0){

                        arrayList.addAll(data);

                        isDataChanged = true;
                    }

                    // An empty page after a pull-up changes nothing, so the adapter is not
                    // notified.
                    if (isDataChanged) {
                        adapter.notifyDataSetChanged();
                    }

                    // Receives the cursor this request was made with, not the new one.
                    onPageFinish(startPage, result);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    if (WJBaseRxPageActivity.this.listView != null) {
                        WJBaseRxPageActivity.this.listView.onRefreshComplete();
                    }

                    onPageError(startPage,e);
                }
            }));
        }


    }


    public abstract  Observable<? extends HttpPageResult<List<T>>> getPageSourceCompat(String start);


    protected void onItemClick(T item,int position){

    }
    /**
     * The default shows a toast only for ApiException, and only when ErrorUtils turns the code and
     * message into non-empty text.
     */
    protected void onPageError(String start,Throwable error) {
        if(error instanceof ApiException){
            ApiException apiException = (ApiException) error;

            int code = apiException.code;

            String msg = apiException.message;

            String errorString = ErrorUtils.getErrorString(code, msg);

            if(StringUtils.notEmpty(errorString)){

                UIHelper.ToastErrorMessage(this,errorString);
            }

        }
    }


    protected void onPageFinish(String startPage, HttpPageResult<List<T>> result) {

    }

    /**
     * 加载缓存数据
     *
     * @param observable
     * @param autoLoad  为true 加载完毕自动调用 manualRefresh
     */
    protected void loadCacheCompat(Observable<? extends HttpPageResult<List<T>>> observable, final boolean autoLoad) {

        // Needs bindPage first, because adapter and listView are used here without checks.
        addSubscription(

                observable.subscribe(new BaseSubscriber<HttpPageResult<List<T>>>() {



                    @Override
                    public void onNext(HttpPageResult<List<T>> result) {

                        // Cached items are appended without clearing; an empty page has no data.
                        if (result.data != null) {
                            WJBaseRxPageActivity.this.arrayList.addAll(result.data);
                        }

                        WJBaseRxPageActivity.this.adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onEnd() {

                        super.onEnd();

                        //加载完毕进行刷新
                        if(autoLoad){
                            // With autoLoad, the refresh starts only after the cache observable
                            // ends, so the network page follows the cached items.
                            WJBaseRxPageActivity.this.listView.manualRefresh();
                        }
                    }
                })
        );
    }

    public AssemblyAdapter getAdapter() {
        return adapter;
    }

    public List<T> getDatas(){

        return this.arrayList;

    }
}
