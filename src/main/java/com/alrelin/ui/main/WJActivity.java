/*
 * Base activity that registers itself with AppManager, gets its StoreManager and SystemApi
 * injected, and tints the status bar when a layout id is set. onCreate builds an
 * AdsScreenCommonComponent2 and a full-screen ad view, and exposes the ad view's parts to that
 * component through the IScreenAds getters. The ad view is added to the window in createADView and
 * removed in onFinished. The activity also tracks its AsyncHttpRequest objects, and onDestroy
 * cancels all of them and detaches their listeners.
 */
package com.alrelin.ui.main;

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
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.LifecycleHandler;
import com.alrelin.base.NaviActivity;
import com.alrelin.base.common.StoreManager;
import com.alrelin.service.PopupManager;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.IScreenAds;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pay.UnpayManager;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class WJActivity extends NaviActivity implements IScreenAds {

    /**
     * Written by WJActivity_MembersInjector, so this field and systemApi cannot be private; both
     * stay null until inject runs in onCreate.
     */
    @Inject
    @Named("global")
    StoreManager storeManager;

    @Inject
    SystemApi systemApi;

    AdsScreenCommonComponent2 component;
    private long mADDuration = 4000;
    /**
     * Starts at 4000 * 30 = 120000 ms; onResume may overwrite it from storeManager.
     */
    private long mADInterval =mADDuration*30;
    private long mLastADTime = 0;
    private SportMainStore mainStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so storeManager is null during the superclass's own
        // onCreate work.
        AppManager.getAppManager().addActivity(this);
        AndroidUtils.isXiaoMi();
        WJApplication.from(this).getUserComponent().inject(this);


        component = new AdsScreenCommonComponent2(this);
        // If getting the store or inflating the ad view throws, the exception is swallowed;
        // mainStore or the ad views may stay null and the component is never given this activity
        // as its IScreenAds.
        try {
            mainStore = WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore();
            initAdView();

            component.setiScreenAds(this);
        } catch (Exception e) {

        }
        KLog.w("dev","当前activity："+getClass().getSimpleName());

    }

    private View mAdView;
    private NetImageView mIvAd;
    private View btn_skip;
    private TextView mTvTimer;
    private RelativeLayout rl_bdAds;

    private void initAdView() {
        // Inflated with no parent, because createADView adds it straight to the WindowManager and
        // not to the activity's layout.
        mAdView = View.inflate(this, R.layout.activity_base_ad_view, null);
        mIvAd = (NetImageView) mAdView.findViewById(R.id.image_ad);
        btn_skip = mAdView.findViewById(R.id.btn_skip);
        mTvTimer = (TextView) mAdView.findViewById(R.id.text_time);
        rl_bdAds = (RelativeLayout) mAdView.findViewById(R.id.rl_bdAds);

        mIvAd.setImageResource(R.drawable.bg_me_header);
    }

    /**
     * Subclasses return false to keep the status bar untouched when a layout id is set.
     */
    protected boolean needTransparent(){
        return true;
    }

    /**
     * Registers with AppManager only: no injection and no ad view, so storeManager and the
     * IScreenAds getters stay null for activities that use this overload.
     */
    protected void onCreate(Bundle savedInstanceState, boolean isNeedSetRotation) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Only this int overload applies the status bar tint; setContentView(View) is not overridden
     * here.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (needTransparent()) {
            requestTransparent(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden while the content view still exists, and pending requests are
        // cancelled before super.onDestroy so no response listener is called on a torn-down
        // activity.
        if (findViewById(android.R.id.content)!=null) {
            UIHelper.hideInputMethod(findViewById(android.R.id.content));
        }
        AppManager.getAppManager().removeActivity(this);
        clearRequests();
        super.onDestroy();
        PopupManager.getInstance().onActivityDestroy(this);
        UnpayManager.getInstance().onActivityDestory(this);
    }


    protected String getResourcesData(int id) {
        return getResources().getString(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        KLog.i("dev", getClass().getName() + ":onResume", mainStore);

        // While the sport store has an unfinished record, the method returns early and mADInterval
        // keeps its previous value.
        if(mainStore != null && mainStore.getUnFinishedRecord() != null){
            return;
        }
        int sAppState = LifecycleHandler.sAppState;
        // Reads the ad interval from global storage; the default 2*60*1000 = 120000 matches the
        // starting value of the field.
        mADInterval = storeManager.getInt("ads_open_interval_v1", 2*60*1000);
    }

    private void showAD() {
        createADView();
        component.showScreen();
        mLastADTime = System.currentTimeMillis();
    }

    /**
     * Returns false when no background-switch time has been recorded (0), when the elapsed time is
     * at most mADInterval * 1000, or when WJApplication.firstOpenAd is set. With mADInterval =
     * 120000, the threshold is 120,000,000 ms.
     */
    private boolean canShowAD() {
        KLog.d("getSwitchBgTime------------"+LocalStore.shareInstance().getSwitchBgTime());
        KLog.d("mADInterval------------"+mADInterval);
        long diff = (System.currentTimeMillis() - LocalStore.shareInstance().getSwitchBgTime());

        KLog.d("间隔是------------"+diff);
        if(LocalStore.shareInstance().getSwitchBgTime()==0){
            return false;
        }

        KLog.d("展示？------------"+(diff > mADInterval * 1000));
        return (diff <= mADInterval * 1000 || WJApplication.firstOpenAd)?false:true;

    }

    private void createADView() {
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.x = 0;
        wl.y = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        try {
            // A second addView of a view that is already attached throws; that case is caught and
            // only logged.
            getWindowManager().addView(mAdView, wl);

        } catch (Exception e) {
            KLog.d("已经添加过了，不能重复添加");
        }

    }

    private ArrayList<AsyncHttpRequest> mRequests;

    /**
     * The list is created on first use, and contains() (equals) keeps the same request from being
     * tracked twice.
     */
    protected void addRequest(AsyncHttpRequest request) {
        if (request == null) {
            return;
        }
        if (mRequests == null) {
            mRequests = new ArrayList<AsyncHttpRequest>();
        }
        if (!mRequests.contains(request)) {
            mRequests.add(request);
        }
    }

    protected void removeRequest(AsyncHttpRequest request) {
        if (request == null) {
            return;
        }
        if (mRequests == null) {
            mRequests = new ArrayList<AsyncHttpRequest>();
        }
        mRequests.remove(request);
    }

    protected void clearRequests() {
        if (mRequests == null) {
            return;
        }
        // Each request is cancelled and its listener cleared; the list is then nulled so a later
        // addRequest starts a fresh one.
        for (AsyncHttpRequest request : mRequests) {
            request.cancel();
            request.setOnResponseListener(null);
        }
        mRequests.clear();
        mRequests = null;
    }

    /**
     * 状态栏样式
     *
     * @param isLight 为 true 时状态栏半透明，否则使用 primary_dark 着色
     */
    protected void requestTransparent(boolean isLight) {
        if (isLight) {
            StatusBarUtil.setTranslucent(this);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.primary_dark), 80);
        }
    }

    /**
     * 将状态栏字体颜色修改为黑色，仅在 Android 6.0 及以上生效
     */
    protected void requestDarkIcon() {
        if (AndroidUtils.isMarshmallow()) {
            View v = getWindow().getDecorView();
            // OR sets the light-status-bar flag and keeps every other system UI flag already set.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | v.getSystemUiVisibility());
        }
    }


    /**
     * 将状态栏字体颜色修改为白色，仅在 Android 6.0 及以上生效
     */
    protected void requestLightIcon() {
        if (AndroidUtils.isMarshmallow()) {
            View v = getWindow().getDecorView();
            // AND with the complement clears only the light-status-bar bit and leaves the other
            // flags as they were.
            v.setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & v.getSystemUiVisibility());
        }
    }

    /**
     * The activity itself, seen through its NaviComponent interface.
     */
    protected final NaviComponent navi = this;

    public NaviComponent getNavi() {
        return navi;
    }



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
        // Removal runs 100 ms later on a Handler bound to the calling thread's Looper.
        // removeViewImmediate throws if the view is not attached, and that case is caught and
        // printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager windowManager = getWindowManager();
                if (windowManager != null) {
                    try {
                        windowManager.removeViewImmediate(mAdView);
                    } catch (Exception e) {
                        System.out.print("关闭AD1窗口失败!");
                    }
                }
            }

        }, 100);
    }
}
