/*
 * Sets up process-wide state when the app process starts: the static application context, logging,
 * the channel market ID (read with PackerNg and kept in LocalStore), event bus registration,
 * message-reminder settings and the Dagger app component. The heavier setup in init() runs only
 * once the stored "privacy_declare" value is exactly "read". It runs either directly from onCreate
 * or later, when a BusEvent.FirstStart is delivered on the main thread. Static accessors then
 * expose the context, reminder settings, current chat uid, market ID and push handler to the rest
 * of the app. The per-user component is built from the session user id on request.
 */
package com.alrelin.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDexApplication;

import com.amap.api.maps.MapsInitializer;
import com.facebook.stetho.Stetho;
import com.gramboid.rxappfocus.AppFocusProvider;
import com.mcxiaoke.packer.helper.PackerNg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.NetOptimize.NetworkManager;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.chat.tcpclient.SocketService;
import com.alrelin.api.data.sys.WJMsgRemind;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.LifecycleHandler;
import com.alrelin.di.AppComponent;
import com.alrelin.di.AppModule;
import com.alrelin.di.DaggerAppComponent;
import com.alrelin.di.UserComponent;
import com.alrelin.di.UserModule;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.DownFaceService;
import com.alrelin.service.mi.XiaoMiMessageReceiver;
import com.alrelin.ui.main.AppManager;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.Sound;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pay.UnpayManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WJApplication extends MultiDexApplication {
    public static final String TAG = "com.alrelin";
    /**
     * Assigned at the start of onCreate, so getAppContext returns null only before the Application
     * has been created.
     */
    private static Context context;
    public static DownFaceService downService;
    public static boolean DEBUG;
    /**
     * Reset to false on every process start in onCreate; nothing in this class sets it back to
     * true.
     */
    public static boolean NORMAL_START;//是否为正常启动app
    /**
     * Kept in memory only, so it is lost when the process is killed.
     */
    private static long CurrentChatUid;

    // 下面两个常量用于注册小米推送
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    /**
     * Created once, lazily, by registerXiaoMiPush; getHandler returns null until a push
     * registration attempt has run.
     */
    private static XiaoMiMessageReceiver.XiaoMiHandler handler;
    public static boolean firstOpenAd = true;

    /**
     * In-memory cache of the market ID; an empty or null value makes getMarketID fall back to the
     * copy in LocalStore.
     */
    private static String marketID = "";

    private AppComponent appComponent;
    private UserComponent userComponent;
    private AppFocusProvider appFocusProvider;


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because later steps, such as init(), reach the context through
        // getAppContext().
        context = getApplicationContext();

        Stetho.initializeWithDefaults(this);
        KLog.init(true);//初始化klog
        KLog.d("RestartApp init application");
        // "unknown" is the fallback when the APK carries no channel; setMarketID also persists the
        // value when it differs from the stored one.
        WJApplication.setMarketID(PackerNg.getMarket(this,"unknown"));
        BusProvider.initialize(false);
        // Registration is needed so that onEventMainThread can receive BusEvent.FirstStart.
        BusProvider.getDefault().register(this);
        NORMAL_START = false;//每次杀死app后在此把这个值置为false

        // If nothing is persisted, a default WJMsgRemind is used, so getMsgRemind is non-null
        // after onCreate; setMsgRemind ignores null, which keeps it that way.
        msgRemind = LocalStore.shareInstance().getMsgRemind();
        if (msgRemind == null) {
            msgRemind = new WJMsgRemind();
        }

        // Must run before getAppComponent() on the next line, which would otherwise return null.
        initDI();

        // The return value is discarded; the call only makes the component build its focus
        // provider now.
        getAppComponent().getAppFocusProvider();


        String agree = LocalStore.shareInstance().getPureValue("privacy_declare");
        // compareTo returning 0 means the strings are equal, so init() runs only when the stored
        // value is exactly "read".
        if(agree.compareTo("read")==0){
            init();
        }
    }

    /**
     * Covers the startup where the privacy statement had not yet been accepted and init() was
     * skipped in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.FirstStart event) {
        KLog.d("ljq","首次启动需要通过接受event bus初始化");
        init();
    }

    private void init(){
        try {
            MapsInitializer.initialize(this);//初始化高德地图
        } catch (RemoteException e) {
        }
        Sound.Init();//初始化音效播放器
        // Static context is passed here, which is why it must already be assigned.
        DownFaceService.start(context);//启动service ，主要检测锁屏、屏幕解锁、用户解锁的广播接收者和保持后台，提高进程优先级

        // From Marshmallow on, storage permission is granted at runtime, so the image loader is
        // set up only if it is already granted; on older versions it is always set up.
        // isInitImageCache records which case happened.
        if(AndroidUtils.isMarshmallow()){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ImageLoaderCache.getInstance().initImageLoader(context);//初始化universal image loader
                isInitImageCache = true;
            }
        }else {
            ImageLoaderCache.getInstance().initImageLoader(context);//初始化universal image loader
            isInitImageCache = true;
        }

        NetworkManager.shareInstance().init(WJApplication.getAppContext());
        // The network manager is initialised before the socket service is started.
        SocketService.startService(WJApplication.getAppContext()); //启动长链接

        regOfflineMessageService();         //注册离线消息接收器

        // 监听app切换前后台消息
        AppManager.init(this);
        // The Boolean is true on moving to the foreground; each such switch triggers a check for
        // unpaid orders.
        AppManager.getAppManager().getAppFocus().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                KLog.i("ljq",aBoolean?"切换到前台":"切换到后台");
                // 如果进入前台，查询是否有未支付订单
                if(aBoolean){
                    UnpayManager.getInstance().checkUnpayOrder();
                }
            }
        });

        // Registered last, after all services above are running.
        registerActivityLifecycleCallbacks(new LifecycleHandler());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels at or above TRIM_MEMORY_MODERATE include TRIM_MEMORY_COMPLETE. The isInited check
        // is needed because init() may have skipped the image loader when storage permission was
        // missing.
        if (level >= TRIM_MEMORY_MODERATE) {
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().clearMemoryCache();
            }
        }
    }

    /**
     * 注册离线消息接收器
     */
    private void regOfflineMessageService() {
        // Registration goes ahead only for a logged-in session that has not yet registered
        // successfully, and only on Xiaomi devices.
        if (!WJSession.sharedWJSession().isLogined() || WJSession.sharedWJSession().isRegSucc()) {
            // 如果未登录或已经注册过，不用重复注册
        } else {
            if (AndroidUtils.isXiaoMi()) {
                registerXiaoMiPush();
            }
        }
    }

    private void registerXiaoMiPush() {
        // 仅在主进程中注册小米推送服务
        if (shouldInit()) {
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }
        if (handler == null) {
            handler = new XiaoMiMessageReceiver.XiaoMiHandler(getApplicationContext());
        }
    }

    public static Context getAppContext() {
        return WJApplication.context;
    }

    /**
     * 获取Application，不需要强转了
     *
     * @param context
     * @return
     */
    public static WJApplication from(Context context) {
        // The cast holds only because the manifest names this class as the application, so the
        // application context is this instance.
        return (WJApplication) context.getApplicationContext();
    }

    private static WJMsgRemind msgRemind;

    public static WJMsgRemind getMsgRemind() {
        return msgRemind;
    }

    /**
     * A null argument leaves the current settings in place.
     */
    public static void setMsgRemind(WJMsgRemind msgRemind) {
        if (msgRemind == null) {
            return;
        }
        WJApplication.msgRemind = msgRemind;
    }

    public static long getCurrentChatUid() {
        return CurrentChatUid;
    }

    public static void setCurrentChatUid(long currentChatUid) {
        CurrentChatUid = currentChatUid;
    }

    public static String getMarketID(){
        // With an empty cache, the stored ID is read and cached; setMarketID then skips the write,
        // because the value equals the stored one.
        if (marketID == null || marketID.length() == 0)
        {
            String marketId = LocalStore.shareInstance().getmarketID();
            setMarketID(marketId);
            return marketId;
        }
        return marketID;
    }

    public static void setMarketID(String marketID){
        WJApplication.marketID = marketID;
        // Null or empty IDs update the cache but never overwrite the persisted ID; LocalStore is
        // written only when the value changes.
        if (marketID != null && marketID.length() > 0 && !marketID.equals(LocalStore.shareInstance().getmarketID())) {
            LocalStore.shareInstance().setMarketID(marketID);
        }
    }


    /**
     * 将应用名称设置为app_name
     * @return    set图标文字后的applicationInfo
     */
    @Override
    public ApplicationInfo getApplicationInfo() {
        ApplicationInfo applicationInfo = super.getApplicationInfo();
        // Both the label resource and the name are replaced on every call, so callers always see
        // app_name.
        applicationInfo.labelRes = R.string.app_name;
        applicationInfo.name = getResources().getString(R.string.app_name);
        return applicationInfo;
    }

    /**
     * 判断是否需要初始化
     */
    private boolean shouldInit() {
        // Returns true only when a running process has this pid and the package name as its
        // process name, i.e. the code is in the main process.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Set only inside init(), and only when the image loader was actually initialised.
     */
    private boolean isInitImageCache = false ;
    public boolean  isInitImageCache(){return isInitImageCache;}

    public static XiaoMiMessageReceiver.XiaoMiHandler getHandler() {
        return handler;
    }

    private void initDI() {
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     *
     * @param uid 用户id
     */
    public void createUserComponent(long uid) {
        KLog.d("userComponent", uid);
        // Each call replaces the previous user component; appComponent must already exist from
        // initDI.
        userComponent = appComponent
                      .createUserComponent(new UserModule(uid));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserComponent getUserComponent() {

        // Built on first use from the session's user id, so callers never get null here.
        if (userComponent == null) {
            createUserComponent(WJSession.sharedWJSession().getUserid());//防止出现空指针
        }
        return userComponent;
    }

}
