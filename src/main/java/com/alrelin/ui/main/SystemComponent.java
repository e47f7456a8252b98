package com.alrelin.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.trello.navi.Listener;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the server's system constants in the global store: those the app reads (ad interval,
 * share texts) are loaded when the main screen is created, and any constants the server announces
 * later (BusEvent.ConstantsEvent) are loaded again. Also gives the device facts that the
 * third-party ad request sends.
 */
public class SystemComponent {
    private static final String TAG = "SystemComponent";
    /**
     * The constants read from the global store: WJActivity/WJFragmentActivity (ad interval) and
     * SportShareActivity (share texts, JSON arrays of strings).
     */
    private static final String CONSTANTS = "ads_open_interval_v1,dynamic_share_text,sport_share_text";

    private final Activity activity;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public SystemComponent(Activity activity) {
        this.activity = activity;
    }

    public final Listener<Bundle> onCreate = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
            BusProvider.getDefault().register(SystemComponent.this);
            loadConstants(CONSTANTS);
        }
    };

    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            BusProvider.getDefault().unregister(SystemComponent.this);
            subscriptions.unsubscribe();
        }
    };

    @Subscribe
    public void onEventSystemConstantChange(BusEvent.ConstantsEvent event) {
        loadConstants(event.constants);
    }

    private void loadConstants(String names) {
        final StoreManager globalStore = WJApplication.from(activity).getAppComponent().getGlobalStore();
        Subscription subscription = WJApplication.from(activity).getUserComponent().getSystemApi()
                .loadSystemContants(names)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject jsonObject) {
                        return jsonObject.has("status") && jsonObject.get("status").getAsInt() == 1
                                && jsonObject.has("constants") && jsonObject.get("constants").isJsonObject();
                    }
                })
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        for (Map.Entry<String, JsonElement> entry : jsonObject.getAsJsonObject("constants").entrySet()) {
                            saveConstant(globalStore, entry.getKey(), entry.getValue());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Whole numbers are kept as int (or long when too large), true/false as boolean, anything
     * else as its text (arrays and objects as JSON).
     */
    private static void saveConstant(StoreManager store, String name, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            store.remove(name);
            return;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                store.saveBoolean(name, primitive.getAsBoolean());
                return;
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                if (number == Math.rint(number)) {
                    long whole = primitive.getAsLong();
                    if (whole >= Integer.MIN_VALUE && whole <= Integer.MAX_VALUE) {
                        store.saveInt(name, (int) whole);
                    } else {
                        store.saveLong(name, whole);
                    }
                    return;
                }
            }
            store.saveString(name, primitive.getAsString());
            return;
        }
        store.saveString(name, value.toString());
    }

    /**
     * The device's first IPv4 address that is not a loopback one, or "" without a network.
     */
    public static Observable<String> ipAddress(Context context) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!networkInterface.isUp()) {
                        continue;
                    }
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * The fields of the third-party ad request: address, user agent and pixel ratio saved by the
     * ad components, and the device model, system version and screen size.
     */
    public static Map<String, String> loadSystemInfo(Context context, String ipAddress) {
        StoreManager globalStore = WJApplication.from(context).getAppComponent().getGlobalStore();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, String> info = new HashMap<String, String>();
        info.put("ip", ipAddress == null ? "" : ipAddress);
        info.put("ua", globalStore.getString("userAgent", ""));
        info.put("pixel_ratio", String.valueOf(globalStore.getInt("pixel_ratio", metrics.densityDpi)));
        info.put("device_model", Build.MODEL);
        info.put("brand", Build.BRAND);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("screen_width", String.valueOf(metrics.widthPixels));
        info.put("screen_height", String.valueOf(metrics.heightPixels));
        KLog.d(TAG, info);
        return info;
    }
}
