package com.amap.api.maps.offlinemap;

import android.content.Context;

import com.amap.api.maps.AMapException;

/**
 * Stand-in for AMap's OfflineMapManager (offline map service, not rebuilt): there is no map
 * service here, so it knows no city packages and every download fails to start.
 */
public class OfflineMapManager {
    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    /** No city packages are known to the stand-in. */
    public OfflineMapCity getItemByCityCode(String cityCode) {
        return null;
    }

    public OfflineMapCity getItemByCityName(String cityName) {
        return null;
    }

    public void downloadByCityCode(String cityCode) throws AMapException {
        throw new AMapException("no offline map service");
    }

    public void downloadByCityName(String cityName) throws AMapException {
        throw new AMapException("no offline map service");
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
