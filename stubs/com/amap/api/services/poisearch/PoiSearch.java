package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for AMap's place search (map service, not rebuilt): a keyword search answered by the
 * platform Geocoder's name lookup, with the city appended to the keyword.
 */
public class PoiSearch {
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public Query(String queryString, String category) {
            this(queryString, category, null);
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    /** Blocking. */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) throw new AMapException("no query", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        String name = query.getQueryString();
        if (query.getCity() != null && !query.getCity().isEmpty()) name = name + " " + query.getCity();
        ArrayList<PoiItem> pois = new ArrayList<>(PlatformGeocoder.toPois(
                PlatformGeocoder.fromName(context, name, query.getPageSize()), query.getQueryString()));
        return new PoiResult(query, pois);
    }
}
