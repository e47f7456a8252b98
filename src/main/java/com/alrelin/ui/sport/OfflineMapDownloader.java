/*
 * Holds one shared OfflineMapManager from the AMap SDK for downloading offline city maps and keeps
 * that work to WiFi. The manager is built with this object as its download listener, so progress
 * arrives in onDownload. onDownload pauses the manager whenever the current network is not WiFi
 * and otherwise logs a description of the status code. doDownload checks WiFi, reads the stored
 * city code and looks up that city's entry, while the private download helpers repeat the WiFi
 * check before starting a download by name or by code.
 */
package com.alrelin.ui.sport;

import android.net.ConnectivityManager;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.alrelin.api.NetOptimize.ChangeNetWorkReceiver;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

public class OfflineMapDownloader implements OfflineMapManager.OfflineMapDownloadListener {
    /**
     * Shared instance, created on the first getIntance call and returned by every later call.
     */
    private static OfflineMapDownloader downloader;
    private OfflineMapManager manager;
    private String cityCode;
    private OfflineMapCity offlineMapCity;


    public static OfflineMapDownloader getIntance() {
        if (downloader == null) {
            downloader = new OfflineMapDownloader();
        }
        return downloader;
    }

    public OfflineMapDownloader() {
        // Registers this object as the listener, so the manager reports download status through
        // onDownload.
        manager = new OfflineMapManager(WJApplication.getAppContext(), this);
    }

    public void doDownload() {
        if (!isWifiNet()) {
            KLog.i("ljq","非wifi网络不进行离线地图的一系列操作！");
            return;
        }

        // A missing key returns the default, and an empty code ends the call before any lookup.
        cityCode = (String) LocalStore.shareInstance().getOp("cityCode", "");
        if (StringUtils.isEmpty(cityCode)) {
            KLog.i("ljq","本地没有城市码，没有定位成功");
            return;
        }
        // The looked-up city is kept in offlineMapCity, and no download is started from this
        // method.
        offlineMapCity = manager.getItemByCityCode(cityCode);

        KLog.i("ljq","获取不到离线地图状态");

    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {

        // Checked on every callback, so a download that began on WiFi is paused at the first
        // status that arrives on another network.
        if (!isWifiNet()) {
            KLog.i("ljq","非wifi网络暂定下载");
            manager.pause();
            return;
        }

        // 状态码对应高德 OfflineMapStatus 的取值
        String offlineStatusDesc;
        // The downloading and unzipping statuses append completeCode as a percentage, and any code
        // not listed logs an empty line.
        switch (status) {
            case -1:
                offlineStatusDesc = "onDownload：解压失败错误，数据有可能有问题，所以重新下载";
                break;
            case 0:
                offlineStatusDesc = "onDownload：正在下载" + completeCode + "%";
                break;
            case 1:
                offlineStatusDesc = "onDownload：正在解压" + completeCode + "%";
                break;
            case 2:
                offlineStatusDesc = "onDownload：等待下载";
                break;
            case 3:
                offlineStatusDesc = "onDownload：下载暂停";
                break;
            case 4:
                offlineStatusDesc = "onDownload：下载成功";
                break;
            case 5:
                offlineStatusDesc = "onDownload：下载停止";
                break;
            case 6:
                offlineStatusDesc = "默认状态";
                break;
            case 7:
                offlineStatusDesc = "有更新，对于已下载的城市出现，线上出现新版本的时候会出现此状态。";
                break;
            case 101:
                offlineStatusDesc = "onDownload：下载过程中网络问题，不属于错误，下次还可以继续下载";
                break;
            case 102:
                offlineStatusDesc = "onDownload：AMap认证等异常，请检查key，下次还可以继续下载";
                break;
            case 103:
                offlineStatusDesc = "onDownload：SD卡读写异常,下载过程有写入文件，解压过程也有写入文件即出现IOexception";
                break;
            case 1002:
                offlineStatusDesc = "开始下载失败，已下载该城市地图";
                break;
            default:
                offlineStatusDesc = "";
                break;
        }
        KLog.i("ljq",offlineStatusDesc);

    }

    @Override
    public void onCheckUpdate(boolean b, String s) {

    }

    @Override
    public void onRemove(boolean b, String s, String s1) {

    }

    private void downloadByName(String cityName) {
        // Same test as isWifiNet, written inline, so nothing starts off WiFi.
        if (ChangeNetWorkReceiver.getCurrentModelNetwork(WJApplication.getAppContext()) != ConnectivityManager.TYPE_WIFI) {
            KLog.i("ljq","非wifi网络不开始下载！");
            return;
        }
        try {
            KLog.i("ljq","开始下载地图:" + cityName);
            manager.downloadByCityName(cityName);
        } catch (AMapException e) {
            KLog.i("ljq","开始下载城市任务失败");
        }
    }

    private void downloadByCode(String cityCode) {
        if (ChangeNetWorkReceiver.getCurrentModelNetwork(WJApplication.getAppContext()) != ConnectivityManager.TYPE_WIFI) {
            KLog.i("ljq","非wifi网络不开始下载！");
            return;
        }
        try {
            KLog.i("ljq","开始下载地图:" + cityCode);
            manager.downloadByCityCode(cityCode);
        } catch (AMapException e) {
            // Handled the same way as in downloadByName.
            KLog.i("ljq","开始下载城市任务失败");
        }
    }

    /**
     * True only when the connection type reported by ChangeNetWorkReceiver equals
     * ConnectivityManager.TYPE_WIFI.
     */
    private boolean isWifiNet() {
        return ChangeNetWorkReceiver.getCurrentModelNetwork(WJApplication.getAppContext()) == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * Same mapping as the switch in onDownload, without the percentage for statuses 0 and 1.
     */
    private String getOfflineStatusDesc(int status) {
        switch (status) {
            case -1:
                return "onDownload：解压失败错误，数据有可能有问题，所以重新下载";
            case 0:
                return "onDownload：正在下载";
            case 1:
                return "onDownload：正在解压";
            case 2:
                return "onDownload：等待下载";
            case 3:
                return "onDownload：下载暂停";
            case 4:
                return "onDownload：下载成功";
            case 5:
                return "onDownload：下载停止";
            case 6:
                return "默认状态";
            case 7:
                return "有更新，对于已下载的城市出现，线上出现新版本的时候会出现此状态。";
            case 101:
                return "onDownload：下载过程中网络问题，不属于错误，下次还可以继续下载";
            case 102:
                return "onDownload：AMap认证等异常，请检查key，下次还可以继续下载";
            case 103:
                return "onDownload：SD卡读写异常,下载过程有写入文件，解压过程也有写入文件即出现IOexception";
            case 1002:
                return "开始下载失败，已下载该城市地图";
            default:
                return "";
        }

    }


}
