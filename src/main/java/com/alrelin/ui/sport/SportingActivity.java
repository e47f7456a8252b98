/*
 * Live workout map screen. It binds to the sport service, draws the recorded track on an AMap
 * view, and shows elapsed time and distance. While the activity is resumed and the service is
 * connected, it loads stored points from lastDrawPointId, registers for live callbacks, and
 * appends each new location to the path. On stop it unregisters, so no updates are drawn in the
 * background. lastDrawPointId and loadingPoints are shared between the batch load and the live
 * updates to keep the two from drawing the same points. clearSpot tears down the callbacks, map
 * and service connection on destroy.
 */
package com.alrelin.ui.sport;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.gramboid.rxappfocus.AppFocusProvider;
import com.jaeger.library.StatusBarUtil;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.ActivitySportingBinding;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.sport.ISportService;
import com.alrelin.sport.Location;
import com.alrelin.sport.SportInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.sport.GpsSignalLevelView;

import in.workarounds.bundler.Bundler;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Func1;

public class SportingActivity extends BaseSportingActivity implements View.OnClickListener {


    @Inject
    SportDetailStore detailStore;

    @Inject
    SportMainStore mainStore;

    @Inject
    AppFocusProvider appFocusProvider;

    MapView mMapView;
    
    GpsSignalLevelView gpsSignalLevelView;
    ImageView btnClose;
    TextView tvCollapseDistance;
    TextView tvCollapseTime;

    /**
     * Distance is shown in kilometres with exactly two decimals, for example 1.234 becomes 1.23.
     */
    private final DecimalFormat distanceFormatter = new DecimalFormat("0.00");
    Subscription focusSubscription;

    private ActivitySportingBinding binding;

    private AMapHandler mapHandler;
    /**
     * Set from the resume_sport launch extra by SportingActivityBundler.Parser.into, and left
     * false when the extra is absent.
     */
    boolean resumeSport = false;

    /**
     * Id of the newest point drawn and the starting point passed to loadPoints. A value of 0 means
     * nothing has been drawn yet, which makes reloadMapData fall back to a single location fix.
     */
    private long lastDrawPointId = 0;

    /**
     * True while a batch load is running. updatePath ignores live locations during that time.
     */
    private boolean loadingPoints = false;

    /**
     * Views and mapHandler are created before connectSportService, because the connection callback
     * leads to reloadMapData and drawing through mapHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        WJApplication.from(this).getUserComponent().inject(this);
        binding = ActivitySportingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtil.setTranslucentForImageView(this, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        initView();
        initMapView(savedInstanceState);
        // The hardware volume keys adjust the music stream while this screen is showing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        connectSportService();
    }


    private void initView() {
        mMapView = (MapView) findViewById(R.id.mapView);
        UtilTool.setImpactFont(binding.tvCollapseDistance);
        UtilTool.setImpactFont(binding.tvCollapseTime);

        mMapView = binding.mapView;
        gpsSignalLevelView = binding.gpsSignalLevelView;
        btnClose = binding.btnClose;
        btnClose.setOnClickListener(this);
        tvCollapseDistance = binding.tvCollapseDistance;
        tvCollapseTime = binding.tvCollapseTime;
        binding.btnMyLocation.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                // Called after finish() so the exit uses a slide instead of the fade set on entry.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;

            case R.id.btn_my_location:
                mapHandler.movePathToCenter();
                break;
        }
    }

    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);

        mapHandler = new AMapHandler(mMapView.getMap(), this);

        // The last stored location gives the camera a starting position before any track points
        // load. A zero latitude or longitude is treated as no stored location.
        Pair<Double, Double> locationData = LocalStore.shareInstance().getLastLocation();
        if (locationData != null && locationData.first != 0 && locationData.second != 0) {
            LatLng coord = new LatLng(locationData.first, locationData.second);
            mapHandler.moveCameraToLocation(coord);
        }

    }


    /**
     * Status 1 is shown as the full level 4, and any other status is passed through unchanged as
     * the level.
     */
    @Override
    protected void onGpsStatusChange(int status) {
        if (status == 1) {
            gpsSignalLevelView.setGpsLevel(4);
        } else {
            gpsSignalLevelView.setGpsLevel(status);
        }
    }


    /**
     * Takes one fix and stops if the activity is destroyed. The marker is placed only if none
     * exists yet, since a batch load or live update may have set one in the meantime.
     */
    private void checkCurrentPosition() {
        RxLocationManager.newInstance().getLocation(this, true, false).
                take(1).
                takeUntil(RxNavi.observe(navi, Event.DESTROY)).
                subscribe(new BaseSubscriber<AMapLocation>() {
                    @Override
                    public void onNext(AMapLocation aMapLocation) {
                        super.onNext(aMapLocation);
                        if (mapHandler.getPositionMarker() != null) {
                            return;
                        }

                        SportDetailInfo detailInfo = new SportDetailInfo();
                        detailInfo.latitude = aMapLocation.getLatitude();
                        detailInfo.longitude = aMapLocation.getLongitude();
                        mapHandler.setCurrentPositionMarker(detailInfo);
                        LatLng coord = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        mapHandler.moveCameraToLocation(coord);

                        SportTracker.getTracker().logAction(0, 0, "SportingActivity get Location (" + coord.latitude + "," + coord.longitude + ")");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Only a WJException is logged to the tracker, together with the current
                        // network state. Other errors get just the base handling.
                        if (e instanceof WJException) {
                            WJException wjException = (WJException) e;
                            boolean isNetworkOK = NetworkUtils.isNetworkConnected(SportingActivity.this);

                            SportTracker.getTracker().logAction(0, 0, "AMap location error code: " + wjException.errorCode + " with msg: " + wjException.errorMsg);
                            SportTracker.getTracker().logAction(0, 0, "isNetwork ok: " + isNetworkOK);
                        }
                    }
                });
    }


