/*
 * Shows one club's paged feed of member sports records, reading a cached first page before loading
 * pages from the network. The club id comes from the arguments built by createBundle and also
 * names the cache key, so each club has its own cache. onLazyLoad binds the adapter and loads the
 * cache; the base class then asks getPageSourceCompat for each page, which maps the API response
 * into HttpPageResult, saves it under the same key and delivers it on the main thread. The first
 * response also adds a ranking header row once, and onPageFinish and onPageError switch the
 * multi-state view between content, empty and error.
 */
package com.alrelin.ui.club.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubDynamicListInfo;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ClubDynamicFragment extends WJBaseRxRecyclerPageFragment<ClubDynamicPageSportsInfo> {
    View view;
    MultiStateView multiStateView;
    PullToRefreshRecyclerView rv;
    long clubId;

    ClubDynamicPageHeaderFactory.HeaderInfo headerInfo;
    ClubApi api;

    /**
     * Cache key per club, in the form "ClubSportDynamicList_" plus the club id; with no arguments
     * the id stays 0 and the key ends in "_0".
     */
    private String cacheKey;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // 先读取clubId，缓存key按俱乐部区分
        initData();
        // initData must run first so the key uses the real club id instead of the default 0.
        cacheKey = "ClubSportDynamicList_" + clubId;
        api = Api.getInstance().create(ClubApi.class);
    }

    public static Bundle createBundle(long clubId) {
        Bundle bundle = new Bundle();
        // The "clubId" key must match the one read in initData.
        bundle.putLong("clubId", clubId);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        clubId = bundle.getLong("clubId");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //读取clubId
        initData();

        view = inflater.inflate(R.layout.fragment_club_page, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setViewForState(R.layout.club_dynamic_empty_view, MultiStateView.VIEW_STATE_EMPTY);

        // Tapping the error view switches back to content and starts a pull-to-refresh, which
        // reloads from the first page.
        View emptyView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    rv.manualRefresh();
                }
            });
        }

        rv = (PullToRefreshRecyclerView) view.findViewById(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv.addItemDecoration(new DividerItemDecoration.LinearBuilder(getActivity())
                .withDefault()
                .build());

        return view;
    }

    @Override
    protected void onLazyLoad() {
        //设置adapter适配器
        bindPage(rv, new ClubDynamicFactory());

        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal loses, so the cache can rebuild the nested list of records.
        Type type = new TypeToken<HttpPageResult<List<ClubDynamicPageSportsInfo>>>() {
        }.getType();

        loadCacheCompat(RxCache
                .<HttpPageResult<List<ClubDynamicPageSportsInfo>>>load(cacheKey, type)
                .compose(RxSchedulers.<HttpPageResult<List<ClubDynamicPageSportsInfo>>>io()), true);
    }

    @Override
    protected Observable<HttpPageResult<List<ClubDynamicPageSportsInfo>>> getPageSourceCompat(String start) {
        // Requests 30 records starting at the cursor the base class passes in.
        return api.getClubDynamic(clubId, start, 30)
                .map(new Func1<ClubDynamicListInfo, HttpPageResult<List<ClubDynamicPageSportsInfo>>>() {
                    @Override
                    public HttpPageResult<List<ClubDynamicPageSportsInfo>> call(ClubDynamicListInfo clubDynamicListInfo) {

                        // The header is built from the first response only; later pages and
                        // refreshes leave its ranking and sport type as they were.
                        if (headerInfo == null) {
                            headerInfo = new ClubDynamicPageHeaderFactory.HeaderInfo();
                            headerInfo.ranked = clubDynamicListInfo.ranked;
                            headerInfo.clubid = clubId;
                            headerInfo.sportType = clubDynamicListInfo.sportType;
                            // The map step runs before observeOn, on whatever thread the request
                            // emits on, so the adapter change is posted to the main thread.
                            AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                                @Override
                                public void call() {
                                    getAdapter().addHeaderItem(new ClubDynamicPageHeaderFactory(), headerInfo);
                                }
                            });
                        }

                        HttpPageResult<List<ClubDynamicPageSportsInfo>> result =
                                new HttpPageResult<>();
                        result.data = clubDynamicListInfo.sports;
                        result.start = clubDynamicListInfo.start;
                        // The API reports more pages as an integer; only 1 means another page
                        // exists.
                        result.more = (clubDynamicListInfo.more == 1);
                        return result;
                    }
                })
                .compose(RxCache.<HttpPageResult<List<ClubDynamicPageSportsInfo>>>pageSave(cacheKey, start))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页请求结束后做空数据判断，无数据时显示空视图
     *
     * @param start  当前页请求过来的起始位
     * @param result 当次请求的数据
     */
    @Override
    protected void onPageFinish(String start, HttpPageResult<List<ClubDynamicPageSportsInfo>> result) {
        boolean hasData = getAdapter().getDataCount() > 0;
        // A start of "0" or an empty start marks the first page; only then can the view switch to
        // the empty state, so an empty later page never hides records already shown.
        if ("0".equals(start) || StringUtils.isEmpty(start)) { // whether first-page
            multiStateView.setViewState(hasData ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String start, Throwable e) {
        super.onPageError(start, e);

        // If records are already listed, an error keeps them on screen; the error view appears
        // only when the list is empty.
        multiStateView.setViewState(getAdapter().getDataCount() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_ERROR);
    }

}
