/*
 * Launch screen that decides which screen the app opens next. onCreate goes fullscreen, injects
 * storeManager and systemApi, and posts a startup request. Once the window is attached, it fetches
 * the review flag and asks for the privacy agreement stored under privacy_declare. Agreeing runs
 * initEnv once, which prepares files and the image cache and then checks for updates. The
 * updateDialog field and the isDownloadingApk flag keep showMainActivity from leaving while an
 * update prompt or APK download is active; otherwise showMainActivity opens the main or login
 * screen based on the session key and finishes.
 */
package com.alrelin.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.request.SysStartupRequest;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.UserDeclareAgreementDialog;
import com.alrelin.widget.download.DownAppNotifiManager;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.viewpager.CirclePageIndicator;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppStart extends WJBaseActivity {

    private ViewPager mViewPager;
    private ViewStub mViewStub;
    private CirclePageIndicator mIndicator;
    /**
     * Set on the first initEnv call so that later calls return at once, which keeps setup to one
     * run per instance whichever agreement path reaches it.
     */
    private boolean initEnv = false;
    private ProgressBar progress_bar;
    private TextView tv_downloading;
    /**
     * True from the start of downloadApk until progress reaches 100; while it is true,
     * showMainActivity does nothing and back press goes to the home screen instead of closing this
     * activity.
     */
    private boolean isDownloadingApk = false;
    private boolean closeApp = true;
    /**
     * Non-null while an update prompt is shown; showMainActivity returns early in that state, so
     * the optional-update second button must clear it before moving on.
     */
    private PopupDialogWidget updateDialog;
    @Inject
    @Named("global")
    StoreManager storeManager;
    private Subscription subscription;

    @Inject
    SystemApi systemApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        // The window feature and flags are set before super.onCreate and setContentView, because
        // Android rejects a window feature request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ImageSelectorUtils.init();
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
        // forward, so this screen finishes at once and startup is not repeated.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        setContentView(R.layout.activity_app_start);

        WJApplication.from(this).getUserComponent().inject(this);
        progress_bar = findViewById(R.id.progress_bar);
        tv_downloading = findViewById(R.id.tv_downloading);
        //请求启动页信息
        new SysStartupRequest().executePost(false);
    }

    @Override
    protected boolean needTransparent() {
        return false;
    }

    /**
     * 请求审核状态
     */
    private void requestChecking() {
        // Stores the server's review status in the static Common.CHECKING on the main thread;
        // takeUntil DESTROY drops a reply that arrives after this activity is gone.
        systemApi.getChecking()
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<Boolean>(this, false, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        KLog.d("------------是否正在审核---------9981：" + aBoolean);
                        Common.CHECKING = aBoolean;
                    }

                    @Override
                    public void onHttpError(int errCode, String msg) {
                        super.onHttpError(errCode, msg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * Startup continues only after consent: both the accept path and the already-read path post
     * FirstStart and call initEnv. Declining shows a notice whose button finishes this activity
     * without any setup.
     */
    private void showAgreenDialog() {
        if (LocalStore.shareInstance().getPureValue("privacy_declare").compareTo("read") != 0) {
            UserDeclareAgreementDialog mUserDeclareAgreementDialog = UserDeclareAgreementDialog.createSelf(1, (enable, buttonType) -> {
                if (enable) {
                    // Written before initEnv so the agreement dialog is skipped on later launches.
                    LocalStore.shareInstance().setPureValue("privacy_declare", "read");
                    BusProvider.getDefault().post(new BusEvent.FirstStart());
                    initEnv();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("您需要阅读并同意隐私协议才能继续使用超级俱乐部")
                            .setCancelable(true)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                }
            });

            mUserDeclareAgreementDialog.show(this.getSupportFragmentManager(), "permission_dialog");

        } else {
            BusProvider.getDefault().post(new BusEvent.FirstStart());
            initEnv();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Here the window already exists when the agreement dialog fragment is shown; the review
        // request runs alongside the prompt and does not wait for it.
        super.onAttachedToWindow();
        /*获取审核状态*/
        requestChecking();
        /*弹隐私协议对话框*/
        showAgreenDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.i("dev", "APPstart onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static first-open flag on the application class, then releases subscription
        // if one is held.
        WJApplication.firstOpenAd = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The file work runs on an io scheduler thread, while the image cache init and the update
     * check start right away on the calling thread without waiting for it.
     */
    private void initEnv() {
        KLog.i("dev", "初始化运行环境");
        if (initEnv) {
            return;
        }
        initEnv = true;

        Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        /*创建文件目录*/
                        FileUtils.BuildAppPath();
                        // 初始化设备id
                        AndroidUtils.getDeviceId();
                        /*搬运文件，更改头像存在的位置*/
                        String oldFacePath = LocalStore.shareInstance().getValue("oldFacePath");
                        // Emits true only when an old face asset path exists and no move is
                        // recorded under oldFacePath; a recorded path gives false, and the filter
                        // then ends the chain with no move.
                        subscriber.onNext(StringUtils.notEmpty(FileUtils.getOldFaceAssetPath()) && StringUtils.isEmpty(oldFacePath));
                        subscriber.onCompleted();
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        File oldFile = new File(FileUtils.getOldFaceAssetPath());
                        File newFile = new File(FileUtils.getFaceAssetPath());
                        // oldFacePath is saved only after a successful rename, so a move skipped
                        // because the old file is missing, or a failed rename, is tried again on
                        // the next launch.
                        if (oldFile.exists() && oldFile.renameTo(newFile)) {
                            // 将执行过的标志保存起来
                            LocalStore.shareInstance().setValue("oldFacePath", FileUtils.getOldFaceAssetPath());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Boolean>());

        // 初始化图片缓存
        if (!WJApplication.from(this).isInitImageCache()) {
            ImageLoaderCache.getInstance().initImageLoader(WJApplication.getAppContext());
        }
        this.updateLBSService();
        this.checkAppUpdate();

    }

    private void checkAppUpdate() {
        // Runs before the update request while updateDialog is still null and no download is
        // active, so it routes on to the main or login screen and finishes this activity.
        showMainActivity();
        final int versionCode = 202401240;
        final int sdkVersion = Build.VERSION.SDK_INT;
        Observable.just(true)
                .flatMap(aBoolean -> {
                    if (aBoolean) {
                        return systemApi.checkUpdate(versionCode, sdkVersion, true);
                    } else {
                        return Observable.empty();
                    }
                })
                .doOnNext(versionInfo -> {
                    // Saved before switching to the main thread. hasNewVersion is true only for
                    // updateType 1, so a forced update (2) leaves it false; CheckUpdateComponent
                    // later reads both values.
                    LocalStore.shareInstance().saveNewVersionInfo(versionInfo);
                    LocalStore.shareInstance().setHasNewVersion(((versionInfo.getUpdateType() == 1)));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        super.onNext(versionInfo);
                        int updateType = versionInfo.getUpdateType();
                        KLog.i("dev", "app更新信息", versionInfo);
                        // 0：无新版本，1：普通更新，2：强制更新
                        switch (updateType) {
                            case 0:
                                showMainActivity();
                                break;
                            case 1:
                                showUpdateDialog(versionInfo, false);
                                break;
                            case 2:
                                showUpdateDialog(versionInfo, true);
                                break;
                        }
                    }
                });
    }

    /**
     * updateDialog is assigned first, so showMainActivity returns early while the prompt is up.
     * The update button starts downloadApk. The second button ends the process for a forced
     * update, or clears the field and goes on for an optional one.
     */
    private void showUpdateDialog(final VersionInfo version, final boolean forceUpdate) {
        updateDialog = new PopupDialogWidget(AppStart.this);
        updateDialog.getView().setOnClickListener(null);
        final TextView tv_message = updateDialog.getView().findViewById(R.id.tv_message);
        if (tv_message != null) {
            tv_message.setGravity(Gravity.LEFT);
        }
        updateDialog.setTitle(R.string.update_new_version);
        updateDialog.setMessage(version.getMessage());
        updateDialog.setEventText(R.string.immed_update);
        updateDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                downloadApk(version);
            }
        });
        updateDialog.setDoubleEventText(forceUpdate ? R.string.exit : R.string.late_said);
        updateDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject object) {
                if (forceUpdate) {
                    // System.exit ends the whole process, so a forced update can't be skipped to
                    // reach the next screen.
                    System.exit(0);
                } else {
                    // Cleared first because showMainActivity returns early while updateDialog is
                    // non-null.
                    updateDialog = null;
                    showMainActivity();
                }
            }
        });
        updateDialog.showPopupWindow(android.R.id.content);
    }

    private void downloadApk(VersionInfo version) {
        // Set before the download starts so back press and showMainActivity stay blocked for its
        // whole length; at exactly 100 out of the max of 100, the flag clears and the label shows
        // the finished text.
        isDownloadingApk = true;
        progress_bar.setVisibility(View.VISIBLE);
        tv_downloading.setVisibility(View.VISIBLE);
        progress_bar.setMax(100);
        DownAppNotifiManager.shareInstance(this).downloadApp(version.getAddress(), new DownAppNotifiManager.OnUpdateProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progress == 100) {
                    isDownloadingApk = false;
                    tv_downloading.setText(R.string.download_over);
                }
                progress_bar.setProgress(progress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // During a download, back sends a CATEGORY_HOME intent, which shows the home screen
        // without finishing this activity.
        if (!isDownloadingApk) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    // 跳转到主页或登录页
    public void showMainActivity() {
    /*判断是否有新版本*/
        if (updateDialog != null) {
            return;
        }

        if (isDownloadingApk) {
            return;
        }

        // A non-empty session key opens the main screen with 0; an empty one opens the login
        // screen.
        if (StringUtils.notEmpty(WJSession.sharedWJSession().getKey())) {
            UIHelper.startMainActivity(this,0);
        } else {
            UIHelper.startLoginActivity(this);
        }
        // finish comes before overridePendingTransition so the fade applies to this exit and to
        // the next screen's entry.
        finish();
        // 程序启动切换动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void updateLBSService() {
    }

}
