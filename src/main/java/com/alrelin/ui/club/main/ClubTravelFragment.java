/*
 * Shows a club's travel articles as a paged, pull-to-refresh list inside ClubMainActivity. The
 * club id arrives through the arguments built by createBundle and also names the cache key.
 * onLazyLoad binds the adapter and first emits the cached list, while getPageSourceCompat fetches
 * pages of 30 from ClubApi and saves each page under that same key. Page callbacks switch a
 * MultiStateView between content, empty and error, and notify the host activity when the first
 * page has finished.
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
import com.alrelin.api.data.club.ClubTravelInfo;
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

// 圈子详情页面的游记
public class ClubTravelFragment extends WJBaseRxRecyclerPageFragment<ClubTravelInfo> {
    View view;
    PullToRefreshRecyclerView rv;
    MultiStateView multiStateView;
    long clubId;
    private String cacheKey;

    /**
     * The arguments are read here so cacheKey exists before any loading starts; without arguments
     * clubId stays 0 and the key becomes ClubTravelList_0. The cast requires the host activity to
     * be a ClubMainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initData();
        cacheKey = "ClubTravelList_" + clubId;
        this.activity = (ClubMainActivity) getActivity();
        api = Api.getInstance().create(ClubApi.class);
    }

    public static Bundle createBundle(long clubId) {
        Bundle bundle = new Bundle();
        bundle.putLong("clubId", clubId);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        this.clubId = bundle.getLong("clubId");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments again and gets the same clubId as in onAttach.
        initData();
        view = inflater.inflate(R.layout.fragment_club_page, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setViewForState(R.layout.club_travel_empty_view, MultiStateView.VIEW_STATE_EMPTY);
        View errorView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error view returns to the content state and triggers a manual
                    // refresh.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    rv.manualRefresh();
                }
            });
        }
        rv = (PullToRefreshRecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration.LinearBuilder(getActivity()).withDefault().build());
        return view;
    }

    @Override
    protected void onLazyLoad() {
        bindPage(rv, new ClubTravelFactory());
        Type type = new TypeToken<HttpPageResult<List<ClubTravelInfo>>>() {
        }.getType();
        Observable<HttpPageResult<List<ClubTravelInfo>>> cache = RxCache.<HttpPageResult<List<ClubTravelInfo>>>load(cacheKey, type);
        loadCacheCompat(cache.compose(RxSchedulers.<HttpPageResult<List<ClubTravelInfo>>>io()), true);
    }

    ClubMainActivity activity;
    ClubApi api;

    @Override
    protected Observable<HttpPageResult<List<ClubTravelInfo>>> getPageSourceCompat(String pageId) {
        // Each fetched page is also saved to the cache by pageSave under cacheKey and pageId.
        // Results are delivered on the main thread, where the page callbacks update views.
        return api.getClubTravel(clubId, pageId, 30).compose(RxCache.<HttpPageResult<List<ClubTravelInfo>>>pageSave(cacheKey, pageId))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String page, HttpPageResult<List<ClubTravelInfo>> result) {
        // The view state is chosen only for the first page, identified as "0" or empty, and later
        // pages leave it unchanged; for example, a first page with no items shows the empty view.
        boolean loadData = getAdapter().getDataCount() > 0;
        if ("0".equals(page) || StringUtils.isEmpty(page)) {
            activity.updateTravelUI();
            multiStateView.setViewState(loadData ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String page, Throwable e) {
        super.onPageError(page, e);
        // A failed page keeps the list visible if any items are already shown, such as cached or
        // earlier pages, and shows the error view only when the list is empty.
        multiStateView.setViewState(getAdapter().getDataCount() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_ERROR);
    }
}
