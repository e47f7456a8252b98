/*
 * Runs two kinds of AMap lookups off the main thread and hands their results to one listener as a
 * list of PoiItem. One is a keyword POI search built from an input Tip; the other reverse-geocodes
 * a point into its address followed by nearby POIs. Starting either kind cancels any unfinished
 * task of both kinds, so only the latest request can reach the listener. Both tasks deliver
 * through onGetLocateAndPois from onPostExecute, which skips delivery once a task is cancelled.
 */
package com.alrelin.ui.location;

import android.os.AsyncTask;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocationModel {
    /**
     * Created once in init and handed to each reverse-geocode task, which holds it only weakly.
     */
    private GeocodeSearch mGeoSearch;
    private OnLocationAndPoiBackListener mLocationPoiListener;
    /**
     * The latest task of each kind is kept so the next request can cancel it if it has not
     * finished.
     */
    private NameToLatLngTask mNameLatLngTask;
    private PoiSearch mPoiSearch;
    private LocateAndPoiTask mLocatePoiTask;

    public LocationModel() {
        this(null);
    }

    /**
     * The listener may be null; results are then dropped until one is set with
     * setLocationPoiListener.
     */
    public LocationModel(OnLocationAndPoiBackListener listener) {
        mLocationPoiListener = listener;
        init();
    }

    private void init() {
        // Uses the application context, so these search objects are not tied to any activity.
        // PoiSearch starts without a query; each keyword task sets its own.
        mGeoSearch = new GeocodeSearch(WJApplication.getAppContext());
        mPoiSearch = new PoiSearch(WJApplication.getAppContext(), null);
    }

    /**
     * Converts between the map library's LatLng and the search library's LatLonPoint, copying
     * latitude and longitude unchanged.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public OnLocationAndPoiBackListener getLocationPoisListener() {
        return mLocationPoiListener;
    }

    public void setLocationPoiListener(OnLocationAndPoiBackListener listener) {
        mLocationPoiListener = listener;
    }

    /**
     * Cancels an unfinished reverse-geocode task and an unfinished keyword task before starting a
     * new keyword search for the tip, so an older result of either kind cannot replace the newer
     * one.
     */
    public void convertNameToLatLng(Tip tip) {
        // 取消定位和POI查找和和上个任务的
        if (mLocatePoiTask != null
                && mLocatePoiTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLocatePoiTask.cancel(true);
            KLog.d("取消旧任务"
                    + mLocatePoiTask.getClass().getSimpleName() + "@"
                    + Integer.toHexString(mLocatePoiTask.hashCode()));
        }
        if (mNameLatLngTask != null
                && mNameLatLngTask.getStatus() != AsyncTask.Status.FINISHED) {
            mNameLatLngTask.cancel(true);
            KLog.d("有新的地理编码任务，取消旧任务"
                    + mNameLatLngTask.getClass().getSimpleName() + "@"
                    + Integer.toHexString(mNameLatLngTask.hashCode()));
        }

        // A new task object is needed each time because an AsyncTask instance can run only once.
        mNameLatLngTask = new NameToLatLngTask();
        ThreadPool.executeAsyncTask(mNameLatLngTask, tip);

        KLog.d("启动地理编码任务"
                + mNameLatLngTask.getClass().getSimpleName() + "@"
                + Integer.toHexString(mNameLatLngTask.hashCode())
                + " and tip: " + tip);
    }

    /**
     * Counterpart of convertNameToLatLng for a point: both pending task kinds are cancelled, then
     * a reverse geocode of the point is started.
     */
    public void getLocationAndPoisAsync(LatLonPoint point) {
        if (mNameLatLngTask != null
                && mNameLatLngTask.getStatus() != AsyncTask.Status.FINISHED) {
            mNameLatLngTask.cancel(true);
            KLog.d("取消旧任务"
                    + mNameLatLngTask.getClass().getSimpleName() + "@"
                    + Integer.toHexString(mNameLatLngTask.hashCode()));
        }

        if (mLocatePoiTask != null
                && mLocatePoiTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLocatePoiTask.cancel(true);
            KLog.d("有新的逆地理编码任务，取消旧任务"
                    + mLocatePoiTask.getClass().getSimpleName() + "@"
                    + Integer.toHexString(mLocatePoiTask.hashCode()));
        }
        mLocatePoiTask = new LocateAndPoiTask(this, mGeoSearch);
        ThreadPool.executeAsyncTask(mLocatePoiTask, point);

        KLog.d("启动逆地理编码任务"
                + mLocatePoiTask.getClass().getSimpleName() + "@"
                + Integer.toHexString(mLocatePoiTask.hashCode())
                + " and LatLonPoint: " + point);
    }

    /**
     * Called on the main thread from onPostExecute of both tasks.
     */
    private void onGetLocateAndPois(List<PoiItem> pois) {
        if (mLocationPoiListener != null) {
            mLocationPoiListener.onLocationAndPoisBack(pois);
        }
    }

    /**
     * Static and holding only weak references, so a running task does not keep the model or its
     * GeocodeSearch alive.
     */
    static class LocateAndPoiTask extends AsyncTask<LatLonPoint, Void, List<PoiItem>> {
        private WeakReference<GeocodeSearch> mGeoSearchRef;

        private WeakReference<LocationModel> mLocateModelRef;

        public LocateAndPoiTask(LocationModel model, GeocodeSearch geocode) {
            mLocateModelRef = new WeakReference<LocationModel>(model);
            mGeoSearchRef = new WeakReference<GeocodeSearch>(geocode);
        }

        @Override
        protected List<PoiItem> doInBackground(LatLonPoint... params) {
            GeocodeSearch search = mGeoSearchRef.get();
            // If the GeocodeSearch has been collected, the task yields null instead of a list.
            if(search == null) return null;

            long start = System.currentTimeMillis();
            KLog.d("启动逆地理编码任务，时间是" + start);

            List<PoiItem> result = new ArrayList<PoiItem>();
            // Only params[0] is used; 200 is the search radius around that point.
            RegeocodeQuery query = new RegeocodeQuery(params[0], 200, GeocodeSearch.AMAP);

            try {
                RegeocodeAddress address = search.getFromLocation(query);
                if(address == null) {
                    KLog.d("逆地理编码任务查询数据为空，花费毫秒时间："
                            + (System.currentTimeMillis() - start));
                    // An empty answer yields an empty list rather than null.
                    return result;
                }

                PoiItem poi;
                // The first entry is a synthetic PoiItem with id "location" at the queried point;
                // its snippet is the formatted address, or "" when none is returned.
                if(address.getFormatAddress() != null) {
                    poi = new PoiItem("location", params[0], "", address.getFormatAddress());
                } else {
                    poi = new PoiItem("location", params[0], "", "");
                }

                poi.setProvinceName(address.getProvince());
                poi.setCityName(address.getCity());
                poi.setAdName(address.getDistrict());
                poi.setAdCode(address.getAdCode());
                poi.setCityName(address.getCity());
                poi.setCityCode(address.getCityCode());
                result.add(poi);


                // Nearby POIs follow the synthetic entry and get the same province, city and
                // district names, so the listener sees one list with the address first.
                List<PoiItem> pois = address.getPois();
                if(pois != null) {
                    for(PoiItem item : pois) {
                        item.setProvinceName(address.getProvince());
                        item.setCityName(address.getCity());
                        item.setAdName(address.getDistrict());
                    }
                    result.addAll(pois);
                }
            } catch (AMapException e) {
                KLog.d("逆地理编码任务查询失败：" + e.getMessage());
                // A failed query is only logged, and the listener still receives an empty list.
                return result;
            }
            KLog.d("逆地理编码任务查询数据成功，花费毫秒时间："
                    + (System.currentTimeMillis() - start));
            return result;
        }

        @Override
        protected void onPostExecute(List<PoiItem> result) {
            // Drops the result of a task that a newer request has cancelled.
            if(isCancelled()) return;

            LocationModel model = mLocateModelRef.get();
            if(model != null) {
                if(KLog.IS_SHOW_LOG) {
                    KLog.d(getClass().getSimpleName() + "@" + Integer.toHexString(hashCode())
                            + "已完成逆地理编码任务，共有数据 " + result.size());
                }

                model.onGetLocateAndPois(result);
            }
        }
    }

    /**
     * An inner, non-static task: it uses the model's shared mPoiSearch and calls
     * onGetLocateAndPois directly, so it keeps the model reachable while it runs.
     */
    class NameToLatLngTask extends AsyncTask<Tip, Void, List<PoiItem>> {

        @Override
        protected List<PoiItem> doInBackground(Tip... params) {
            Tip tip = params[0];
            // Searches with the tip's name as the keyword, no type filter, and the tip's adcode as
            // the city.
            PoiSearch.Query query = new PoiSearch.Query(tip.getName(), "",
                    tip.getAdcode());
            mPoiSearch.setQuery(query);
            // Clears any bound left on the shared search object, so the search uses only keyword
            // and city.
            mPoiSearch.setBound(null);

            List<PoiItem> items = new ArrayList<PoiItem>();
            mPoiSearch.setQuery(query);


            try {
                PoiResult poiResult = mPoiSearch.searchPOI();
                if (poiResult != null) {
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        items.addAll(poiItems);
                    }
                }
            } catch (AMapException e) {
                // An error is only printed, and the listener receives the empty list.
                e.printStackTrace();
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<PoiItem> result) {
            if (isCancelled()) return;
            onGetLocateAndPois(result);
        }

    }

    public interface OnLocationAndPoiBackListener {

        public void onLocationAndPoisBack(List<PoiItem> pois);

    }

}
