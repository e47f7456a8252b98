/*
 * Shows three tabs of activity lists built from ActHotPage views instead of fragments, one of
 * which lists same-city activities and needs a known location. When no location city is cached,
 * onCreate requests one fix and then posts the coordinates held by the location service to the
 * server; a reply with status 1 reloads the same-city page. Selecting the same-city tab while no
 * city is cached offers the system location settings and marks that page for reload, and onResume
 * performs the reload. Nothing is posted while the session key is empty.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sys.LocationRequest;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.manager.ActHotPage;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ActHotOldActivity extends WJBaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private PagerSlidingTabStrip toptaps;

    /**
     * Page objects are created once, own their views and are handed to the adapter, which adds and
     * removes those views as the pager needs them; each gets the number passed as its second
     * argument.
     */
    private ActHotPage hotActivity;     //热门活动
    private ActHotPage newActivity;     //最新活动
    private ActHotPage sameCityActivity;//同城活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_hot);

        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.act_publish_success_title);
        initViews();

        //没有缓存城市时先定位，定位成功后发送位置
        Observable
            .just(LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity())
            .filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String city) {
                    // A cached city ends the chain here, so neither locating nor posting happens.
                    return StringUtils.isEmpty(city);
                }
            })
            .flatMap(new Func1<String, Observable<AMapLocation>>() {
                @Override
                public Observable<AMapLocation> call(String s) {
                    // Reached only when no city is cached; take(1) below keeps the first fix, and
                    // takeUntil stops delivery if the activity is destroyed first.
                    return LBSUtils.sharedLBSService().updateLocation(ActHotOldActivity.this);
                }
            })
            .take(1)
            .takeUntil(RxNavi.observe(navi, Event.DESTROY))
            .subscribe(new BaseSubscriber<AMapLocation>() {
                @Override
                public void onNext(AMapLocation aMapLocation) {
                    super.onNext(aMapLocation);
                    // sendLocation takes its coordinates from the location service's getters, not
                    // from the fix passed to this callback.
                    sendLocation();
                }
            });

    }

    private void initViews(){
        viewPager = (ViewPager) findViewById(R.id.vp_list_view);
        toptaps = (PagerSlidingTabStrip) findViewById(R.id.top_taps);

        toptaps.setTextColor(0xff8E8E8E);
        toptaps.setShouldExpand(true);
        toptaps.setTextSize(UIHelper.dipToPx(this, 16));
        toptaps.setLightTextColor(0xff3ED1A5);
        toptaps.setIndicatorTextColor(true);
        toptaps.setIndicatorColor(0xff3ED1A5);
        toptaps.setUnderlineHeight(2);
        toptaps.setUnderlineColor(Color.TRANSPARENT);

        // Tab order here must match the adapter's titles and the position 2 check in the
        // page-change listener.
        HotActTabAdapter adapter = new HotActTabAdapter();
        hotActivity = new ActHotPage(this, 1);
        newActivity = new ActHotPage(this,  2);
        sameCityActivity = new ActHotPage(this,  3);
        adapter.addView(hotActivity);
        adapter.addView(newActivity);
        adapter.addView(sameCityActivity);
        viewPager.setAdapter(adapter);
        toptaps.setViewPager(viewPager);
        toptaps.setOnPageChangeListener(getOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn)
            finish();
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //第三个标签：同城活动
                if (toptaps != null && position == 2 && StringUtils.isEmpty(LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity())) {

                    PopupDialogWidget popup = new PopupDialogWidget(ActHotOldActivity.this);
                    popup.setTitle(R.string.location_error);
                    popup.setEventText(R.string.start_loacting);
                    popup.setMessage(R.string.location_error_tips_act);
                    popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject object) {
                            // Settings open with startActivity, not for a result, so the page is
                            // flagged instead and onResume reloads it when the user returns.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ActHotOldActivity.this.startActivity(intent);
                            sameCityActivity.refresh = true;
                        }
                    });
                    popup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
                        @Override
                        public void onDismissPopup() {
                            // On dismissal the same-city page shows its location-failure hint.
                            sameCityActivity.setLocationFailTipsVisiable(true);
                        }
                    });
                    popup.showPopupWindow();
                }
            }
        };
    }

    //发送地理位置信息到服务器
    private void sendLocation() {
        // An empty session key means no logged-in user, as the log says, so nothing is sent.
        if (WJSession.sharedWJSession().getKey().length() == 0) {
            KLog.d("未登录，没有发送地理位置");
            return;
        }

        LocationRequest request = new LocationRequest();
        request.lat = LBSUtils.sharedLBSService().getF_lat();
        request.lng = LBSUtils.sharedLBSService().getF_lng();
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse result) {}

            @Override
            public void onSuccess(BaseResponse result) {
                // Only status 1 reloads the same-city list; any other status, or a failure, is
                // just logged.
                if (result.getStatus() == 1) {
                    KLog.d("发送位置成功");
                    //刷新同城活动
                    sameCityActivity.reload();
                } else {
                    KLog.d("发送位置失败");
                }
            }

            @Override
            public void onFailure(BaseResponse result) {
                KLog.d("发送位置失败");
            }
        });
        request.executePost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the same-city page on any resume while its refresh flag is set, for example
        // after returning from location settings.
        if (sameCityActivity != null && sameCityActivity.refresh)
            sameCityActivity.reload();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * The page object itself is the key returned from instantiateItem, and its view is the pager's
     * child.
     */
    static class HotActTabAdapter extends PagerAdapter {
        private String[] titles = new String[]{
                WJApplication.getAppContext().getString(R.string.title_activity_hot),
                WJApplication.getAppContext().getString(R.string.label_new),
                WJApplication.getAppContext().getResources().getString(R.string.same_city)
        };

        private List<ActHotPage> mActHotPages = new ArrayList<>();


        public HotActTabAdapter() {
        }

        public void addView(ActHotPage hotPage) {
            mActHotPages.add(hotPage);
        }

        @Override
        public int getCount() {
            return mActHotPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ActHotPage) object).getView();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ActHotPage actHotPage = mActHotPages.get(position);
            // Views are inserted at index 0, and onShowToUser runs each time the pager builds the
            // page. With the default limit of one neighbour, showing the third tab destroys the
            // first, and going back builds it again from the same ActHotPage object.
            container.addView(actHotPage.getView(),0);
            actHotPage.onShowToUser();
            return mActHotPages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ActHotPage actHotPage = (ActHotPage)object;
            // The page stays in mActHotPages after OnDestory, so a later instantiateItem reuses
            // the same object.
            actHotPage.OnDestory();
            container.removeView(actHotPage.getView());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the third title get an empty tab label.
            if (position < titles.length) {
                return titles[position];
            }
            return "";
        }
    }
}
