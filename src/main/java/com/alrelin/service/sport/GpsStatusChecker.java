/*
 * Keeps one process-wide GPS signal level: -1 when the GPS provider is disabled, 0 for no signal,
 * and up to 3 for strong. Three sources write it: satellite-status callbacks that count satellites
 * used in a fix, location callbacks that grade accuracy, and a 20-second timeout after the last
 * fix. Whichever reports last wins. Callers register GpsStatus.Listener objects through
 * startTrackGpsStatus; the first registration subscribes to LocationManager and the last
 * stopTrackGpsStatus unsubscribes. Listeners receive the level, not a GpsStatus event code,
 * through onGpsStatusChanged, and only when it changes.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import java.util.concurrent.CopyOnWriteArrayList;

public class GpsStatusChecker implements GpsStatus.Listener, LocationListener {

    private static final long TIME_INTERVAL = 3 * 1000;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile GpsStatusChecker sGpsStatusChecker = null;
    private LocationManager mLocationManager;
    private GpsStatus mGpsStatus;
    /**
     * The shared level; only updateGPSSignal and stopTrackGpsStatus write it.
     */
    private int gpsSignal = 0;

    private volatile boolean isTracingGps = false;
    private volatile boolean isReceivedGPSLocation = false;
    private CopyOnWriteArrayList<GpsStatus.Listener> mGpsStatusListeners;
    private Context mContext;

    /**
     * Bound to the looper of the thread that creates the checker. Any message it receives is
     * treated as the no-fix timeout armed in onLocationChanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SportTracker.getTracker().logAction("gps time out");
            isReceivedGPSLocation = false;
            updateGPSSignal(0);
        }
    };

    /**
     * Only the first call uses its context; later calls return the existing instance whatever
     * context they pass.
     */
    public static GpsStatusChecker getInstance(Context context) {
        if (sGpsStatusChecker == null) {
            synchronized (GpsStatusChecker.class) {
                if (sGpsStatusChecker == null) {
                    sGpsStatusChecker = new GpsStatusChecker(context);
                }
            }
        }
        return sGpsStatusChecker;
    }

    public GpsStatusChecker(Context context) {
        // Holds the application context, so the singleton does not keep the caller's context
        // alive.
        this.mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsEnable() {
        boolean provider;
        try {
            // A missing location permission is reported as disabled instead of being thrown.
            provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            provider = false;
        }
        return provider;
    }

    public int getGpsStatus() {
        return gpsSignal;
    }

    public void startTrackGpsStatus(GpsStatus.Listener l) {
        if (mGpsStatusListeners == null)
            mGpsStatusListeners = new CopyOnWriteArrayList<>();
        // addIfAbsent prevents a listener from being added twice, so one stopTrackGpsStatus call
        // removes it.
        mGpsStatusListeners.addIfAbsent(l);
        // 监听已经存在
        if (isTracingGps) {
            // A late registrant gets the current level at once, because no callback arrives until
            // the level changes.
            l.onGpsStatusChanged(gpsSignal);
            return;
        }

        isTracingGps = true;
        isReceivedGPSLocation = false;

        try {
            // Requests a fix every 3 seconds with no minimum distance; a permission or support
            // error is only logged.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, TIME_INTERVAL, 0, this);
            mLocationManager.addGpsStatusListener(this);
            SportTracker.getTracker().logAction("start gps checker");
        } catch (SecurityException | UnsupportedOperationException e) {
            SportTracker.getTracker().logAction("start gps tracker error " + e.toString());
        }
    }

    public void stopTrackGpsStatus(GpsStatus.Listener l) {
        if (mGpsStatusListeners == null) {
            return;
        }

        mGpsStatusListeners.remove(l);
        // The hardware subscription stays on while any listener remains.
        if (mGpsStatusListeners.size() != 0) {
            return;
        }

        try {
            mLocationManager.removeUpdates(this);
            mLocationManager.removeGpsStatusListener(this);
        } catch (Exception e) {
            SportTracker.getTracker().logAction(0L, 0, "stop gps tracker error " + e.toString());
        }
        isTracingGps = false;
        isReceivedGPSLocation = false;
        // Reset directly without notifying, since no listeners remain.
        gpsSignal = 0;
        SportTracker.getTracker().logAction("stop gps checker");
    }

    /**
     * 搜索GPS状态的回调
     */
    @Override
    public void onGpsStatusChanged(int event) {
        KLog.d("GPS", "GpsStatusChange: " + event);
        try {
            // Reuses one GpsStatus object. If the first fetch throws, mGpsStatus stays null and
            // checkGpsStatus ignores the event.
            if (mGpsStatus == null)
                mGpsStatus = mLocationManager.getGpsStatus(null);
            else
                mLocationManager.getGpsStatus(mGpsStatus);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        checkGpsStatus(event, mGpsStatus);
    }

    /**
     * 通过GpsStatusChange的回调和mGpsStatus找出参与定位的卫星数量
     */
    private void checkGpsStatus(int event, GpsStatus mGpsStatus) {

        // Events not handled below, and a status whose maximum satellite count is 0, report level
        // 0.
        int level = 0;
        if (mGpsStatus == null) {
            return;
        }
        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED: // 定位开始
                level = 0;
                break;

            case GpsStatus.GPS_EVENT_FIRST_FIX: // 第一次定位
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS: // 卫星状态改变
                if (mGpsStatus.getMaxSatellites() == 0) {
                    break;
                }
                // 统计参与定位的卫星颗数
                int count = 0;
                for (GpsSatellite satellite : mGpsStatus.getSatellites()) {
                    if (satellite.usedInFix()) {
                        count++;
                    }
                }
                // Grades the satellites used in the fix: 1 gives level 1, 2 gives 2, and 3 or more
                // give 3.
                if (count == 0) {
                    level = 0;
                } else if (count <= 1) {
                    level = 1;
                } else if (count <= 2) {
                    level = 2;
                } else {
                    level = 3;
                }
                break;

            case GpsStatus.GPS_EVENT_STOPPED: // 定位停止
                // A stop with the provider still enabled reports 0; only a disabled provider gives
                // -1.
                if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    level = -1; // GPS被禁用，就认为是禁止状态
                }
                break;

            default:
                break;
        }

        updateGPSSignal(level);
    }

    private void updateGPSSignal(int level) {
        // Deduplicates, so listeners and the log see only changes.
        if (level == gpsSignal)
            return;

        gpsSignal = level;
        SportTracker.getTracker().logAction(0L, 0, "gps signal change: " + gpsSignal);

        notifyCallBack(gpsSignal);
    }

    private void notifyCallBack(int level) {
        if (mGpsStatusListeners == null || mGpsStatusListeners.size() == 0)
            return;

        for (int i = 0; i < mGpsStatusListeners.size(); i++) {
            mGpsStatusListeners.get(i).onGpsStatusChanged(level);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Re-arms the 20-second timeout on every callback, so the level drops to 0 only after 20 s
        // with no fix. The timer is not armed before the first fix arrives.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 20000L);
        if (location == null)
            return;

        isReceivedGPSLocation = true;

        float accuracy = location.getAccuracy();
        // 精度小于15米，信号最强
        if (accuracy < 15) {
            accuracy = 3;
        } else if (accuracy < 32) {
            accuracy = 2;
        } else if (accuracy < 70) {
            accuracy = 1;
        } else {
            SportTracker.getTracker().logAction("gps tracker accuracy: " + accuracy);
            accuracy = 0;
        }
        updateGPSSignal((int) accuracy);
    }

    /**
     * The last provider status seen, used only to log changes.
     */
    private int status = 2;

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (this.status != status) {
            SportTracker.getTracker().logAction("gps status change to: " + status + " from " + this.status + " provider: " + provider);
            this.status = status;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        SportTracker.getTracker().logAction("---------------------------");
        SportTracker.getTracker().logAction("enable provider: " + provider);
        SportTracker.getTracker().logAction("---------------------------");
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            // Posts GPSChangeEvent, which MapEngine uses to restart its location source. The level
            // is reset to 0 until new data arrives.
            BusProvider.getDefault().post(new BusEvent.GPSChangeEvent());
            updateGPSSignal(0);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        SportTracker.getTracker().logAction("---------------------------");
        SportTracker.getTracker().logAction("disabled provider: " + provider);
        SportTracker.getTracker().logAction("---------------------------");
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            BusProvider.getDefault().post(new BusEvent.GPSChangeEvent());
            updateGPSSignal(-1);
        }
    }

}
