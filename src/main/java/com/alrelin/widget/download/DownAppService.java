/*
 * A background service whose KEY_TYPE extra chooses the job. KEY_DOWNLOAD_LINK hands the link
 * extra to DownAppNotifiManager, which follows it, downloads and installs an APK, and then stops
 * the service. KEY_DOWNLOAD_OPEN_AD asks the server for banner info, stores it in LocalStore, and
 * caches its image as cover.wj in the temp directory. The image is downloaded again only when the
 * file is missing or the banner URL has changed.
 */
package com.alrelin.widget.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alrelin.api.data.sys.WJSysBannerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.SysBannerRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.File;

public class DownAppService extends Service {
    public final static String KEY_DOWNLOAD_OPEN_AD = "KEY_DOWNLOAD_OPEN_AD";
    public final static String KEY_DOWNLOAD_LINK = "KEY_DOWNLOAD_LINK";
    public final static String KEY_TYPE = "KEY_TYPE";
    public final static String DOWN_SERVICE_ACTION = "com.alrelin.widget.DownNotifi.DownAppService";

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra(KEY_TYPE);
            // The KEY_TYPE extra must be present: getStringExtra returns null without it, and
            // action.equals then throws a NullPointerException.
            if (action.equals(KEY_DOWNLOAD_LINK)) {
                downloadAdApp(intent.getStringExtra(KEY_DOWNLOAD_LINK));
            } else if (action.equals(KEY_DOWNLOAD_OPEN_AD)) {
                downloadOpenAD();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    private void downloadAdApp(String skipUrl) {
        if (StringUtils.isEmpty(skipUrl)) {
            return;
        }
        // The service passes itself as the Context, which the shared manager keeps if this is its
        // first use. The listener given here replaces whatever listener the manager held before.
        DownAppNotifiManager.shareInstance(DownAppService.this).downloadSkipUrl(skipUrl, new DownAppNotifiManager.OnDownSkipUrlListener() {
            @Override
            public void onDownOver() {
                // The download has ended, successful or not, so the service stops itself and also
                // asks stopService for the DOWN_SERVICE_ACTION intent.
                stopSelf();
                Intent stopIntent = new Intent(DOWN_SERVICE_ACTION);
                stopService(stopIntent);
            }

            @Override
            public void OnDownStart() {
            }
        });
    }

    private void downloadOpenAD() {
        SysBannerRequest request = new SysBannerRequest(1);
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                final WJSysBannerInfo info = (WJSysBannerInfo) response.getData();
                if (info != null) {
                    // The stored banner is read before being overwritten so its URL can be
                    // compared with the new one.
                    WJSysBannerInfo tempInfo = LocalStore.shareInstance().getAdOpen();
                    LocalStore.shareInstance().setAdOpen(info);
                    final String filePath = FileUtils.getTempPath() + "cover.wj";
                    File fileTemp = new File(filePath);
                    boolean isPhotoExist = fileTemp.exists();
                    // The cached image is kept only if the file exists and the previous banner had
                    // the same non-null URL. A missing file, no previous banner or a changed URL
                    // all force a new download.
                    if (isPhotoExist && tempInfo != null && tempInfo.getUrl() != null && tempInfo.getUrl().equals(info.getUrl())) {
                        isPhotoExist = true;
                    } else {
                        isPhotoExist = false;
                    }
                    if (!isPhotoExist) {
                        // Network and file work run on a new thread; on any exception the file is
                        // deleted, so a partial image is not kept and the next run sees it as
                        // missing.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    byte[] bytes = DateTimeUtils.getBytesFromUrl(info.getUrl());
                                    FileUtils.saveBytesToSD(filePath, bytes);
                                } catch (Exception e) {
                                    new File(filePath).delete();
                                    KLog.w(e);
                                }
                            }
                        }).start();
                    }
                }
            }

        });
        request.execute();
    }
}
