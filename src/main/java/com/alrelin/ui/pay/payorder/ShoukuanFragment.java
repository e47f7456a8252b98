/*
 * Lists payment-collection entries page by page. getPageSourceCompat fetches each page through
 * PayApi and saves it in the cache. onLazyLoad binds the pull-to-refresh list with ShoukuanFactory
 * rows and first loads the cached result. The page callbacks switch the MultiStateView between
 * content, empty and error, but only for page "0". Tapping the error state refreshes the list, and
 * tapping a row opens the detail screen for that row's actId.
 */
package com.alrelin.ui.pay.payorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.pay.ShoukuanInfo;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShoukuanFragment extends WJBaseRxPageFragment<ShoukuanInfo> {

    /**
     * pageSave writes and load reads under this same key.
     */
    private final String cacheKey = "shoukuanorder";
    private View view;
    private MultiStateView multiStateView;
    private View emptyView ;
    private PayApi api;

    @Override
    public Observable<HttpPageResult<List<ShoukuanInfo>>> getPageSourceCompat(String page) {
        // The API is created on first use and then reused.
        if (api == null){
            api = Api.getInstance().create(PayApi.class);
        }
        // Each page asks for 100 items; the page is cached under its page key and then delivered
        // on the main thread.
        return api.getShoukuanOrder(page,100)
                .compose(RxCache.pageSave(cacheKey, page))
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yifu, container,false);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps refresh the list only while the error state is shown.
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR){
                    listView.onRefresh();
                }
            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onLazyLoad() {
        bindPage(listView, true,
                new AssemblyItemFactory[]{new ShoukuanFactory()});
        loadCacheCompat(RxCache.<HttpPageResult<List<ShoukuanInfo>>>load(cacheKey,new TypeToken<HttpPageResult<
                List<ShoukuanInfo>>>(){}.getType()).compose(RxSchedulers.<HttpPageResult<List<ShoukuanInfo>>>io()), true);

    }

    @Override
    protected void onPageFinish(String currentPage, HttpPageResult<List<ShoukuanInfo>> result) {
        super.onPageFinish(currentPage, result);
        boolean notEmpty = getAdapter().getDataCount()>0;
        // Only the first page "0" picks content or empty, using the adapter's count after super
        // has handled the result; later pages leave the state as it is.
        if ("0".equals(currentPage)){
            multiStateView.setViewState(notEmpty?MultiStateView.VIEW_STATE_CONTENT:MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String currentPage, Throwable error) {
        super.onPageError(currentPage, error);
        UIHelper.ToastErrorMessage(getActivity(), R.string.load_failed);
        // Every page error shows a toast, but only a failed first page switches to the error
        // state.
        if ("0".equals(currentPage)){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    protected void onItemClick(ShoukuanInfo shoukuanInfo, int i) {
        // The item is read from arrayList at index i; its actId selects the detail screen.
        ShoukuanInfo info = (ShoukuanInfo) arrayList.get(i);
        UIHelper.startShoukuanDetailActivity(getActivity(),info.actId);
    }
}
