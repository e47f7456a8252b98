/*
 * Picks one location source at construction, based on the stored auto-pause settings, and routes
 * its fixes to MapLogicHandler. AMapLocationEngine drives the AMap client. LocalLocationEngine
 * subscribes to raw GPS through RxLocationManager, converts the coordinates with AMap's converter,
 * drops fixes with zero speed or bearing, and smooths the rest with KalmanFilter. Both sources
 * call back into onLocationChanged, which discards fixes while this engine is paused. Between
 * onStart and onStop the engine listens on the event bus and restarts a running source when a GPS
 * provider change is posted.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.location.Location;

import androidx.core.util.Pools;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.RxLocationManager;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 获取Gps的引擎
 */
public class MapEngine extends SportAction {

    /**
     * 采样的时间间隔
     */
    public static final int TIME = 2000;
    /**
     * Loaded under the same key as AutoPauseDetector.AUTOPAUSE; a new default object is used when
     * nothing is stored.
     */
    private SportAutoPauseInfo info;
    /**
     * The active source, cleared in onStop.
     */
    private SportAction realEngine;
    private MapLogicHandler mLogicHandler;

    /**
     * Wraps AMapLocationClient; a new client is created on each start and destroyed on stop.
     */
    private static class AMapLocationEngine extends SportAction implements AMapLocationListener {

        private AMapLocationClient mInstance;
        private MapEngine callBack;

        public AMapLocationEngine(SportDataRefreshListener listener, MapEngine engine) {
            super(listener);
            callBack = engine;
        }

        @Override
        protected void onStart(Context context) {
            super.onStart(context);
            mInstance = new AMapLocationClient(context);
            mInstance.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Continuous fixes every TIME ms, GPS preferred, device sensors only, with no address
            // lookup.
            option.setGpsFirst(true);
            option.setOnceLocation(false);
            option.setInterval(TIME);
            option.setNeedAddress(false);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            mInstance.setLocationOption(option);
            mInstance.startLocation();
        }

        @Override
        protected void onStop() {
            super.onStop();
            if (mInstance != null) {
                mInstance.stopLocation();
                mInstance.onDestroy();
                mInstance.unRegisterLocationListener(this);
            }
        }

