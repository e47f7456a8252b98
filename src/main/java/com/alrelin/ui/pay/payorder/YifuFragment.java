/*
 * Shows a paged, pull-to-refresh list of YifuInfo orders fetched through PayApi ten at a time.
 * Each page is saved under one cache key, and that cache is replayed when the fragment first
 * loads. The base page fragment drives the paging, while this class supplies the data source, the
 * row factory and the first-page empty or error state of a MultiStateView. Row taps open the order
 * detail, the row button opens the refund-apply screen, and an ApplyRefundEvent on the bus reloads
 * the list.
 */
package com.alrelin.ui.pay.payorder;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.pay.YifuInfo;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我支付的
 *
 */
public class YifuFragment extends WJBaseRxPageFragment<YifuInfo> {
    /**
     * The same key is used for saving pages and for loading the cache, so changing one without the
     * other makes the load miss what this fragment wrote.
     */
    private final String cacheKey = "yifuorder";
    private View view;
    private PayApi api;
    private MultiStateView multiStateView;

    public YifuFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDestroy, so refresh events can arrive at any point
        // between the two calls.
        BusProvider.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    @Override
    public Observable<HttpPageResult<List<YifuInfo>>> getPageSourceCompat(String page) {
        // Created on the first page request and reused for every later page.
        if (api == null) {
            api = Api.getInstance().create(PayApi.class);
        }
        // Requests the given page with a size of 10, saves the result under cacheKey for that
        // page, and delivers it on the main thread so the base class can update the list views.
        return api.getYifuOrder(page, 10).compose(RxCache.<HttpPageResult<List<YifuInfo>>>pageSave(cacheKey, page))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yifu, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Gaps of 5 dp in the background colour separate the rows.
        listView.setDivider(new ColorDrawable(getActivity().getResources().getColor(R.color.bg_color)));
        listView.setDividerHeight(UIHelper.dipToPx(getActivity(), 5));
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the state view retries only from the error state; taps in the content
                // or empty state are ignored.
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
                    listView.onRefresh();
                }
            }
        });
        return view;
    }


    @Override
    protected void onLazyLoad() {
        // The row callback runs only when canRefund is 1, and it opens the apply-refund screen for
        // that order.
        bindPage(listView, true, new AssemblyItemFactory[]{new YifuFactory(new Action1<YifuInfo>() {
            @Override
            public void call(final YifuInfo yifuInfo) {

                Bundler.applyRefundActivity(yifuInfo.orderId).start(getActivity());

            }
        })});
        // Reads the saved pages back from cacheKey on the io scheduler. The Gson TypeToken keeps
        // the nested generic page type intact during deserialising.
        loadCacheCompat(RxCache.<HttpPageResult<List<YifuInfo>>>load(cacheKey, new TypeToken<HttpPageResult<List<YifuInfo>>>() {}.getType()).compose(RxSchedulers.<HttpPageResult<List<YifuInfo>>>io()), true);
    }

    @Override
    protected void onPageFinish(String page, HttpPageResult<List<YifuInfo>> result) {
        super.onPageFinish(page, result);
        boolean hasData = getAdapter().getDataCount() > 0;
        // Only page "0", the first page, switches between content and empty; later pages leave the
        // state as it is.
        if ("0".equals(page)) {
            multiStateView.setViewState(hasData ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String page, Throwable e) {
        super.onPageError(page, e);
        // Every failed page shows a toast, but only a first-page failure switches to the error
        // state that the retry tap responds to.
        UIHelper.ToastErrorMessage(getActivity(), R.string.load_failed);
        if ("0".equals(page)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    protected void onItemClick(YifuInfo item, int position) {
        // The order is looked up by position in arrayList, and the item argument is not used.
        YifuInfo order = (YifuInfo) arrayList.get(position);
        UIHelper.startOrderDetailActivity(getActivity(), order.orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(BusEvent.ApplyRefundEvent event) {
        // A refund applied elsewhere reloads the list from the first page, so row labels reflect
        // the new canRefund.
        listView.onRefresh();
    }
}
