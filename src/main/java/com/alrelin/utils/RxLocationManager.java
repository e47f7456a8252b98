/*
 * Wraps two location sources as RxJava 1 Observables that start on subscription and release their
 * resources on unsubscribe. getLocation configures an AMap location client (high accuracy, no mock
 * locations, 2000 ms interval) and emits each successful fix, turning a nonzero error code into
 * onError with a WJException. getLocationFromGps asks the platform LocationManager for GPS updates
 * and emits each Location. newInstance hands out one lazily created shared instance. The one
 * instance field holds the client of the latest getLocation subscription.
 */
package com.alrelin.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alrelin.api.repositories.WJException;
import com.alrelin.utils.klog.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

public class RxLocationManager {

    /**
     * Created on the first newInstance call and returned by every later call.
     */
    private static RxLocationManager rxLocation;

    /**
     * Overwritten by each subscription to getLocation, so it refers only to the most recent
     * client.
     */
    private AMapLocationClient aMapLocationClient;


    public static RxLocationManager newInstance() {
        if (rxLocation == null) {
            rxLocation = new RxLocationManager();
        }
        return rxLocation;
    }

    public Observable<AMapLocation> getLocation(final Context context) {
        // Defaults to a single fix that includes address information.
        return getLocation(context, true, true);
    }


    public Observable<AMapLocation> getLocation(final Context context, final boolean
            onceLocation, final boolean needAddress) {
        // Nothing runs until subscription, and each subscriber gets its own client. onCompleted is
        // never called, so the client keeps running until the subscriber unsubscribes or an error
        // ends the stream.
        return Observable.create(new Observable.OnSubscribe<AMapLocation>() {
            @Override
            public void call(final Subscriber<? super AMapLocation> subscriber) {
                //初始化定位参数
                AMapLocationClientOption option = new AMapLocationClientOption();
                //设置定位模式为高精度模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否返回地址信息
                option.setNeedAddress(needAddress);
                //设置是否只定位一次
                option.setOnceLocation(onceLocation);
                //不允许模拟位置
                option.setMockEnable(false);
                //设置定位间隔,单位毫秒
                option.setInterval(2000);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                final AMapLocationClient client = new AMapLocationClient(context);
                aMapLocationClient = client;
                final AMapLocationListener aMapLocationListener = new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        // Error code 0 means a usable fix. Any other code ends the stream with a
                        // WJException carrying the code and its info text.
                        if (amapLocation.getErrorCode() != 0) {
                            KLog.i("abc", "高德地图定位错误code:" + amapLocation.getErrorCode()
                                    + "；info:" + amapLocation.getErrorInfo());
                            subscriber.onError(new WJException(amapLocation.getErrorCode(), amapLocation.getErrorInfo()));
                        } else {
                            subscriber.onNext(amapLocation);
                        }

                    }
                };
                // MainThreadSubscription runs this cleanup on the main thread. Stopping,
                // unregistering and then destroying releases the client created for this
                // subscriber.
                Subscription subscription = new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        client.stopLocation();
                        client.unRegisterLocationListener(aMapLocationListener);
                        client.onDestroy();
                    }
                };
                // Added before the client starts, so a subscriber that has already unsubscribed
                // has the cleanup run at once.
                subscriber.add(subscription);
                client.setLocationListener(aMapLocationListener);
                client.setLocationOption(option);
                client.startLocation();
            }
        });
    }

    /**
     * minTime is in milliseconds and minDistance in meters, as LocationManager expects. Provider
     * status changes are only logged, and the stream never completes on its own.
     */
    public Observable<Location> getLocationFromGps(final Context context, final long minTime, final float minDistance) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {

                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        subscriber.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                        KLog.d("GPS", "status: " + status);
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                        KLog.d("GPS", "enable: " + provider);
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        KLog.d("GPS", "disable: " + provider);
                    }
                };
                final LocationManager manager;
                // A SecurityException here ends the stream with an error before any listener is
                // registered.
                try {
                    manager = (LocationManager) context
                            .getApplicationContext()
                            .getSystemService(Context.LOCATION_SERVICE);
                } catch (SecurityException e) {
                    subscriber.onError(new WJException(-1, "缺少获取位置信息的权限"));
                    return;
                }

                // The AtomicBoolean makes removeUpdates run once, even if unsubscribe is called
                // repeatedly or from several threads. A SecurityException on removal is reported
                // to the subscriber as an error.
                subscriber.add(new Subscription() {
                    AtomicBoolean unsubscribed = new AtomicBoolean(false);

                    @Override
                    public void unsubscribe() {
                        if (unsubscribed.compareAndSet(false, true)) {
                            try {
                                manager.removeUpdates(listener);
                            } catch (SecurityException e) {
                                subscriber.onError(new WJException(-1, "请打开GPS定位模式"));
                            }
                        }
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return unsubscribed.get();
                    }
                });
                // Registration comes after the cleanup is attached, so updates requested here are
                // always removed on unsubscribe. A SecurityException ends the stream with an
                // error.
                try {
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, listener);
                } catch (SecurityException e) {
                    subscriber.onError(new WJException(-1, "请打开GPS定位模式"));
                }

            }
        });
    }
}
