/*
 * Shows a club's photo albums as a paged, pull-to-refresh list inside ClubMainActivity. Arguments
 * are read on attach to build the cache key and views are built in initViews. The lazy load then
 * binds ClubAlbumFactory and fills the list from the cached page before network pages arrive
 * through getPageSourceCompat, which saves each page under the same key. When the first page
 * finishes, the host activity is told to update, read flags from ClubNewAblumMsgStore are merged
 * into the rows, and the multi-state view switches between content, empty and error.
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
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubNewAblumMsgInfo;
import com.alrelin.api.rx.ClubApi;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ClubAlbumFragment extends WJBaseRxRecyclerPageFragment<AlbumInfo> {
    ClubMainActivity activity;
    private String cacheKey;
    long clubId;
    ClubInfo clubInfo;
    MultiStateView multiStateView;

    PullToRefreshRecyclerView rv;
    View view;
    ClubApi api;

    /**
     * Registered on the event bus from attach until destroy. Only event type 34 is handled, and it
     * triggers a refresh of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent sysMsgEvent) {
        switch (sysMsgEvent.type) {
            case 34:
                rv.manualRefresh();
                break;
        }
    }

    public static Bundle createBundle(ClubInfo clubInfo, long clubId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("clubInfo", clubInfo);
        bundle.putLong("clubId", clubId);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments, clubInfo stays null and clubId stays 0. That gives the cache key
        // ClubAlbumList_0 and album rows that ignore taps.
        if (bundle == null) {
            return;
        }

        clubInfo = (ClubInfo) bundle.getSerializable("clubInfo");
        clubId = bundle.getLong("clubId");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BusProvider.getDefault().register(this);
        // the club id is needed for the cache key
        initData();
        // For example, clubId 42 gives ClubAlbumList_42, which keeps each club's cached pages
        // apart.
        cacheKey = "ClubAlbumList_" + clubId;
        this.activity = (ClubMainActivity) getActivity();
        api = Api.getInstance().create(ClubApi.class);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();

        view = inflater.inflate(R.layout.fragment_club_page, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        multiStateView.setViewForState(R.layout.club_album_empty_view, MultiStateView.VIEW_STATE_EMPTY);
        View mView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        // The error view may be absent. When present, tapping it returns to the content state and
        // reloads.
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
        bindPage(rv, new ClubAlbumFactory(clubInfo));

        Type cacheType = new TypeToken<HttpPageResult<List<AlbumInfo>>>() {
        }.getType();
        loadCacheCompat(RxCache.<HttpPageResult<List<AlbumInfo>>>load(cacheKey, cacheType).compose(RxSchedulers.<HttpPageResult<List<AlbumInfo>>>io()), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    /**
     * Merges read state into the shown rows: for each album, every stored new-album message of
     * this club with the same album id copies its isRead into the album, so the cost grows with
     * rows times messages. The adapter then gets a new list holding the same AlbumInfo objects,
     * which makes it redraw with the updated flags.
     */
    private void updateNewAblum() {
        ArrayList<ClubNewAblumMsgInfo> newList = ClubNewAblumMsgStore.shareInstance().getAllNewAblumList();
        ArrayList<AlbumInfo> tempList = new ArrayList<>();
        tempList.addAll(getAdapter().getDataList());
        for (Object o : getAdapter().getDataList()) {
            for (ClubNewAblumMsgInfo info : newList) {
                if (info.clubId == this.clubId) {
                    AlbumInfo albumInfo = (AlbumInfo) o;
                    if (albumInfo.albumID == info.ablumId) {
                        albumInfo.is_read = info.isRead;
                    }
                }
            }
        }
        getAdapter().setDataList(tempList);
    }

    @Override
    protected Observable<HttpPageResult<List<AlbumInfo>>> getPageSourceCompat(String index) {
        // Requests 30 albums per page starting at index, with the club id sent as a string.
        // pageSave stores each page under the cache key and index, and results arrive on the main
        // thread so adapter and view updates can follow.
        return api.getClubAlbum(3, "" + clubId, index, 30).compose(RxCache.<HttpPageResult<List<AlbumInfo>>>pageSave(cacheKey, index)).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String index, HttpPageResult<List<AlbumInfo>> result) {
        boolean hasData = getAdapter().getDataCount() > 0;
        // Only the first page, index "0" or empty, updates the activity, merges read flags and
        // picks the content or empty view; later pages change none of these.
        if ("0".equals(index) || StringUtils.isEmpty(index)) {
            activity.updateAlbumUI();
            updateNewAblum();
            multiStateView.setViewState(hasData ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String index, Throwable e) {
        super.onPageError(index, e);
        // Rows already shown, such as cached ones, stay visible after a failed load; the error
        // view appears only for an empty list.
        multiStateView.setViewState(getAdapter().getDataCount() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_ERROR);
    }

    public void refresh() {
        // rv exists only after initViews, so calls made before the view is built are ignored.
        if (rv != null) {
            rv.manualRefresh();
        }
    }
}
