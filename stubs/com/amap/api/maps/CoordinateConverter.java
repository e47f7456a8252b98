package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/**
 * Replacement for the map SDK's CoordinateConverter (not served here): turns GPS (WGS-84)
 * coordinates into the GCJ-02 ones that the maps use; other sources pass unchanged.
 */
public class CoordinateConverter {
    public enum CoordType {
        BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS
    }

    private CoordType from;
    private LatLng source;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) return null;
        if (from != CoordType.GPS) return source;
        double[] out = com.amap.api.location.CoordinateConverter.wgsToGcj(source.latitude, source.longitude);
        return new LatLng(out[0], out[1]);
    }
}