        @Override
        protected void onPauseModeChange(boolean paused) {
            super.onPauseModeChange(paused);
            if (mInstance == null) return;
            if (paused) {
                // Pausing stops the client without destroying it, so resuming restarts the same
                // client.
                mInstance.stopLocation();
            } else {
                mInstance.startLocation();
            }
        }

        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // Overwrites the fix time with the wall-clock time at delivery.
            aMapLocation.setTime(System.currentTimeMillis());
            callBack.onLocationChanged(aMapLocation);
        }
    }

    private static class LocalLocationEngine extends SportAction {

        private MapEngine callBack;
        private final CoordinateConverter converter;
        private Subscription subscription;
        /**
         * Holds up to five reusable DPoint objects. Each is released right after conversion, so in
         * practice one is reused.
         */
        private Pools.SimplePool<DPoint> simplePool = new Pools.SimplePool<>(5);
        private Context context;

        public LocalLocationEngine(SportDataRefreshListener listener, MapEngine engine) {
            super(listener);
            callBack = engine;
            converter = new CoordinateConverter(WJApplication.getAppContext()).from(CoordinateConverter.CoordType.GPS);
            context = WJApplication.getAppContext();
        }

        @Override
        protected void onStart(Context context) {
            super.onStart(context);
            startGps();
        }

        @Override
        protected void onStop() {
            super.onStop();
            stopGps();
            callBack = null;
        }

        @Override
        protected void onPauseModeChange(boolean paused) {
            super.onPauseModeChange(paused);
            if (paused) stopGps();
            else startGps();
        }

        private void startGps() {
            // Clears any earlier subscription first, so repeated starts never deliver fixes twice.
            stopGps();
            // A new filter is created on each start, so smoothing restarts after every resume or
            // restart.
            final KalmanFilter filter = new KalmanFilter();
            subscription = RxLocationManager.newInstance()
                    .getLocationFromGps(context, TIME, 0)
                    .doOnNext(new Action1<Location>() {
                        @Override
                        public void call(Location location) {
                            DPoint point = simplePool.acquire();
                            if (point == null) {
                                point = new DPoint();
                            }
                            point.setLatitude(location.getLatitude());
                            point.setLongitude(location.getLongitude());
                            try {
                                // Converts from GPS coordinates into AMap's system; if conversion
                                // throws, the raw coordinates pass on.
                                DPoint converted = converter.coord(point).convert();
                                location.setLatitude(converted.getLatitude());
                                location.setLongitude(converted.getLongitude());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // SimplePool.release throws when the point is already pooled; that
                                // case is logged and the point is dropped.
                                simplePool.release(point);
                            } catch (Exception e) {
                                SportTracker.getTracker().logAction("release pool exception: " + e);
                            }
                        }
                    })
                    .filter(new Func1<Location, Boolean>() {
                        @Override
                        public Boolean call(Location location) {
                            // Location reports 0 when speed or bearing is absent, so this removes
                            // both stationary fixes and fixes lacking those values.
                            return location.getSpeed() != 0f && location.getBearing() != 0f;
                        }
                    })
                    .filter(new Func1<Location, Boolean>() {
                        @Override
                        public Boolean call(Location location) {
                            // onLocationUpdate returns its argument, so this stage keeps every fix
                            // and only smooths it in place.
                            return filter.onLocationUpdate(location) != null; // 滤波会直接修改location的经纬度
                        }
                    })
                    .subscribe(new BaseSubscriber<Location>() {
                        @Override
                        public void onNext(Location location) {
                            super.onNext(location);
                            // Forwards to MapEngine, which still drops the fix if the engine is
                            // paused.
                            callBack.onLocationChanged(location);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            SportTracker.getTracker().logAction(0, 0, "LocalLocationEngine error: " + e.toString());
                        }
                    });
        }

        private void stopGps() {
            // Does nothing when the source was never started or is already stopped.
            if (subscription == null || subscription.isUnsubscribed()) return;

            subscription.unsubscribe();
            subscription = null;
        }
    }

    MapEngine(SportDataRefreshListener listener, MapLogicHandler logicHandler) {
        super(listener);
        mLogicHandler = logicHandler;
        info = LocalStore.shareInstance().getClazz("Auto_Pause", SportAutoPauseInfo.class);
        if (info == null) {
            info = new SportAutoPauseInfo();
        }
        // gpsOrigin 1 selects AMap and any other value selects local GPS; both receive the same
        // listener.
        realEngine = info.gpsOrigin == 1 ? new AMapLocationEngine(listener, this) : new LocalLocationEngine(listener, this);
    }

    @Override
    public void onStart(Context context) {
        realEngine.start(context);
        SportTracker.getTracker().logAction(0, 0, "start map engine origin from " + info.getGPSProvider());
        // Registered after the source starts, and unregistered in onStop before the source stops.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onPauseModeChange(boolean paused) {
        realEngine.setPause(paused);
    }

    @Override
    public void onStop() {
        BusProvider.getDefault().unregister(this);
        realEngine.stop();
        // A stopped MapEngine keeps no source.
        realEngine = null;
    }

    public void onLocationChanged(Location location) {
        // Fixes that arrive while paused are dropped, even if the source has not stopped yet.
        if (isPause()) return;
        mLogicHandler.onLocationChanged(location);
    }

    public String getGPSProvider() {
        return info.getGPSProvider();
    }

    @Subscribe
    public void onEventGPSChange(BusEvent.GPSChangeEvent event) {
        SportTracker.getTracker().logAction("receive gps provider change event");
        // Pausing then resuming restarts the source, so it picks up the enabled or disabled
        // provider. A paused source is left as it is and restarts on its own resume.
        if (!realEngine.isPause()) {
            SportTracker.getTracker().logAction("gps engine is running, shutdown now");
            realEngine.setPause(true);
            SportTracker.getTracker().logAction("restart gps engine");
            realEngine.setPause(false);
        }
    }
}
