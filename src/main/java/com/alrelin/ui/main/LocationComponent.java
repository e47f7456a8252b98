/*
 * Two seconds after onCreate, takes one location fix, stores it locally, then requests location
 * info and the CLUB_ALLIANCE and LINE_CITY server constants and feeds those constants into the
 * user's UserConfig. Data flows from the fix to LocalStore writes, then to getLocationInfo, then
 * to loadSystemContants with retries, then through status and constants checks to
 * parseClubAlliance on the main thread. The delay timer and the location pipeline both go into one
 * CompositeSubscription that onDestroy unsubscribes, cancelling whichever stage is pending.
 */
package com.alrelin.ui.main;

import android.os.Bundle;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.trello.navi.Listener;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.LocationUtils;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.di.UserComponent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.klog.KLog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class LocationComponent {
    private static final String TAG = "LocationComponent";
    /**
     * Comma-separated names sent in a single loadSystemContants request; parseClubAlliance needs
     * both keys in the response.
     */
    private static final String CONSTANTS = "CLUB_ALLIANCE,LINE_CITY";

    private CompositeSubscription subscription = new CompositeSubscription();



    public final Listener<Bundle> onCreate = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
            // The timer runs on the main thread, so checkLocation is started from there.
            subscription.add(Observable
                    .timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            checkLocation();
                        }
                    }));
        }
    };


    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    };

    private void checkLocation() {
        // This local variable shadows the field; it is added to the field's composite at the end
        // of the method.
        Subscription subscription = RxLocationManager
                .newInstance()
                .getLocation(WJApplication.getAppContext(), true, true)
                .take(1)
                .filter(new Func1<AMapLocation, Boolean>() {
                    @Override
                    public Boolean call(final AMapLocation aMapLocation) {
                        return aMapLocation.getErrorCode() == 0;
                    }
                })
                .map(new Func1<AMapLocation, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> call(AMapLocation aMapLocation) {
                        // Coordinates are scaled to integer millionths of a degree and truncated
                        // toward zero, e.g. latitude 31.5 gives 31500000.
                        int lat =(int)(aMapLocation.getLatitude()*1e6);
                        int lng = (int)(aMapLocation.getLongitude()*1e6);
                        KLog.d("SuperMap Location changed : Lat: " + aMapLocation.getLatitude() + " Lng: " + aMapLocation.getLongitude());
                        // The raw doubles, the scaled point, city, city code and district are all
                        // saved before any network call, so local data is updated even if the
                        // requests below fail.
                        LocalStore.shareInstance().setLastLocation(android.util.Pair.create(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
                        LocalStore.shareInstance().setLocation(new LocationUtils.Point(lat, lng));
                        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(aMapLocation.getCity());
                        LocalStore.shareInstance().putOp("cityCode",aMapLocation.getCityCode());


                        LocalStore.shareInstance().getStoreOnlyFlag().setDistrict(aMapLocation.getDistrict());
                        return new Pair<>(lat, lng);
                    }
                })
                .flatMap(new Func1<Pair<Integer, Integer>, Observable<ActLocationInfo>>() {
                    @Override
                    public Observable<ActLocationInfo> call(Pair<Integer, Integer> integerIntegerPair) {
                        // The constants request in the next step starts only after this call
                        // emits; an error here ends the chain.
                        return WJApplication
                                .from(WJApplication.getAppContext())
                                .getUserComponent()
                                .getActivityApi()
                                .getLocationInfo(integerIntegerPair.first, integerIntegerPair.second);
                    }
                })
                .flatMap(new Func1<ActLocationInfo, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(ActLocationInfo actLocationInfo) {
                        return WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSystemApi().loadSystemContants(CONSTANTS)
                                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<Long>>() {
                                    @Override
                                    public Observable<Long> call(Observable<? extends Throwable> observable) {
                                        // Each error is paired with an index from range(0, 4):
                                        // indexes 0, 1 and 2 resubscribe after 2 seconds, index 3
                                        // re-emits the error, so there are at most four attempts
                                        // before it reaches the subscriber.
                                        return observable
                                                .zipWith(Observable.range(0, 4),
                                                        new Func2<Throwable, Integer, Pair<Long, Throwable>>() {
                                                            @Override
                                                            public Pair<Long, Throwable> call(Throwable throwable, Integer integer) {
                                                                return new Pair<>((long) integer, throwable);
                                                            }
                                                        })
                                                .flatMap(new Func1<Pair<Long, Throwable>, Observable<Long>>() {
                                                    @Override
                                                    public Observable<Long> call(Pair<Long, Throwable> longThrowablePair) {
                                                        if (longThrowablePair.first >= 3) {
                                                            return Observable.<Long>error(longThrowablePair.second);
                                                        }
                                                        KLog.d("retry: " + longThrowablePair.first + " with error: " + longThrowablePair.second);
                                                        return Observable.timer(2, TimeUnit.SECONDS);
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .filter(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject jsonObject) {
                        // Responses whose status is not 1 are dropped without raising an error.
                        int status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                        return status == 1;
                    }
                })
                .map(new Func1<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject call(JsonObject jsonObject) {

                        // A missing constants object maps to null, which the next filter removes,
                        // so parseClubAlliance never receives null.
                        if (jsonObject.has("constants")) {
                            return jsonObject.getAsJsonObject("constants");
                        } else {
                            return null;
                        }

                    }
                })
                .filter(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject constantsObj) {
                        if (constantsObj == null) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject constantsObj) {

                        // Runs on the main thread because of the observeOn placed before this
                        // doOnNext.
                        parseClubAlliance(constantsObj);

                    }
                })
                .subscribe(new BaseSubscriber<JsonObject>());

        this.subscription.add(subscription);
    }


    /**
     * Returns without changes unless both CLUB_ALLIANCE and LINE_CITY are present and not JSON
     * null.
     */
    private void parseClubAlliance(JsonObject constantsObj) {
        // 检验必要的数据

        if (!constantsObj.has("CLUB_ALLIANCE")
                || constantsObj.get("CLUB_ALLIANCE").isJsonNull()
                || !constantsObj.has("LINE_CITY")
                || constantsObj.get("LINE_CITY").isJsonNull()) {
            return;
        }

        JsonObject alliance = constantsObj.getAsJsonObject("CLUB_ALLIANCE");
        JsonObject cityRelated = constantsObj.getAsJsonObject("LINE_CITY");

        try {
            UserComponent userComponent = WJApplication.from(WJApplication.getAppContext()).getUserComponent();


            UserConfig userConfig = userComponent.getUserConfig();
            // The config is saved under user_config_2 only when updateConfig reports a change.
            if (userConfig.updateConfig(alliance, cityRelated)) {
                userComponent.getStoreManager().saveObject("user_config_2", userConfig);
            }
        } catch (Exception e) {
            // Any exception from reading, updating or saving the config is printed and swallowed,
            // so the pipeline still completes normally.
            e.printStackTrace();
        }

    }


}
