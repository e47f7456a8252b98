/*
 * Runs one sport session as an Android service. onStartCommand loads an unfinished record or
 * creates a new one, builds a list of SportAction components, and sends start, pause, setting,
 * resume and stop calls to each of them. The components report back through the
 * SportDataRefreshListener methods, which write into the shared mSportRecord, save it on every
 * third time tick, and broadcast time, speed, path and summary data to remote clients registered
 * through the binder. Binder calls that change state are posted to one Handler, so they run in
 * order on the service's thread. The expected order is onStartCommand, then startSport, then
 * finishSport or abortSport.
 */
package com.alrelin.service.sport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;

import com.amap.api.maps.model.LatLng;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.data.sport.SportCountInfo;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainCircleInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.api.repositories.SportDataRepository;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.ScreenOnSubscribe;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.sport.ISportService;
import com.alrelin.sport.ISportServiceCallBack;
import com.alrelin.sport.Location;
import com.alrelin.sport.SportInfo;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.sport.SportingDescActivity;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SportService extends Service implements SportDataRefreshListener {

    /**
     * 表示上次检查时的距离
     */
    private double checkDistance = 0;

    /**
     * 收到的gps点数
     */
    private int totalGPSCounts = 0;

    /**
     * 检查gps引擎的时间间隔
     */
    private final long sCheckGPSInterval = 7 * 60 * 1000;

    /**
     * Receives data from mMapEngine and provides the average speed, average pace and last location
     * that this service reads when saving and finishing.
     */
    private MapLogicHandler mMapLogicHandler;
    private SportTargetDetector targetDetector;

    private SportStatistics mSportStatistics;
    public final static String TYPE_SPORT = "sport_type";

    /**
     * Set by setupSport before preparing, so a second onStartCommand while a session exists
     * returns early. Only finishSport and abortSport clear it.
     */
    private boolean isMapServiceRunning = false;

    /**
     * False only when prepareForStart picked up an unfinished record of the same type; in that
     * case setupSport starts the session at once.
     */
    private boolean isNewSport = true;

    private boolean isPause = false;

    /**
     * Makes startSport run once per session; together with isMapServiceRunning it gives the
     * answers of isSporting and isSportPrepared.
     */
    private boolean isStart = false;
    /**
     * 是否有电话通话
     */
    public boolean isPhoneCalling = false;

    private SportTimer mSportTimer;
    private StepCounter mStepCounter;
    private SportReminder mSportReminder;
    private MapEngine mMapEngine;
    @Inject
    SportMainStore mainStore;


    @Inject
    StoreManager storeManager;
    /**
     * The record that every listener callback writes into and that is saved to mainStore. The
     * initial empty object gives onBind and the getters something to read until prepareForStart
     * replaces it.
     */
    private SportMainInfo mSportRecord = new SportMainInfo();
    /**
     * Makes the mid-session new-record reminder fire at most once per session; prepareForStart
     * resets it.
     */
    private boolean hasRemindNewRecord = false;

    /**
     * Starts at MAX_VALUE, so the new-record check in updateSportInfo cannot pass until the
     * asynchronous load of the best distance replaces it.
     */
    private double topRecordDistance = Double.MAX_VALUE;
    private static final int ONGOING_NOTIFICATION_ID = 1;
    /**
     * RemoteCallbackList drops clients whose process has died, and it needs matched beginBroadcast
     * and finishBroadcast calls around every iteration.
     */
    private RemoteCallbackList<ISportServiceCallBack> callbackList = new RemoteCallbackList<>();
    /**
     * Copy-on-write, so the loops over actions stay valid even if the list is cleared or added to
     * during a pass. List order sets the order in which actions are started, paused and stopped.
     */
    private CopyOnWriteArrayList<SportAction> mSportActions = new CopyOnWriteArrayList<>();
    /**
     * Counts updateSportTime calls. It drives the save on every third call and the log on every
     * 180th call. It is never reset between sessions.
     */
    private int saveActionCounter = 0;

    /**
     * Per-type history from SportDataRepository, set asynchronously. While it is null, finishSport
     * reports no new record.
     */
    private SportCountInfo sportCountInfo;
    private AutoPauseDetector pauseDetector;
    /**
     * Created lazily by awakeCpu and set back to null by cancelCpuAwake, so each acquire cycle
     * gets a fresh lock.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * 更新位置通知使用
     */
    private Location location;

    /**
     * 更新运动通知使用
     */
    private SportInfo sportInfo;

    /**
     * 下次检查gps引擎的运动时间
     *
     * @see SportService#sCheckGPSInterval
     */
    private long checkGPSts = sCheckGPSInterval;

    /**
     * Holds the screen-off watcher and the wake-lock cycle. finishSport and abortSport use clear,
     * which keeps the composite usable for the next session. onDestroy uses unsubscribe, after
     * which any later add is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * These two objects are reused for every broadcast, so a new object is not built for each GPS
     * point or time tick.
     */
    public SportService() {
        location = new Location();
        sportInfo = new SportInfo();
    }

    /**
     * Starts this service with the type in the TYPE_SPORT extra, which onStartCommand reads with a
     * default of 1. It also starts the step service.
     */
    public static void startSportService(Context context, int type) {
        Intent intent = new Intent(context, SportService.class);
        intent.putExtra(TYPE_SPORT, type);
        context.startService(intent);
        StepService.startStepService(context);
    }

    public static void stopSportService(Context context) {
        Intent intent = new Intent(context, SportService.class);
        context.stopService(intent);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, but binding alone does not call
     * onStartCommand, so no session is prepared by it.
     */
    public static void bindSportService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, SportService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Exceptions from unbinding, such as a connection that is not bound, are ignored, so callers
     * can unbind without checking.
     */
    public static void unbindSportService(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("sport", "onCreate");
        WJApplication.from(this).getUserComponent().inject(this);
        if (!SportTracker.hasInit()) {
            File rootDir = new File(FileUtils.getRootPath());
            if (!rootDir.exists()) {
                // mkdir creates only the last directory level; if a parent is missing, the tracker
                // is still set up with a directory that does not exist.
                rootDir.mkdir();
            }
            SportTracker.init(rootDir, WJSession.sharedWJSession().getNum());
        }
    }

    /**
     * 启动运动
     *
     * @param intent  SportService.startService()传入
     * @return super.onStartCommand(intent, flags, startId)
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        KLog.d("sport", "onStartCommand: " + (intent == null));
        SportTracker.getTracker().logAction("sport service onStartCommand");
        KLog.d("sport", "isMapServiceRunning: " + isMapServiceRunning);

        // An unfinished record takes precedence over the intent. When the system restarts the
        // service with a null intent, the saved session is still resumed with its own type.
        // Example: saved type 2 and intent type 1 set up type 2.
        SportMainInfo unfinishedRecord = mainStore.getUnFinishedRecord();
        if (unfinishedRecord != null) {
            setupSport(unfinishedRecord.sportType);
        } else if (intent != null) {
            setupSport(intent.getIntExtra(TYPE_SPORT, 1));
        }

        // The default result lets the system restart the service after its process is killed,
        // which leads to the null-intent case above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Prepares at most one session per service run. It then watches the screen, so the sport
     * activity is brought forward whenever the screen turns off and there is no call.
     */
    private void setupSport(int type) {
        if (isMapServiceRunning) {
            return;
        }
        SportTracker.getTracker().logAction("sport service prepare");

        isMapServiceRunning = true;
        isPause = false;
        // Cleared first because prepareForStart appends a fresh set of actions; otherwise actions
        // left from an earlier session would keep receiving calls.
        mSportActions.clear();

        prepareForStart(type);
        KLog.d("sport", "isNewSport: " + isNewSport);
        // 继续未完成的运动时直接开始，并暂时关闭语音
        if (!isNewSport) {
            // With no stored settings, defaults are used, and the object is only changed in memory
            // here.
            SportSettingInfo sportSettingInfo = LocalStore.shareInstance().getSportSettingInfo();
            if (sportSettingInfo == null) {
                sportSettingInfo = new SportSettingInfo();
            }
            // The user's voice choice is saved and then restored after startSport, so only the
            // start announcement is silenced.
            boolean newValue = sportSettingInfo.voiceSwitch;
            sportSettingInfo.voiceSwitch = false;
            mSportReminder.updateSettingInfo(sportSettingInfo);
            startSport();
            KLog.d("sport", "start sport");
            sportSettingInfo.voiceSwitch = newValue;
            mSportReminder.updateSettingInfo(sportSettingInfo);
        }

        // The phone listener sets isPhoneCalling, which the filter below reads. It is reset when
        // this subscription is unsubscribed by finish, abort or destroy.
        final TelephoneStatusListener phoneListener = new TelephoneStatusListener(this);
        phoneListener.listenPhoneState();
        subscriptions.add(Observable.create(new ScreenOnSubscribe(SportService.this))
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        phoneListener.reset();
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean screenOn) {
                        // 只在息屏状态
                        return !screenOn && !isPhoneCalling;
                    }
                }).subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // A service context can only start an activity with NEW_TASK. CLEAR_TOP
                        // reuses an existing SportingDescActivity instead of stacking another.
                        Intent activityIntent = new Intent(SportService.this, SportingDescActivity.class);
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(activityIntent);
                    }
                })
        );


    }

    /**
     * Ticks every 10 seconds, starting at once. Tick values 0, 6, 12 and so on map to true, so the
     * lock is acquired at 0 s, 60 s and 120 s, and released at each tick in between. Example: held
     * from 0 s until the tick at 10 s.
     */
    private void requireCpuAwake() {
        subscriptions.add(Observable.interval(0, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return aLong % 6 == 0;
                    }
                })
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        if (b) {
                            awakeCpu();
                        } else {
                            cancelCpuAwake();
                        }
                    }
                }));
    }

    /**
     * Acquires a partial wake lock with no timeout; it stays held until the next false tick, or
     * until finish, abort or destroy calls cancelCpuAwake. Any failure is only logged.
     */
    private void awakeCpu() {
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                if (wakeLock == null) {
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lock");
                    if (wakeLock == null) {
                        SportTracker.getTracker().logAction("require wake lock fail");
                        return;
                    }
                }
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
            SportTracker.getTracker().logAction("exception in requireCpuAwake: " + e.toString());
        }
    }

    private void cancelCpuAwake() {
        // The lock is set to null after release, so awakeCpu creates a new one next time. If the
        // lock was not held, nothing changes.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SportTracker.getTracker().logAction(mSportRecord, "sport service onDestroy");
        subscriptions.unsubscribe();
        cancelCpuAwake();
        for (SportAction sportAction : mSportActions) {
            sportAction.stop();
        }
        mSportActions.clear();
        if (pauseDetector != null) {
            pauseDetector.stop();
        }
    }

    /**
     * Chooses between resuming and a new record, then builds the action list and the auto-pause,
     * target and best-distance state for this session.
     */
    private void prepareForStart(int sportType) {
        // 查看是否可以继续跑步
        SportMainInfo unfinishedRecord = mainStore.getUnFinishedRecord();
        isNewSport = true;
        hasRemindNewRecord = false;
        String versionInfo = "with app "
                + "3.6.1(202401240)"
                + " - ("
                + android.os.Build.BRAND
                + ") - ("
                + android.os.Build.MODEL
                + ") - ("
                + android.os.Build.VERSION.RELEASE
                + ")";
        // A record is resumed only if its type matches. An unfinished record of another type is
        // left alone, and a new record is created.
        if (unfinishedRecord != null && sportType == unfinishedRecord.sportType) {
            isNewSport = false;
            mSportRecord = unfinishedRecord;
            SportTracker.getTracker().logAction(mSportRecord, "load last sport data");
            SportTracker.getTracker().logAction(mSportRecord, "load last distance: " + mSportRecord.distance + " time: " + mSportRecord.totalTime);
            // Resets the GPS check baselines to the saved progress. Example: totalTime 1,000,000
            // gives the next check at 1,420,000, with checkDistance equal to the saved distance.
            checkDistance = mSportRecord.distance;
            checkGPSts = mSportRecord.totalTime + sCheckGPSInterval;
        } else {
            mSportRecord = mainStore.createNewRecord(sportType);
            checkDistance = 0;
            checkGPSts = sCheckGPSInterval;
            totalGPSCounts = 0;
            mSportRecord.sportType = sportType;
            mSportRecord.startTime = System.currentTimeMillis();
            SportTracker.getTracker().logAction(mSportRecord, "\n\n");
            SportTracker.getTracker().logAction(mSportRecord, "create sport record");
        }
        // The tracker log gets app, brand, model and OS release text, for both new and resumed
        // sessions.
        SportTracker.getTracker().logAction(mSportRecord, versionInfo);
        SportTracker.getTracker().logMemoryUsage();

        for (int i = 0; i < 10; i++) {
            SportDetailInfo.obtain().recycle();
        }

        try {
            // Auto-pause settings are stored under "Auto_Pause" and fall back to defaults when
            // missing. They are applied through static members of AutoPauseDetector. Any exception
            // skips the rest of this block, including the wake-lock cycle.
            SportAutoPauseInfo autoPauseInfo = LocalStore.shareInstance().getClazz("Auto_Pause", SportAutoPauseInfo.class);
            if (autoPauseInfo == null) {
                autoPauseInfo = new SportAutoPauseInfo();
            }
            KLog.d(autoPauseInfo);
            AutoPauseDetector.enableAutoPause(autoPauseInfo.isAutoPause());
            AutoPauseDetector.KM = autoPauseInfo.minSpeed;
            if (autoPauseInfo.requireCpuAwake()) {
                requireCpuAwake();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The construction order follows the dependencies: statistics takes the reminder, and the
        // map logic takes the timer, statistics and step counter. The list order built here is the
        // order of start, pause and stop.
        pauseDetector = new AutoPauseDetector(sportType, this, this);
        mSportReminder = new SportReminder(this, sportType);
        mSportActions.add(mSportReminder);
        mSportStatistics = new SportStatistics(this, mSportReminder);
        mSportActions.add(mSportStatistics);
        mSportTimer = new SportTimer(this);
        mSportActions.add(mSportTimer);
        // Only types other than 3 get a step counter and add it to the actions.
        if (sportType != 3) {
            mStepCounter = new StepCounter(this);
            mSportActions.add(mStepCounter);
        }
        mMapLogicHandler = new MapLogicHandler(this, mSportRecord.id, mSportTimer, mSportStatistics, mStepCounter);
        mSportActions.add(mMapLogicHandler);
        mMapLogicHandler.setSportType(sportType);
        mMapLogicHandler.setPauseDetector(pauseDetector);


        // The map engine is built with the map logic handler.
        mMapEngine = new MapEngine(SportService.this, mMapLogicHandler);
        mSportActions.add(mMapEngine);

        // A target detector is added only when a stored target exists and passes checkTargetType.
        // The finish and abort paths delete that stored target.
        SportTargetInfo sportTargetInfo = LocalStore.shareInstance().getClazz("SportTargetInfo_1", SportTargetInfo.class);
        if (sportTargetInfo != null && sportTargetInfo.checkTargetType()) {
            targetDetector = new SportTargetDetector(this, sportTargetInfo);
            targetDetector.setSportReminder(mSportReminder);
            mSportActions.add(targetDetector);
        }

        // Runs after every action is in the list, so each one receives the resumed record.
        if (!isNewSport) {
            resumeSportRecord(mSportRecord);
        }
        // Loads the best distance for this type in the background. If the info is null or has no
        // entry for the type, topRecordDistance stays at MAX_VALUE and sportCountInfo stays null.
        SportDataRepository.getInstance().getSportMainCircleInfo(new LoadDataCallBack<SportMainCircleInfo>() {
            @Override
            public void onDataLoad(SportMainCircleInfo info, Exception e) {
                if (info == null) {
                    return;
                }
                sportCountInfo = info.getSportTypeInfo(sportType);
                if (sportCountInfo != null) {
                    topRecordDistance = sportCountInfo.maxDistance;
                }
            }
        });

    }

    @Override
    public IBinder onBind(Intent intent) {
        SportTracker.getTracker().logAction(mSportRecord, "bind sport service");
        return binder;
    }

    /**
     * A manual pause goes to every action and the detector, unlike autoPause, which skips some
     * actions.
     */
    public void setPause(boolean pause) {
        isPause = pause;
        if (pauseDetector != null) {
            pauseDetector.setPause(pause);
        }
        SportTracker.getTracker().logAction(mSportRecord, "set Pause: " + pause);
        for (SportAction sportAction : mSportActions) {
            sportAction.setPause(pause);
        }
    }

    public void updateSettingInfo(SportSettingInfo sportSettingInfo) {
        for (SportAction sportAction : mSportActions) {
            sportAction.updateSettingInfo(sportSettingInfo);
        }
        if (pauseDetector != null) {
            pauseDetector.updateSettingInfo(sportSettingInfo);
        }
    }

    /**
     * Does nothing after the first call until finish or abort clears isStart. It starts the
     * actions in list order, then the pause detector, and then makes the service foreground with a
     * notification that opens SportingDescActivity.
     */
    public void startSport() {
        if (isStart) {
            return;
        }
        isStart = true;
        SportTracker.getTracker().logAction(mSportRecord, "start sport");
        for (SportAction sportAction : mSportActions) {
            sportAction.start(getApplicationContext());
        }
        if (pauseDetector != null) {
            pauseDetector.start(getApplicationContext());
        }

        Intent activityIntent = new Intent(SportService.this, SportingDescActivity.class);

        PendingIntent pendingIntent;
        // From Android 12, a PendingIntent must state its mutability or creation fails, so the
        // flag is chosen by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                    activityIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification notification = null;
        // From Android 8, a notification needs a channel; creating the same channel again on later
        // starts is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("101", "正在运动", NotificationManager.IMPORTANCE_HIGH);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setDescription("description");
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(this, "101")
                    .setTicker("正在运动")
                    .setSmallIcon(R.drawable.ic_app_icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.sporting))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_app_icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.sporting))
                    .setContentIntent(pendingIntent);
            notification = builder.build();
        }


        // Foreground status lowers the chance that the system kills the service during a session.
        // finishSport and abortSport remove it.
        startForeground(ONGOING_NOTIFICATION_ID, notification);
    }

    /**
     * Stops the actions, saves the record as finished, and removes the stored target and the
     * "remind_km" key, so the next session starts without them. The service itself keeps running
     * until stopSportService.
     */
    public void finishSport() {
        for (SportAction sportAction : mSportActions) {
            sportAction.stop();
        }
        if (pauseDetector != null) {
            pauseDetector.stop();
        }
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
        SportTracker.getTracker().logAction(mSportRecord, "finish sport data");
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
        boolean hasNewRecord = false;
        // Needs only a strict increase over the best distance. Example: best 5000, distance 5001
        // gives true. The mid-session reminder in updateSportInfo needs more than 100 over the
        // best.
        if (sportCountInfo != null && sportCountInfo.maxDistance < mSportRecord.distance) {
            hasNewRecord = true;
        }
        mSportReminder.finishSport(hasNewRecord);
        isStart = false;
        isMapServiceRunning = false;
        subscriptions.clear();
        cancelCpuAwake();
        // The map logic's last known location is passed into the record as it is finished.
        mSportRecord.finishSport(0, mMapLogicHandler.getPreLocation());
        mainStore.updateRecord(mSportRecord);
        LocalStore.shareInstance().remove("SportTargetInfo_1", true);

        storeManager.remove("remind_km");
        stopForeground(true);

    }

    /**
     * Does the same teardown as finishSport but deletes the record instead of saving it, and does
     * not tell the reminder that the session ended.
     */
    public void abortSport() {
        for (SportAction sportAction : mSportActions) {
            sportAction.stop();
        }
        if (pauseDetector != null) {
            pauseDetector.stop();
        }
        isStart = false;
        isMapServiceRunning = false;
        subscriptions.clear();
        cancelCpuAwake();
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
        SportTracker.getTracker().logAction(mSportRecord, "abort sport data");
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
        LocalStore.shareInstance().remove("SportTargetInfo_1", true);
        storeManager.remove("remind_km");
        stopForeground(true);

        // 放弃运动，删除运动记录
        if (mSportRecord != null && mainStore != null) {
            mainStore.remove(mSportRecord.id);
            SportTracker.getTracker().logAction(mSportRecord, "delete sport info");
        }
    }

    public void remindCurrentSportInfo() {
        if (mSportRecord != null && mSportReminder != null) {
            mSportReminder.remindCurrentSportInfo(mSportRecord.distance, mSportRecord.totalTime);
        }
    }

    public SportMainInfo getSportInfo() {
        return mSportRecord;
    }

    /**
     * True from startSport until finish or abort.
     */
    public boolean isSporting() {
        return isMapServiceRunning && isStart;
    }

    /**
     * @return true -> 调用了startService方法
     * false -> 未调用了startService方法
     */
    public boolean isSportPrepared() {
        // True after onStartCommand prepared a session that startSport has not yet started.
        return isMapServiceRunning && !isStart;
    }

    @Override
    public void resumeSportRecord(SportMainInfo sportRecord) {
        for (SportAction sportAction : mSportActions) {
            sportAction.resumeSportRecord(mSportRecord);
        }
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
        SportTracker.getTracker().logAction(mSportRecord, "resume sport data");
        SportTracker.getTracker().logAction(mSportRecord, "***********************");
    }

    @Override
    public void updateSportTime(long time) {
        mSportRecord.totalTime = time;
        try {
            // beginBroadcast and finishBroadcast must pair; the outer catch also swallows errors
            // such as a broadcast already in progress.
            int num = callbackList.beginBroadcast();
            for (int i = 0; i < num; i++) {
                try {
                    callbackList.getBroadcastItem(i).updateSportTime(time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbackList.finishBroadcast();
        } catch (Exception ignore) {
        }
        if (targetDetector != null) {
            targetDetector.currentTime(time);
        }

        saveActionCounter++;
        if (saveActionCounter % 3 == 0) {
            mSportRecord.endTime = System.currentTimeMillis();
            mainStore.updateRecord(mSportRecord);
            if (saveActionCounter % (3 * 60) == 0) {
                SportTracker.getTracker().logAction("time trigger save sport info" + " with " + "distance: " + mSportRecord.distance + " time: " + mSportRecord.totalTime);
            }
            // For type 3, the average speed replaces the current speed only when auto pause is
            // off. Other types get their average pace refreshed instead.
            if (mSportRecord.sportType == 3) {
                if (!AutoPauseDetector.sEnable) {
                    mSportRecord.currentSpeed = mMapLogicHandler.getAverageSpeed();
                }
            } else {
                mSportRecord.averagePace = mMapLogicHandler.getAveragePace();
            }
            notifySportInfo(mSportRecord);

            // 定时查看距离是否满足
            if (targetDetector != null) {
                targetDetector.currentDistance(mSportRecord.distance);
                targetDetector.currentEnergy(mSportRecord.energy);
            }

            // 检测gps引擎是否出错
            if (mSportRecord.totalTime > checkGPSts) {
                checkGPSts = checkGPSts + sCheckGPSInterval;
                if (totalGPSCounts == 0 || checkDistance >= mSportRecord.distance) {
                    SportTracker.getTracker().logAction(mSportRecord, "********************************e");
                    SportTracker.getTracker().logAction(mSportRecord, "gps engine doesn't work properly");
                    BusProvider.getDefault().post(new BusEvent.GPSChangeEvent());
                }
                checkDistance = mSportRecord.distance;
            }
        }
    }

    @Override
    public void updateSportInfo(SportMainInfo sportRecord) {
        SportMainInfo.copyValue(sportRecord, mSportRecord);
        if (!hasRemindNewRecord && mSportRecord.distance - topRecordDistance > 100) {
            hasRemindNewRecord = true;
            mSportReminder.remindNewRecord();
            SportTracker.getTracker().logAction(mSportRecord, "break record: " + mSportRecord.distance);
        }

    }

    @Override
    public void updatePath(SportDetailInfo sportDetailInfo) {
        totalGPSCounts++;
        if (totalGPSCounts % 50 == 0) {
            SportTracker.getTracker().logAction(mSportRecord, "gps point count: " + totalGPSCounts);
            SportTracker.getTracker().logMemoryUsage();
        }
        notifyLocationChange(sportDetailInfo);
    }

    @Override
    public void updateSpeed(double currentSpeed) {
        // Only the current speed is stored and sent here; the record is saved on the next third
        // time tick.
        mSportRecord.currentSpeed = currentSpeed;
        try {
            int num = callbackList.beginBroadcast();
            for (int i = 0; i < num; i++) {
                try {
                    callbackList.getBroadcastItem(i).updateSpeed(currentSpeed);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbackList.finishBroadcast();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void initStartLocation(LatLng latLng) {
        SportTracker.getTracker().logAction(mSportRecord, "-----------------------------");
        SportTracker.getTracker().logAction(mSportRecord, "****** first gps point ******");
        SportTracker.getTracker().logAction(mSportRecord, "-----------------------------");
        String historyInfo = "<p>"
                + "app_" + "3.6.1(202401240)"
                + "<br/>"
                + "map engine: "
                + mMapEngine.getGPSProvider()
                + "<br/>"
                + "sportId: "
                + mSportRecord.id
                + "<br/>"
                + "sportType: "
                + mSportRecord.sportType
                + "<br/>"
                + "time: "
                + DateTimeUtils.timeT11(System.currentTimeMillis())
                + "<p/>";
        LocalStore.shareInstance().put("gps_history", historyInfo);
    }

    @Override
    public void autoPause(boolean isAutoPause) {
        for (SportAction sportAction : mSportActions) {
            if (sportAction instanceof MapEngine || sportAction instanceof MapLogicHandler || sportAction instanceof SportReminder) {
                continue;
            }
            sportAction.setPause(isAutoPause);
        }
        try {
            int num = callbackList.beginBroadcast();
            for (int i = 0; i < num; i++) {
                try {
                    callbackList.getBroadcastItem(i).autoPause(isAutoPause);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbackList.finishBroadcast();
        } catch (Exception ignore) {
        }
    }

    /**
     * 将运动数据通知给已注册的回调
     *
     * @param sportRecord 运动数据
     */
    private void notifySportInfo(SportMainInfo sportRecord) {
        sportInfo.sportId = sportRecord.id;
        sportInfo.sportType = sportRecord.sportType;
        sportInfo.distance = sportRecord.distance;
        sportInfo.energy = sportRecord.energy;
        sportInfo.currentSpeed = sportRecord.currentSpeed;
        sportInfo.averagePace = sportRecord.averagePace;
        sportInfo.totalTime = sportRecord.totalTime;
        sportInfo.startTime = sportRecord.startTime;
        try {
            int size = callbackList.beginBroadcast();
            for (int i = 0; i < size; i++) {
                try {
                    callbackList.getBroadcastItem(i).updateSportInfo(sportInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbackList.finishBroadcast();
        } catch (Exception ignore) {
        }
    }

    public boolean isPause() {
        // Reports only the manual pause set through setPause, not the detector's auto pause.
        return isPause;
    }

    public boolean isAutoPause() {
        // False when no session was prepared, because the detector is created in prepareForStart.
        return pauseDetector != null && pauseDetector.isPausing();
    }

    /**
     * 将新的轨迹点通知给已注册的回调
     *
     * @param sportDetailInfo 轨迹数据
     */
    private void notifyLocationChange(SportDetailInfo sportDetailInfo) {

        location.setId(sportDetailInfo._id);
        location.setLat(sportDetailInfo.latitude);
        location.setLng(sportDetailInfo.longitude);
        location.pointFlag = sportDetailInfo.pointFlag;
        try {
            int size = callbackList.beginBroadcast();
            for (int i = 0; i < size; i++) {
                try {
                    callbackList.getBroadcastItem(i).updatePath(location);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbackList.finishBroadcast();
        } catch (Exception ignore) {
        }
    }

    /************************ Service Binder ***************************/
    private final ISportService.Stub binder = new ISportService.Stub() {

        @Override
        public void registerCallBack(ISportServiceCallBack callback)
                throws RemoteException {
            // The current state is sent before registering, so a new client does not wait for the
            // next tick. It is filled from the current record, as getSportInfo answers. A
            // RemoteException here stops the client from being registered.
            if (callback != null) {
                callback.resumeSportRecord(getSportInfo());
                callback.updateSportTime(mSportRecord.totalTime);
                if (pauseDetector != null) {
                    callback.autoPause(pauseDetector.isPausing());

                }
                callbackList.register(callback);
            }
        }

        @Override
        public void unregisterCallBack(ISportServiceCallBack callback)
                throws RemoteException {
            if (callback != null) {
                // A null callback is ignored, as in registration.
                callbackList.unregister(callback);
            }
        }

        @Override
        public void startSport() throws RemoteException {
            // Posting runs the start on the handler's thread, in order with the other posted
            // calls.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.startSport();
                }
            });
        }

        @Override
        public void finishSport() throws RemoteException {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.finishSport();
                }
            });
        }

        @Override
        public void abortSport() throws RemoteException {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.abortSport();
                }
            });
        }

        @Override
        public boolean isPause() throws RemoteException {
            // Reads the flag from the calling binder thread without posting.
            return SportService.this.isPause();
        }

        @Override
        public boolean isAutoPause() throws RemoteException {
            return SportService.this.isAutoPause();
        }

        @Override
        public boolean isSporting() throws RemoteException {
            return SportService.this.isSporting();
        }

        @Override
        public boolean isSportPrepared() throws RemoteException {
            return SportService.this.isSportPrepared();
        }

        @Override
        public SportInfo getSportInfo() throws RemoteException {
            // A separate object is filled from the current record, so the shared sportInfo is
            // only written on the main thread.
            SportInfo info = new SportInfo();
            info.sportId = mSportRecord.id;
            info.sportType = mSportRecord.sportType;
            info.distance = mSportRecord.distance;
            info.energy = mSportRecord.energy;
            info.currentSpeed = mSportRecord.currentSpeed;
            info.averagePace = mSportRecord.averagePace;
            info.totalTime = mSportRecord.totalTime;
            info.startTime = mSportRecord.startTime;
            return info;
        }

        @Override
        public void setPause(final boolean isPause) throws RemoteException {
            // The pause value is captured as final and applied later on the handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.setPause(isPause);
                }
            });
        }

        @Override
        public void remindCurrentSportInfo() throws RemoteException {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.remindCurrentSportInfo();
                }
            });
        }

        @Override
        public void updateSettingInfo(final SportSettingInfo sportSettingInfo) throws RemoteException {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SportService.this.updateSettingInfo(sportSettingInfo);
                }
            });
        }
    };

    /**
     * Created while the service is constructed, so it uses the thread that created the service;
     * all binder-posted work runs there.
     */
    private Handler handler = new Handler();
}
