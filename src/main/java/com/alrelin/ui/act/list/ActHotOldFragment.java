/*
 * Shows a paged RecyclerView list of activities of one type (hot, same-city or new), requested for
 * the city stored by location services. onAttach injects the API and reads the type, initViews
 * binds paging and click handlers, and onLazyLoad shows the cached page and then fetches. For
 * same-city with no known city, it shows a no-location prompt and tries to locate first. A located
 * city triggers a fetch. A failed location without permission leads to a PermissionX request, and
 * a grant retries location. An empty first page shows a no-data view for same-city and the empty
 * state otherwise.
 */
package com.alrelin.ui.act.list;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.FragmentActHotOldListBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.list.adapter.ActHotOldFactory;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ActHotOldFragment extends WJBaseRxRecyclerPageFragment<ActInfo> implements View.OnClickListener {
    /**
     * NEW is requested from a different endpoint, and SAME_CITY turns on the location check before
     * loading.
     */
    public static final int HOT = 1;
    public static final int SAME_CITY = 2;
    public static final int NEW = 3;
    /**
     * Filled by the user component's inject call in onAttach, before any page request needs it.
     */
    @Inject
    ActivityApi actApi;
    private int actType;
    /**
     * Without arguments this stays null and actType stays 0, so sameCity is false.
     */
    private String cacheKey;
    private boolean sameCity = false;
    private FragmentActHotOldListBinding binding;
    private boolean checkCity = false;

    public static Bundle withArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", type);
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        WJApplication.from(context).getUserComponent().inject(this);
        Bundle bundle = getArguments();
        if (bundle != null){
            actType = bundle.getInt("act_type");
            cacheKey = "ActInfoList_"+actType;
        }
        sameCity = (actType == SAME_CITY);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentActHotOldListBinding.inflate(inflater, container, false);
        binding.lvRefresh.addItemDecoration(new DividerItemDecoration.LinearBuilder(getContext()).withDefault().build());
        bindPage(binding.lvRefresh, new ActHotOldFactory());
        binding.btnCreate.setOnClickListener(this);
        binding.tvClubNoLocation.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View errorView = binding.multistate.getErrorView();
        if (errorView != null){
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        }
        View emptyView = binding.multistate.getEmptyView();
        if (emptyView != null){
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });

        }
    }

    @Override
    protected void onLazyLoad() {
        // Same-city without a stored city skips both the cache and the fetch until getCity
        // succeeds.
        String city = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
        if (sameCity && TextUtils.isEmpty(city)){
            binding.multistate.setVisibility(View.GONE);
            binding.tvClubNoLocation.setVisibility(View.VISIBLE);
            getCity();
            return;
        }

        Type dataType = new TypeToken<HttpPageResult<List<ActInfo>>>() {
        }.getType();
        Observable<HttpPageResult<List<ActInfo>>> observable = RxCache
                .<HttpPageResult<List<ActInfo>>>load(cacheKey, dataType)
                .compose(RxSchedulers.io());
        // Shows the cached page first; fetchData then refreshes it from the network.
        loadCacheCompat(observable, false);
        fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning with location permission granted while the prompt is still visible, for
        // example from the settings screen, it retries locating.
        if (binding.tvClubNoLocation.isShown() && PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            getCity();
        }
    }

    private void getCity() {
        // The map ignores the location object and reads the city that LocalStore holds after the
        // update. Empty cities are filtered out and take(1) keeps the first real one. takeUntil
        // DESTROY_VIEW stops delivery before binding is cleared.
        LBSUtils.sharedLBSService().updateLocation(getContext())
                .map(new Func1<AMapLocation, String>() {
                    @Override
                    public String call(AMapLocation aMapLocation) {
                        return LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String city) {
                        return StringUtils.notEmpty(city);
                    }
                })
                .take(1)
                .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String city) {
                        super.onNext(city);
                        // Swaps the prompt for the list before fetching, so the content is visible
                        // when the refresh runs.
                        binding.tvClubNoLocation.setVisibility(View.GONE);
                        binding.multistate.setVisibility(View.VISIBLE);
                        fetchData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed location leads to the permission request when it is not yet granted.
                        super.onError(e);
                        if (!PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            getLocationPermission();
                        }
                    }
                });
    }

    /**
     * Shows a reason dialog, or a settings dialog after a permanent denial; a full grant starts
     * getCity again.
     */
    private void getLocationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) ->
                        scope.showRequestReasonDialog(deniedList, "查看同城活动需要使用到您的定位权限！", "立即授权", "暂不使用")
                )
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您已拒绝超级俱乐部获取您的位置权限，无法定位您所在的城市，是否前往设置页面打开权限？",
                                "立即前往",
                                "暂不使用运动功能")
                )
                .request((allGranted, grantedList, deniedList) -> {
                    KLog.i("mxd", allGranted ?
                            "ACCESS_FINE_LOCATION 已被允许" :
                            "ACCESS_FINE_LOCATION 已被拒绝");
                    if (allGranted) getCity();
                });
    }

    private void fetchData() {
        // Leaves any error or empty state for content before the pull refresh, so a retry does not
        // stay behind a stale state.
        binding.multistate.showContentView();
        binding.lvRefresh.manualRefresh();
    }

    @Override
    public Observable<HttpPageResult<List<ActInfo>>> getPageSourceCompat(String nextPage) {
        Observable<HttpPageResult<List<ActInfo>>> observable;
        // The stored city is sent as it is, even if empty, for the hot and new types. Pages hold
        // 15 items.
        String city = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
        if (actType == NEW){
            observable = actApi.getActHotNewLists(actType, city, nextPage, 15);
        } else {
            observable = actApi.getActHotOldLists(actType, city, nextPage, 15);
        }
        // Each page is cached under cacheKey and nextPage and delivered on the main thread.
        return observable.compose(RxCache.<HttpPageResult<List<ActInfo>>>pageSave(cacheKey, nextPage))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageError(String nextPage, Throwable e) {
        super.onPageError(nextPage, e);
         // The error view is shown only when the first page, "0", fails with nothing shown; a
         // failed later page keeps the list.
         if ("0".equals(nextPage) && getAdapter().getDataCount() == 0){
             binding.multistate.showErrorView();
         }
    }

    @Override
    protected void onPageFinish(String nextPage, HttpPageResult<List<ActInfo>> pageInfo) {
        super.onPageFinish(nextPage, pageInfo);
        if ("0".equals(nextPage) && getAdapter().getDataCount() == 0){
            // For same-city, an empty first page hides the list and shows the no-data view with
            // its create button; the other types use the empty state, which taps back into
            // fetchData.
            if (sameCity){
                binding.multistate.setVisibility(View.GONE);
                binding.rlNoDataView.setVisibility(View.VISIBLE);
            } else {
                binding.multistate.showEmptyView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; location callbacks stop at DESTROY_VIEW, so they
        // do not reach it afterwards.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_create:
                UIHelper.startPublishActActivity(getContext());
                break;
            case R.id.tv_club_no_location:
                // The no-location prompt asks for permission directly, without trying to locate
                // first.
                getLocationPermission();
                break;
        }
    }
}
