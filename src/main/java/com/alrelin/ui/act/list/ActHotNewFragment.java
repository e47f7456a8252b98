/*
 * Shows one type of hot activity as a paged pull-to-refresh list, requested for a city, with a
 * banner header for type 0 and a weekend filter menu for type 3. initViews builds the views and
 * the filter menu, reads the type and registers on the event bus. onLazyLoad creates the API, adds
 * the header for type 0, binds paging, shows any cached first page and then starts a refresh. Each
 * refresh asks getPageSourceCompat for pages and caches them under the key for that type.
 * City-change events, refresh() and a new filter choice each start another refresh, but the first
 * two do nothing until the lazy load has run.
 */
package com.alrelin.ui.act.list;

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
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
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

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ActHotNewFragment extends WJBaseRxPageFragment<ActHotInfo> implements
        View.OnClickListener {

    /**
     * Created in onLazyLoad, so it stays null until then; getPageSourceCompat and getBannerData
     * rely on that having happened.
     */
    ActivityApi api;

    private int mActType;
    /**
     * Cache key, such as "ActList_3" for type 3, so each type reads and writes its own cached
     * pages.
     */
    private String key;
    private View view;
    private View headerViewForGone;
    private ActHeaderView headerView;
    private ViewHolder vh;

    private PullToRefreshListView listView;
    MultiStateView multiStateView;

    private int currentWeekendType = 0; // 0:全部1:本周六2:本周日3:下周六4:下周日
    /**
     * Set at the start of onLazyLoad. It gates bus-driven and external refreshes so that listView
     * is never refreshed before bindPage has attached paging.
     */
    private boolean isLazyLoad = false;
    private List<BannerInfo> topList = new ArrayList<>();
    /**
     * Fallback city, used only when LocalStore has no request city. It is read from LocalStore at
     * lazy load and replaced by city-change events.
     */
    private String locateCity = "";

    /**
     * Builds the arguments this fragment needs; initViews reads "ActType" through getArguments()
     * without a null check, so the fragment must be created with this bundle.
     */
    public static Bundle withData(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ActType", type);
        return bundle;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_act_weekend, null);
        multiStateView = view.findViewById(R.id.multistate);
        listView = view.findViewById(R.id.lvRefresh);
        vh = new ViewHolder();
        vh.rl_NoDataView = view.findViewById(R.id.rl_no_data_view);
        vh.tv_NoDataTips = view.findViewById(R.id.tv_club_no_city_wide);
        vh.btn_CreateAct = view.findViewById(R.id.btn_create);
        vh.screeningMenu = view.findViewById(R.id.sl_act_screening_menu);

        vh.screeningMenu.setStickTo(-4);
        // Places the filter layer below the filter bar and sizes it to its content, replacing the
        // size it was inflated with.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vh.screeningMenu.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.ll_screening);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        vh.screeningMenu.setLayoutParams(lp);
        vh.ll_screening = view.findViewById(R.id.ll_screening);
        vh.tv_weekend = view.findViewById(R.id.tv_weekend);
        vh.tv_screening = view.findViewById(R.id.tv_screening);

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

        // bindScreeningMenu must come first because updateScreeningUI colours the option views it
        // finds; with currentWeekendType still 0, "all" starts highlighted.
        bindScreeningMenu();
        updateScreeningUI();

        mActType = getArguments().getInt("ActType");
        // Only type 3 shows the weekend filter bar, and only type 3 sends currentWeekendType with
        // its requests.
        if (mActType == 3) {
            vh.ll_screening.setVisibility(View.VISIBLE);
        } else {
            vh.ll_screening.setVisibility(View.GONE);
        }
        key = "ActList_" + mActType;
        // Paired with unregister in onDestroyView, so events are received only while this
        // fragment's view exists.
        BusProvider.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventCityChange(BusEvent.CityChangeEvent event) {
        // Events that arrive before the lazy load are dropped; onLazyLoad reads the current city
        // from LocalStore instead.
        if (!isLazyLoad) return;

        locateCity = event.city;
        listView.manualRefresh();
    }

    @Override
    protected void onLazyLoad() {
        isLazyLoad = true;
        locateCity = LocalStore.shareInstance().getActLocationCity();
        api = Api.getInstance().create(ActivityApi.class);
        // The header is added before bindPage and hidden at once; initHeaderView shows it only
        // after non-empty banner data arrives.
        if (mActType == 0) {
            listView.addHeaderView(getHeaderView());
            headerViewForGone.setVisibility(View.GONE);
            getBannerData();
        }

        bindPage(listView, new AssemblyItemFactory[]{new ActHotItemFactory(this.getActivity())});

        Type dataType = new
                TypeToken<HttpPageResult<List<ActHotInfo>>>() {}.getType();
        // Reads the cached first page on the io scheduler. onNext replaces the adapter contents
        // with it, and onEnd starts a pull refresh so the network result follows the cached one.
        RxCache.<HttpPageResult<List<ActHotInfo>>>load(key, dataType)
                .compose(RxSchedulers.<HttpPageResult<List<ActHotInfo>>>io())
                .subscribe(new BaseSubscriber<HttpPageResult<List<ActHotInfo>>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        listView.manualRefresh();
                    }

                    @Override
                    public void onNext(HttpPageResult<List<ActHotInfo>> pageInfo) {
                        super.onNext(pageInfo);
                        // Clearing first keeps the cached page from being appended to rows that
                        // are already shown.
                        getAdapter().clear();
                        getAdapter().addAll(pageInfo.data);
                    }
                });
    }

    @Override
    public Observable<HttpPageResult<List<ActHotInfo>>> getPageSourceCompat(String nextPage) {
        Observable<HttpPageResult<List<ActHotInfo>>> observable;
        // Picks the stored request city, or else the located city. For example, with an empty
        // request city and a located city "X", the request uses "X". If both are empty, a status-1
        // empty page is returned without any network call, and setEmptyView then shows the no-data
        // view.
        String requestCity = LocalStore.shareInstance().getActRequestCity();
        requestCity = StringUtils.isEmpty(requestCity) ? locateCity : requestCity;
        KLog.i("tqw", "requestCity = " + requestCity);
        if (StringUtils.isEmpty(requestCity)) {
            HttpPageResult<List<ActHotInfo>> pageInfo = new HttpPageResult<>();
            pageInfo.status = 1;
            pageInfo.data = Collections.emptyList();
            return Observable.just(pageInfo);
        }
        // Pages hold 30 items. The weekend type adds the filter value as an extra argument.
        if (mActType == 3) {//周末
            observable = api.getActHotLists(mActType, requestCity, nextPage, 30, currentWeekendType);
        } else {
            observable = api.getActHotLists(mActType, requestCity, nextPage, 30);
        }

        // Each fetched page is saved under key and nextPage. The stream stops when the fragment is
        // destroyed and delivers on the main thread, because the callbacks change views.
        return observable.compose(RxCache.<HttpPageResult<List<ActHotInfo>>>pageSave(key, nextPage))
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String nextPage, HttpPageResult<List<ActHotInfo>> pageInfo) {
        super.onPageFinish(nextPage, pageInfo);
        // Runs after every page so that the footer and the no-data view follow the current item
        // count.
        setEmptyView();
    }

    @Override
    protected void onPageError(String nextPage, Throwable e) {
        super.onPageError(nextPage, e);
        // The error state replaces the list only when it holds no items; items that are already
        // shown stay visible after a failed page. A tap on the error view refreshes and switches
        // back to the content state.
        if (arrayList == null || arrayList.size() <= 0){
            vh.rl_NoDataView.setVisibility(View.GONE);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listView.manualRefresh();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });

        }
    }

    /**
     * With items present, the footer text is shown and the no-data view is hidden; with none, the
     * footer is kept invisible and the no-data view is shown.
     */
    public void setEmptyView() {
        if (arrayList.size() > 0) {
            listView.setFooterTextViewVisibility(View.VISIBLE);
            vh.rl_NoDataView.setVisibility(View.GONE);
        } else {
            listView.setFooterTextViewVisibility(View.INVISIBLE);
            vh.rl_NoDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the rl_header_view child so the banner area can be hidden or shown without removing
     * the header from the list.
     */
    private View getHeaderView() {
        headerView = new ActHeaderView(getActivity());
        headerView.setNestedpParent(listView);
        headerViewForGone = headerView.findViewById(R.id.rl_header_view);

        return headerView;
    }

    //获取banner数据
    private void getBannerData() {
        // A null or empty banner list leaves topList and the hidden header as they were. Either
        // way, onEnd re-syncs the no-data view unless the error state is showing.
        api.getActBanners("ACTIVITY_BANNERS")
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<List<BannerInfo>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Runs when the banner call ends, whether or not banners came, to bring
                        // the no-data view in line with the list unless the error state is shown.
                        if (multiStateView.getViewState() != MultiStateView.VIEW_STATE_ERROR) {
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onNext(List<BannerInfo> bannerInfos) {
                        super.onNext(bannerInfos);
                        if (bannerInfos != null && bannerInfos.size() > 0) {
                            topList.clear();
                            topList.addAll(bannerInfos);
                            initHeaderView();
                        }
                    }
                });
    }

    /**
     * Shows the banner area and loads topList into it, or hides the area when topList is empty.
     */
    private void initHeaderView() {
        if (topList != null && topList.size() > 0) {
            headerViewForGone.setVisibility(View.VISIBLE);
            headerView.loadData(topList);
        } else {
            headerViewForGone.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point for a refresh from outside; it does nothing before the lazy load.
     */
    public void refresh() {
        if (isLazyLoad)
            listView.manualRefresh();
    }

    /**
     * All five filter options send their clicks to this fragment's onClick.
     */
    private void bindScreeningMenu() {
        vh.tv_all = vh.screeningMenu.findViewById(R.id.tv_act_all);
        vh.tv_this_Saturday = vh.screeningMenu.findViewById(R.id.tv_act_this_Saturday);
        vh.tv_this_Sunday = vh.screeningMenu.findViewById(R.id.tv_act_this_Sunday);
        vh.tv_next_Saturday = vh.screeningMenu.findViewById(R.id.tv_act_next_Saturday);
        vh.tv_next_Sunday = vh.screeningMenu.findViewById(R.id.tv_act_next_Sunday);

        vh.tv_all.setOnClickListener(this);
        vh.tv_this_Saturday.setOnClickListener(this);
        vh.tv_this_Sunday.setOnClickListener(this);
        vh.tv_next_Saturday.setOnClickListener(this);
        vh.tv_next_Sunday.setOnClickListener(this);
    }

    /**
     * Greys every option, then highlights the selected one and copies its label into tv_weekend. A
     * value outside 0 to 4 leaves every option grey and the label unchanged.
     */
    private void updateScreeningUI() {
        vh.tv_all.setTextColor(this.getResources().getColor(R.color.font_desc));
        vh.tv_this_Saturday.setTextColor(this.getResources().getColor(R.color.font_desc));
        vh.tv_this_Sunday.setTextColor(this.getResources().getColor(R.color.font_desc));
        vh.tv_next_Saturday.setTextColor(this.getResources().getColor(R.color.font_desc));
        vh.tv_next_Sunday.setTextColor(this.getResources().getColor(R.color.font_desc));
        switch (currentWeekendType) {
            case 0:
                vh.tv_all.setTextColor(this.getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.all);
                break;
            case 1:
                vh.tv_this_Saturday.setTextColor(this.getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.this_Saturday);
                break;
            case 2:
                vh.tv_this_Sunday.setTextColor(this.getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.this_Sunday);
                break;
            case 3:
                vh.tv_next_Saturday.setTextColor(this.getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.next_Saturday);
                break;
            case 4:
                vh.tv_next_Sunday.setTextColor(this.getResources().getColor(R.color.font_green));
                vh.tv_weekend.setText(R.string.next_Sunday);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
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
     * The menu always closes, but choosing the current option does not refresh. For example,
     * tapping "this Sunday" while on "all" sets type 2, updates the labels and refetches with 2.
     */
    private void reload(int type) {
        vh.screeningMenu.closeLayer(true);
        if (currentWeekendType == type) return;

        currentWeekendType = type;
        updateScreeningUI();
        listView.manualRefresh();
    }

    /**
     * When hidden, type 3 closes the filter menu without animation. Type 0 passes the visibility
     * to the header only while its banner area is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mActType == 3 && !isVisibleToUser) {
            reset();
        }

        if (mActType == 0 && headerView != null) {
            if (headerViewForGone.isShown()) {
                headerView.setUserVisible(isVisibleToUser);
            }
        }
    }

    public void reset() {
        // vh is null until initViews has run, so a visibility change before that is ignored.
        if (vh != null && vh.screeningMenu.isOpened()) {
            vh.screeningMenu.closeLayer(false);
        }
    }

    class ViewHolder {
        RelativeLayout rl_NoDataView;
        TextView tv_NoDataTips;
        Button btn_CreateAct;
        SlidingLayer screeningMenu;
        LinearLayout ll_screening;
        TextView tv_weekend;
        TextView tv_screening;
        TextView tv_all;
        TextView tv_this_Saturday;
        TextView tv_this_Sunday;
        TextView tv_next_Saturday;
        TextView tv_next_Sunday;
    }

}
