/*
 * Uploads, one at a time, the sport records stored locally that have not reached the server yet.
 * Each start command injects the two stores through the user component and calls checkSportRecord.
 * That method stops the service when the user is not logged in, is offline, is on the save page,
 * or has nothing pending. For a pending record it loads the track points, uploads the map
 * screenshot first if the file exists, then posts the record with the returned image url. A
 * success posts a SportUploadEvent, refreshes circle info and checks for the next record, and the
 * isUploading flag keeps only one such chain running.
 */
package com.alrelin.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportUploadResultInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.SportRecordUploadRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.repositories.SportDataRepository;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.AppManager;
import com.alrelin.ui.sport.SportSaveAndShareActivity;
import com.alrelin.utils.StringUtils;

import java.io.File;

import javax.inject.Inject;

public class SportRecordUploadService extends Service {

    /**
     * Set at the start of a check and cleared by the upload callbacks. A start command arriving
     * while it is true returns at once.
     */
    private boolean isUploading = false;

    @Inject
    SportMainStore mainStore;

    @Inject
    SportDetailStore detailStore;

    /**
     * Each call sends a start command, which triggers a new check unless a chain is already
     * running.
     */
    public static void startService(Context context) {
        Intent serviceIntent = new Intent(context, SportRecordUploadService.class);
        context.startService(serviceIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection runs on every start command and must come before checkSportRecord, which reads
        // mainStore and detailStore.
        WJApplication.from(this)
                .getUserComponent()
                .inject(this);

        checkSportRecord();
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkSportRecord() {

        if (isUploading) {
            return;
        } else {
            isUploading = true;
        }

        if (StringUtils.isEmpty(WJSession.sharedWJSession().getKey())) {
            //如果没有登录就停止运动上传服务
            stopSelf();
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            stopSelf();
            return;
        }

        Activity activity = AppManager.getAppManager().currentActivity();
        // The exact class is compared, so a subclass of SportSaveAndShareActivity would not block
        // the upload.
        if (activity != null && activity.getClass() == SportSaveAndShareActivity.class) {
            //用户正停留在运动保存页面时，后台不做上传操作
            stopSelf();
            return;
        }

        //检查有没有未被上传的运动记录,如果有，直接后台上传
        final SportMainInfo unFinishedRecord = mainStore.getUnUploadRecord();
        if (unFinishedRecord == null) {
            stopSelf();
            return;
        }

        // Track points are loaded separately and attached here, because uploadRecord sends them as
        // detailInfos.
        unFinishedRecord.sportPoints = detailStore.getDetails(unFinishedRecord.id);
        String filePath = FileUtils.getSportMapScreenPath(unFinishedRecord.id);
        File file = new File(filePath);
        // Without a screenshot file the record is uploaded with an empty image url. Otherwise the
        // image goes up first and its url is passed on.
        if (!file.exists()) {
            uploadRecord(unFinishedRecord, "");
        } else {
            uploadImage(unFinishedRecord, filePath);
        }
    }

    private void uploadImage(final SportMainInfo unFinishedRecord, String filePath) {
        UploadImageRequest request = new UploadImageRequest(3);
        request.setFilename(filePath);
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // A status other than 1 ends the chain without posting the record, which stays
                // pending for a later start.
                if (response.getStatus() != 1) {
                    isUploading = false;
                    SportTracker.getTracker().logAction(unFinishedRecord, "background upload screen fail with code: " + response.getError_code());
                    return;
                }
                String url = ((WJUploadInfo) response.getData()).getUrl();
                uploadRecord(unFinishedRecord, url);
            }


            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                isUploading = false;
                SportTracker.getTracker().logAction(unFinishedRecord, "background upload screen fail");
            }
        });
        request.executePost();
    }

    private void uploadRecord(final SportMainInfo unFinishedRecord, String club_dynamic_image) {
        SportRecordUploadRequest request = new SportRecordUploadRequest();
        // screenShot is set to the local path even when the file is missing. The uploaded url
        // travels separately in club_dynamic_image.
        unFinishedRecord.screenShot = FileUtils.getSportMapScreenPath(unFinishedRecord.id);
        request.mainInfo = unFinishedRecord;
        request.detailInfos = unFinishedRecord.sportPoints;
        request.club_dynamic_image = club_dynamic_image;
        request.create_quan_dynamic = 0;
        request.track_share_image = "";
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                // The flag is cleared before the next check is called, so checkSportRecord does
                // not return at its guard.
                isUploading = false;
                if (response.getStatus() == 1) {
                    SportUploadResultInfo uploadResultInfo = (SportUploadResultInfo) response.getData();
                    BusProvider.getDefault().post(new BusEvent.SportUploadEvent(uploadResultInfo));
                    //上传完成后更新数据
                    SportDataRepository.getInstance().loadSportMainCircleInfoFromNet(null);
                    SportTracker.getTracker().logAction(unFinishedRecord, "background upload success");
                    //继续检查下一条未上传的记录
                    checkSportRecord();
                } else {
                    SportTracker.getTracker().logAction(unFinishedRecord, "background upload fail with: " + response.getError_code() + response.getError_msg());
                    // Error code 104 removes the record locally so it is not retried. Other errors
                    // keep it for a later start, and neither case moves on to the next record.
                    if (response.getError_code() == 104) {
                        mainStore.remove(unFinishedRecord.id);
                        SportTracker.getTracker().logAction(unFinishedRecord, "delete the record id: " + unFinishedRecord.id + " time: " + unFinishedRecord.totalTime + " distance: " + unFinishedRecord.distance);
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                SportTracker.getTracker().logAction(unFinishedRecord, "background upload failed");
                isUploading = false;

            }
        });
        SportTracker.getTracker().logAction(unFinishedRecord, "background upload start");
        request.executePost();
    }
}
