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
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.club.ClubNewActMsgInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Paged list of one club's activities. Pages are cached per club and merged with locally stored
 * new-activity messages.
 */
public class ClubActFragment extends WJBaseRxRecyclerPageFragment<ClubActInfo> {
    ClubMainActivity activity;
    private String cacheKey;
    long clubId;
    MultiStateView multiStateView;

    PullToRefreshRecyclerView rv;
    View view;
    ClubApi api;

    /**
     * Loaded from LocalStore in onLazyLoad and written back in onDestroy. An activity id found
     * here is never flagged as new.
     */
    private HashMap<Long, String> checkedActivities;

    /**
     * Type 33 reloads from the network. Type 40, posted when an activity row is clicked, only
     * re-applies the read and new flags to the items already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent sysMsgEvent) {
        switch (sysMsgEvent.type) {
            case 33:
                rv.manualRefresh();
                break;
            case 40:
                updateNewAct();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BusProvider.getDefault().register(this);
        // the club id is needed for the cache key
        initData();
        // The key is separate per club, e.g. clubId 12 gives "ClubActList_12". With no arguments
        // clubId stays 0, giving "ClubActList_0".
        cacheKey = "ClubActList_" + clubId;
        // The host must be a ClubMainActivity; any other host throws ClassCastException here.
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

        clubId = bundle.getLong("clubId");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();

        view = inflater.inflate(R.layout.fragment_club_page, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setViewForState(R.layout.club_act_empty_view, MultiStateView.VIEW_STATE_EMPTY);
        View mView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        if (mView != null) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Loaded before binding so updateNewAct can consult it once pages arrive.
        checkedActivities = LocalStore.shareInstance().getCheckedActList();
        bindPage(rv, new ClubActFactory(clubId));

        Type cacheType = new TypeToken<HttpPageResult<List<ClubActInfo>>>() {
        }.getType();
        // Cached pages are read on the IO scheduler and shown before the network result.
        loadCacheCompat(RxCache.<HttpPageResult<List<ClubActInfo>>>load(cacheKey, cacheType).compose(RxSchedulers.<HttpPageResult<List<ClubActInfo>>>io()), true);
    }

    private void updateNewAct() {
        ArrayList<ClubNewActMsgInfo> newList = ClubNewActMsgStore.shareInstance().getAllNewActList();
        List<ClubActInfo> dataList = getAdapter().getDataList();
        ArrayList<ClubActInfo> tempList = new ArrayList<>(dataList.size());
        // Lookups use this copy; the field is what onDestroy persists.
        HashMap<Long, String> checkedActivities = new HashMap<>(this.checkedActivities);
        for (ClubActInfo clubActInfo : dataList) {
            // Each item is reset before matching. Otherwise a flag from an earlier pass would stay
            // after its message is gone.
            clubActInfo.image = "";
            clubActInfo.isNewNotRead = 0;
            for (ClubNewActMsgInfo info : newList) {
                if (info.clubId == this.clubId) {
                    if (clubActInfo.actID == info.activityId) {
                        // Activities with flag 3 are never flagged new. A message for one is
                        // marked read in the store instead.
                        if (clubActInfo.flag != 3) {
                            clubActInfo.image = info.image;
                            clubActInfo.is_read = info.isRead;
                            // An activity is new only if its message is unread and the user has
                            // not checked it before.
                            if (clubActInfo.is_read == 0 && !checkedActivities.containsKey(clubActInfo.actID)) {
                                clubActInfo.isNewNotRead = 1;
                            }
                        } else {
                            ClubNewActMsgStore.shareInstance().makeAsRead((int) clubId, (int) clubActInfo.actID);
                        }
                    }
                }
            }
            tempList.add(clubActInfo);
        }
        // The order comes from ClubActInfo's compareTo, so the list order after this pass may
        // differ from the server's order.
        Collections.sort(tempList);
        getAdapter().setDataList(tempList);
    }

    @Override
    protected Observable<HttpPageResult<List<ClubActInfo>>> getPageSourceCompat(String index) {
        // Each page holds 30 items and is saved to the cache under cacheKey plus its index.
        // Results arrive on the main thread because onPageFinish touches views.
        return api.getClubActInfo(clubId, index, 30).compose(RxCache.<HttpPageResult<List<ClubActInfo>>>pageSave(cacheKey, index)).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    protected void onPageFinish(String index, HttpPageResult<List<ClubActInfo>> result) {
        boolean hasData = getAdapter().getDataCount() > 0;

        // Index "0" or an empty index means the first page. Only then are the header refreshed,
        // the flags recomputed and the empty or content state chosen.
        if ("0".equals(index) || StringUtils.isEmpty(index)) {
            activity.updateActUI();
            updateNewAct();
            multiStateView.setViewState(hasData ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String index, Throwable e) {
        super.onPageError(index, e);
        // If any items are present, for example from the cache, they stay visible. Otherwise the
        // error view shows, and clicking it retries.
        multiStateView.setViewState(getAdapter().getDataCount() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
        LocalStore.shareInstance().saveCheckedActList(checkedActivities);
    }

    /**
     * Does nothing before initViews has created the list.
     */
    public void refresh() {
        if (rv != null) {
            rv.manualRefresh();
        }
    }

}
