/*
 * Lists the user's coupon batches of one type in a pull-to-refresh list with a state view, and
 * lets each row share its coupon or open its detail screen. The type comes from the argument
 * bundle and also names the cache key, so each tab keeps its own cached page, which onLazyLoad
 * loads first. An event bus subscription, registered on attach and removed on destroy, refreshes
 * the list when a creation event carries this tab's type. After each load the tab title gets the
 * item count, and the first page picks the content, empty or error state.
 */
package com.alrelin.ui.act.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.dialog.ShareRedPacketDialog;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ActCouponListFragment extends WJBaseRxRecyclerPageFragment<ActCouponInfo> {

    PullToRefreshRecyclerView prv;

    ActivityApi api;

    int type;
    String cacheKey;

    // 状态页
    private View view;
    private MultiStateView multiStateView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is paired with unregister in onDestroy; without that call the bus would keep a
        // reference to the fragment.
        BusProvider.getDefault().register(this);
    }

    public static Bundle createBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        type = bundle.getInt("type");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        // Example: type 1 gives "ActCouponListFragment1", which keeps each tab's cached page
        // separate.
        cacheKey = "ActCouponListFragment" + type;

        // 状态页
        view = inflater.inflate(R.layout.fragment_actcoupon_list, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setOnClickListener(view -> {
            if (multiStateView.getViewState() == 1) {
                prv.onRefresh();
            }
        });
        View errorView = multiStateView.getErrorView();
        if (errorView != null) {
            errorView.findViewById(R.id.tv_error_view).setOnClickListener(view -> {
                multiStateView.showLoadingView();
                prv.onRefresh();
            });
        }
        // 空页面点击跳转到 创建优惠券 页面
        View btnCoupon = multiStateView.getEmptyView().findViewById(R.id.ll_create_coupon);
        // The empty state offers a button that opens the coupon creation screen.
        btnCoupon.setOnClickListener(view -> {
            Bundler.actCouponCreatorActivity().start(getActivity());
        });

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
        bindPage(prv, new ActCouponFactory(new Action1<ActCouponInfo>() {
            @Override
            public void call(ActCouponInfo actCouponInfo) {
                // The server's shareInfo is used when present; otherwise a fallback is built from
                // the batch id, title and subtitle.
                shareInfo = actCouponInfo.shareInfo;
                if (shareInfo == null) {
                    shareInfo = new ShareInfo();
                    shareInfo.url = "http://im.share.example/resource/pages/activityRedBag.html?_id=" + actCouponInfo.batchID;
                    shareInfo.urlApp = "http://im.share.example/resource/pages/activityRedBag.html?_id=" + actCouponInfo.batchID;
                    shareInfo.title = "送你一张" + actCouponInfo.title + "优惠券";
                    shareInfo.thumb = "https://img.ithome.com/newsuploadfiles/focus/b6ec0afd-00a8-4939-9148-eefd88ce2aad.jpg";
                    shareInfo.desc = actCouponInfo.subTitle;
                }
                // One dialog serves the whole fragment; later shares only swap its share info.
                if (shareDialog == null) {
                    shareDialog = new ShareRedPacketDialog(getActivity(), shareInfo, actCouponInfo.batchID);
                } else {
                    shareDialog.setShareInfo(shareInfo);
                }
                shareDialog.show();
            }

        }, new Action1<ActCouponInfo>() {
            @Override
            public void call(ActCouponInfo actCouponInfo) {
                Intent intent = Bundler.actCouponDetailActivity(actCouponInfo.batchID).intent(getActivity());
                // The intent is started through the activity, so the result for request code 110
                // goes to the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 110);
            }
        }));

        // Gson needs this full generic type to rebuild the cached page.
        Type type = new TypeToken<HttpPageResult<List<ActCouponInfo>>>() {}.getType();

        Observable<HttpPageResult<List<ActCouponInfo>>> cache
                = RxCache.<HttpPageResult<List<ActCouponInfo>>>load(cacheKey, type)
                .compose(RxSchedulers.io());

        loadCacheCompat(cache, true);
    }

    @Override
    protected Observable<HttpPageResult<List<ActCouponInfo>>> getPageSourceCompat(String page) {
        // Only type is sent; page only keys the cache entry that is saved.
        Observable<HttpPageResult<List<ActCouponInfo>>> pageSource = api.getActCouponList(type)
                .compose(RxCache.<HttpPageResult<List<ActCouponInfo>>>pageSave(cacheKey, page))
                .observeOn(AndroidSchedulers.mainThread());
        return pageSource;
    }

    @Override
    protected void onPageError(String page, Throwable error) {
        super.onPageError(page, error);

        // 认为 调用情况是 【下拉刷新】
        if ("0".equals(page) || StringUtils.isEmpty(page)) {
            // A failure shows the error view only on the first page, where page is "0" or empty.
            multiStateView.showErrorView();
        }
    }

    /**
     * Tab index is type minus 1, so type 2 updates the second tab with the adapter's total count.
     */
    @Override
    protected void onPageFinish(String page, HttpPageResult<List<ActCouponInfo>> result) {
        // 判断下拉刷新的请求是否有数据
        boolean haveData = getAdapter().getDataCount() > 0;

        // 设置Tab标题
        if (getActivity() instanceof ActCouponManagerActivity) {
            ((ActCouponManagerActivity)getActivity()).setTabsTitle(type - 1, getAdapter().getDataCount());
        }

        // 是否需要隐藏状态页
        if ("0".equals(page) || StringUtils.isEmpty(page)) {
            if (haveData) {
                // On the first page, any rows show the content; an empty adapter shows the empty
                // view with its create button.
                multiStateView.showContentView();
            } else {
                multiStateView.showEmptyView();
            }
        }
    }

    /**
     * Kept as fields so a later share reuses the same dialog.
     */
    ShareInfo shareInfo;
    ShareRedPacketDialog shareDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(BusEvent.ActCouponCreateSuccess event) {
        // Events for another type are ignored, so only the matching tab refreshes, and it does so
        // on the main thread because it touches the list.
        if (event.index == type) {
            KLog.i("需要刷新，接收bus");
            prv.manualRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }
}
