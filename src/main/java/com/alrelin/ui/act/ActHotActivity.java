/*
 * Shows a four-tab pager of activity lists for one city and keeps that city in step with the
 * device location. The city stored in LocalStore appears on the action bar's right button. Each
 * time the window is attached, the pages are refreshed after a short delay and a single location
 * fix is requested. A first fix is stored straight away, while a fix naming a different city is
 * stored only after the user confirms a popup. Either way, locationCityChange then retitles the
 * button and refreshes every page. A fix without a city name is resolved by the server from its
 * coordinates, and failures with no known city open the city picker.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.base.Api;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.fragment.RxActListFragment;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class ActHotActivity extends WJFragmentActivity implements View.OnClickListener {
    /**
     * Request code for the system location settings screen; any result for it, whatever its result
     * code, starts a new location request.
     */
    public final static int LOCATION_REQUEST_CODE = 66;
    /**
     * Request code for the city picker, used both by the right button and by startSelectCity.
     */
    public final static int REQUEST_CODE = 101;
    /**
     * Result code the city picker must return for onActivityResult to re-read the stored city; any
     * other result code from the picker is ignored.
     */
    public final static int RESULT_CODE = 100;

    ActivityApi api;
    private ViewPager viewPager;
    private PagerSlidingTabStrip toptaps;

    /**
     * City whose activities are listed, copied from LocalStore's location city; while it is empty
     * refreshFragment does nothing and location failures open the picker.
     */
    public String currentLocationCity;

    /**
     * Pages for the four tabs in tab order 0 to 3; initViews swaps them for the instances the
     * pager really holds, so refresh calls reach the fragments on screen.
     */
    private RxActListFragment recommendFragment;        //推荐
    private RxActListFragment newFragment;               //最新
    private RxActListFragment hotFragment;               //最热
    private RxActListFragment weekendFragment;           //周末

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_hot);

        api = Api.getInstance().create(ActivityApi.class);

        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.act_publish_success_title);
        initViews();
    }

    private void initViews() {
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

        // The index given to each page matches its tab position and the order of the adapter's
        // titles.
        recommendFragment = RxActListFragment.newInstance(0);
        newFragment = RxActListFragment.newInstance(1);
        hotFragment = RxActListFragment.newInstance(2);
        weekendFragment = RxActListFragment.newInstance(3);

        HotActAdapter adapter = new HotActAdapter(getSupportFragmentManager());
        adapter.addView(recommendFragment);
        adapter.addView(newFragment);
        adapter.addView(hotFragment);
        adapter.addView(weekendFragment);

        viewPager.setAdapter(adapter);
        // After a recreation the FragmentManager already holds restored pages; use those instances.
        adapter.startUpdate(viewPager);
        recommendFragment = (RxActListFragment) adapter.instantiateItem(viewPager, 0);
        newFragment = (RxActListFragment) adapter.instantiateItem(viewPager, 1);
        hotFragment = (RxActListFragment) adapter.instantiateItem(viewPager, 2);
        weekendFragment = (RxActListFragment) adapter.instantiateItem(viewPager, 3);
        // finishUpdate commits the fragment transaction that instantiateItem opened, so the four
        // pages are attached before the tab strip is bound to the pager.
        adapter.finishUpdate(viewPager);
        // A limit of 4 with four pages keeps every page created while the user swipes, so
        // refreshFragment can reach each of them.
        viewPager.setOffscreenPageLimit(4);
        toptaps.setViewPager(viewPager);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The city check and the location request run on each attach, after onCreate has built the
        // pages and the action bar.
        checkCurrentLocationCity();
    }

    private void checkCurrentLocationCity() {
        //设置城市标题
        currentLocationCity = LocalStore.shareInstance().getActLocationCity();
        // The button is titled from the stored value before any location result arrives.
        setRightBtnTitle(currentLocationCity);

        if (StringUtils.notEmpty(currentLocationCity)) {
            //延时500毫秒刷新列表
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshFragment();
                }
            },500);

        }
        // Location is requested whether or not a city is stored; with a stored city, the fix only
        // matters when it names a different city.
        getLocation();
    }

    /**
     * Reloads all four pages for currentLocationCity, and is a no-op while no city is known.
     */
    private void refreshFragment() {
        if (StringUtils.isEmpty(currentLocationCity))
            return;

        recommendFragment.refresh();
        newFragment.refresh();
        hotFragment.refresh();
        weekendFragment.refresh();
    }

    /**
     * Returns early when the stored city equals the shown one, so a picker result that keeps the
     * same city reloads nothing. Example: shown X and stored X returns at once, while stored Y
     * makes Y the shown city, retitles the button and refreshes every tab. currentLocationCity
     * must be non-null here.
     */
    private void locationCityChange() {
        if (currentLocationCity.equals(LocalStore.shareInstance().getActLocationCity())) return;
        currentLocationCity = LocalStore.shareInstance().getActLocationCity();
        setRightBtnTitle(currentLocationCity);
        refreshFragment();
    }

    /**
     * Keeps at most four characters, so a six-character name shows its first four. The arrow icon
     * and click listener are set again on each call.
     */
    public void setRightBtnTitle(String title) {
        if (title.length() > 4) {
            title = title.substring(0, 4);
        }
        immersiveActionBar.getRightBtn().setText(title);
        immersiveActionBar.getRightBtn().setIcon(R.drawable.ico_arrow_down_white).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // The picker's answer comes back through onActivityResult with REQUEST_CODE.
            UIHelper.startSelectCityActivityForResult(this, REQUEST_CODE);
        }
    }

    private void getLocation() {
        // take(1) keeps only the first fix, and takeUntil stops delivery once the activity is
        // destroyed, so no popup is built for a destroyed screen.
        RxLocationManager.newInstance()
            .getLocation(this)
            .take(1)
            .takeUntil(RxNavi.observe(navi, Event.DESTROY))
            .subscribe(new BaseSubscriber<AMapLocation>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // With no city to fall back on, a failure sends the user to choose one by
                    // hand.
                    if (StringUtils.isEmpty(currentLocationCity)) {
                        startSelectCity();
                    } else {
                        if (e instanceof WJException) {
                            WJException exception = (WJException) e;
                            KLog.e("lyz",
                                    "定位失败 errorCode = " + exception.errorCode + " errorMsg = " + exception.errorMsg);
                            // Error code 4 is dropped silently; error code 12 is dropped only
                            // while the device has no network, and otherwise falls through to the
                            // settings popup.
                            if( exception.errorCode == 4){
                                return;
                            }else if(exception.errorCode == 12){
                                //网络未连接时不弹窗
                                if(!NetworkUtils.isNetworkConnected(ActHotActivity.this)){
                                    return;
                                }
                            }
                        }
                        // Offers the system location settings; returning from them runs
                        // getLocation again through LOCATION_REQUEST_CODE.
                        PopupDialogWidget popup = new PopupDialogWidget(ActHotActivity.this);
                        popup.setTitle(R.string.location_error);
                        popup.setEventText(R.string.start_loacting);
                        popup.setMessage(R.string.location_error_tips_act);
                        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                            @Override
                            public void onEventClick(PopupObject object) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                ActHotActivity.this.startActivityForResult(intent, LOCATION_REQUEST_CODE);
                            }
                        });
                        popup.showPopupWindow();
                    }
                }

                @Override
                public void onNext(AMapLocation location) {
                    super.onNext(location);
                    KLog.i("lyz", "定位成功" + "   City = " + location.getCity());
                    // Strips the city suffix character so the name compares with the stored form;
                    // an empty result falls back to looking the city up from coordinates.
                    String city = location.getCity().replace("市", "");
                    if (StringUtils.isEmpty(city)) {
                        //没有城市名，按经纬度查询城市
                        int lat = (int) (location.getLatitude() * 1E6);
                        int lng = (int) (location.getLongitude() * 1E6);
                        sendLocation(lat, lng);
                    } else {
                        // With no city yet, the located one is stored as both the location city
                        // and the request city without asking, and locationCityChange then shows
                        // and loads it.
                        if (StringUtils.isEmpty(currentLocationCity)) {
                            //第一次定位
                            LocalStore.shareInstance().setActLocationCity(city);
                            LocalStore.shareInstance().setActRequestCity(city);
                            locationCityChange();
                        } else {
                            // Two cities count as the same when either name contains the other.
                            // Example: stored AB and located ABC raise no prompt, while stored AB
                            // and located CD show the switch popup.
                            boolean contains = (city.contains(currentLocationCity) || currentLocationCity.contains(
                                    city));
                            if (!contains){
                                PopupDialogWidget popup = new PopupDialogWidget(ActHotActivity.this);
                                popup.setEventText(R.string.event_location_city_error);
                                popup.setDoubleEventText(R.string.double_location_city_error);
                                // The message shows the raw city name from the fix, suffix
                                // included.
                                popup.setMessage(String.format(Locale.getDefault(),
                                        getString(R.string.msg_location_city_error),
                                        location.getCity()));
                                popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                                    @Override
                                    public void onEventClick(PopupObject object) {
                                        // Only the event button switches the city, because no
                                        // other listener is set here, so closing the popup any
                                        // other way keeps the current one.
                                        LocalStore.shareInstance().setActLocationCity(city);
                                        LocalStore.shareInstance().setActRequestCity(city);
                                        locationCityChange();
                                    }
                                });
                                popup.showPopupWindow();
                            }
                        }
                    }
                }
            });
    }

    /**
     * Asks the server to turn micro-degree coordinates into a city, then applies the same
     * first-fix and mismatch rules as the fix handler. It observes on the main thread because its
     * callbacks open popups and activities.
     */
    private void sendLocation(int lat, int lng) {
        api
            .getLocationInfo(lat, lng)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(RxNavi.observe(navi, Event.DESTROY))
            .subscribe(new BaseSubscriber<ActLocationInfo>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    KLog.d("发送位置失败");
                    // startSelectCity opens the picker only when no city is known, so a failed
                    // lookup with a stored city changes nothing.
                    startSelectCity();
                }

                @Override
                public void onNext(ActLocationInfo location) {
                    super.onNext(location);
                    KLog.d("发送位置成功");
                    // A null response or a blank city is handled like a failure.
                    if (location == null || StringUtils.isEmpty(location.City)) {
                        startSelectCity();
                    } else {
                        String city = location.City.replace("市","");
                        if (StringUtils.isEmpty(currentLocationCity)) {
                            //第一次定位
                            LocalStore.shareInstance().setActLocationCity(city);
                            LocalStore.shareInstance().setActRequestCity(city);
                            locationCityChange();
                        } else {
                            boolean contains = (city.contains(currentLocationCity) || currentLocationCity.contains(
                                                       city));
                            if (!contains) {
                                PopupDialogWidget popup = new PopupDialogWidget(ActHotActivity.this);
                                popup.setEventText(R.string.event_location_city_error);
                                popup.setDoubleEventText(R.string.double_location_city_error);
                                popup.setMessage(String.format(Locale.getDefault(),
                                        getString(R.string.msg_location_city_error),
                                        location.City));
                                popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                                                                  @Override
                                                                  public void onEventClick(PopupObject object) {
                                                                      LocalStore.shareInstance().setActLocationCity(city);
                                                                      LocalStore.shareInstance().setActRequestCity(city);
                                                                      locationCityChange();
                                                                  }
                                                              });
                                popup.showPopupWindow();
                            }
                        }
                    }
                }
            });

    }

    /**
     * With a city already in place, the current one is kept and no picker opens.
     */
    private void startSelectCity() {
        if (StringUtils.isEmpty(currentLocationCity)) {
            UIHelper.startSelectCityActivityForResult(this, REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared image loader's memory cache when this screen is destroyed.
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the picker only RESULT_CODE counts; for the settings screen the result code is not
        // checked, and a new fix is tried in any case.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            locationCityChange();
        } else if(requestCode == LOCATION_REQUEST_CODE){
            getLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
     * position yet, so after a recreation the prebuilt fragments here may go unused.
     */
    static class HotActAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read once per adapter from the application context, in tab order.
         */
        private String[] titles = new String[]{
                WJApplication.getAppContext().getString(R.string.recommend),
                WJApplication.getAppContext().getString(R.string.label_new),
                WJApplication.getAppContext().getString(R.string.label_hot),
                WJApplication.getAppContext().getString(R.string.weekend)
        };

        private List<Fragment> mActHotPages = new ArrayList<>();

        public HotActAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addView(Fragment hotPage) {
            mActHotPages.add(hotPage);
        }

        @Override
        public int getCount() {
            return mActHotPages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mActHotPages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the fourth title get an empty tab label.
            if (position < titles.length) {
                return titles[position];
            }
            return "";
        }
    }
}
