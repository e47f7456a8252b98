package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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

    public static List<Address> fromName(Context context, String name, int max) throws AMapException {
        if (name == null || name.isEmpty()) {
            throw new AMapException("invalid parameter", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        try {
            List<Address> found = geocoder(context).getFromLocationName(name, max);
            return found == null ? Collections.<Address>emptyList() : found;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e.getMessage()));
        }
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

    private static Geocoder geocoder(Context context) throws AMapException {
        if (!Geocoder.isPresent()) throw new AMapException("no geocoder service");
        return new Geocoder(context, Locale.getDefault());
    }
}
