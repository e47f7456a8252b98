/*
 * Sits between the picker activity and LocationModel: it moves the map mark, starts name and
 * coordinate lookups, and hands the returned POIs back to the activity. It also receives finished
 * camera moves and compares two counters to tell moves it caused through showMark from user drags,
 * so only drags start a new coordinate lookup.
 */
package com.alrelin.ui.location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 定位Controller : 处理定位的相关业务逻辑
 */
public class LocationController implements AMap.OnCameraChangeListener {

    private LocationModel         mLocateModel; // 用于定位model

    private ActPublishPositionActivity activity;

    /**
     * Set true only by startPoiSearch, so a name lookup moves the mark to its first POI;
     * coordinate lookups set it false because their mark is already placed.
     */
    private boolean isShowMarkAfterResultBack = false; // 根据搜索结果，是否展示Mark

    private AtomicInteger mMarkCounter; // 用于Mark计数

    /**
     * Never exceeds mMarkCounter; the gap between them is the number of self-caused camera
     * finishes still expected.
     */
    private int mMarkTimes; // 已处理的由Mark引起的相机事件数
    private LatLng lastPosition;

    public LocationController(ActPublishPositionActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        mMarkCounter = new AtomicInteger();
        // Both counters start equal, so no camera event counts as self-caused until showMark runs.
        mMarkTimes = mMarkCounter.get();

        mLocateModel = new LocationModel(new LocationModel.OnLocationAndPoiBackListener() {
            @Override public void onLocationAndPoisBack(List<PoiItem> poiItems) {
                activity.showFetchAddressedDialog(false);
                activity.setLocationList(poiItems);

                if (poiItems.size() > 0 && isShowMarkAfterResultBack) {
                    LatLonPoint latLonPoint = poiItems.get(0).getLatLonPoint();
                    showMark(latLonPoint.getLatitude(), latLonPoint.getLongitude()); // 显示定位
                }
            }
        });
    }

    public void startPoiSearch(Tip tip){
        activity.showFetchAddressedDialog(true); // 显示"正在加载地址"

        isShowMarkAfterResultBack = true; // 等搜索结果回调
        mLocateModel.convertNameToLatLng(tip);
    }


    public void locateWithLatLng(LatLng latLng, boolean isShowMarkRightNow) {
        // 先显示定位
        if (isShowMarkRightNow) {
            showMark(latLng.latitude, latLng.longitude);
        }

        activity.showFetchAddressedDialog(true); // 显示"正在加载地址"

        // When called after a drag with isShowMarkRightNow false, the map is already on the point
        // and no mark move is queued.
        isShowMarkAfterResultBack = false; // 立即展示定位


        // GeoCode定位，经纬度-->关键字
        mLocateModel.getLocationAndPoisAsync(LocationModel.convertToLatLonPoint(latLng));
    }

    private boolean isFirstTime = true;
    /**
     * 显示Mark并移动地图
     */
    public void showMark(double lat, double log) {
        // Both branches increment once, so each call queues one expected camera finish.
        if (isFirstTime) {
            mMarkCounter.getAndIncrement();
            isFirstTime = false;
        } else {
            mMarkCounter.getAndIncrement();
        }

        activity.updateMapMark(lat, log);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A finish at the same target as the previous one only consumes a pending self-caused move.
        if (cameraPosition.target.equals(lastPosition)) {
            if (mMarkTimes < mMarkCounter.get()) {
                mMarkTimes++;
            }
            return;
        }
        lastPosition = cameraPosition.target;
        // E.g. after one showMark the counter is 1 and mMarkTimes is 0: the next finish at a new
        // target raises mMarkTimes to 1 with no lookup, and a later drag finds the two equal and
        // reloads the POIs for the new center.
        if (mMarkTimes < mMarkCounter.get()) {
            // 这个相机事件，是由于mark引起的
            mMarkTimes++;
        } else {
            // 这个相机事件，是由于移动地图引起的
            locateWithLatLng(cameraPosition.target, false);
        }
    }

    public void onDestory() {
    }
}
