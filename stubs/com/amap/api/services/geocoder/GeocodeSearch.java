package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlatformGeocoder;

import java.util.List;

/**
 * Stand-in for AMap's reverse geocoder (map service, not rebuilt): answers from the platform
 * Geocoder; the places near the point are the other addresses it gives for it.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Context context;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    /** Blocking; null when nothing is known at the point. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("invalid parameter", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<Address> found = PlatformGeocoder.fromLocation(context, query.getPoint().getLatitude(),
                query.getPoint().getLongitude(), 10);
        if (found.isEmpty()) return null;
        Address first = found.get(0);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress(PlatformGeocoder.addressLine(first));
        address.setProvince(first.getAdminArea());
        address.setCity(PlatformGeocoder.city(first));
        address.setDistrict(first.getSubLocality());
        address.setAdCode(first.getPostalCode());
        address.setPois(PlatformGeocoder.toPois(found, address.getFormatAddress()));
        return address;
    }
}
