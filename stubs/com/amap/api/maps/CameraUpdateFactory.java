package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's CameraUpdateFactory (map SDK, not served here): camera moves to a point, a
 * zoom level, or a box that must fit the view (Web Mercator, 256 px tiles).
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, AMap.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, AMap.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((from, w, h) -> position);
    }

    /** Centres the box and takes the largest zoom at which it fits inside the view less padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, w, h) -> {
            double west = AMap.mercatorX(bounds.southwest.longitude), east = AMap.mercatorX(bounds.northeast.longitude);
            double south = AMap.mercatorY(bounds.southwest.latitude), north = AMap.mercatorY(bounds.northeast.latitude);
            LatLng center = new LatLng(AMap.latitudeOf((south + north) / 2), AMap.longitudeOf((west + east) / 2));
            float zoom = from.zoom;
            int width = w - 2 * padding, height = h - 2 * padding;
            if (width > 0 && height > 0) {
                // Mercator units span 0..1 over the world, which is 256 * 2^zoom px wide.
                double spanX = Math.max(east - west, 1e-9), spanY = Math.max(south - north, 1e-9);
                double scale = Math.min(width / spanX, height / spanY) / 256;
                zoom = AMap.clampZoom((float) (Math.log(scale) / Math.log(2)));
            }
            return new CameraPosition(center, zoom, from.tilt, from.bearing);
        });
    }
}