    /**
     * Runs on each service connection. The RESUME listener reloads missing points and re-registers
     * callbacks when the screen is on, and the STOP listener unregisters them.
     */
    private void registerAppFocus() {
        navi.addListener(Event.RESUME, new Listener<Void>() {
            @Override
            public void call(Void next) {
                if (AndroidUtils.isScreenOn(SportingActivity.this) && getSportService() != null) {
                    KLog.d("app focus");
                    SportTracker.getTracker().logAction(0, 0, "app focus");
                    try {
                        SportInfo sportInfo = getSportService().getSportInfo();
                        // The reload starts before registration, so live points that arrive while
                        // loadingPoints is true are dropped rather than drawn twice.
                        reloadMapData(sportInfo.sportId);
                        registerSportCallback();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        navi.addListener(Event.STOP, new Listener<Void>() {
            @Override
            public void call(Void next) {
                if (getSportService() != null) {
                    KLog.d("app lack focus");
                    SportTracker.getTracker().logAction(0, 0, "app lack focus");
                    unRegisterSportCallback();
                }
            }
        });


        // Covers the case where the activity is already visible when the service connects, since
        // its RESUME event has already fired.
        if (appFocusProvider.isVisible() && this == appFocusProvider.getVisibleActivity() && getSportService()!= null) {
            KLog.d("app focus");
            SportTracker.getTracker().logAction(0, 0, "app focus");
            try {
                reloadMapData(getSportService().getSportInfo().sportId);
                registerSportCallback();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView needs each activity lifecycle call forwarded: create, resume, pause, save
        // and destroy.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Recentres the camera on the path every time the screen returns to the foreground.
        mapHandler.movePathToCenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearSpot();
    }


    @Override
    public void onServiceConnected(ISportService sportService) throws RemoteException {
        registerAppFocus();
    }

    @Override
    protected void onServiceDisconnected() throws RemoteException {
        // Stops live callbacks once the service connection is lost.
        unRegisterSportCallback();
    }

    /**
     * Fetches points starting at lastDrawPointId on io schedulers and skips empty results. Each
     * batch is drawn, the marker moves to its last point, and lastDrawPointId advances. When
     * loading ends, loadingPoints is cleared; if the id is still 0, as on a fresh workout with no
     * stored points, checkCurrentPosition places the marker instead.
     */
    private void reloadMapData(long sportId) {
        loadingPoints = true;
        detailStore.loadPoints(sportId, lastDrawPointId).
                compose(RxSchedulers.<List<SportDetailInfo>>io()).
                takeUntil(RxNavi.observe(navi, Event.DESTROY)).
                filter(new Func1<List<SportDetailInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<SportDetailInfo> sportDetailInfos) {
                        return sportDetailInfos.size() > 0;
                    }
                }).
                subscribe(new BaseSubscriber<List<SportDetailInfo>>() {
                    @Override
                    public void onNext(List<SportDetailInfo> sportDetailInfos) {
                        super.onNext(sportDetailInfos);
                        // The last element is taken as the newest point, so the batch must be in
                        // ascending order.
                        SportDetailInfo detailInfo = sportDetailInfos.get(sportDetailInfos.size() - 1);
                        mapHandler.drawLine(sportDetailInfos);
                        mapHandler.setCurrentPositionMarker(detailInfo);
                        lastDrawPointId = detailInfo._id;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        loadingPoints = false;
                        if (lastDrawPointId == 0) {
                            checkCurrentPosition();
                        }
                    }
                });

    }

    @Override
    public void updateSportTime(long time) {
        // time is in milliseconds and is cut to whole seconds before formatting, for example 65999
        // becomes 65 seconds.
        String curTime = DateTimeUtils.secToTime((int) (time / 1000), true);
        tvCollapseTime.setText(curTime);
    }

    @Override
    public void updateSportInfo(SportInfo sportInfo) {
        // distance is converted from metres to kilometres, for example 2506 shows as 2.51.
        double distance = sportInfo.distance / 1000.0;
        String curDistance = distanceFormatter.format(distance);
        tvCollapseDistance.setText(curDistance);
    }


    @Override
    public void updatePath(Location location) {
        // A null location or an id of 0 is ignored. Otherwise the id becomes the newest drawn
        // point unless a batch load is running.
        if (location != null && location.id != 0) {

            /*
            *  forward前可能点已经加入loadPoints的list中。
            *  if (lastDrawPointId > location.id) 还可以进行forward的处理
            *  但是，一般location.id可能就是last point's id。
            *  所以进行过滤
            * */
            if (loadingPoints) {
                return;
            } else {
                lastDrawPointId = location.id;
            }

            mapHandler.updatePath(location);
            mapHandler.setCurrentPositionMarker(location);
        }
    }

    /**
     * Callbacks are unregistered while the service is still connected, the MapView is destroyed,
     * and only then is the service disconnected.
     */
    private void clearSpot() {
        unRegisterSportCallback();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        disConnectSportService();

        if (focusSubscription != null) {
            focusSubscription.unsubscribe();
        }
    }
}
