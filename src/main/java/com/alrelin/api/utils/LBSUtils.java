/*
 * Holds the device position as latitude and longitude scaled by one million into ints, shared
 * through a lazily created single instance. updateLocation wraps a one-shot location request; each
 * successful fix is stored in fields and LocalStore, triggers an offline-map download and is
 * posted to the server. The getters fall back to the stored location when a field is 0 and return
 * the session's virtual coordinates instead whenever those are nonzero. postServer and
 * calcDistance read coordinates only through those getters.
 */
package com.alrelin.api.utils;

import android.content.Context;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sys.LocationRequest;
import com.alrelin.api.repositories.WJException;
import com.alrelin.ui.sport.OfflineMapDownloader;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.klog.KLog;

import rx.Observable;
import rx.functions.Action1;

public class LBSUtils {
    /**
     * Created on first call to sharedLBSService and reused afterwards.
     */
    private static LBSUtils uniqueInstance = null;

    private LBSUtils() {
    }

    public static LBSUtils sharedLBSService() {

        if (uniqueInstance == null) {
            uniqueInstance = new LBSUtils();
        }

        return uniqueInstance;
    }

    /**
     * 0 means not yet set; the getters then reload from LocalStore.
     */
    private int     f_lat = 0; //经纬度放大一百万倍的放大值
    private int     f_lng= 0;

    /**
     * 更新地址
     */
    public Observable<AMapLocation> updateLocation(Context context) {

        return RxLocationManager.newInstance().getLocation(context,true,true)
                .doOnNext(new Action1<AMapLocation>() {
                    @Override
                    public void call(AMapLocation aMapLocation) {

                        // Marks the stored location as needing a refresh whenever the fix reports
                        // a nonzero error code.
                        LocalStore.shareInstance().setLocationNeedUpdate(aMapLocation.getErrorCode() != 0);

                        if (aMapLocation.getErrorCode() != 0) {
                            KLog.e("lbs", "获取位置异常,code"+aMapLocation.getErrorCode()+"；info："+aMapLocation.getErrorInfo());
                            // An exception thrown inside doOnNext ends the stream with onError, so
                            // subscribers get the WJException and none of the storing steps below
                            // run.
                            throw new WJException(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());
                        }
                        // Scaled and truncated to int, e.g. latitude 31.2304567 becomes 31230456.
                        f_lat = (int)(aMapLocation.getLatitude()*1000000);
                        f_lng = (int)(aMapLocation.getLongitude()*1000000);

                        KLog.d("lbs","SuperMap Location changed : " + "Lat: " + aMapLocation.getLatitude() + " Lng: " + aMapLocation.getLongitude());
                        //最后一次更新地址的经纬度
                        LocalStore.shareInstance().setLastLocation(Pair.create(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
                        //保存当前经纬度
                        LocalStore.shareInstance().setLocation(new LocationUtils.Point(f_lat,f_lng));
                        //当前城市名
                        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(aMapLocation.getCity());
                        //当前城市编号
                        LocalStore.shareInstance().putOp("cityCode", aMapLocation.getCityCode());
                        //当前地区名
                        LocalStore.shareInstance().getStoreOnlyFlag().setDistrict(aMapLocation.getDistrict());
                        //下载离线地图
                        OfflineMapDownloader.getIntance().doDownload();
                        //发送到服务器
                        postServer();
                    }
                });
    }

    //发送经纬度到服务器
    public void postServer(){
        // Sends only for a logged-in session; it reads coordinates through the getters, so it must
        // run after the fields are updated and may send virtual coordinates.
        if(WJSession.sharedWJSession().isLogin()){
            LocationRequest requ = new LocationRequest();
            requ.lat = sharedLBSService().getF_lat();
            requ.lng = sharedLBSService().getF_lng();
            requ.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onFailure(BaseResponse response) {
                    KLog.d("lbs", "发送位置失败");
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // Only status 1 counts as success; anything else, like onFailure, is just
                    // logged.
                    if (response.getStatus() == 1) {
                        KLog.d("lbs", "发送位置成功"+ LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity()+LocalStore.shareInstance().getStoreOnlyFlag().getDistrict());

                    } else {
                        KLog.d("lbs", "发送位置失败");

                    }

                }

                @Override
                public void onStart(BaseResponse response) {

                }
            });
            requ.executePost();
        }
    }

    public int getF_lat() {
        // A zero field is loaded from LocalStore, so a value saved earlier survives a restart of
        // this object.
        if(f_lat == 0){
            f_lat = LocalStore.shareInstance().getLocation().getLat();
        }
        // A nonzero virtual latitude in the session takes precedence over the real one, but the
        // real value stays in the field.
        int virtualLat = WJSession.sharedWJSession().getLat();
        if(virtualLat != 0){
            KLog.i("VirtualLat" + " : " +virtualLat);
            return virtualLat ;
        }else {
            return f_lat;
        }
    }

    public void setF_lat(int f_lat) {
        this.f_lat = f_lat;
    }

    public int getF_lng() {
        if(f_lng == 0){
            f_lng = LocalStore.shareInstance().getLocation().getLng();
        }
        int virtualLng = WJSession.sharedWJSession().getLng();
        if(virtualLng != 0){
            KLog.i("VirtualLng" + " : " +virtualLng);
            return virtualLng ;
        }else {
            return f_lng;
        }
    }

    public void setF_lng(int f_lng) {
        this.f_lng = f_lng;
    }

    public int calcDistance(LocationUtils.Point des) {
        // The destination point uses the same million-scaled ints, with the current position taken
        // from the getters, so virtual coordinates apply here too.
        return LocationUtils.calculateDistance(des,new LocationUtils.Point(getF_lat(),getF_lng()));
    }
}
