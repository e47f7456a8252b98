package com.amap.api.maps.offlinemap;

/**
 * Stand-in for AMap's OfflineMapCity (offline map service, not rebuilt): one city's offline map
 * package.
 */
public class OfflineMapCity {
    private String city;
    private String code;
    private int state = 6;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
