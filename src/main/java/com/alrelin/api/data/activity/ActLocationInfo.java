/*
 * Serializable holder for a picked location: coordinates and an address, plus optional address
 * components. The three-argument constructor fills only lat, lng and address, so the component
 * fields stay null.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

/**
 * @Description: 活动位置信息
 */
public class ActLocationInfo implements Serializable{

    /**
     * A fixed serialVersionUID keeps stored instances readable across rebuilds; changing it makes
     * Java deserialization reject older data.
     */
    private static final long serialVersionUID = 1L;

    public double lat;
    public double lng;

    public String address;
    public String City;
    public String State;
    public String Street;
    public String SubLocality;
    public String SubThoroughfare;
    public String Thoroughfare;
    public String FormattedAddressLines;

    public ActLocationInfo() {
    }

    public ActLocationInfo(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

}
