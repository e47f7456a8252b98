/*
 * Lets the user pick a city for activities from a screen with a header (located city, hot cities,
 * history) above an alphabetically indexed city list. City data is read from the "cities" response
 * cache, and that list's ts is sent to the server. A reply carrying provinces is processed, cached
 * and shown; otherwise the cached list is reused, and on error the cache is shown if it has
 * cities. The device location is taken once, and if it carries no city name the coordinates are
 * sent to the server to resolve one. Choosing a city stores it in LocalStore, sets result 100 and
 * finishes.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.data.activity.ActivityCityList;
import com.alrelin.api.data.activity.CityModel;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.act.adapter.SortAdapter;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.SideBar;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The adapters and this activity share the same hotCity and cityList instances, so the request
 * refreshes them by clearing and refilling those lists and then notifying, never by assigning new
 * lists.
 */
public class RxSelectCityActivity extends WJBaseRxPageActivity implements View.OnClickListener {

    /**
     * Request code used when opening the system location settings; onActivityResult checks it to
     * start locating again once the user comes back.
     */
    private static int LOCATION_REQUEST_CODE = 66;

    public Context context;
    public TextView dialog;
    private SortAdapter adapter;
    private SideBar sideBar;
    private PullToRefreshListView sortListView;
    private TextView tvCurrentLocationCity;

    private GridView gridView;
    private CityGridViewAdapter gridViewAdapter;

    private GridView gv_history;
    private LinearLayout ll_history;
    /**
     * Starts as an empty list handed to the history adapter; initHistoryCityList later replaces
     * it, and the history click listener reads this field, so clicks index the stored list.
     */
    private List<CityModel> historyList = new ArrayList<>();
    private HistoryCityGridViewAdapter gvHistoryAdapter;

    /**
     * Backing list of the hot-city grid; it must keep this identity because CityGridViewAdapter
     * was built on it.
     */
    private List<String> hotCity = new ArrayList<>();
    /**
     * Backing list of SortAdapter; setEmptyView also decides between the list and the no-data view
     * by its size.
     */
    private List<CityModel> cityList = new ArrayList<>();

