/*
 * Shows one sport record in swipeable tabs: trail, detail and chart, plus a pace tab when the
 * sport mode is not 3. onCreate reads the record id, mode and optional user from the intent and
 * builds the pages. It then loads the record from the local cache and falls back to a network
 * request when the cache gives null. Both paths end in onLoadRecord, which hands the record to
 * each page. The page-change listener keeps isShareTrail in step with the visible tab, so the
 * share button opens either the trail or the pace share dialog. Pause, resume, save and destroy
 * are passed on to the trail page's map.
 */
package com.alrelin.ui.sport.record;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sport.SportRecordDetailRequest;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import me.xiaopan.assemblyadapter.AssemblyPagerAdapter;

import rx.Observable;

/**
 * 运动记录界面
 */

public class SportRecordActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Intent key for the record id; the mode and user are read under the keys "sportMode" and
     * "user".
     */
    public static final String EXTRA_SPORT_RECORD_ID = "sport_record_id";

    private long sportRecordId; //通过上页面传过来的运动记录id
    private int sportMode; //运动模式，3-骑行

    private String[] titles;
    private AssemblyPagerAdapter adapter;
    private ArrayList<View> pages;
    PagerSlidingTabStrip topTabs;
    ViewPager viewPager;
    ImmersiveActionBar immersiveActionBar;


    private SportRecordChartPage chartPage; //图表模块
    private SportRecordTrailPage trailPage; //轨迹模块
    private SportRecordPacePage pacePage; //配速模块
    private SportRecordDetailPage detailPage; //详情模块
    private UserInfo userInfo; //用户信息
    private SportRecordDetailRequest mDetailRequest;
    private boolean isMySportRecord = false;
    /**
     * Request-type tag set on the detail request and checked in onSuccess to route its response.
     */
    private final int DETAIL_REQUEST = 1;
    /**
     * Only the page-change listener sets this to false, on the pace tab.
     */
    private boolean isShareTrail = true;

    SportRecordInfo sportRecordInfo; //运动信息
    //运动轨迹分享模块
    private SportShareTrackComponent trackComponent;
    //运动配速分享模块
    private SportSharePaceComponent paceComponent;

    /**
     * The listeners are added in the constructor, so they are in place before navi receives any
     * lifecycle event.
     */
    public SportRecordActivity() {
        ScreenShareListener provider = new ScreenShareListener(this);
        navi.addListener(Event.PAUSE, provider.PAUSE);
        navi.addListener(Event.RESUME, provider.RESUME);
        navi.addListener(Event.DESTROY, provider.DESTORY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sportRecordId = getIntent().getLongExtra(EXTRA_SPORT_RECORD_ID, 0); //第一个是所取得key，第二个是没有取到值时默认的返回值
        sportMode = getIntent().getIntExtra("sportMode", 0);
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        // Without a "user" extra the record is taken as the signed-in user's, built from the
        // session, so isMySportRecord becomes true.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.nick = WJSession.sharedWJSession().getNick();
            userInfo.avatar = WJSession.sharedWJSession().getAvatar();
            userInfo.num = WJSession.sharedWJSession().getNum();
            userInfo.userID = WJSession.sharedWJSession().getUserid();
        }
        isMySportRecord = userInfo.userID == WJSession.sharedWJSession().getUserid();
        // A missing id or mode defaults to 0 and ends the activity before any view or page is
        // created. The null checks in the lifecycle methods below rely on this.
        if (sportRecordId <= 0 || sportMode <= 0) {
            KLog.e("SportRecordActivity:运动模式传值错误");
            finish();
            return;
        }

        setContentView(R.layout.activity_sport_record);
        init();
        // Must come after init, because initPages is where trailPage is created.
        trailPage.initMapView(savedInstanceState); //地图初始化

        //轨迹分享模块初始化
        trackComponent = new SportShareTrackComponent(sportRecordId, this, trailPage);
        //配速分享模块初始化
        if (sportMode != 3) {
            // In mode 3 there is no pace page, so paceComponent stays null as well.
            paceComponent = new SportSharePaceComponent(sportRecordId, this, pacePage);
        }


        // The dialog stays up until onLoadRecord gets a record or a network response arrives.
        dialog.setMsgText(R.string.loading_sport_record);
        dialog.show();
        //从本地缓存中读取运动记录信息
        Observable.fromCallable(new Callable<SportRecordInfo>() {
            @Override
            public SportRecordInfo call() throws Exception {
                return SportRecordDetailRequest.loadCache(sportRecordId);
            }
        }).compose(RxSchedulers.<SportRecordInfo>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<SportRecordInfo>() {
                    @Override
                    public void onNext(SportRecordInfo sportRecordInfo) {
                        super.onNext(sportRecordInfo);
                        onLoadRecord(sportRecordInfo); //对运动信息的进行重新加载
                    }
                });

    }

    /**
     * 初始化
     */
    private void init() {
        // The list is created once, and initPages clears it before filling so that a second call
        // does not add the views twice.
        if (pages == null) {
            pages = new ArrayList<>();
        }
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitle(R.string.sport_record);
        immersiveActionBar.setDisplayHomeAsUp(this);

        topTabs = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        topTabs.setTextColor(0xff8e8e8e);
        topTabs.setShouldExpand(true);
        topTabs.setTextSize(UIHelper.sp2px(this, 14));
        topTabs.setLightTextColor(0xff3ed1a5);
        topTabs.setIndicatorTextColor(true);
        topTabs.setIndicatorColor(0xff3ed1a5);
        topTabs.setIndicatorHeight(UIHelper.dipToPx(this, 3));
        initPages(sportMode);
    }

    /**
     * The page list and the titles array must line up index by index. The page-change listener
     * assumes the pace page is at position 2 in the four-tab layout.
     */
    private void initPages(int sportMode) {
        if (sportMode == 3) {
            trailPage = new SportRecordTrailPage(this, sportMode);
            detailPage = new SportRecordDetailPage(this, sportMode);
            chartPage = new SportRecordChartPage(this, sportMode);
            pages.clear();
            pages.add(trailPage.getView());
            pages.add(detailPage.getView());
            pages.add(chartPage.getView());

            titles = new String[]{
                    StringHandler.getString(R.string.trail),
                    StringHandler.getString(R.string.detail),
                    StringHandler.getString(R.string.chart)
            };
        } else {
            trailPage = new SportRecordTrailPage(this, sportMode);
            detailPage = new SportRecordDetailPage(this, sportMode);
            pacePage = new SportRecordPacePage(this, sportMode);
            chartPage = new SportRecordChartPage(this, sportMode);
            pages.clear();
            pages.add(trailPage.getView());
            pages.add(detailPage.getView());
            pages.add(pacePage.getView());
            pages.add(chartPage.getView());

            titles = new String[]{
                    StringHandler.getString(R.string.trail),
                    StringHandler.getString(R.string.detail),
                    StringHandler.getString(R.string.pace),
                    StringHandler.getString(R.string.chart)
            };
        }
        adapter = new SimplePagerAdapter(pages, titles);
        // A limit of 4 keeps every page alive (there are at most four), so the prebuilt views are
        // never torn down while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        topTabs.setViewPager(viewPager);
        topTabs.setOnPageChangeListener(getOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:     // 返回
                finish();
                break;
            case R.id.right_btn:
                // In mode 3 isShareTrail is never cleared, so the null paceComponent is not
                // reached here.
                if (isShareTrail) {
                    trackComponent.clickShare();//点击分享，弹出分享弹窗
                } else {
                    paceComponent.showShareDialog();
                }

                break;
            case R.id.btn_search: //右边的Camera的icon，打开水印相机
                RecordInfo recordInfo = new RecordInfo();
                // This listener is attached only in onLoadRecord, so sportRecordInfo is already
                // set when the camera button is tapped.
                recordInfo.updateWithSportInfo(sportRecordInfo.sportMainInfo);
                UIHelper.startWaterMarkCameraActivity(SportRecordActivity.this, recordInfo);
                break;
        }
    }

    /**
     * Single entry point for both cache and network results. A null record starts a network fetch.
     * Otherwise the record is stored for the click and page handlers, the dialog is closed and
     * each page is filled. pacePage is null in mode 3, hence its check.
     */
    public void onLoadRecord(SportRecordInfo sportRecordInfo) {
        if (sportRecordInfo == null) {
            fetNetData(sportRecordId);
            return;
        }
        this.sportRecordInfo = sportRecordInfo;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        trailPage.setDate(sportRecordInfo);
        detailPage.setData(sportRecordInfo);
        if (pacePage != null)
            pacePage.setData(sportRecordInfo);

        chartPage.setData(sportRecordInfo);

        // 只有本人的记录才显示分享和拍照按钮
        if (isMySportRecord) {
            // setRightBtnIcon registers this activity as the share button's listener, so share
            // clicks reach onClick only for the user's own records.
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);

            MenuItemText searchBtn = immersiveActionBar.getSearchBtn();
            searchBtn.setVisibility(View.VISIBLE);
            searchBtn.setIcon(R.drawable.icon_abc_camera);
            searchBtn.setOnClickListener(this);
        }
    }

    /**
     * The request is created and registered once, with this activity as its response listener, and
     * is executed again on each call.
     */
    private void fetNetData(long sportRecordId) {
        if (mDetailRequest == null) {
            mDetailRequest = new SportRecordDetailRequest(sportRecordId);
            mDetailRequest.setOnResponseListener(this);
            mDetailRequest.setRequestType(DETAIL_REQUEST);
            addRequest(mDetailRequest);
        }
        mDetailRequest.execute(true);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Any status other than 1 is shown as an error toast and the data is ignored.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            return;
        }
        // Only responses tagged DETAIL_REQUEST are cast to SportRecordInfo.
        if (response.getRequestType() == DETAIL_REQUEST) {
            SportRecordInfo sportRecordInfo = (SportRecordInfo) response.getData();
            onLoadRecord(sportRecordInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pages can be null when onCreate ended early on bad intent extras.
        if (trailPage != null) {
            trailPage.OnDestory();
        }
        if (chartPage != null) {
            chartPage.OnDestory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (trailPage != null) {
            trailPage.onPause(); //地图的暂停
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (trailPage != null) {
            trailPage.onResume(); //地图的重开
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (trailPage != null) {
            trailPage.onSaveInstanceState(outState); //地图的保存状态
        }
    }

    /**
     * viewpager滑动监听
     */
    public ViewPager.SimpleOnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the four-tab layout is handled; in mode 3 swiping changes nothing.
                if (sportMode != 3) {
                    switch (position) {
                        case 0:
                            pacePage.stopAnimation();
                            isShareTrail = true;
                            immersiveActionBar.setRightBtnVisible(View.VISIBLE);

                            break;
                        case 1:
                            pacePage.stopAnimation();
                            isShareTrail = true;
                            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
                            break;
                        case 2:
                            // Position 2 is the pace tab: its animation starts here and stops on
                            // every other tab, and the share button switches to the pace dialog.
                            pacePage.startAnimation();
                            isShareTrail = false;
                            // On the pace tab the share button stays hidden until the record is
                            // loaded and its distance is at least 1.
                            if (sportRecordInfo != null && sportRecordInfo.distance >= 1) {
                                immersiveActionBar.setRightBtnVisible(View.VISIBLE);
                            } else {
                                immersiveActionBar.setRightBtnVisible(View.INVISIBLE);
                            }
                            break;
                        case 3:
                            pacePage.stopAnimation();
                            isShareTrail = true;
                            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
                            break;

                    }
                }

            }
        };
    }
}
