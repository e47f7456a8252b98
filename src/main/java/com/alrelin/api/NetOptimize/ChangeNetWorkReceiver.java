/*
 * Broadcast receiver that, on each connectivity change, posts the active NetworkInfo on the event
 * bus and stores the last network kind in a static field shared by every instance. Work starts
 * only when that kind changes. Moving to mobile starts the sport-record upload service. Moving to
 * Wi-Fi first starts an offline-map download and then the upload service. The static helpers let
 * other code read the stored kind or query the live one.
 */
package com.alrelin.api.NetOptimize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.SportRecordUploadService;
import com.alrelin.ui.sport.OfflineMapDownloader;
import com.alrelin.utils.klog.KLog;

public class ChangeNetWorkReceiver extends BroadcastReceiver {

    private static final int MODEL_UNRECOGNIZED_NETWORK = 0;

    private static final int MODEL_MOBILE_NETWORK = 1;

    private static final int MODEL_WIFI_NETWORK = 2;

    private static final int MODEL_ERROR_NETWORK = -1;

    /**
     * Starts at -2, which matches none of the MODEL_ codes, so the first broadcast in a process
     * always counts as a change.
     */
    private static int modelNetwork = -2;


    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            KLog.i("监听网络状态变化 Receiver！！");

            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Posted for every broadcast, before the switch, including a null NetworkInfo when
            // nothing is connected.
            BusProvider.getDefault().post(new BusEvent.NetworkChangeEvent(info));

            if (info != null) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        KLog.i("手机网络连接成功！！");
                        //接收到广播后记录一下
                        if (!isModelNetwork(MODEL_MOBILE_NETWORK)) {
                            // Repeated broadcasts for the same kind do nothing. A sequence such as
                            // mobile, then none, then mobile starts the service again, because -1
                            // was stored in between.
                            setModelNetwork(MODEL_MOBILE_NETWORK);
                            //手机网络通知服务上传数据
                            SportRecordUploadService.startService(context);
                        }
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        KLog.i("手机无线网络连接成功！！");
                        if (!isModelNetwork(MODEL_WIFI_NETWORK)) {
                            setModelNetwork(MODEL_WIFI_NETWORK);
                            //无线网络下载离线地图并通知服务上传数据
                            OfflineMapDownloader.getIntance().doDownload();
                            SportRecordUploadService.startService(context);
                        }
                        break;
                    default:
                        KLog.i("未识别网络");
                        // Other types only store 0, so a later mobile or Wi-Fi connection is
                        // treated as a change.
                        if (!isModelNetwork(MODEL_UNRECOGNIZED_NETWORK)) {
                            setModelNetwork(MODEL_UNRECOGNIZED_NETWORK);
                        }
                        break;
                }
            } else {
                KLog.i("网络异常！！");
                if (!isModelNetwork(MODEL_ERROR_NETWORK)) {
                    setModelNetwork(MODEL_ERROR_NETWORK);
                }
            }
        } catch (Exception e) {
            // Any exception is logged here and not rethrown.
            KLog.w(e);
        }
    }


    private boolean isModelNetwork(int network) {
        return network == getModelNetwork();
    }


    /**
     * @return 上一次网络的模式 手机还是 无线
     */
    public static int getModelNetwork() {
        return modelNetwork;
    }

    /**
     * @return 即时刷新获取当前网络的模式 手机还是 无线；无网络为 -1，出错为 -2
     */
    public static int getCurrentModelNetwork(Context context) {
        // Returns the raw ConnectivityManager type, not a MODEL_ code. Wi-Fi gives TYPE_WIFI (1),
        // which equals MODEL_MOBILE_NETWORK, so results of this method and getModelNetwork must
        // not be compared directly.
        int modle = -2;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            if (info != null) {
                modle = info.getType();
            } else {
                modle = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            modle = -2;
        }
        return modle;
    }

    public static void setModelNetwork(int modelnetwork) {
        modelNetwork = modelnetwork;
    }

}
