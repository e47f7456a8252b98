/*
 * Base activity that, in its one-argument onCreate, registers itself with AppManager, has the user
 * component inject storeManager and systemApi, and builds a full-screen ad view that it hands to
 * AdsScreenCommonComponent through the IScreenAds getters. HTTP requests added with addRequest are
 * cancelled and detached when the activity is destroyed. The OnResponseListener callbacks show and
 * dismiss a shared, lazily created progress dialog. setContentView wires an optional
 * ImmersiveActionBar and styles the status bar. onResume reloads the ad interval from storeManager
 * unless the sport store holds an unfinished record.
 */
package com.alrelin.ui.main.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.trello.navi.NaviComponent;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.LifecycleHandler;
import com.alrelin.base.NaviFragmentActivity;
import com.alrelin.base.common.StoreManager;
import com.alrelin.service.PopupManager;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.AdsScreenCommonComponent;
import com.alrelin.ui.main.AppManager;
import com.alrelin.ui.main.AppStart;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.IScreenAds;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pay.UnpayManager;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WJFragmentActivity extends NaviFragmentActivity implements OnResponseListener, IScreenAds {
    protected ImmersiveActionBar immersiveActionBar;
    /**
     * Created on first use by getOperatingDialog, then shared by onStart, onFailure and onSuccess,
     * and dismissed in onDestroy.
     */
    protected WJProgressDialog dialog;
    private boolean isCurrentRunningForeground = true;
    /**
     * Null until the first addRequest, and set back to null by clearRequests, so every use checks
     * for null first.
     */
    private ArrayList<AsyncHttpRequest> mRequests;
    /**
     * Set by the injection call in onCreate(Bundle), which must run before onResume reads the
     * interval from it.
     */
    @Inject
    @Named("global")
    StoreManager storeManager;
    @Inject
    SystemApi systemApi;


    private long mADDuration = 4000;
    /**
     * Default of 1000 * 60 * 2 = 120000; onResume replaces it with the stored
     * "ads_open_interval_v1" value, which uses the same default.
     */
    private long mADInterval = 1000 * 60 * 2;
    private long mLastADTime = 0;

    /**
     * Inflated once with no parent in initAdView, and taken off the window manager again in
     * onFinished.
     */
    private View mAdView;
    private NetImageView mIvAd;
    private TextView mTvTimer;
    private View btn_skip;
    private RelativeLayout rl_bdAds;
    AdsScreenCommonComponent component;
    protected final com.trello.navi.NaviComponent navi = this;
    private SportMainStore mainStore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        AndroidUtils.isXiaoMi();
        WJApplication.from(this).getUserComponent().inject(this);
        component = new AdsScreenCommonComponent(this);
        mainStore = WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore();
        // Runs before setiScreenAds, so the getters already return inflated views when the
        // component first reaches them.
        initAdView();
        component.setiScreenAds(this);
        KLog.e("devtag","当前activity："+getClass().getSimpleName());
    }

    private void initAdView() {
        // Inflated with a null root, so its layout params come only from the ones passed to
        // addView.
        mAdView = View.inflate(this, R.layout.activity_base_ad_view, null);
        mIvAd = (NetImageView) mAdView.findViewById(R.id.image_ad);
        rl_bdAds = (RelativeLayout) mAdView.findViewById(R.id.rl_bdAds);
        btn_skip = mAdView.findViewById(R.id.btn_skip);
        mTvTimer = (TextView) mAdView.findViewById(R.id.text_time);
        // Gives the ad image a local drawable before any other image is set on it.
        mIvAd.setImageResource(R.drawable.bg_me_header);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //判断此contentView是否含有自定义的沉浸式标题栏
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        if (null != immersiveActionBar) {
            immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }
        // needTransparent returns true here, so every layout gets the primary_dark status bar
        // colour unless a subclass overrides it.
        if (needTransparent()) {
            requestTransparent(false);
        }
    }

    /**
     * This overload only registers with AppManager; it skips injection, the ad component and
     * mainStore, which onResume and the ad getters rely on.
     */
    protected void onCreate(Bundle savedInstanceState, boolean isTranslucent) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard while the content view is still attached.
        UIHelper.hideInputMethod(findViewById(android.R.id.content));
        AppManager.getAppManager().removeActivity(this);
        // Cancels every tracked request and detaches this activity as its listener before the
        // dialog is dismissed.
        clearRequests();
        if (null != dialog) {
            dialog.dismiss();
        }
        super.onDestroy();
        // These managers are told only after super.onDestroy has run.
        PopupManager.getInstance().onActivityDestroy(this);
        UnpayManager.getInstance().onActivityDestory(this);
    }

    protected String getResourcesData(int resId) {
        return this.getResources().getString(resId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While an unfinished record exists, it returns early, so mADInterval keeps its previous
        // value.
        if (mainStore.getUnFinishedRecord() != null) {
            return;
        }
        int mAppState = LifecycleHandler.sAppState;
        mADInterval = storeManager.getInt("ads_open_interval_v1", 1000 * 60 * 2);
    }

    public WJProgressDialog getOperatingDialog() {
        if (null == dialog) {
            dialog = new WJProgressDialog(this);
        }
        return dialog;
    }

    @Override
    public void onStart(BaseResponse response) {
        // Only responses flagged with isShowProgress open the dialog, and onFailure and onSuccess
        // dismiss it under the same flag.
        if (response.isShowProgress()) {
            getOperatingDialog().show();
        }
    }

    private void showAD() {
        createADView();
        component.showScreen();
        mLastADTime = System.currentTimeMillis();
    }

    private boolean canShowAD() {
        KLog.d("getSwitchBgTime------------" + LocalStore.shareInstance().getSwitchBgTime());
        KLog.d("mADInterval------------" + mADInterval);
        long betweenTime = System.currentTimeMillis() - LocalStore.shareInstance().getSwitchBgTime();
        KLog.d("间隔是------------" + betweenTime);
        long switchBgTime = LocalStore.shareInstance().getSwitchBgTime();
        if (switchBgTime == 0) {
            return false;
        }
        KLog.d("展示？------------" + (betweenTime > mADInterval * 1000));
        return betweenTime > mADInterval * 1000;


    }


    private void createADView() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = 0;
        params.y = 0;
        // 设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        try {
            getWindowManager().addView(mAdView, params);
        } catch (Exception e) {
            KLog.d("已经添加过了，不能重复添加");
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        if (response.isShowProgress()) {
            getOperatingDialog().dismiss();
        }
        // The error toast is shown whether or not the progress flag is set.
        UIHelper.ToastErrorMessage(this, response.getError_msg());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.isShowProgress()) {
            getOperatingDialog().dismiss();
        }
    }


    /**
     * Null is ignored, and a request already in the list, by equals, is not added twice.
     */
    protected void addRequest(AsyncHttpRequest _request) {
        if (null == _request) {
            return;
        }
        if (null == mRequests) {
            mRequests = new ArrayList<>();
        }
        if (!mRequests.contains(_request)) {
            this.mRequests.add(_request);
        }
    }

    /**
     * Does nothing when no list exists yet.
     */
    protected void removeRequest(AsyncHttpRequest _request) {
        if (null == _request) {
            return;
        }
        if (null != mRequests) {
            this.mRequests.remove(_request);
        }
    }

    protected void clearRequests() {
        if (null == mRequests) {
            return;
        }
        // Each request is cancelled and then loses its listener; the list is set to null so the
        // next addRequest starts a fresh one.
        for (AsyncHttpRequest request : mRequests) {
            request.cancel();
            request.setOnResponseListener(null);
        }
        mRequests.clear();
        mRequests = null;
    }

    /**
     * 重新打开app
     */
    public void restartApp() {
        KLog.d("不正常启动程序, 正在重启中");
        Intent intent = new Intent(this, AppStart.class);
        // NEW_TASK lets the start work from this context, and CLEAR_TOP drops activities above an
        // existing AppStart instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }



    /**
     * 判断app在前台还是后台
     */
    public boolean isRunningForeground() {

        // Returns true only when a running process has this app's process name and
        // IMPORTANCE_FOREGROUND; a null process list gives false.
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        if (appProcessInfoList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

                    && appProcess.processName.equals(getApplicationInfo().processName)) {
                KLog.i("devtag", "Activity isRunningForeGround");
                return true;
            }
        }
        KLog.i("devtag", "Activity isRunningBackGround");
        return false;
    }


    /*设置状态栏
    *@changeTitleBackground :为true时状态栏透明，否则使用primary_dark颜色
    */
    protected void requestTransparent(boolean changeTitleBackground) {
        // Passing true makes the status bar translucent; passing false paints it primary_dark with
        // an alpha of 80.
        if (changeTitleBackground) {
            StatusBarUtil.setTranslucent(this);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.primary_dark), 80);
        }
    }

    /**
     * Subclasses return false to skip the status bar styling done in setContentView.
     */
    protected boolean needTransparent() {
        return true;
    }

    protected void requestDarkIcon() {
        //修改状态栏icon颜色为黑色，仅对6.0以上系统有效
        if (AndroidUtils.isMarshmallow()) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // ORs the flag in, so other system UI flags already set stay as they are.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    protected void requestLightIcon() {
        if (AndroidUtils.isMarshmallow()) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Clears only the light-status-bar bit, leaving the other flags unchanged.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * These getters give the ad component the views built in initAdView.
     */
    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public NetImageView getIvAd() {
        return mIvAd;
    }

    @Override
    public TextView getTvTimer() {
        return mTvTimer;
    }

    @Override
    public View getBtnSkip() {
        return btn_skip;
    }

    @Override
    public RelativeLayout getRlBdAds() {
        return rl_bdAds;
    }

    @Override
    public void onFinished() {
        // Removal waits 100 ms on the calling thread's looper; if the view is not attached, the
        // exception is caught and only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager mWindowManager = getWindowManager();
                if (mWindowManager != null) {
                    try {
                        mWindowManager.removeViewImmediate(mAdView);
                    } catch (Exception e) {
                        System.out.print("关闭AD窗口失败!");
                    }
                }
            }
        }, 100);

    }

}
