package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Part of the AMap search stand-in (map service, not rebuilt): its searches ask the platform
 * Geocoder, which a test can feed; with no geocoder they fail.
 */
public final class PlatformGeocoder {
    private PlatformGeocoder() {
    }

    public static List<Address> fromLocation(Context context, double lat, double lng, int max) throws AMapException {
        try {
            List<Address> found = geocoder(context).getFromLocation(lat, lng, max);
            return found == null ? Collections.<Address>emptyList() : found;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e.getMessage()));
        }
    }

    /** Blocking, so not on the main thread: the geocoder's answer comes through its listener. */
    public static List<Address> fromName(Context context, String name, int max) throws AMapException {
        if (name == null || name.isEmpty()) {
            throw new AMapException("invalid parameter", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        final List<Address> found = new ArrayList<>();
        final String[] error = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        try {
            geocoder(context).getFromLocationName(name, max, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    found.addAll(addresses);
                    done.countDown();
                }

                @Override
                public void onError(String message) {
                    error[0] = String.valueOf(message);
                    done.countDown();
                }
            });
            if (!done.await(30, TimeUnit.SECONDS)) error[0] = "timeout";
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e.getMessage()));
        }
        if (error[0] != null) throw new AMapException(error[0]);
        return found;
    }

    public static List<PoiItem> toPois(List<Address> addresses, String fallbackTitle) {
        List<PoiItem> pois = new ArrayList<>();
        for (Address a : addresses) {
            if (!a.hasLatitude() || !a.hasLongitude()) continue;
            String title = a.getFeatureName() != null ? a.getFeatureName() : fallbackTitle;
            PoiItem poi = new PoiItem(String.valueOf(pois.size()), new LatLonPoint(a.getLatitude(), a.getLongitude()),
                    title, addressLine(a));
            poi.setProvinceName(a.getAdminArea());
            poi.setCityName(city(a));
            poi.setAdName(a.getSubLocality());
            poi.setAdCode(a.getPostalCode());
            pois.add(poi);
        }
        return pois;
    }

    public static String city(Address a) {
        return a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
    }

    public static String addressLine(Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
    }

    private static Geocoder shared;
    private static Context sharedFor;

    /** The one platform Geocoder of the app that every search asks (a test feeds it). */
    public static synchronized Geocoder geocoder(Context context) throws AMapException {
        if (!Geocoder.isPresent()) throw new AMapException("no geocoder service");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (shared == null || sharedFor != app) {
            shared = new Geocoder(app, Locale.getDefault());
            sharedFor = app;
        }
        return shared;
    }
}
