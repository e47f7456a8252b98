package com.amap.api.location;

/**
 * Stand-in for AMap's location callback (location SDK, not served here).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
