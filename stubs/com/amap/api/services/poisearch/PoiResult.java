package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for the search SDK's PoiResult (map service, not rebuilt): one page of places found.
 */
public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    public PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public int getPageCount() {
        return pois.isEmpty() ? 0 : 1;
    }
}
