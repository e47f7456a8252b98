/*
 * Pages the records of one coupon batch for a given type into a pull-to-refresh list, with a state
 * view for loading, error, empty and content. The type and coupon id come from the argument
 * bundle. onLazyLoad binds the adapter and first loads any cached page, and each page request goes
 * to the network and is saved back under the same cache key. After each load the fragment reports
 * the item count to the host activity when that host is an ActCouponManagerActivity. For the first
 * page it also switches the state view to content, empty or error.
 */
package com.alrelin.ui.act.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ActCouponDetailFragment extends WJBaseRxRecyclerPageFragment<ActCouponUseDetailInfo> {

    PullToRefreshRecyclerView prv;

    ActivityApi api;

    int type;
    long couponId;
    String cacheKey;

    // 状态页
    private View view;
    private MultiStateView multiStateView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * These keys must match the ones initData reads.
     */
    public static Bundle createBundle(int type, long couponId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("couponId", couponId);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments, type and couponId keep their default 0, so the cache key ends in 0.
        if (bundle == null) {
            return;
        }

        type = bundle.getInt("type");
        couponId = bundle.getLong("couponId");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        // Example: type 2 gives the key "ActCouponDetailFragment2"; the coupon id is not part of
        // the key.
        cacheKey = "ActCouponDetailFragment" + type;

        // 状态页
        view = inflater.inflate(R.layout.fragment_act_coupon_use_detail, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setOnClickListener(view -> {
            // Tapping the state view triggers a refresh only while the view reports state 1.
            if (multiStateView.getViewState() == 1) {
                prv.onRefresh();
            }
        });
        View errorView = multiStateView.getErrorView();
        if (errorView != null) {
            // Retry shows the loading view first, and the next page result then decides whether
            // error, empty or content replaces it.
            errorView.findViewById(R.id.tv_error_view).setOnClickListener(view -> {
                multiStateView.showLoadingView();
                prv.onRefresh();
            });
        }

        api = Api.getInstance().create(ActivityApi.class);

        prv = (PullToRefreshRecyclerView) view.findViewById(R.id.prv);
        prv.setLayoutManager(new LinearLayoutManager(getActivity()));
        prv.addItemDecoration(new DividerItemDecoration.LinearBuilder(getActivity())
                .height(UIHelper.dipToPx(getActivity(), 8.0F))
                .build());

        return view;
    }

    @Override
    protected void onLazyLoad() {
        bindPage(prv, new ActCouponUseDetailFactory());

        // Gson needs the full generic page type, captured by this anonymous TypeToken, to rebuild
        // the cached result.
        Type type = new TypeToken<HttpPageResult<List<ActCouponUseDetailInfo>>>() {
        }.getType();

        Observable<HttpPageResult<List<ActCouponUseDetailInfo>>> cache
                = RxCache.<HttpPageResult<List<ActCouponUseDetailInfo>>>load(cacheKey, type)
                .compose(RxSchedulers.io());

        loadCacheCompat(cache, true);

    }

    @Override
    protected Observable<HttpPageResult<List<ActCouponUseDetailInfo>>> getPageSourceCompat(String page) {
        // The request sends only type and couponId; the page string is used only as the key when
        // the result is saved to cache.
        Observable<HttpPageResult<List<ActCouponUseDetailInfo>>> pageSource =
                api.getActCouponUseDetailList(type, couponId)
                .compose(RxCache.<HttpPageResult<List<ActCouponUseDetailInfo>>>pageSave(cacheKey, page))
                .observeOn(AndroidSchedulers.mainThread());
        return pageSource;
    }

    @Override
    protected void onPageError(String page, Throwable error) {
        super.onPageError(page, error);

        // 认为 调用情况是 【下拉刷新】
        if ("0".equals(page) || StringUtils.isEmpty(page)) {
            // A page of "0" or an empty page counts as the first load, so only a failure there
            // replaces the list with the error view, and later page failures leave the shown rows
            // in place.
            multiStateView.showErrorView();
        }
    }

    /**
     * The tab index is type minus 1: type 1 updates tab 0 and type 2 updates tab 1, each with the
     * adapter's current total count.
     */
    @Override
    protected void onPageFinish(String page, HttpPageResult<List<ActCouponUseDetailInfo>> result) {
        // 判断下拉刷新的请求是否有数据
        boolean haveData = getAdapter().getDataCount() > 0;

        // 设置Tab标题
        if (getActivity() instanceof ActCouponManagerActivity) {
            ((ActCouponManagerActivity)getActivity()).setTabsTitle(type - 1, getAdapter().getDataCount());
        }

        // 是否需要隐藏状态页
        if ("0".equals(page) || StringUtils.isEmpty(page)) {
            // haveData uses the adapter's total, so a first page with no rows shows the empty
            // view.
            if (haveData) {
                multiStateView.showContentView();
            } else {
                multiStateView.showEmptyView();
            }
        }
    }
}