    private RelativeLayout rl_city_list;
    private RelativeLayout rl_no_data_view;
    private TextView tv_no_data;
    private LinearLayout mClickLayout;
    Gson gson = new Gson();
    ActivityApi api;
    /**
     * Set in doOnNext before the network call, so both the map step and onErrorResumeNext can fall
     * back to it; it is the parsed cache or an empty ActivityCityList, never null there.
     */
    private ActivityCityList cacheCityList;
    public String currentLocationCity;//定位的城市
    /**
     * Read once in onCreate; goBack uses it to decide whether leaving is allowed, and both grid
     * adapters highlight the cell whose name equals it.
     */
    public String actLocationCity; //活动选择的城市




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_select_city);
        api = Api.getInstance().create(ActivityApi.class);
        actLocationCity = LocalStore.shareInstance().getActLocationCity();
        initTitleBtn();
        initViews();
        setListener();
        initData();
        checkCurrentLocationCity();
    }

    private void initData() {
        cityRequest();
        initHistoryCityList();
    }

    private void initHistoryCityList() {
        // A null or empty stored history hides the whole history block; otherwise the grid is
        // rebound to the stored list.
        historyList = LocalStore.shareInstance().getActCityHistoryList();
        if(historyList == null || historyList.size() == 0){
            ll_history.setVisibility(View.GONE);
        }else{
            ll_history.setVisibility(View.VISIBLE);
            gvHistoryAdapter.setData(historyList);
        }
    }


    /**
     * Loads the city list cache-first. The cached list's ts goes to the server. If the reply has
     * provinces, it is processed, saved and shown. If not, the cached list is shown, so an
     * unchanged server list costs no re-parse. Example: a valid cache, then a reply with provinces
     * == null, shows the cached cities; a network error with cached cities non-null shows them
     * too.
     */
    private void cityRequest() {
        Observable.create(new Observable.OnSubscribe<ActivityCityList>() {
            @Override
            public void call(Subscriber<? super ActivityCityList> subscriber) {
                // A missing or zero-length cache entry skips parsing and emits an empty list.
                byte[] cache = ResponseCache.shareInstance().loadFromCache("cities");
                if (cache != null && cache.length != 0) {
                    String cacheString = new String(cache);
                    try {
                        ActivityCityList cityList = gson.fromJson(cacheString, ActivityCityList.class);
                        // An invalid or unparsable cache is replaced by an empty list, so the
                        // request then sends that empty list's ts instead of a stale one.
                        if (cityList.isValidate())
                            subscriber.onNext(cityList);
                        else subscriber.onNext(new ActivityCityList());
                    } catch (Exception e) {
                        subscriber.onNext(new ActivityCityList());
                    }
                    // Exactly one value is emitted before completing; the return stops the
                    // fallback emission below from sending a second value.
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onNext(new ActivityCityList());
                subscriber.onCompleted();
            }
        }).doOnNext(new Action1<ActivityCityList>() {
            @Override
            public void call(ActivityCityList cityList) {
                cacheCityList = cityList;
            }
        }).flatMap(new Func1<ActivityCityList, Observable<ActivityCityList>>() {
            @Override
            public Observable<ActivityCityList> call(ActivityCityList cityList) {
                // Chains the server call on the cached list's timestamp; the emitted value becomes
                // the server reply, not the cache.
                return api.getActivityCityList(cityList.ts);
            }
        }).map(new Func1<ActivityCityList, ActivityCityList>() {
            @Override
            public ActivityCityList call(ActivityCityList cityList) {
                if (cityList.provinces != null) {
                    cityList.processData();
                    // Provinces are cleared after processData so they are not written into the
                    // cache; the saved JSON holds only the processed result.
                    cityList.provinces = null;
                    ResponseCache.shareInstance().saveToCache("cities", gson.toJson(cityList).getBytes());
                    return cityList;
                }
                // A reply without provinces means nothing new to apply, so the cache captured in
                // doOnNext is passed on.
                return cacheCityList;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ActivityCityList>>() {
            @Override
            public Observable<? extends ActivityCityList> call(Throwable throwable) {
                // Recovers only when the cache has a non-null cities list, even an empty one;
                // otherwise the error reaches the HttpSubscriber.
                if (cacheCityList.cities != null)
                    return Observable.just(cacheCityList);
                return Observable.error(throwable);
            }
        }).compose(RxSchedulers.<ActivityCityList>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ActivityCityList>(this, true, true) {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Runs after the stream ends so the list or no-data view matches the final
                        // contents of cityList.
                        setEmptyView();
                    }

                    @Override
                    public void onNext(ActivityCityList activityCityList) {
                        super.onNext(activityCityList);
                        // Both lists are cleared before refilling so repeated requests, such as
                        // the retry on the no-data text, do not duplicate entries.
                        hotCity.clear();
                        if (activityCityList.hotCities != null)
                            hotCity.addAll(activityCityList.hotCities);
                        cityList.clear();
                        if (activityCityList.cities != null)
                            cityList.addAll(activityCityList.cities);
                        gridViewAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();

                    }
                });

    }


    /**
     * Shows the city list when cityList has entries and the no-data layout when it is empty; hot
     * cities alone do not count.
     */
    public void setEmptyView() {
        if (cityList.size() > 0) {
            rl_city_list.setVisibility(View.VISIBLE);
            rl_no_data_view.setVisibility(View.GONE);
        } else {
            rl_city_list.setVisibility(View.GONE);
            rl_no_data_view.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        //获取head_view中的控件
        View header = View.inflate(this, R.layout.head_city_list, null);
        tvCurrentLocationCity = (TextView) header.findViewById(R.id.tv_current_location_city);
        // 热门城市列表
        gridView = (GridView) header.findViewById(R.id.gridview_hot);
        gridViewAdapter = new CityGridViewAdapter(this, hotCity);
        gridView.setAdapter(gridViewAdapter);
        // A colour of 0 is fully transparent, so grid cells show no press highlight.
        gridView.setSelector(new ColorDrawable(0));

        //历史城市列表
        ll_history = (LinearLayout)header.findViewById(R.id.ll_history);
        gv_history = (GridView)header.findViewById(R.id.gv_history);
        gvHistoryAdapter = new HistoryCityGridViewAdapter(this,historyList);
        gv_history.setAdapter(gvHistoryAdapter);
        gv_history.setSelector(new ColorDrawable(0));

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.letter_float);
        sideBar.setTextView(dialog);

        /* listview 相关 */
        sortListView = (PullToRefreshListView) findViewById(R.id.lv_city);
        sortListView.addHeaderView(header);
        adapter = new SortAdapter(this, cityList);
        sortListView.setAdapter(adapter);
        // Pull-to-refresh is switched off; the list only shows data.
        sortListView.setCanPull(false);
        //无数据布局
        rl_city_list = (RelativeLayout) findViewById(R.id.rl_city_list);
        rl_no_data_view = (RelativeLayout) findViewById (R.id.rl_no_data_view);
        tv_no_data = (TextView)findViewById( R.id.tv_no_data );
        mClickLayout = (LinearLayout)findViewById(R.id.click_layout);
        // This activity's onClick handles the click_layout tap.
        mClickLayout.setOnClickListener(this);
    }

    private void checkCurrentLocationCity() {
        locatingUI();
        getLocation();
    }

    /**
     * With no located city, the label becomes a "start locating" prompt whose tap opens a dialog
     * leading to the system location settings; with a city, the label shows it and the tap handler
     * is removed so it does nothing.
     */
    private void updateCurrentLocationCity() {
        if (StringUtils.isEmpty(currentLocationCity)) {
            tvCurrentLocationCity.setTextColor(getResources().getColor(R.color.font_green));
            tvCurrentLocationCity.setText(R.string.start_loacting);
            tvCurrentLocationCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点开始定位跳转到定位设置界面
                    PopupDialogWidget dialogWidget = new PopupDialogWidget(RxSelectCityActivity.this);
                    dialogWidget.setTitle(R.string.location_error);
                    dialogWidget.setEventText(R.string.start_loacting);
                    dialogWidget.setMessage(R.string.location_error_tips_act);
                    dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject data) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started for a result so onActivityResult can retry locating when the
                            // user returns from the settings screen.
                            startActivityForResult(intent, LOCATION_REQUEST_CODE);
                        }
                    });
                    dialogWidget.showPopupWindow();
                }
            });
        } else {
            tvCurrentLocationCity.setTextColor(getResources().getColor(R.color.font_green));
            tvCurrentLocationCity.setText(currentLocationCity);
            tvCurrentLocationCity.setOnClickListener(null);
        }
    }

    public void initTitleBtn() {
        setTitleView("选择城市");
        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's up button follows the same rule as the hardware back key.
                goBack();
            }
        });
    }

    private void setListener() {

        //设置右侧[A-Z]快速索引栏触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position + 1); //因为listview有一个head
                }

            }
        });

        //listview 条目监听
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                CityModel cityModel = (CityModel) adapter.getItem(position - 1); //因为listview有一个head
                // saveCityAndReturn ignores a null model or one without a name, so such a tap
                // leaves the screen open.
                saveCityAndReturn(cityModel);
            }
        });

        //热门城市监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hot-city grid has no header, so the position indexes hotCity directly.
                String hotCity = RxSelectCityActivity.this.hotCity.get(position);
                if (StringUtils.notEmpty(hotCity)) {
                    CityModel cityModel = new CityModel();
                    cityModel.name = hotCity;
                    // requestCity is set to the display name because hot cities arrive as plain
                    // strings with no separate request value.
                    cityModel.requestCity = hotCity;
                    saveCityAndReturn(cityModel);
                }
            }
        });

        //历史城市记录监听
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityModel cityModel = historyList.get(position);
                saveCityAndReturn(cityModel);
            }
        });


        //无数据的点击事件
        tv_no_data.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Retries the whole cache-then-server load from the no-data view.
                cityRequest();
            }});
    }

    /**
     * Stores the chosen name as the activity city and requestCity as the request city, falling
     * back to the name when requestCity is empty. It adds the model to the history, then returns
     * result code 100 with an empty intent. Example: choosing a hot city "X" stores name X and
     * request city X.
     */
    public void saveCityAndReturn(CityModel cityModel) {
        if(cityModel == null||StringUtils.isEmpty(cityModel.name)){
            return;
        }
        Intent intent = new Intent();
        LocalStore.shareInstance().setActLocationCity(cityModel.name);
        if(StringUtils.notEmpty(cityModel.requestCity)){
            LocalStore.shareInstance().setActRequestCity(cityModel.requestCity);
        }else {
            LocalStore.shareInstance().setActRequestCity(cityModel.name);
        }
        LocalStore.shareInstance().setActCityHistoryList(cityModel);
        setResult(100, intent);
        finish();
    }

    /**
     * When no activity city had been stored when the screen opened, leaving is blocked: a dialog
     * without a cancel button and with an empty action asks for a city, and the activity stays.
     * Otherwise it finishes with result 100.
     */
    public void goBack() {
        if (StringUtils.isEmpty(actLocationCity)) {
            PopupDialogWidget dialog = new PopupDialogWidget(this);
            dialog.setMessage(R.string.please_select_location_city);
            dialog.setHiddenCancel(true);
            dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject data) {
                }
            });
            dialog.showPopupWindow();
            return;
        }

        setResult(100, new Intent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the back key so the default finish does not bypass goBack's
            // check.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows a grey "locating" text and removes the tap handler so the settings dialog cannot open
     * while a fix is pending.
     */
    private void locatingUI() {
        tvCurrentLocationCity.setTextColor(getResources().getColor(R.color.font_desc));
        tvCurrentLocationCity.setText(R.string.locating);
        tvCurrentLocationCity.setOnClickListener(null);
    }

    private void getLocation() {
        addSubscription(RxLocationManager.newInstance().getLocation(this)
                .take(1)
                .subscribe(new BaseSubscriber<AMapLocation>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof WJException) {
                            WJException wjException = (WJException) e;
                            KLog.e("lyz", "定位失败   errorCode = " + wjException.errorCode + "    errorMsg = " + wjException.errorMsg);
                        }
                        // Any failure still refreshes the label, which falls back to the "start
                        // locating" prompt if no city was set earlier.
                        updateCurrentLocationCity();
                    }

                    @Override
                    public void onNext(AMapLocation aMapLocation) {
                        super.onNext(aMapLocation);
                        KLog.i("lyz", "定位成功   City = " + aMapLocation.getCity());
                        // Every "市" character is removed from the city name, e.g. "杭州市" becomes
                        // "杭州", so names match the activity city list.
                        String city = aMapLocation.getCity().replace("市", "");
                        if (StringUtils.isEmpty(city)) {
                            // Degrees are scaled by 10^6 and truncated to int, e.g. 30.274084
                            // becomes 30274084, for the location-info request.
                            int latitude = (int) (aMapLocation.getLatitude() * 1E6);
                            int longitude = (int) (aMapLocation.getLongitude() * 1E6);
                            sendLocation(latitude, longitude);
                        } else {
                            currentLocationCity = city;
                            updateCurrentLocationCity();
                        }
                    }
                }));
    }

    /**
     * Asks the server to resolve a city from the scaled coordinates and delivers the result on the
     * main thread. A reply without a city leaves currentLocationCity unchanged, so the label falls
     * back to the prompt. onEnd refreshes the label too, so it is updated even when onNext never
     * runs.
     */
    private void sendLocation(int latitude, int longitude) {
        api.getLocationInfo(latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<ActLocationInfo>() {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        updateCurrentLocationCity();
                    }

                    @Override
                    public void onNext(ActLocationInfo locationInfo) {
                        super.onNext(locationInfo);
                        if (locationInfo != null && StringUtils.notEmpty(locationInfo.City)) {
                            currentLocationCity = locationInfo.City.replace("市", "");
                        }
                        updateCurrentLocationCity();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从手机设置结束后回来走这个监听
        if (requestCode == LOCATION_REQUEST_CODE) {
            locatingUI();
            getLocation();
        }

        // The request code 77 and result code 88 pair closes this screen with result 100 as well.
        if (requestCode == 77 && resultCode == 88) {
            setResult(100, new Intent());
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Observable<? extends HttpPageResult<List>> getPageSourceCompat(String pageSource) {
        return null;
    }


    /**
     * Inner class so it can read actLocationCity and the activity's resources to highlight the
     * currently chosen city.
     */
    public class CityGridViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private List<String> list;

        public CityGridViewAdapter(Context context, List<String> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;

        }

        public void setData(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is shown as an empty grid rather than failing.
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cell views are recycled through the ViewHolder tag, so each call must restyle the
            // cell fully.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_hot_city, null);
                holder.cityname = (TextView) convertView.findViewById(R.id.cityname);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String city = list.get(position);
            // Both branches set text colour and background because a recycled cell may still carry
            // the highlighted style from another city.
            if(StringUtils.notEmpty(actLocationCity) && city.equals(actLocationCity)) {
                holder.cityname.setTextColor(getResources().getColor(R.color.font_green));
                holder.cityname.setBackgroundResource(R.drawable.bg_4radius_3dd1a5);
            }else{
                holder.cityname.setTextColor(getResources().getColor(R.color.font_desc));
                holder.cityname.setBackgroundResource(R.drawable.bg_4radius_bfbfbf);
            }

            holder.cityname.setText(city);

            return convertView;
        }

        class ViewHolder {
            TextView cityname;
        }
    }




    /**
     * Same cell layout and highlight rule as the hot-city grid, but the items are CityModel
     * entries shown by their name.
     */
    public class HistoryCityGridViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private List<CityModel> list;


        public HistoryCityGridViewAdapter(Context context, List<CityModel> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        public void setData(List<CityModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_hot_city, null);
                holder.cityname = (TextView) convertView.findViewById(R.id.cityname);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The name is compared with actLocationCity to highlight the previously chosen history
            // entry.
            String city = list.get(position).name;
            if(StringUtils.notEmpty(actLocationCity) && city.equals(actLocationCity)) {
                holder.cityname.setTextColor(getResources().getColor(R.color.font_green));
                holder.cityname.setBackgroundResource(R.drawable.bg_4radius_3dd1a5);
            }else{
                holder.cityname.setTextColor(getResources().getColor(R.color.font_desc));
                holder.cityname.setBackgroundResource(R.drawable.bg_4radius_bfbfbf);
            }

            holder.cityname.setText(city);

            return convertView;
        }

        class ViewHolder {
            TextView cityname;
        }
    }




    @Override
    public void onClick(View v) {
        // Only the click_layout view is routed here; it opens the city search screen through
        // UIHelper.
        if(v.getId() == R.id.click_layout){
            UIHelper.startSearchCity(this);
        }
    }
}
