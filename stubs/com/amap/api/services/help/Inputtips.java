package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AMap's input tips (map service, not rebuilt): suggestions for typed text, looked up
 * by the platform Geocoder off the main thread and handed back on it with a result code.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final InputtipsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Inputtips(Context context, InputtipsListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public void requestInputtips(final String keyword, final String city) throws AMapException {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException("invalid parameter", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        WORKER.execute(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                String name = city == null || city.isEmpty() ? keyword : keyword + " " + city;
                for (Address a : PlatformGeocoder.fromName(context, name, 10)) {
                    Tip tip = new Tip();
                    tip.setName(a.getFeatureName() != null ? a.getFeatureName() : keyword);
                    tip.setDistrict(join(a.getAdminArea(), PlatformGeocoder.city(a), a.getSubLocality()));
                    tip.setAdcode(a.getPostalCode());
                    tip.setAddress(PlatformGeocoder.addressLine(a));
                    if (a.hasLatitude() && a.hasLongitude()) tip.setPoint(new LatLonPoint(a.getLatitude(), a.getLongitude()));
                    tips.add(tip);
                }
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            final int rCode = code;
            handler.post(() -> listener.onGetInputtips(tips, rCode));
        });
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) if (part != null) sb.append(part);
        return sb.toString();
    }
}
