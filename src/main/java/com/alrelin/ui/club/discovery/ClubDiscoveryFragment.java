/*
 * One page of club recommendations; the list kind comes from the "type" argument (city-wide,
 * active or star, matching the activity's tabs). The base page fragment drives paging: onLazyLoad
 * starts a refresh, getPageSourceCompat fetches 20 clubs per page for the type and location, and
 * onPageError and onPageFinish switch the multistate view on the first page. The city-wide page
 * needs a stored city. Without one it locates the device, resolves a city through the activity
 * API, stores it and loads again. If that fails it shows a panel linking to system location
 * settings, and onResume checks again on return.
 */
package com.alrelin.ui.club.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.data.club.ClubCreateCheckInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxRecyclerPageFragment;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.FragmentClubDiscoveryBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClubDiscoveryFragment extends WJBaseRxRecyclerPageFragment<ClubInfo> {

    /**
     * These values are sent as the list type to the recommendation API and carried under the
     * "type" bundle key.
     */
    public final static int TYPE_CITY_WIDE  = 1;
    public final static int TYPE_ACTIVE     = 2;
    public final static int TYPE_START      = 3;

    /**
     * Stays city-wide when the fragment has no arguments.
     */
    int type = TYPE_CITY_WIDE;

    @Inject
    ClubApi clubApi;
    @Inject
    ActivityApi actApi;
    PullToRefreshRecyclerView ptrView;
    MultiStateView multistate;
    View viewLocationFailed;

    private FragmentClubDiscoveryBinding binding;
    /**
     * Read from the local store in onLazyLoad and sent with every page request, whatever the type.
     */
    private String location;
    /**
     * Set when the user is sent to location settings, so onResume retries once on return.
     */
    private boolean checkLocation;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected in onAttach so both APIs exist before initViews and the first lazy load.
        WJApplication.from(context).getUserComponent().inject(this);
    }

    public static Bundle createBundle(int type) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putInt("type", type);
        return bundle;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // getInt gives 0 if the key is absent, which matches none of the three type constants.
        type = arguments.getInt("type");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the views are built so the type check below sees the argument's value.
        initData();
        binding = FragmentClubDiscoveryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ptrView = binding.ptrView;
        multistate = binding.multistate;
        viewLocationFailed = binding.contentLocateFail;

        binding.tvClubNoLocation.setOnClickListener(this::onOpenLocationClicked);
        bindPage(ptrView, new ClubDiscoveryItemFactory());
        multistate.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view is shown first so the pull-to-refresh list is visible when the
                // retry refresh starts.
                multistate.showContentView();
                ptrView.manualRefresh();
            }
        });

        // Only the city-wide page swaps in an empty layout with a create-club button; the other
        // types keep the default empty view.
        if (type == TYPE_CITY_WIDE) {
            multistate.setViewForState(R.layout.include_empty_club_discovery, MultiStateView.VIEW_STATE_EMPTY);
            View emptyview = multistate.getEmptyView();
            emptyview.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clubCreateCheck();
                }
            });
        }
        return root;
    }

    @Override
    protected void onLazyLoad() {
        // Read again on each call, because locateCurrentPosition stores a new city and then calls
        // back here.
        location = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
        // Example: the city-wide page with no stored city starts locating, while the active and
        // star pages load even without a city.
        if (type == TYPE_CITY_WIDE && StringUtils.isEmpty(location)) {
            locateCurrentPosition();
        } else {
            // Shows the list again and hides the failure panel in case an earlier location failure
            // swapped them.
            ptrView.setVisibility(View.VISIBLE);
            viewLocationFailed.setVisibility(View.GONE);
            ptrView.manualRefresh();
        }
    }

    @Override
    protected Observable<HttpPageResult<List<ClubInfo>>> getPageSourceCompat(String paging) {
        // The page size is fixed at 20 and the paging token is passed through unchanged. Results
        // come back on the main thread for the view updates in the callbacks.
        return clubApi.clubRecommendList(type, paging, 20, location).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageError(String paging, Throwable error) {
        super.onPageError(paging, error);
        // Only the "0" token turns an error into the error view; errors on later pages leave the
        // loaded items on screen.
        if("0".equals(paging)){
            multistate.showErrorView();
        }
    }

    @Override
    protected void onPageFinish(String paging, HttpPageResult<List<ClubInfo>> result) {
        super.onPageFinish(paging, result);
        if("0".equals(paging)){
            // An empty result on the "0" page shows the empty view, which on the city-wide page is
            // the create-club layout.
            if(getAdapter().getDataCount()==0){
                multistate.showEmptyView();
            }
        }
    }

    private void clubCreateCheck() {
        // Same check as in the activity, but tied to this fragment's view so the answer is dropped
        // when the view is destroyed.
        clubApi.clubCreateCheck()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW))
                .subscribe(new HttpSubscriber<ClubCreateCheckInfo>(getActivity(), true, true, false) {
                    @Override
                    public void onNext(ClubCreateCheckInfo clubCreateCheckInfo) {
                        super.onNext(clubCreateCheckInfo);
                        if (clubCreateCheckInfo.check == 0) {
                            UIHelper.ToastMessage(getContext(), clubCreateCheckInfo.msg);
                        } else {
                            UIHelper.startCreateClub(getActivity());
                        }
                    }
                });
    }

    private void locateCurrentPosition() {
        // take(1) uses only the first location update. The city lookup runs on the io scheduler
        // and the result is handled on the main thread.
        LBSUtils.sharedLBSService().updateLocation(getContext())
                .take(1)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<AMapLocation, Observable<ActLocationInfo>>() {
                    @Override
                    public Observable<ActLocationInfo> call(AMapLocation aMapLocation) {
                        // The coordinates come from the shared service, not from the emitted
                        // location object.
                        int lat = LBSUtils.sharedLBSService().getF_lat();
                        int lng = LBSUtils.sharedLBSService().getF_lng();
                        return actApi.getLocationInfo(lat, lng);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW))
                .subscribe(new HttpSubscriber<ActLocationInfo>(getActivity(), true, "正在定位中...") {
                    @Override
                    public void onNext(ActLocationInfo locationInfo) {
                        super.onNext(locationInfo);
                        // Only a non-empty city is stored and reloaded; an empty one leaves the
                        // page as it was, with no retry.
                        if (StringUtils.notEmpty(locationInfo.City)) {
                            LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(locationInfo.City);
                            // The reload now finds the stored city, so it takes the refresh branch
                            // instead of locating again.
                            onLazyLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only WJException shows the location-failed panel; other errors get just
                        // the base subscriber's handling.
                        if (e instanceof WJException) {
                            ptrView.setVisibility(View.GONE);
                            viewLocationFailed.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public void onOpenLocationClicked(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
        // The flag is set after launching settings so the next onResume knows to check again.
        checkLocation = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only on the city-wide page, after a settings visit, while the city is still
        // empty. The flag is cleared first so later resumes do not repeat.
        if (checkLocation && type == TYPE_CITY_WIDE && StringUtils.isEmpty(location)) {
            checkLocation = false;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
