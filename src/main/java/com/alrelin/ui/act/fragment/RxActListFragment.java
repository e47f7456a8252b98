/*
 * Shows a paged, pull-to-refresh list of activities for one activity type, which comes from the
 * fragment arguments. It fills the list from a cache first and then refreshes it from the network.
 * onLazyLoad reads the cache under a per-type key and starts a manual refresh when that read ends.
 * getPageSourceCompat builds the request for each page and saves its response under the same key.
 * Type 0 adds a banner header that is fetched separately, and type 3 shows a weekend filter menu
 * whose choice in currentWeekendType is sent with the request.
 */
package com.alrelin.ui.act.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActHotInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.act.ActHotActivity;
import com.alrelin.ui.act.item.ActHotItemFactory;
import com.alrelin.ui.act.view.ActHeaderView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxActListFragment extends WJBaseRxPageFragment<ActHotInfo> implements View.OnClickListener {
    /**
     * Read from the "ActType" argument in initViews; 0 turns on the banner header and 3 turns on
     * the weekend filter bar and its extra request parameter.
     */
    private int mActType;
    /**
     * 0:全部  1:本周六 2:本周日 3:下周六 4:下周日
     */
    private int currentWeekendType = 0;//筛选菜单中

    private View view;
    MultiStateView multiStateView;
    private PullToRefreshListView listView;

    private ActHotActivity actHotActivity;
    private RelativeLayout rl_no_data_view;
    /**
     * Set in onLazyLoad; refresh() checks it so that a call made before api and the page binding
     * exist does nothing.
     */
    private boolean isLazyLoad = false;
    private ViewHolder vh;

    private ActHeaderView headerView;
    private View headerViewForGone;
    /**
     * Holds the latest non-empty banner list; it is cleared before refilling, so repeated loads do
     * not duplicate banners.
     */
    private List<BannerInfo> topList = new ArrayList<>();

    ActivityApi api;
    /**
     * For example "ActList_3" for type 3; the cache read in onLazyLoad and the page save in
     * getPageSourceCompat share it, so each type keeps its own cached list.
     */
    private String key;

    /**
     * Keeps the type in the arguments bundle under "ActType", which initViews reads back, so the
     * value survives when the system re-creates the fragment.
     */
    public static RxActListFragment newInstance(int actType) {
        RxActListFragment fragment = new RxActListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ActType", actType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_act_weekend, null);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        listView = (PullToRefreshListView) view.findViewById(R.id.lvRefresh);
        vh = new ViewHolder();
        vh.rl_NoDataView = (RelativeLayout) view.findViewById(R.id.rl_no_data_view);
        vh.tv_NoDataTips = (TextView) view.findViewById(R.id.tv_club_no_city_wide);
        vh.btn_CreateAct = (Button) view.findViewById(R.id.btn_create);

        vh.screeningMenu = (SlidingLayer) view.findViewById(R.id.sl_act_screening_menu);
        vh.screeningMenu.setStickTo(-4);
        // Places the menu directly below the filter bar and lets it size to its content.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) vh.screeningMenu.getLayoutParams();
        rlp.addRule(RelativeLayout.BELOW, R.id.ll_screening);
        rlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        vh.screeningMenu.setLayoutParams(rlp);
        vh.ll_screening = (LinearLayout) view.findViewById(R.id.ll_screening);
        vh.tv_weekend = (TextView) view.findViewById(R.id.tv_weekend);

        vh.tv_screening = (TextView) view.findViewById(R.id.tv_screening);
        // Opens or closes the menu on each tap, based on whether it is open now.
        vh.tv_screening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!vh.screeningMenu.isOpened()) {
                    vh.screeningMenu.openLayer(true);
                } else {
                    vh.screeningMenu.closeLayer(true);
                }
            }
        });
        // bindScreeningMenu must run first, because updateScreeningUI colors the five option views
        // that it looks up; in the other order those fields would still be null.
        bindScreeningMenu();
        updateScreeningUI();

        // getPageSourceCompat reads currentLocationCity from this activity as the fallback city,
        // so the cast ties the fragment to ActHotActivity hosts.
        actHotActivity = (ActHotActivity) getActivity();
        mActType = getArguments().getInt("ActType");

        // The filter bar is shown only for type 3, which is also the only case where
        // getPageSourceCompat sends currentWeekendType.
        if (mActType == 3) {
            vh.ll_screening.setVisibility(View.VISIBLE);
        } else {
            vh.ll_screening.setVisibility(View.GONE);
        }

        key = "ActList_" + mActType;
        return view;
    }

    @Override
    protected void onLazyLoad() {
        isLazyLoad = true;

        // api is created here rather than in initViews, so getPageSourceCompat and getBanerData
        // depend on onLazyLoad having run first.
        api = Api.getInstance().create(ActivityApi.class);
        if (mActType == 0) {
            // The header is attached right away, but its inner content stays hidden until
            // initHeaderView receives a non-empty banner list.
            listView.addHeaderView(getHeaderView());
            headerViewForGone.setVisibility(View.GONE);
            getBanerData();
        }

        // Placed before the cache read, whose onNext fills getAdapter().
        bindPage(listView,
                new AssemblyItemFactory[]{new ActHotItemFactory(getActivity())});

        // The anonymous TypeToken subclass captures the full nested generic type, so the cache can
        // rebuild page results of ActHotInfo lists.
        Type type = new TypeToken<HttpPageResult<List<ActHotInfo>>>() {
        }.getType();
        RxCache.<HttpPageResult<List<ActHotInfo>>>load(key, type)
                .compose(RxSchedulers.<HttpPageResult<List<ActHotInfo>>>io())
                .subscribe(new BaseSubscriber<HttpPageResult<List<ActHotInfo>>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        //缓存加载完成后马上进行刷新
                        listView.manualRefresh();
                    }

                    @Override
                    public void onNext(HttpPageResult<List<ActHotInfo>> result) {
                        super.onNext(result);
                        // Cached data replaces the adapter contents instead of adding to them, so
                        // the list shows only the saved result until the network refresh arrives.
                        getAdapter().clear();
                        getAdapter().addAll(result.data);
                    }
                });
    }

    @Override
    public Observable<HttpPageResult<List<ActHotInfo>>> getPageSourceCompat(final String page) {
        // A stored request city takes priority; when it is empty, the host activity's current
        // location city is used.
        String actRequestCity = LocalStore.shareInstance().getActRequestCity();
        String requestCity = StringUtils.isEmpty(actRequestCity) ? actHotActivity.currentLocationCity : actRequestCity;
        KLog.i("lyz", "requestCity = " + requestCity);
        // When there is no city at all, no request is made and a locally built result with status
        // 1 and an empty list is emitted without error, so the error state is not entered.
        if (StringUtils.isEmpty(requestCity)) {
            HttpPageResult<List<ActHotInfo>> res = new HttpPageResult<>();
            res.status = 1;
            res.data = Collections.emptyList();
            return Observable.just(res);
        }

        // Type 3 uses the overload that carries the weekend filter; both overloads ask for 30
        // items per page.
        Observable<HttpPageResult<List<ActHotInfo>>> ob = mActType == 3
                ? api.getActHotLists(mActType, requestCity, page, 30, currentWeekendType)
                : api.getActHotLists(mActType, requestCity, page, 30);
        // Each response is saved under key for its page, and the stream stops at the DESTROY
        // event. Results are delivered on the main thread so that the callbacks can touch views.
        return ob.compose(RxCache.<HttpPageResult<List<ActHotInfo>>>pageSave(key, page))
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    protected void onPageFinish(String page, HttpPageResult<List<ActHotInfo>> result) {
        super.onPageFinish(page, result);
        // The empty check runs only after the base class has handled the finished page.
        setEmptyView();
    }

    @Override
    protected void onPageError(String page, Throwable e) {
        super.onPageError(page, e);
        // The error state replaces the content only when the list is empty; if data is already
        // shown, a failed page leaves it in place.
        if (arrayList == null || arrayList.size() <= 0) {
            vh.rl_NoDataView.setVisibility(View.GONE);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Tapping the error view refreshes and goes back to the content state; if the list is
            // still empty and the refresh fails again, onPageError shows the error state again.
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listView.manualRefresh();//手动刷新。
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });
        }
    }

    /**
     * Switches between two states: footer text visible with the no-data view hidden, or footer
     * invisible (its space kept) with the no-data view shown.
     */
    public void setEmptyView() {
        if (arrayList.size() > 0) {
            listView.setFooterTextViewVisibility(View.VISIBLE);
            vh.rl_NoDataView.setVisibility(View.GONE);
        } else {
            //没有数据时显示空数据提示
            listView.setFooterTextViewVisibility(View.INVISIBLE);
            vh.rl_NoDataView.setVisibility(View.VISIBLE);
        }
    }

    // 获取头部View
    private View getHeaderView() {
        // Builds a new header on each call and points headerView and headerViewForGone at it;
        // onLazyLoad calls it once, for type 0 only.
        headerView = new ActHeaderView(getActivity());
        headerView.setNestedpParent(listView);
        headerViewForGone = headerView.findViewById(R.id.rl_header_view);
        return headerView;
    }

    // 获取顶部Banner数据
    private void getBanerData() {
        // Runs alongside the list loading, with banners requested under the "ACTIVITY_BANNERS" key
        // and stopped at DESTROY like the page requests.
        api.getActBanners("ACTIVITY_BANNERS")
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<List<BannerInfo>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Not over the error state, which hides the no-data view.
                        if (multiStateView.getViewState() != MultiStateView.VIEW_STATE_ERROR) {
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onNext(List<BannerInfo> bannerInfo) {
                        super.onNext(bannerInfo);
                        // A null or empty banner list leaves topList and the hidden header
                        // unchanged.
                        if (bannerInfo != null && bannerInfo.size() > 0) {
                            topList.clear();
                            topList.addAll(bannerInfo);
                            initHeaderView();
                        }
                    }
                });
    }


    // 显示头部View
    private void initHeaderView() {
        // Hides the header content again when there are no banners, so an empty header takes no
        // space.
        if (topList != null && topList.size() > 0) {
            headerViewForGone.setVisibility(View.VISIBLE);
            headerView.loadData(topList);
        } else {
            headerViewForGone.setVisibility(View.GONE);
        }
    }

    /**
     * Meant for outside callers; it does nothing until onLazyLoad has set up the list.
     */
    public void refresh() {
        if (isLazyLoad) {
            listView.manualRefresh();
        }
    }

    //------------------ 周末 筛选菜单相关 start ------------------
    class ViewHolder {
        TextView tv_weekend;
        TextView tv_screening;

        SlidingLayer screeningMenu;

        /**
         * The five option labels, which bindScreeningMenu looks up inside the menu layer rather
         * than the root view.
         */
        TextView tv_all, tv_this_Saturday, tv_this_Sunday, tv_next_Saturday, tv_next_Sunday;

        LinearLayout ll_screening;
        RelativeLayout rl_NoDataView;
        TextView tv_NoDataTips;
        Button btn_CreateAct;
    }

    private void bindScreeningMenu() {
        vh.tv_all = (TextView) vh.screeningMenu.findViewById(R.id.tv_act_all);
        vh.tv_this_Saturday = (TextView) vh.screeningMenu.findViewById(R.id.tv_act_this_Saturday);
        vh.tv_this_Sunday = (TextView) vh.screeningMenu.findViewById(R.id.tv_act_this_Sunday);
        vh.tv_next_Saturday = (TextView) vh.screeningMenu.findViewById(R.id.tv_act_next_Saturday);
        vh.tv_next_Sunday = (TextView) vh.screeningMenu.findViewById(R.id.tv_act_next_Sunday);

        vh.tv_all.setOnClickListener(this);
        vh.tv_this_Saturday.setOnClickListener(this);
        vh.tv_this_Sunday.setOnClickListener(this);
        vh.tv_next_Saturday.setOnClickListener(this);
        vh.tv_next_Sunday.setOnClickListener(this);
    }

    /**
     * Sets all five options to the description color, then turns the one matching
     * currentWeekendType green and copies its label into tv_weekend. For example, after reload(2)
     * "this Sunday" is green. A value outside 0 to 4 leaves every option gray and tv_weekend
     * unchanged.
     */
    private void updateScreeningUI() {
        vh.tv_all.setTextColor(getResources().getColor(R.color.font_desc));
        vh.tv_this_Saturday.setTextColor(getResources().getColor(R.color.font_desc));
        vh.tv_this_Sunday.setTextColor(getResources().getColor(R.color.font_desc));
        vh.tv_next_Saturday.setTextColor(getResources().getColor(R.color.font_desc));
        vh.tv_next_Sunday.setTextColor(getResources().getColor(R.color.font_desc));
        switch (currentWeekendType) {
            case 0:
                vh.tv_all.setTextColor(getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.all);
                break;
            case 1:
                vh.tv_this_Saturday.setTextColor(getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.this_Saturday);
                break;
            case 2:
                vh.tv_this_Sunday.setTextColor(getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.this_Sunday);
                break;
            case 3:
                vh.tv_next_Saturday.setTextColor(getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.next_Saturday);
                break;
            case 4:
                vh.tv_next_Sunday.setTextColor(getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.next_Sunday);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each menu option to its filter value 0 to 4 in menu order; other view ids are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_act_all:
                reload(0);
                break;
            case R.id.tv_act_this_Saturday:
                reload(1);
                break;
            case R.id.tv_act_this_Sunday:
                reload(2);
                break;
            case R.id.tv_act_next_Saturday:
                reload(3);
                break;
            case R.id.tv_act_next_Sunday:
                reload(4);
                break;
        }
    }

    /**
     * The menu closes before the equality check, so it closes even when the active option is
     * tapped again. Tapping "this Saturday" while the value is already 1 only closes the menu and
     * does not refresh.
     */
    private void reload(int type) {
        vh.screeningMenu.closeLayer(true);
        if (currentWeekendType == type) {
            return;
        }
        currentWeekendType = type;
        updateScreeningUI();
        //手动刷新
        listView.manualRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // 用户不再可见时关闭筛选菜单
        if (mActType == 3 && !visibleToUser) {
            reset();
        }
        // This can run before initViews, while mActType is still 0 and headerView is null, which
        // the null check covers. The visibility flag is passed on only while the banner content is
        // shown.
        if (mActType == 0 && headerView != null) {
            if (headerViewForGone.isShown()) {
                headerView.setUserVisible(visibleToUser);
            }
        }
    }

    /**
     * vh is null until initViews runs, and the check covers that. This passes false to closeLayer,
     * while the tap handlers pass true.
     */
    public void reset() {
        if (vh != null && vh.screeningMenu.isOpened()) {
            vh.screeningMenu.closeLayer(false);
        }
    }
    //------------------ 周末 筛选菜单相关 end ------------------
}
