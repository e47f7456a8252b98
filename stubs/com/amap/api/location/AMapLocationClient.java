package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AMap's location client (the device's positioning, not rebuilt): it passes on the
 * fixes that the platform LocationManager reports (on a test, the ones the test feeds it), in
 * GCJ-02, with the address from the platform Geocoder when one is wanted.
 */
public class AMapLocationClient {
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started) return;
            if (option.isOnceLocation()) stopLocation();
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = provider(manager);
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider enabled");
            return;
        }
        try {
            started = true;
            manager.requestLocationUpdates(provider, option.getInterval(), 0, deviceListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            started = false;
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission");
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(deviceListener);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private String provider(LocationManager manager) {
        if (manager == null) return null;
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors) return gps ? LocationManager.GPS_PROVIDER : null;
        if (mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving) return network ? LocationManager.NETWORK_PROVIDER : null;
        if (gps && (option.isGpsFirst() || !network)) return LocationManager.GPS_PROVIDER;
        return network ? LocationManager.NETWORK_PROVIDER : (gps ? LocationManager.GPS_PROVIDER : null);
    }

    private void report(Location fix) {
        final AMapLocation location = new AMapLocation(fix);
        double[] gcj = CoordinateConverter.wgsToGcj(fix.getLatitude(), fix.getLongitude());
        location.setLatitude(gcj[0]);
        location.setLongitude(gcj[1]);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            deliver(location);
            return;
        }
        GEOCODER.execute(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setCountry(nonNull(a.getCountryName()));
                    location.setProvince(nonNull(a.getAdminArea()));
                    location.setCity(nonNull(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()));
                    location.setDistrict(nonNull(a.getSubLocality()));
                    location.setStreet(nonNull(a.getThoroughfare()));
                    location.setAdCode(nonNull(a.getPostalCode()));
                    location.setAddress(a.getMaxAddressLineIndex() >= 0 ? nonNull(a.getAddressLine(0)) : "");
                }
            } catch (Exception e) {
                // The fix is still reported, without an address.
            }
            handler.post(() -> deliver(location));
        });
    }

    private void fail(final int code, final String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        handler.post(() -> deliver(location));
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : listeners) listener.onLocationChanged(location);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
