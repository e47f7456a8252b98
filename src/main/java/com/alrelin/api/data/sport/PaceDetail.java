/*
 * Holds one per-kilometre pace split.
 */
package com.alrelin.api.data.sport;

import com.amap.api.maps.model.LatLng;
import com.alrelin.api.utils.DateTimeUtils;

import java.io.Serializable;

public class PaceDetail implements Serializable {
    public int kmCount;
    public long paceLong;
    public String paceString = "";
    public long toStartTime;

    /**
     * Because this field is transient, it is not serialized and comes back null after
     * deserialization.
     */
    transient public LatLng latLng;

    public PaceDetail(){}
    public PaceDetail(int kmCount,long paceLong,long toStartTime){
        this.kmCount = kmCount;
        this.paceLong = paceLong;
        this.toStartTime = toStartTime;
        // paceString is formatted only here, so later changes to paceLong leave it stale; the
        // no-argument constructor keeps it empty.
        this.paceString = DateTimeUtils.getPace(paceLong);
    }

}
