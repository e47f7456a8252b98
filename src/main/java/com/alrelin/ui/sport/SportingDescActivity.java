/*
 * Runs the in-workout screen: onCreate connects to the sport service, and onServiceConnected shows
 * a countdown and starts the sport when it ends. It sends pause, continue, complete, announce and
 * shrink actions from SportControlView to the remote ISportService. Service updates for time,
 * info, speed, auto-pause and GPS level go back into the control view. Sport callbacks are
 * registered on the navi RESUME event and unregistered on STOP, and those listeners are added only
 * once the service connects. Completing either aborts a too-short workout, which may send an
 * automatic feedback report, or finishes it and opens the upload-and-share screen. Both paths
 * unregister callbacks, disconnect and stop the service before finish().
 */
package com.alrelin.ui.sport;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.gramboid.rxappfocus.AppFocusProvider;
import com.jaeger.library.StatusBarUtil;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.request.settings.FeedbackRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.databinding.ActivitySportingDescBinding;
import com.alrelin.service.sport.GpsStatusChecker;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.sport.ISportService;
import com.alrelin.sport.SportInfo;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.settings.DeviceInfo;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.sport.CountDownView;
import com.alrelin.widget.sport.GpsSignalLevelView;
import com.alrelin.widget.sport.SportSettingDialog;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class SportingDescActivity extends BaseSportingActivity implements View.OnClickListener {

    ImageView imageBg;
    ImageView btnSetting;
    ImageView btnMap;
    SportControlView mControlView;
    GpsSignalLevelView gpsSignalLevelView;
    CountDownView countDownView;
    /**
     * Set from the launch extras by Bundler.inject in onCreate, and stays false when the extras
     * lack the resume_sport key.
     */
    boolean resumeSport = false;

    private SportTargetInfo targetInfo;
    private SportSettingInfo settingInfo;
    private boolean uploadErrorLog = false;//上传一次异常日志
    /**
     * True from when a countdown starts in onServiceConnected until countDownFinish; onBackPressed
     * ignores every press while it is set.
     */
    private boolean counting=false;

    /**
     * Filled by the user component in onCreate; read only when the connected service is neither
     * prepared nor sporting, to find an unfinished record.
     */
    @Inject
    SportMainStore mainStore;

    @Inject
    AppFocusProvider appFocusProvider;
    private ActivitySportingDescBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first so resumeSport holds the launch value before any other setup.
        Bundler.inject(this);

        // Fills mainStore and appFocusProvider, which onServiceConnected and registerAppFocus read
        // after connectSportService below.
        WJApplication.from(this).getUserComponent().inject(this);

        binding=ActivitySportingDescBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentForImageView(this, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        initView();

        // Loaded before the service connects because onServiceConnected reads
        // settingInfo.countDown directly, so it must be non-null by then.
        settingInfo = LocalStore.shareInstance().getSportSettingInfo();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LocalStore.shareInstance().saveLastSportTime();
        // Everything that needs the remote service waits for onServiceConnected.
        connectSportService();
    }

    private void initView() {

        mControlView=binding.controlView;
        btnSetting=binding.btnSetting;
        btnMap=binding.btnMap;
        gpsSignalLevelView=binding.gpsSignalLevelView;
        countDownView=binding.countDownView;
        imageBg=binding.imageBg;
        btnSetting.setOnClickListener(this);
        btnMap.setOnClickListener(this);
        // The watermark button sits inside the control view's layout, so its click is routed to
        // this activity's onClick.
        mControlView.findViewById(R.id.btn_water_mark).setOnClickListener(this);

        countDownView.setOnCountDownListener(new CountDownView.OnCountDownListener() {
            @Override
            public void countDown(int second) {

            }

            // Hides the countdown, clears counting so back presses work again, and applies the
            // autoLock setting. It then asks the service to start; with no service bound, the
            // sport is not started.
            @Override
            public void countDownFinish() {
                countDownView.setVisibility(View.GONE);
                counting=false;

                if (settingInfo != null) {
                    mControlView.updateLockUI(settingInfo.autoLock);
                }

                if (getSportService() != null) {
                    try {
                        getSportService().startSport();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        mControlView = (SportControlView) findViewById(R.id.controlView);
        mControlView.setActionListener(new SportControlView.OnActionListener() {
            @Override
            public void onAction(int action) {
                switch (action) {
                    case 0: // continue
                        if (getSportService() != null) {
                            try {
                                getSportService().setPause(false);
                                // After resuming, the auto-pause state is read back so the control
                                // view shows whether the service is still auto-paused.
                                mControlView.autoPause(getSportService().isAutoPause());
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1: // pause
                        if (getSportService() != null) {
                            try {
                                getSportService().setPause(true);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2: // complete
                        onClickCompleteBtn();
                        break;
                    case 3: // announce current sport info
                        if (getSportService() != null) {
                            try {
                                getSportService().remindCurrentSportInfo();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4: // shrink
                        SportTracker.getTracker().logAction(0L,0, "shrink sport");
                        // The activity switches only after the shrink animation ends. clearSpot
                        // unregisters and disconnects but does not stop the service, unlike the
                        // complete paths.
                        Animation animation = AnimationUtils.loadAnimation(SportingDescActivity.this, R.anim.btn_shrink_scale);
                        animation.setAnimationListener(new SimpleAnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                UIHelper.startMainActivity(SportingDescActivity.this, 2);
                                overridePendingTransition(R.anim.sporting_main_in, R.anim.sporting_out);
                                finish();
                                clearSpot();
                            }
                        });
                        mControlView.btnShrink.startAnimation(animation);
                        break;
                }
            }
        });

        mControlView.setLockListener(new SportControlView.OnLockChangeListener() {
            @Override
            public void lockChange(boolean isLock) {
                // While locked, the settings and map buttons are hidden so they cannot be tapped.
                btnSetting.setVisibility(isLock ? View.GONE : View.VISIBLE);
                btnMap.setVisibility(!isLock ? View.VISIBLE : View.GONE);
            }
        });

        // Read from the local store under "SportTargetInfo_1" and may be null, in which case
        // showCompleteDialog adds no target tip.
        targetInfo = LocalStore.shareInstance().getClazz("SportTargetInfo_1", SportTargetInfo.class);
        mControlView.setTargetInfo(targetInfo);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_setting) {
            if (getSportService() != null) {
                try {
                    // The dialog is built for the service's current sport type; a RemoteException
                    // here means no dialog is shown.
                    int sportType = getSportService().getSportInfo().sportType;
                    SportSettingDialog dialog = new SportSettingDialog();
                    dialog.setArguments(dialog.createBundle(sportType, true));
                    dialog.setOnSportSettingFinishListener(new SportSettingDialog.OnSportSettingFinishListener() {
                        @Override
                        public void onSportSettingFinish(SportSettingInfo info) {

                            if (getSportService() != null) {
                                try {
                                    // New settings go only to the service, so the settingInfo
                                    // field keeps the values loaded in onCreate.
                                    getSportService().updateSettingInfo(info);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "sport_setting_dialog");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        } else if (i == R.id.btn_map) {
            // Opens the map screen on top without finishing this one, so returning comes back
            // here.
            startActivity(Bundler.sportingActivity().intent(SportingDescActivity.this));
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        } else if (i == R.id.btn_water_mark) {//水印
            UIHelper.startWaterMarkCameraActivity(this, null);

        }
    }

    @Override
    protected void onGpsStatusChange(int status) {
        // Status 1 is shown as level 4, and every other status is passed through as the level
        // unchanged.
        if (status==1){
            gpsSignalLevelView.setGpsLevel(4);
        }else {
            gpsSignalLevelView.setGpsLevel(status);
        }
    }

    /**
     * Called once, from onServiceConnected, so the RESUME/STOP listeners are added only after a
     * service exists.
     */
    private void registerAppFocus() {
        //app可见时注册运动回调，不可见时注销
        Listener<Void> resumeListener = new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                // Registers only when the screen is on and the service is still bound.
                if (AndroidUtils.isScreenOn(SportingDescActivity.this) && getSportService() != null) {
                    KLog.d("app focus");
                    SportTracker.getTracker().logAction(0L,0, "app focus");
                    registerSportCallback();
                }
            }
        };
        navi.addListener(Event.RESUME,resumeListener);

        Listener<Void> stopListener = new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getSportService() != null) {
                    KLog.d("app lack focus");
                    SportTracker.getTracker().logAction(0L,0, "app lack focus");
                    unRegisterSportCallback();
                }
            }
        };
        navi.addListener(Event.STOP,stopListener);


        //already visible: register the callback right away
        if(appFocusProvider.isVisible() && this == appFocusProvider.getVisibleActivity()){
            registerSportCallback();
        }

    }


    @Override
    public void onBackPressed() {
        if (counting) {
            return ;
        }
        // If isSporting throws, control falls through to the toast, so back stays blocked.
        try {
            //sporting not back activity
            if (getSportService() == null || !getSportService().isSporting()) {
                super.onBackPressed();
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        UIHelper.ToastGoodMessage(this, R.string.tip_stop_service);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishing paths already call clearSpot or the disconnect methods, so on those paths
        // unregister and disconnect run a second time here.
        clearSpot();
    }

    @Override
    public void onServiceConnected(ISportService sportService) throws RemoteException {
        // A service that is already paused is shown in the paused action state (1).
        if (sportService.isPause()) {
            mControlView.updateActionUI(1);
        }

        SportInfo sportInfo = sportService.getSportInfo();
        long sportId=sportInfo.sportId;
        int sportType=sportInfo.sportType;
        SportTracker.getTracker().logAction(sportId,sportType, "sport service connected");
        mControlView.setSportType(sportInfo.sportType);
        // Sport type 3 uses the bike background and every other type uses the run background.
        imageBg.setImageResource(sportType==3?R.drawable.bg_sport_bike:R.drawable.bg_sport_run);

        registerAppFocus();

        // Three cases: a prepared service gets a countdown and starts at its end. A service
        // neither prepared nor sporting is restarted from an unfinished record and also counts
        // down. A service already sporting gets no countdown and the screen just resumes showing
        // it.
        if (sportService.isSportPrepared()) {
            SportTracker.getTracker().logAction(sportId,sportType, "direct start sport service");
            countDownView.setVisibility(View.VISIBLE);
            countDownView.startAnimation(settingInfo.countDown);
            counting=true;

        } else if (!sportService.isSporting()) {
            SportTracker.getTracker().logAction(sportId,sportType, "prepare and start sport service");
            SportMainInfo sportMainInfo = mainStore.getUnFinishedRecord();
            if (sportMainInfo != null) {
                // With no unfinished record the service is not started here, yet the countdown
                // still runs and countDownFinish still calls startSport.
                SportService.startSportService(SportingDescActivity.this, sportMainInfo.sportType);
            }
            countDownView.setVisibility(View.VISIBLE);
            countDownView.startAnimation(settingInfo.countDown);
            counting=true;
        }

    }

    @Override
    protected void onServiceDisconnected() throws RemoteException {
        unRegisterSportCallback();
    }

    /**
     * This and the next three callbacks forward service updates straight to the control view while
     * callbacks are registered.
     */
    @Override
    public void updateSportTime(long totalTime) {
        mControlView.updateSportTime(totalTime);
    }

    @Override
    public void updateSportInfo(SportInfo info) {
        mControlView.updateSportInfo(info);
    }

    @Override
    public void updateSpeed(double speed) {
        mControlView.updateSpeed(speed);
    }

    @Override
    public void autoPause(boolean isPause) {
        mControlView.autoPause(isPause);
    }


    private void onClickCompleteBtn() {
        if (getSportService() == null) {
            UIHelper.ToastErrorMessage(null, R.string.tip_remote_sport_service_fail);
            return;
        }

        SportInfo sportInfo;
        try {
            sportInfo = getSportService().getSportInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }

        // A null snapshot ends the action silently, with no dialog.
        if (sportInfo == null) {
            return;
        }

        SportTracker.getTracker().logAction(null,"click complete distance: " + sportInfo.distance + " time: " + sportInfo.totalTime);

        // Distances below DEFAULT_DISTANCE get the too-short dialog; equal or longer ones get the
        // normal completion dialog.
        if (sportInfo.distance < Common.AppConstant.DEFAULT_DISTANCE) {
            showDistanceShortDialog(sportInfo);

        } else {
            showCompleteDialog(sportInfo);
        }
    }

    /**
     * sportInfo is the snapshot taken when complete was tapped, and the problem check below reads
     * that snapshot, not fresh service data.
     */
    private void showDistanceShortDialog(final SportInfo sportInfo) {
        PopupDialogWidget notice = new PopupDialogWidget(this);
        notice.setMessage(R.string.tip_sport_distance_too_short);
        notice.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject view) {
                if (getSportService() != null) {
                    try {
                        // Callbacks are unregistered before the abort. The service is then
                        // disconnected and stopped, and the activity is finished last.
                        unRegisterSportCallback();
                        getSportService().abortSport();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                disConnectSportService();
                SportService.stopSportService(SportingDescActivity.this);
                checkSportProblem(sportInfo);
                finish();
            }
        });

        // The second button resumes the sport and puts the control view back in the continue state
        // (0).
        notice.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject view) {
                if (getSportService() != null) {
                    try {
                        getSportService().setPause(false);
                        mControlView.autoPause(getSportService().isAutoPause());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                mControlView.updateActionUI(0);
            }
        });

        notice.showPopupWindow(android.R.id.content);
    }

    private void showCompleteDialog(final SportInfo sportInfo) {
        PopupDialogWidget notice = new PopupDialogWidget(this);
        int messageId;
        // Sport type 2 gets the hike message, 3 the bike message, and every other type the run
        // message.
        if (sportInfo.sportType == 2) {
            messageId = R.string.msg_finish_hike;
        } else if (sportInfo.sportType == 3) {
            messageId = R.string.msg_finish_bike;
        } else {
            messageId = R.string.msg_finish_run;
        }

        String tip = "";
        if (targetInfo != null) {
            int tipId = 0;
            // A tip is added only when the target was missed. For example, a distance target of
            // 5000 with distance 3200 sets tipId, so the message becomes the uncomplete tip, a
            // comma, then the finish text. Unknown target types leave tipId at 0 and add no tip.
            switch (targetInfo.type) {
                case 0: // distance target
                    if (sportInfo.distance < targetInfo.value) {
                        tipId = R.string.msg_target_sport_uncomplete;
                    }
                    break;
                case 1: // time target
                    if (sportInfo.totalTime < targetInfo.value) {
                        tipId = R.string.msg_target_sport_uncomplete;
                    }
                    break;
                case 2: // energy target
                    if (sportInfo.energy < targetInfo.value) {
                        tipId = R.string.msg_target_sport_uncomplete;
                    }
                    break;
            }
            if (tipId != 0) {
                tip = getString(tipId) + ",";
            }
        }
        notice.setMessage(tip + getResources().getString(messageId));
        notice.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject view) {
                if (getSportService() != null) {
                    try {
                        unRegisterSportCallback();
                        // Unlike the too-short path this finishes rather than aborts, and the
                        // upload screen below receives the snapshot's sportId.
                        getSportService().finishSport();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                disConnectSportService();
                SportService.stopSportService(SportingDescActivity.this);
                UIHelper.startUploadAndShareSport(SportingDescActivity.this, sportInfo.sportId);
                finish();
            }
        });

        notice.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject view) {
                if (getSportService() != null) {
                    try {
                        getSportService().setPause(false);
                        mControlView.autoPause(getSportService().isAutoPause());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                mControlView.updateActionUI(0);
            }
        });

        notice.showPopupWindow(android.R.id.content);
    }

    /**
     * Drops the callback registration and the service connection but leaves the service itself
     * running.
     */
    private void clearSpot() {
        unRegisterSportCallback();
        disConnectSportService();
    }

    /**
     * Sends a feedback report only for a suspicious workout: no distance, a GPS status below 1, a
     * network connection, and at least 15 minutes unless uploadErrorLog is set. For example, 20
     * minutes with distance 0, GPS status 0 and a connection passes every check.
     */
    private void checkSportProblem(SportInfo sportInfo) {
        if (sportInfo == null) {
            return;
        }

        if (sportInfo.distance > 0) {
            return;
        }

        int gpsStatus = GpsStatusChecker.getInstance(this).getGpsStatus();
        if (gpsStatus >= 1) {
            return;
        }

        // 1000 * 60 * 15 is 900000, so totalTime is compared in milliseconds; when uploadErrorLog
        // is true the duration check is skipped.
        if (sportInfo.totalTime < 1000 * 60 * 15 && !uploadErrorLog) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            return;
        }

        SportAutoPauseInfo autoPauseInfo = LocalStore.shareInstance().getClazz("Auto_Pause", SportAutoPauseInfo.class);
        // A default object replaces a missing stored record so getGPSProvider can still be called.
        if (autoPauseInfo == null) {
            autoPauseInfo = new SportAutoPauseInfo();
        }

        // A fixed placeholder string stands in when no GPS history was stored.
        String GPSHistory = (String) LocalStore.shareInstance().get("gps_history", "无");

        FeedbackRequest feedbackRequest = new FeedbackRequest();

        // The report is one string whose lines are separated with HTML <br/> tags.
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("自动上报异常的运动日志").append("<br/>").append("<br/>");
        // When uploadErrorLog is set, a marked banner line is added before the details.
        if (uploadErrorLog) {
            errorLog.append("*****").append(" 发现GPS设置异常，请查询日志 ").append("******").append("<br/><p>");
        } else {
            errorLog.append("<br/><p>");
        }

        errorLog.append("用户Num: ").append(WJSession.sharedWJSession().getNum()).append("<br/>");
        errorLog.append("手机厂商: ").append(Build.BRAND).append("<br/>");
        errorLog.append("手机型号: ").append(Build.MODEL).append("<br/>");
        errorLog.append("距离: ").append(sportInfo.distance).append("<br/>");
        errorLog.append("GPS数据源: ").append(autoPauseInfo.getGPSProvider()).append("<br/>");
        errorLog.append("GPS信号: ").append(gpsStatus).append("<br/>");
        errorLog.append("运动类型: ").append(sportInfo.sportType).append("<br/>");
        // Milliseconds divided by 60000 give minutes as a double, e.g. 900000 becomes 15.0.
        errorLog.append("运动花费时间(分钟): ").append(sportInfo.totalTime * 1.0 / (60 * 1000)).append("<br/>");
        errorLog.append("开始时间: ").append(DateTimeUtils.getTimeYYYYMMDDHHMM(sportInfo.startTime)).append("<br/>");
        errorLog.append("历史记录: ").append(GPSHistory).append("<br/>");
        String content = errorLog.toString();

        KLog.d(content);
        feedbackRequest.setFeedbackArticle(content);
        // The user number serves as the feedback contact as well as appearing in the body.
        feedbackRequest.setFeedbackContact(String.valueOf(WJSession.sharedWJSession().getNum()));
        feedbackRequest.type = 2;
        feedbackRequest.deviceInfo = DeviceInfo.getAllInfo(this);
        feedbackRequest.executePost();
        // The sport tracker's own log is uploaded alongside the feedback post.
        SportTracker.getTracker().uploadLog();
    }

}
