/*
 * Runs the sport home screen. The user rotates three sport icons to pick a mode, swipes between a
 * free page and a goal page, sees weather, today's steps and GPS signal level, and starts a
 * session. onCreate builds the views, loads the goals, binds the step service, starts GPS tracking
 * and asks for one location fix; onDestroy undoes those registrations. sportModes holds three mode
 * ids in left, center and right order, and two animators rotate it. Their end listeners save the
 * new order, and the center id becomes sportMode, which startSport, ranking and settings read.
 * When the window attaches, leftover unfinished records from an earlier session are checked and
 * handled.
 */
package com.alrelin.ui.sport;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.GpsStatus;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.permissionx.guolindev.PermissionX;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.data.sport.WeatherInfo;
import com.alrelin.api.data.widget.PermissionWarnInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.sport.GpsStatusChecker;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.service.sport.step.OnStepChangeListener;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.WeatherUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupPermissionDialog;
import com.alrelin.widget.sport.GpsSignalLevelView;
import com.alrelin.widget.sport.SportCircleDataView;
import com.alrelin.widget.sport.SportGoalView;
import com.alrelin.widget.sport.SportSettingDialog;
import com.alrelin.widget.sport.StartSportWithWeakGpsDialog;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动主界面
 */

public class SportMainActivity extends WJBaseActivity implements
        View.OnClickListener,
        WeatherUtils.OnWeatherUpdateListener, GpsStatus.Listener, ServiceConnection, OnStepChangeListener {


    /**
     * Filled by the user component inject call in onCreate, so it is null until that call; it is
     * first read by checkUnfinishedSport once the window attaches.
     */
    @Inject
    SportMainStore mainStore;
    /**
     * Also injected in onCreate, just before it is read for today's stored step count.
     */
    @Inject
    SportStepStore stepStore;

    /**
     * 进入目标运动标记
     */
    private static boolean isGoalMode = false;
    /**
     * Created once in initView; almost every method reaches its widgets through it, so nothing
     * touching vh may run before initView.
     */
    private ViewHolder vh;
    private AssemblyPagerAdapter sportMainViewAdapter;
    /**
     * Page 0 of the pager; setSportMode writes into it without a null check, so it must exist
     * before setSportMode is first called.
     */
    private SportCircleDataView circleDataView;//自由运动页
    private SportGoalView goalView;//目标运动页

    private PopupDialogWidget locationPermissionDialog;
    private PopupDialogWidget promptDialog;
    private PopupDialogWidget recordActionFeedBackDialog;

    private ValueAnimator switchLeftSportAnimator;//左边动画
    private ValueAnimator switchRightSportAnimator;//右边动画
    private ValueAnimator circleTextAnimator;//圆环文字动画
    /**
     * The three right edges in pixels, read lazily by initIcoSpace; the animators move each icon
     * by the difference between two of them, so all three must be non-zero before an animation
     * starts.
     */
    private int rightSportRight;
    private int centerSportRight;
    private int leftSportRight;
    //布尔值 true 右移 false 为左移
    private boolean direction;
    private int height;
    /**
     * Set when the step service binds and cleared when it disconnects; every use checks it for
     * null.
     */
    private StepService mStepService;
    //gps信号量
    private int GpsStatus = 0;
    //运动模式
    private int sportMode = 1;
    /**
     * 运动模式列表（自由运动）
     * 0 左边的模式
     * 1 中间的模式
     * 2 右边的模式
     */
    private int[] sportModes;
    /**
     * Scratch tint values written frame by frame by the animators; the center value 0xFFFF785D
     * equals argb(255, 255, 120, 93), the orange the animators start from and reset to.
     */
    private int leftSportColor = 0;//左边颜色
    private int centerSportColor = 0xFFFF785D;//中间颜色
    private int rightSportColor = 0;//右边颜色
    /**
     * Lets circleTextAnimator swap the start button text only once per animation: it is cleared at
     * the swap and set again when the value climbs back to 1 or higher.
     */
    private boolean setTextFlag = true;
    /**
     * Set on an icon click and cleared in each switch animator's end listener, so a second click
     * during the 500 ms run is ignored and the array is rotated once.
     */
    private boolean isAnimation;//动画是否在进行中
    private StartSportWithWeakGpsDialog weakGpsDialog;//弱GPS信号量时运动提示
    /**
     * Remembers the record already handled so the repeat check run by the feedback dialog's
     * dismiss listener does not act on the same id again.
     */
    private SportMainInfo lastCheckRecord; //上一次提示的本地未完成的运动记录
    /**
     * 各运动模式的目标
     */
    private SportTargetInfo runGoal;
    /**
     * Loaded or created with defaults in initGoal; getSportTargetInfo maps mode ids 2 and 3 to
     * these and 1 to runGoal.
     */
    private SportTargetInfo hikeGoal;
    private SportTargetInfo bikeGoal;

    /**
     * Both flags are refreshed by checkLocationPermission before getLocationPermission decides
     * whether to ask.
     */
    private boolean fine_location_permission_is_grant = false;//精准定位权限是否打开
    private boolean backgroud_location_permission_is_grant = true;//后台定位权限是否打开


    /**
     * The order of steps matters: injection comes before the store reads, initView creates the
     * pages that setSportMode writes into, and initGoal fills the goals that setSportMode passes
     * to the goal page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalStore.shareInstance().getMainSportGuideDialog();
        // Must come before stepStore.getTodayStep below and before any use of mainStore.
        WJApplication.from(this).getUserComponent().inject(this);
        // Converts the screen height to dp; 640 dp or more uses the regular layout and anything
        // shorter uses the compact one.
        height = UIHelper.pxToDip(this, UIHelper.getScreenPixHeight(this));
        if (height >= 640) {
            //大分辨率的设备
            setContentView(R.layout.activity_sport_main);
        } else {
            //小分辨率的手机
            setContentView(R.layout.activity_sport_main_low_resolution);
        }

        initView();
        initGoal();
        getWeather();
        // Registering on the bus before posting the stored count keeps later step events arriving
        // on the main thread through the subscriber below.
        BusProvider.getDefault().register(this);
        SportStepInfo step = stepStore.getTodayStep();
        if (step != null) {
            // Shows the stored count at once, before the step service binds and onServiceConnected
            // replaces it with the live value.
            onEventMainThread(new BusEvent.StepChangeEvent(step.step));
        }
        // Binding is asynchronous; onServiceConnected sets the listener and refreshes the count
        // when the service is ready.
        StepService.bindService(this, this);
        // Loads the saved icon order; the animator listeners read this same array when they run,
        // so rotations act on it directly.
        sportModes = LocalStore.shareInstance().getSportModes();
        setSportMode(sportModes);
        vh.iv_CenterSport.setColorFilter(centerSportColor, PorterDuff.Mode.SRC_IN);
        // Starts listening, then pushes the current status by hand so GpsStatus and the signal
        // view are set before the first change event.
        GpsStatusChecker.getInstance(this).startTrackGpsStatus(this);
        onGpsStatusChanged(GpsStatusChecker.getInstance(this).getGpsStatus());

        // Asks for a single fix and drops it if the activity stops first; a fix is posted to the
        // server and refreshes the weather for the new place.
        LBSUtils.sharedLBSService().updateLocation(this)
                .take(1)
                .takeUntil(RxNavi.observe(navi, Event.STOP))
                .subscribe(new BaseSubscriber<AMapLocation>() {
                    @Override
                    public void onNext(AMapLocation loc) {
                        super.onNext(loc);
                        LBSUtils.sharedLBSService().postServer();
                        getWeather();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Only the app's own location error may open the permission dialog; other
                        // errors are left to BaseSubscriber.
                        if (e instanceof WJException) {
                            getLocationFail((WJException) e);
                        }
                    }
                });
    }

    /**
     * Skips when the permission dialog is already showing, or when the GPS switch is off, since
     * the switch-off case is handled by getLocationPermission and showGPSOffDialog.
     */
    private void getLocationFail(WJException e) {
        if ((locationPermissionDialog != null && locationPermissionDialog.isShowPopup()) || !GpsStatusChecker.getInstance(this).isGpsEnable()) {
            return;
        }
        // Only error code 12 opens a new dialog with the missing location permission message;
        // other codes show nothing here.
        if (e.errorCode == 12) {
            locationPermissionDialog = new PopupDialogWidget(this);
            locationPermissionDialog.setMessage(R.string.not_have_location_permission);
            locationPermissionDialog.showPopupWindow();
        }
    }

    /**
     * Binds every widget into vh and wires clicks to onClick, then lays out the action bar for a
     * transparent status bar. It ends by building the pager and the animators, which both need the
     * bound views.
     */
    private void initView() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.rl_This = (RelativeLayout) findViewById(R.id.AppWidget);
        vh.rl_This.setBackgroundResource(WeatherUtils.getInstance().getWeatherBackground(-1));
        vh.fl_ActionBar = (FrameLayout) findViewById(R.id.fl_actionbar);
        vh.tv_BackHome = (TextView) findViewById(R.id.tv_back_home);
        vh.tv_BackHome.setOnClickListener(this);
        vh.tv_Setting = (TextView) findViewById(R.id.tv_setting);
        vh.tv_Setting.setOnClickListener(this);
        vh.tv_Title = (TextView) findViewById(R.id.tv_title);
        vh.tv_Title.setOnClickListener(this);
        vh.iv_Guide = (ImageView) findViewById(R.id.iv_guide);
        findViewById(R.id.btn_water_mark).setOnClickListener(this);


        vh.viewPager = (ViewPager) findViewById(R.id.view_pager);
        vh.iv_LeftSport = (ImageView) findViewById(R.id.iv_left_sport);
        vh.iv_LeftSport.setOnClickListener(this);
        vh.iv_CenterSport = (ImageView) findViewById(R.id.iv_center_sport);
        vh.iv_RightSport = (ImageView) findViewById(R.id.iv_right_sport);
        vh.iv_RightSport.setOnClickListener(this);
        vh.view_WhiteCircle = findViewById(R.id.view_white_circle);
        vh.gpsSignalLevelView = (GpsSignalLevelView) findViewById(R.id.gps_signal_level_view);
        vh.iv_Weather = (ImageView) findViewById(R.id.iv_weather);
        vh.tv_LocationWeather = (TextView) findViewById(R.id.tv_location_weather);
        vh.tv_LocationWeather.setOnClickListener(this);
        vh.tv_Pm2_5 = (TextView) findViewById(R.id.tv_pm2_5);
        vh.tv_TodayStep = (TextView) findViewById(R.id.tv_taday_step);
        vh.fl_TadayStep = (FrameLayout) findViewById(R.id.fl_taday_step);
        // Shows a dark overlay while the step card is pressed and removes it on release; returning
        // false lets the click listener still fire.
        vh.fl_TadayStep.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        vh.fl_TadayStep.setForeground(ImageUtils.getDrawable(SportMainActivity.this, R
                                .drawable.bg_25radius_3300000));
                        break;
                    case MotionEvent.ACTION_UP:
                        vh.fl_TadayStep.setForeground(null);
                        break;
                }
                return false;
            }
        });

        vh.fl_TadayStep.setOnClickListener(this);
        vh.tv_StartSport = (TextView) findViewById(R.id.tv_start_sport);
        vh.tv_StartSport.setOnClickListener(this);
        vh.tv_HistoricRecords = (TextView) findViewById(R.id.tv_historic_records);
        vh.tv_HistoricRecords.setOnClickListener(this);
        vh.tv_Ranking = (TextView) findViewById(R.id.tv_ranking);
        vh.tv_Ranking.setOnClickListener(this);
        vh.leftWhite = findViewById(R.id.left_white);
        vh.rightWhite = findViewById(R.id.right_white);
        vh.leftWhite.setOnClickListener(this);
        vh.rightWhite.setOnClickListener(this);

        // On Lollipop and later the content is drawn under a transparent status bar. On KitKat a
        // translucent flag is used instead. In both cases the 50 dp action bar is pushed down by
        // the status bar height so it is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /**
             * 适配部分手机不能沉浸式布局
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout.LayoutParams llP = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, UIHelper.dipToPx(this, 50f));
                llP.setMargins(0, UIHelper.getStatusHeight(this), 0, 0);
                vh.fl_ActionBar.setLayoutParams(llP);

                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                RelativeLayout.LayoutParams llP = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, UIHelper.dipToPx(this, 50f));
                llP.setMargins(0, UIHelper.getStatusHeight(this), 0, 0);
                vh.fl_ActionBar.setLayoutParams(llP);
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }


        /**
         * 设置滑动view
         */
        initViewPage();

        initAnimation();
    }

    /**
     * Page 0 is the free mode data view and page 1 the goal view. updateIndicator is called
     * directly because the page change listener is added only after the first page is set.
     */
    private void initViewPage() {
        circleDataView = new SportCircleDataView(this);
        goalView = new SportGoalView(this);
        ArrayList<View> sportMainViews = new ArrayList<>();
        sportMainViews.add(circleDataView);
        sportMainViews.add(goalView);
        sportMainViewAdapter = new SimplePagerAdapter(sportMainViews);
        vh.viewPager.setAdapter(sportMainViewAdapter);
        vh.viewPager.setCurrentItem(isGoalMode ? 1 : 0);
        updateIndicator(isGoalMode ? 1 : 0);
        vh.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * 设置目标值
     */
    private void initGoal() {
        runGoal = LocalStore.shareInstance().getClazz("RUN_GOAL", SportTargetInfo.class);
        if (runGoal == null) {
            runGoal = new SportTargetInfo();
            runGoal.value = 5000;
            runGoal.type = 0;
            LocalStore.shareInstance().putClazz("RUN_GOAL", runGoal);
        }
        hikeGoal = LocalStore.shareInstance().getClazz("HIKE_GOAL", SportTargetInfo.class);
        if (hikeGoal == null) {
            hikeGoal = new SportTargetInfo();
            hikeGoal.value = 5000;
            hikeGoal.type = 0;
            LocalStore.shareInstance().putClazz("HIKE_GOAL", hikeGoal);
        }
        bikeGoal = LocalStore.shareInstance().getClazz("BIKE_GAOL", SportTargetInfo.class);
        if (bikeGoal == null) {
            bikeGoal = new SportTargetInfo();
            bikeGoal.value = 5000;
            bikeGoal.type = 0;
            LocalStore.shareInstance().putClazz("BIKE_GAOL", bikeGoal);
        }
    }

    /**
     * Mode ids 1, 2 and 3 give run, hike and bike goals; any other id gives null.
     */
    private SportTargetInfo getSportTargetInfo(int type) {
        switch (type) {
            case 1:
                return runGoal;
            case 2:
                return hikeGoal;
            case 3:
                return bikeGoal;
        }
        return null;
    }

    /**
     * getRight is 0 until layout has run, so each edge is read only while its field is still 0 or
     * less. Calling this at click time, after layout, gives the real positions.
     */
    private void initIcoSpace() {
        if (leftSportRight <= 0) {
            leftSportRight = vh.iv_LeftSport.getRight();
        }
        if (centerSportRight <= 0) {
            centerSportRight = vh.iv_CenterSport.getRight();
        }
        if (rightSportRight <= 0) {
            rightSportRight = vh.iv_RightSport.getRight();
        }
    }

    /**
     * Builds the three animators once; repeated calls keep the existing instances because each
     * block runs only when its field is null.
     */
    private void initAnimation() {
        if (circleTextAnimator == null) {
            // Keyframes 1 → 0.45 → 1.1 → 1 over 500 ms with linear timing, so each of the three
            // segments takes about 167 ms: the preview shrinks, overshoots, then settles.
            circleTextAnimator = ValueAnimator.ofFloat(1f, 0.45f, 1.1f, 1f);
            circleTextAnimator.setDuration(500);
            circleTextAnimator.setInterpolator(new LinearInterpolator());
            circleTextAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (float) animation.getAnimatedValue();
                    // Previews the mode that is about to reach the center, the left slot when
                    // moving right and the right slot when moving left, on whichever page is
                    // showing. This runs before the end listener rotates the array.
                    if (vh.viewPager.getCurrentItem() == 0) {
                        if (direction) {
                            circleDataView.updateAnimationValue(sportModes[0], f);
                        } else {
                            circleDataView.updateAnimationValue(sportModes[2], f);
                        }
                    } else {
                        if (direction) {
                            goalView.updateAnimationValue(f, getSportTargetInfo(sportModes[0]));
                        } else {
                            goalView.updateAnimationValue(f, getSportTargetInfo(sportModes[2]));
                        }
                    }

                    // Scale is 0.5 + 0.5·f, so it dips to 0.725 at f = 0.45 and peaks at 1.05 at f
                    // = 1.1.
                    vh.tv_StartSport.setScaleX((float) (0.5 + 0.5 * f));
                    vh.tv_StartSport.setScaleY((float) (0.5 + 0.5 * f));
                    // While f is below 1 the button fades to f − 0.1, for example 0.35 at the 0.45
                    // low point; the text switches once the first time f drops under 0.5, and full
                    // opacity and the flag come back once f reaches 1 again.
                    if (f < 1f) {
                        if (f < 0.5 && setTextFlag) {
                            setTextFlag = false;
                            if (direction) {
                                setStartButtonText(sportModes[0]);
                            } else {
                                setStartButtonText(sportModes[2]);
                            }
                        }

                        vh.tv_StartSport.setAlpha(f - 0.1f);
                    } else {
                        vh.tv_StartSport.setAlpha(1f);
                        if (!setTextFlag) {
                            setTextFlag = true;
                        }
                    }

                }
            });
        }

        //向右移动
        if (switchRightSportAnimator == null) {
            // Runs when the left icon is clicked: the left icon slides into the center, the center
            // slides to the right, and the right icon jumps to the left.
            switchRightSportAnimator = ValueAnimator.ofFloat(0f, 1f);
            switchRightSportAnimator.setDuration(500);
            switchRightSportAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Fades the center tint from orange (255, 120, 93) to white as value goes from
                    // 0 to 1, since 120 + 135 = 255 and 93 + 162 = 255; the left icon gets the
                    // reverse ramp.
                    centerSportColor = Color.argb(255, 255, (int) (120f + 135f * value), (int) (93f + 162f * value));
                    vh.iv_CenterSport.setColorFilter(centerSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_CenterSport.setTranslationX((rightSportRight - centerSportRight) * value);

                    leftSportColor = Color.argb(255, 255, (int) (255f - 135f * value), (int) (255f - 162f * value));
                    vh.iv_LeftSport.setColorFilter(leftSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_LeftSport.setTranslationX((centerSportRight - leftSportRight) * value);

                    vh.iv_RightSport.setTranslationX((leftSportRight - rightSportRight) * value);
                    // The right icon's alpha falls to 0 at the halfway point and returns to 1 by
                    // the end, hiding its jump across the other two.
                    if (value < 0.5) {
                        vh.iv_RightSport.setAlpha(1f - value * 2);
                    } else {
                        vh.iv_RightSport.setAlpha(value * 2 - 1f);
                    }
                    vh.view_WhiteCircle.setRotationY(value * 180);
                }
            });

            // Resets every translation, tint and alpha so the icons are back in their own slots,
            // then moves the data instead: [a, b, c] becomes [c, a, b]. For example [1, 2, 3]
            // becomes [3, 1, 2], so the old left mode is now center. The new order is drawn and
            // saved.
            switchRightSportAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnimation = false;
                    vh.iv_CenterSport.setTranslationX(0);
                    centerSportColor = Color.argb(255, 255, 120, 93);
                    vh.iv_CenterSport.setColorFilter(centerSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_LeftSport.setTranslationX(0);
                    vh.iv_LeftSport.clearColorFilter();
                    vh.iv_RightSport.setTranslationX(0);
                    vh.iv_RightSport.setAlpha(1f);

                    int m = sportModes[2];
                    sportModes[2] = sportModes[1];
                    sportModes[1] = sportModes[0];
                    sportModes[0] = m;
                    setSportMode(sportModes);
                    vh.view_WhiteCircle.setRotationY(0);
                    LocalStore.shareInstance().saveSportModes(sportModes);
                }
            });
        }


        //向左移动
        if (switchLeftSportAnimator == null) {
            // Mirror of the right move, run when the right icon is clicked: the right icon slides
            // into the center, the center goes left, and the left icon jumps right while fading
            // out and back in.
            switchLeftSportAnimator = ValueAnimator.ofFloat(0f, 1f);
            switchLeftSportAnimator.setDuration(500);
            switchLeftSportAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    centerSportColor = Color.argb(255, 255, (int) (120f + 135f * value), (int) (93f
                            + 162f * value));
                    vh.iv_CenterSport.setColorFilter(centerSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_CenterSport.setTranslationX((leftSportRight - centerSportRight) * value);

                    rightSportColor = Color.argb(255, 255, (int) (255f - 135f * value), (int) (255f
                            - 162f * value));
                    vh.iv_RightSport.setColorFilter(rightSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_RightSport.setTranslationX((centerSportRight - rightSportRight) * value);

                    vh.iv_LeftSport.setTranslationX((rightSportRight - leftSportRight) * value);

                    if (value < 0.5) {
                        vh.iv_LeftSport.setAlpha(1f - value * 2);
                    } else {
                        vh.iv_LeftSport.setAlpha(value * 2 - 1f);
                    }
                    vh.view_WhiteCircle.setRotationY(value * -180);
                }
            });

            // Rotates the other way: [a, b, c] becomes [b, c, a]. For example [1, 2, 3] becomes
            // [2, 3, 1], putting the old right mode in the center. The flag is cleared here, and
            // the new order is redrawn and saved.
            switchLeftSportAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    vh.iv_CenterSport.setTranslationX(0);
                    centerSportColor = Color.argb(255, 255, 120, 93);
                    vh.iv_CenterSport.setColorFilter(centerSportColor, PorterDuff.Mode.SRC_IN);
                    vh.iv_LeftSport.setTranslationX(0);
                    vh.iv_LeftSport.setAlpha(1f);
                    vh.iv_RightSport.setTranslationX(0);
                    vh.iv_RightSport.clearColorFilter();

                    int m = sportModes[0];
                    sportModes[0] = sportModes[1];
                    sportModes[1] = sportModes[2];
                    sportModes[2] = m;
                    setSportMode(sportModes);
                    isAnimation = false;
                    vh.view_WhiteCircle.setRotationY(0);
                    LocalStore.shareInstance().saveSportModes(sportModes);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_home:
                finish();
                break;
            case R.id.iv_left_sport:
                //点击左边运动
                if (isAnimation) {
                    return;
                }
                isAnimation = true;
                direction = true;
                // Reads the icon edges first; with them still at 0 the translations would all be
                // zero.
                initIcoSpace();
                switchRightSportAnimator.start();
                circleTextAnimator.start();
                break;
            case R.id.iv_right_sport:
                //点击右边运动
                if (isAnimation) {
                    return;
                }
                isAnimation = true;
                direction = false;
                initIcoSpace();
                switchLeftSportAnimator.start();
                circleTextAnimator.start();
                break;
            // The two indicator dots switch pages; updateIndicator follows through the page
            // listener.
            case R.id.left_white:
                vh.viewPager.setCurrentItem(0);
                break;
            case R.id.right_white:
                vh.viewPager.setCurrentItem(1);
                break;

            case R.id.tv_start_sport:
                startSport();
                break;
            case R.id.tv_historic_records:
                UIHelper.startHistoryRecordActivity(this, 0L, null);
                break;
            case R.id.tv_location_weather:
                UIHelper.startSelectCity(this, ClubSelectProvinceCityActivity.TYPE_LIVECITY);
                break;
            case R.id.tv_setting:
                SportSettingDialog dialog = new SportSettingDialog();
                // The settings dialog is opened for the current center mode.
                Bundle bundle = dialog.createBundle(sportMode, false);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "sport_setting_dialog");
                break;
            case R.id.tv_ranking:
                UIHelper.startRankingActivity(this, sportMode);
                break;
            case R.id.fl_taday_step:
                UIHelper.startTodayStepSportActivity(this);
                break;
            case R.id.btn_water_mark:
                UIHelper.startWaterMarkCameraActivity(this, null);
                break;
        }
    }

    /**
     * When the cached weather is stale, a refresh is requested and the listener callbacks update
     * the views. Meanwhile a placeholder is shown, which the stored last weather replaces if there
     * is one.
     */
    private void getWeather() {
        //获取天气
        if (WeatherUtils.getInstance().needUpdate()) {
            WeatherUtils.getInstance().registerWeatherListener(this);
            WeatherUtils.getInstance().updateWeather();
            vh.tv_LocationWeather.setText(R.string.not_have_weather_info);
            setWeather(LocalStore.shareInstance().getWeather());
        } else {
            setWeather(WeatherUtils.getInstance().getWeather());
        }
    }

    /**
     * 设置运动图标
     *
     * @param sportModes
     */
    private void setSportMode(int[] sportModes) {
        setSportImage(vh.iv_LeftSport, sportModes[0]);
        setSportImage(vh.iv_CenterSport, sportModes[1]);
        setSportImage(vh.iv_RightSport, sportModes[2]);
        circleDataView.setCircleText(sportModes[1]);
        switch (sportModes[1]) {
            case 1:
                sportMode = 1;
                vh.tv_StartSport.setText(R.string.start_run);
                break;
            case 2:
                sportMode = 2;
                vh.tv_StartSport.setText(R.string.start_hike);
                break;
            case 3:
                sportMode = 3;
                vh.tv_StartSport.setText(R.string.start_bike);
                break;
            default:
                break;
        }
        if (goalView != null) {
            goalView.setGoalText(getSportTargetInfo(sportModes[1]));
        }
    }

    /**
     * Changes only the button text, with no change to sportMode; the text animator uses it
     * mid-swap, before the array is rotated.
     */
    public void setStartButtonText(int sportMode) {
        switch (sportMode) {
            case 1:
                vh.tv_StartSport.setText(R.string.start_run);
                break;
            case 2:
                vh.tv_StartSport.setText(R.string.start_hike);
                break;
            case 3:
                vh.tv_StartSport.setText(R.string.start_bike);
                break;
        }
    }

    private void setSportImage(ImageView view, int m) {
        switch (m) {
            case 1:
                view.setImageResource(R.drawable.ico_run_white);
                break;
            case 2:
                view.setImageResource(R.drawable.ico_hike_white);
                break;
            case 3:
                view.setImageResource(R.drawable.ico_bike_white);
                break;
            default:
                break;
        }
    }

    /**
     * 开始运动
     */
    private void startSport() {

        SportTargetInfo targetInfo = null;
        if (isGoalMode) {
            switch (sportMode) {
                case 1:
                    targetInfo = LocalStore.shareInstance().getClazz("RUN_GOAL", SportTargetInfo
                            .class);
                    break;
                case 2:
                    targetInfo = LocalStore.shareInstance().getClazz("HIKE_GOAL", SportTargetInfo
                            .class);
                    break;
                case 3:
                    targetInfo = LocalStore.shareInstance().getClazz("BIKE_GAOL", SportTargetInfo
                            .class);
                    break;
            }
        } else {
            LocalStore.shareInstance().remove("SportTargetInfo_1", true);
        }

        // With the GPS switch on, levels 2 and 3 save the target and start the service and the
        // sporting screen at once. Levels -1, 0 and 1 open the weak-signal dialog with the target
        // instead. Any other level does nothing. With the switch off, location permission is
        // requested instead.
        if (GpsStatusChecker.getInstance(this).isGpsEnable()) {
            SportTracker.getTracker().logAction(0, 0, "prepare sport with type "
                    + sportMode + " gps status: " + GpsStatus);

            if (GpsStatus != -1 && GpsStatus != 0 && GpsStatus != 1) {
                if (GpsStatus == 2 || GpsStatus == 3) {

                    LocalStore.shareInstance().putClazz("SportTargetInfo_1", targetInfo);
                    SportService.startSportService(this, sportMode);
                    UIHelper.startSportingActivity(this, false);
                }
            } else {
                weakGpsDialog = new StartSportWithWeakGpsDialog(this, sportMode, GpsStatus,
                        targetInfo);
                weakGpsDialog.show();
            }
        } else {
            getLocationPermission();
        }
    }

    /**
     * Shows one permission row pointing at the system location settings action; onRestart calls it
     * when the switch is still off.
     */
    private void showGPSOffDialog() {
        SportTracker.getTracker().logAction(0, 0, "gps switch is off");
        // show gps switch is off tip dialog
        PopupPermissionDialog dialog = new PopupPermissionDialog(this);
        ArrayList<PermissionWarnInfo> permissionWarnInfo = new ArrayList<>();
        dialog.setTitle(R.string.open_location_permission);
        dialog.setMessage(R.string.open_location_permission_tip);
        permissionWarnInfo.add(new PermissionWarnInfo(R.drawable.ico_permission_location, getString
                (R.string.location_permission), 0, "android.settings.LOCATION_SOURCE_SETTINGS"));
        dialog.setAdapter(permissionWarnInfo);
        dialog.showPopupWindow();
    }

    /**
     * Any status other than 1 is shown to the user as a toast with the server's error message.
     */
    @Override
    public void onSuccess(BaseResponse entity) {
        super.onSuccess(entity);
        if (entity.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, entity.getError_msg());
        }
    }

    /**
     * A null result only logs and leaves whatever is on screen. A value shows PM2.5, city and
     * temperature, clears the location text's drawables, and sets the icon and the page background
     * from the weather condition.
     */
    private void setWeather(WeatherInfo weatherInfo) {
        if (weatherInfo == null) {
            KLog.e(getString(R.string.weather_update_fail));
            return;
        }
        vh.tv_Pm2_5.setVisibility(View.VISIBLE);
        vh.iv_Weather.setVisibility(View.VISIBLE);
        vh.tv_Pm2_5.setText(getString(R.string.pm25, weatherInfo.pm25));
        vh.tv_LocationWeather.setText(getString(R.string.temperature, weatherInfo.city, weatherInfo
                .tmp));
        vh.tv_LocationWeather.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vh.iv_Weather.setImageResource(WeatherUtils.getInstance().getWeatherIco
                (weatherInfo.cond));
        vh.rl_This.setBackgroundResource(WeatherUtils.getInstance().getWeatherBackground(weatherInfo.cond));
    }

    /**
     * Undoes each registration made in onCreate. The feedback dialog's dismiss listener is removed
     * before dismissing so it does not run checkUnfinishedSport again on a closing activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeatherUtils.getInstance().unRegisterWeatherListener();
        BusProvider.getDefault().unregister(this);
        GpsStatusChecker.getInstance(this).stopTrackGpsStatus(this);
        StepService.unbindService(this, this);
        if (recordActionFeedBackDialog != null) {
            recordActionFeedBackDialog.setOnDismissPopupListener(null);
            recordActionFeedBackDialog.dismiss();
        }
    }

    @Override
    public void onWeatherSuccess(WeatherInfo weatherInfo) {
        setWeather(weatherInfo);
    }

    @Override
    public void onWeatherFailure(String msg) {
        setWeather(null);
    }

    /**
     * The city result stores the chosen city, marks the location for update and refreshes the
     * weather, registering again so this screen gets the result. A goal result is saved under the
     * key of the center mode and shown, and initGoal then reloads the fields that
     * getSportTargetInfo returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {
            LocalStore.shareInstance().setLocationNeedUpdate(true);
            String selected_city_str = data.getStringExtra("selected_city_str");
            LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity(selected_city_str);
            WeatherUtils.getInstance().updateWeather();
            WeatherUtils.getInstance().registerWeatherListener(this);
        } else if (resultCode == SportGoalActivity.RESULT_CODE) {
            //获取傳回來的值
            SportTargetInfo info = data.getParcelableExtra("SportTargetInfo_1");
            if (info != null) {
                switch (sportModes[1]) {
                    case 1:
                        LocalStore.shareInstance().putClazz("RUN_GOAL", info);
                        break;
                    case 2:
                        LocalStore.shareInstance().putClazz("HIKE_GOAL", info);
                        break;
                    case 3:
                        LocalStore.shareInstance().putClazz("BIKE_GAOL", info);
                        break;
                    default:
                        break;
                }
                goalView.setGoalText(info);
                initGoal();
            }

        }

    }

    /**
     * Refreshes the count and reattaches the step listener that onPause removed; if the service is
     * not bound yet, onServiceConnected attaches it later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onStepChange();
        if (mStepService != null) {
            mStepService.setOnStepChangeListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mStepService != null) {
            mStepService.setOnStepChangeListener(null);
        }
    }

    /**
     * Records the level for startSport. Level 1 or higher also closes an open weak-signal dialog
     * and starts the session straight away, though startSport itself starts directly only at 2 or
     * 3. A status of -1 is drawn as level 5.
     */
    @Override
    public void onGpsStatusChanged(int status) {
        GpsStatus = status;
        if (status >= 1) {
            if (weakGpsDialog != null && weakGpsDialog.isShowing()) {
                weakGpsDialog.dismiss();
                weakGpsDialog = null;
                SportService.startSportService(this, sportMode);
                UIHelper.startSportingActivity(this, false);
            }
        }
        if (status == -1) {
            vh.gpsSignalLevelView.setGpsLevel(5);
        } else {
            vh.gpsSignalLevelView.setGpsLevel(status);
        }
    }

    /**
     * Takes the service from its binder, subscribes, and shows the live count at once.
     */
    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        mStepService = ((StepService.StepServiceBinder) service).mStepService;
        mStepService.setOnStepChangeListener(this);
        onStepChange();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mStepService = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BusEvent.StepChangeEvent event) {//步行监听
        vh.tv_TodayStep.setText(getString(R.string.today_step) + "\n" + event.steps);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BusEvent.SportEvent sportEvent) {
    }

    /**
     * 步数活动监听
     */
    @Override
    public void onStepChange() {
        if (mStepService != null) {
            vh.tv_TodayStep.setText(getString(R.string.today_step) + "\n" + mStepService.getTodaySteps());
        }
    }

    /**
     * When the stored flag asks for it, shows a four-image guide. The view's tag records which
     * image is showing: each tap moves to the next, and a tap on the last fades the overlay out
     * over 500 ms.
     */
    private void showGuide() {
        if (LocalStore.shareInstance().getSportGuideNeedShow()) {
            vh.iv_Guide.setImageResource(R.drawable.sport_guide0);
            vh.iv_Guide.setTag(R.drawable.sport_guide0);
            vh.iv_Guide.setVisibility(View.VISIBLE);
            vh.iv_Guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch ((int) vh.iv_Guide.getTag()) {
                        case R.drawable.sport_guide0:
                            vh.iv_Guide.setImageResource(R.drawable.sport_guide1);
                            vh.iv_Guide.setTag(R.drawable.sport_guide1);
                            break;
                        case R.drawable.sport_guide1:
                            vh.iv_Guide.setImageResource(R.drawable.sport_guide2);
                            vh.iv_Guide.setTag(R.drawable.sport_guide2);
                            break;
                        case R.drawable.sport_guide2:
                            vh.iv_Guide.setImageResource(R.drawable.sport_guide3);
                            vh.iv_Guide.setTag(R.drawable.sport_guide3);
                            break;
                        case R.drawable.sport_guide3:
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                            valueAnimator.setDuration(500);
                            valueAnimator.addUpdateListener(new ValueAnimator
                                    .AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = animation.getAnimatedFraction();
                                    vh.iv_Guide.setAlpha(1f - value);
                                }
                            });
                            // Hides the overlay whether the fade ends or is cancelled, so it never
                            // stays half-faded on screen.
                            valueAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    vh.iv_Guide.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    vh.iv_Guide.setVisibility(View.GONE);
                                }
                            });
                            valueAnimator.start();
                            break;
                    }
                }
            });

        }
    }

    /**
     * In order: handles leftover unfinished records, shows the prompt once if the stored kill flag
     * was set and then clears the flag, and asks for location permission when the GPS switch is
     * off.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkUnfinishedSport();
        if (LocalStore.shareInstance().getSportKill()) {
            showPromptDialog();
            LocalStore.shareInstance().setSportKill(false);

        }
        if (!GpsStatusChecker.getInstance(this).isGpsEnable()){
            getLocationPermission();
        }
    }

    /**
     * On coming back to this screen with the GPS switch still off, the settings dialog is shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!GpsStatusChecker.getInstance(this).isGpsEnable()){
            showGPSOffDialog();
        }
    }

    /**
     * Takes the store's unfinished record and returns if there is none or its id was already
     * handled. Below DEFAULT_DISTANCE the record is deleted; ended at least 1 hour ago it is
     * finished and saved. Otherwise it is left alone. For example, a long enough record ended 90
     * minutes ago has a duration of 5,400,000 ms, at least 3,600,000, so it is auto-saved.
     */
    private void checkUnfinishedSport() {
        SportMainInfo sportMainInfo = mainStore.getUnFinishedRecord();
        if (sportMainInfo == null) {
            return;
        }

        if (lastCheckRecord != null && lastCheckRecord.id == sportMainInfo.id) {
            return;
        }

        lastCheckRecord = sportMainInfo;
        // Milliseconds since the record's last end time; it is used for the one-hour rule and
        // written to both log lines.
        long duration = System.currentTimeMillis() - sportMainInfo.endTime;
        if (sportMainInfo.distance < Common.AppConstant.DEFAULT_DISTANCE) {
            mainStore.remove(sportMainInfo.id);
            String info = String.format(Locale.getDefault(), "silent delete record with distance: %.1f time: %d",
                    sportMainInfo.distance, duration);
            SportTracker.getTracker().logAction(sportMainInfo, info);
            showSportRecordActionDialog(getString(R.string.msg_sport_too_short));

        } else if (duration >= 1 * 60 * 60 * 1000L) {
            // last unfinished sport was stopped more than 1 hour
            sportMainInfo.finishSport(2, null);
            mainStore.updateRecord(sportMainInfo);
            String info = String.format(Locale.getDefault(), "silent cache record with distance: %.1f time: %d",
                    sportMainInfo.distance, duration);
            SportTracker.getTracker().logAction(sportMainInfo, info);
            showSportRecordActionDialog(getString(R.string.msg_last_sport_auto_save));
        }
    }

    /**
     * Only one feedback dialog at a time: a message that arrives while one is showing is dropped.
     * Closing it runs checkUnfinishedSport again, which stops once the same or no record comes
     * back.
     */
    private void showSportRecordActionDialog(String msg) {
        if (recordActionFeedBackDialog != null && recordActionFeedBackDialog.isShowPopup()) {
            return;
        }

        recordActionFeedBackDialog = new PopupDialogWidget(this);

        recordActionFeedBackDialog.setMessage(msg);
        recordActionFeedBackDialog.setHiddenCancel(true);
        recordActionFeedBackDialog.setOnDismissPopupListener(new BasePopup
                .OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                checkUnfinishedSport();
            }
        });
        recordActionFeedBackDialog.showPopupWindow(android.R.id.content);
    }

    /**
     * Shown only while the stored prompt flag is on and no prompt is already up. The detail button
     * opens a help page with the phone model as its type parameter, and the second button turns
     * the prompt off for good.
     */
    private void showPromptDialog() {
        if (!LocalStore.shareInstance().getSportMainPrompt()) {
            return;
        }
        if (promptDialog != null && promptDialog.isShowPopup()) {
            return;
        }
        promptDialog = new PopupDialogWidget(this);
        promptDialog.setMessage(R.string.msg_popup_prompt);
        promptDialog.setEventText(R.string.check_detail);
        promptDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                StringBuilder url = new StringBuilder();
                url.append("https://help.example/resource/pages/introofpath_app.html?").append("type=")
                        .append(AndroidUtils.getPhoneModel());
                UIHelper.startSportWebBrowserActivity(SportMainActivity.this, url.toString(), 3);
            }
        });
        promptDialog.setDoubleEventText(R.string.no_prompt);
        promptDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup
                .OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                LocalStore.shareInstance().setSportMainPrompt(false);
            }
        });
        promptDialog.showPopupWindow();
    }

    /**
     * Page 0 is free mode and any other page is goal mode. The static flag, the dot brightness
     * (full on the selected dot, 0.4 on the other) and the title are updated together.
     */
    private void updateIndicator(int position) {
        if (position == 0) {
            isGoalMode = false;
            vh.leftWhite.setAlpha(1f);
            vh.rightWhite.setAlpha(0.4f);
            vh.tv_Title.setText(R.string.sport);
        } else {
            isGoalMode = true;
            vh.leftWhite.setAlpha(0.4f);
            vh.rightWhite.setAlpha(1f);
            vh.tv_Title.setText(R.string.goal_sport);
        }
    }

    /**
     * Holds the views bound once in initView so later code does not search the layout again.
     */
    class ViewHolder {
        FrameLayout fl_ActionBar;//actionbar 添加沉浸式布局用
        TextView tv_BackHome;
        TextView tv_Setting;
        TextView tv_Title;
        ImageView iv_Guide;

        ViewPager viewPager;
        ImageView iv_CenterSport;
        ImageView iv_LeftSport;
        ImageView iv_RightSport;
        FrameLayout fl_TadayStep;
        RelativeLayout rl_This;
        View view_WhiteCircle;


        GpsSignalLevelView gpsSignalLevelView;
        ImageView iv_Weather;
        TextView tv_LocationWeather;
        TextView tv_Pm2_5;

        TextView tv_TodayStep;
        FrameLayout fl_taday_step;

        TextView tv_StartSport;
        TextView tv_HistoricRecords;
        TextView tv_Ranking;

        View leftWhite;
        View rightWhite;
    }

    /**
     * 权限判断和申请
     */
    private void getLocationPermission() {
        checkLocationPermission();
        if (fine_location_permission_is_grant && backgroud_location_permission_is_grant) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionX.init(this).permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                            "运动模块需要申请您的定位权限，以便记录您的运动轨迹，没有此权限将无法正常使用运动模块！",
                            "立即授权", "暂不使用"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                            "您已拒绝示例应用获取您的位置权限，无法正常使用运动模块记录您的运动信息，是否前往设置页面打开权限？",
                            "立即前往", "暂不使用运动功能"))
                    .request((allGranted, grantedList, deniedList) -> {
                        for (String permission : grantedList) {
                            KLog.i("sport_perm", permission + "已被允许");
                        }
                        for (String permission : deniedList) {
                            KLog.i("sport_perm", permission + "已被拒绝");
                        }
                    });
        } else {
            PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                            "运动模块需要申请您的定位权限，以便记录您的运动轨迹，没有此权限将无法正常使用运动模块！",
                            "立即授权", "暂不使用"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                            "您已拒绝示例应用获取您的位置权限，无法正常使用运动模块记录您的运动信息，是否前往设置页面打开权限？",
                            "立即前往", "暂不使用运动功能"))
                    .request((allGranted, grantedList, deniedList) -> {
                        KLog.i("sport_perm", allGranted ? "ACCESS_FINE_LOCATION 已被允许" : "ACCESS_FINE_LOCATION 已被拒绝");
                    });
        }
    }

    /**
     * 权限判断
     */
    private void checkLocationPermission() {
        fine_location_permission_is_grant = PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroud_location_permission_is_grant = PermissionX.isGranted(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            backgroud_location_permission_is_grant = fine_location_permission_is_grant;
        }
    }
}
