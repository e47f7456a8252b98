package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for AMap's CameraUpdate (map SDK, not served here): a change of the map's camera, made
 * by CameraUpdateFactory.
 */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, int viewWidth, int viewHeight);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
