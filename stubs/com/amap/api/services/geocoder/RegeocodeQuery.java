package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the search SDK's RegeocodeQuery (map service, not rebuilt): a point to look up the
 * address of, and the radius in metres for places near it.
 */
public class RegeocodeQuery {
    private LatLonPoint point;
    private float radius;
    private String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }
}
