/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as an activity result.
 * Start coordinates arrive as extras scaled by MULTIPLE, or come from the shared LBS service, and
 * the map centers on them once it has loaded. LocationController turns map taps, drags, list picks
 * and typed tip picks into POI lookups, then pushes the results back through
 * showFetchAddressedDialog, setLocationList and updateMapMark. LocationAdapter keeps the selected
 * POI, which getPositionEnter reads when the user confirms. With editable false, the picker
 * controls, the camera listener and the timed hint are all left out.
 */
package com.alrelin.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.alrelin.R;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

public class ActPublishPositionActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Coordinates travel as ints equal to degrees times this factor, e.g. 39.908123° is carried as
     * 39908123; dividing by it restores degrees.
     */
    public static final int MULTIPLE = 1000000;

    private       LocationAdapter     mAddressedAdapter;
    private       AMap                  mAMap;
    private       MapView               mMapView;
    private       FrameLayout           mFlipper;
    private       ListView              mAddressesListView;
    private       View                  progressBar;

    private Inputtips inputTips;
    private AutoCompleteTextView inputTextView;

    private View         mCancelBtn;
    private ViewGroup mClickLayout;
    private ViewGroup mInputLayout;
    private TipsAdapter mAdapter;

    private String address = "";

    private LocationController mController;
    private boolean firstFlag;

    /**
     * Start coordinates in MULTIPLE-scaled form; they go back unchanged when the user confirms
     * with no POI selected.
     */
    private int lat, lng;
    /**
     * Read by initView, onMapLoaded and setLocationList, so it must be set from the extras before
     * initView runs.
     */
    private boolean editable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_create_position1);
        // Without an extras bundle, lat and lng stay 0 and the fallback below replaces them.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            lat = bundle.getInt("lat");
            lng = bundle.getInt("lng");
            editable = bundle.getBoolean("editable", true);
            KLog.i("position init lat : "+lat+" lng : "+lng);
        }
        // A 0 in either coordinate counts as absent, so both are taken from the location service
        // together.
        if(lat == 0 || lng == 0){
            lat = LBSUtils.sharedLBSService().getF_lat();
            lng = LBSUtils.sharedLBSService().getF_lng();
        }
        KLog.i("初始化 Lat : "+lat + " --> Lng : "+lng);
        initTitleView();
        initView(savedInstanceState);
        initEvent();
        // The listeners wired in initEvent read mController only when they fire, so it must exist
        // before any map or list callback arrives.
        mController = new LocationController(this);
        if (editable) {
            // Only editable screens start the six-second timer that hides the hint text over the
            // map.
            ThreadPool.executeAsyncTask(new AsyncMapDialogTask(this));
        }
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.done, this);
        immersiveActionBar.setRightBtnVisible(View.INVISIBLE);
    }

    private void initView(Bundle savedInstanceState) {
        mFlipper = Views.findViewById(this, R.id.flipper);
        mCancelBtn = Views.findViewById(this, R.id.btn_cancel);
        mClickLayout = Views.findViewById(this, R.id.click_layout);
        mInputLayout = Views.findViewById(this, R.id.input_layout);
        progressBar = Views.findViewById(this, R.id.progress_bar);

        inputTextView = Views.findViewById(this, R.id.input_location);

        mAdapter = new TipsAdapter(this);
        inputTextView.setAdapter(mAdapter);

        mAddressesListView = Views.findViewById(this, R.id.listview);
        mAddressedAdapter = new LocationAdapter(this);
        mAddressesListView.setAdapter(mAddressedAdapter);
        View publish_position_enter_btn = findViewById(R.id.group_create_position_enter_btn);
        // View-only mode hides the enter button, the flipper and the hint text, and never wires
        // the enter click.
        if (!editable) {
            publish_position_enter_btn.setVisibility(View.GONE);
            immersiveActionBar.setRightBtnVisible(View.INVISIBLE);
            mFlipper.setVisibility(View.GONE);
            findViewById(R.id.group_create_position_dialog_text).setVisibility(View.GONE);
        } else {
            setTitleView(R.string.select_act_loc_tip);
            publish_position_enter_btn.setOnClickListener(this);
        }
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        mMapView = Views.findViewById(this, R.id.amapView);
        // MapView must receive onCreate with the saved state before getMap is called; the
        // lifecycle overrides below forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    private void initEvent(){
        mCancelBtn.setOnClickListener(this);
        mClickLayout.setOnClickListener(this);
        inputTips = new Inputtips(this, new Inputtips.InputtipsListener() {

            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                    if(tipList != null && tipList.size() > 0) {
                        // Tips missing a name, an adcode or a district are removed in place
                        // through the iterator, so the dropdown offers only entries that carry all
                        // three.
                        Iterator<Tip> iterator = tipList.iterator();
                        while (iterator.hasNext()){
                            Tip tip = iterator.next();
                            if(StringUtils.isEmpty(tip.getName())
                                    || StringUtils.isEmpty(tip.getAdcode())
                                    || StringUtils.isEmpty(tip.getDistrict())){
                                iterator.remove();
                            }
                        }
                    }
                    mAdapter.setDatas(tipList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        inputTextView.addTextChangedListener(new SimpleTextWatcher() {

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                // The trimmed text must be non-empty and the raw text longer than one character,
                // so a single typed character sends no request.
                if (!StringUtils.isEmpty(newText) && s.length() > 1) {
                    try {
                        // Requests are scoped to the selected POI's adcode, then its city code,
                        // then its city name; with no selection an empty city string is passed.
                        String searchCity = "";
                        PoiItem poiItem = mAddressedAdapter.getSelectedLocation();
                        if(poiItem != null){
                            if(StringUtils.notEmpty(poiItem.getAdCode())){
                                searchCity = poiItem.getAdCode();
                            }else if(StringUtils.notEmpty(poiItem.getCityCode())){
                                searchCity = poiItem.getCityCode();
                            }else if(StringUtils.notEmpty(poiItem.getCityName())){
                                searchCity = poiItem.getCityName();
                            }
                        }
                        inputTips.requestInputtips(newText, searchCity);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        inputTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tip tip = mAdapter.getItem(position);
                // Setting the text also fires the watcher above, which may request tips again for
                // the chosen name.
                inputTextView.setText(tip.getName());
                inputTextView.setSelection(tip.getName().length());

                UIHelper.hideInputMethod(inputTextView);
                // The controller geocodes the tip and, because it sets its show-after-result flag,
                // moves the mark to the first POI that comes back.
                mController.startPoiSearch(tip);
            }

        });

        mAddressesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row becomes the selection that getPositionEnter returns and that
                // scopes tip searches.
                mAddressedAdapter.setSelectIndex(position);
                mAddressedAdapter.notifyDataSetChanged(); // 利用selectIndex来切换选中状态

                // 获取poiItem, 移动地图
                PoiItem poiItem = mAddressedAdapter.getItem(position);
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    mController.showMark(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                }
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Taps and long taps act alike: the mark moves at once, the POIs around the point
                // reload, and any open search box collapses.
                mController.locateWithLatLng(latLng,true);
                showInputViews(false);
            }
        });
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                mController.locateWithLatLng(latLng,true);
                showInputViews(false);
            }
        });
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The camera listener is attached only after loading and only when editable, so
                // view-only screens never reload POIs on a drag.
                if (editable)
                    mAMap.setOnCameraChangeListener(mController);
                // Only positive scaled values are centered on; e.g. 31230416 and 121473701 become
                // 31.230416 and 121.473701.
                if(lat > 0 && lng > 0){
                    LatLng latLng = new LatLng(lat * 1.0 / MULTIPLE, lng * 1.0 / MULTIPLE);
                    mController.locateWithLatLng(latLng,true);
                }
            }
        });
    }

    /**
     * true means loading: the list turns INVISIBLE, keeping its space, and the progress bar shows;
     * false reverses both.
     */
    public void showFetchAddressedDialog(boolean visible) {
        mAddressesListView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The adapter auto-selects the first row of a non-empty list, so the done button appears
     * whenever a selection exists and the screen is editable.
     */
    public void setLocationList(List<PoiItem> poiItems) {
        showInputViews(false);
        mAddressedAdapter.setDatas(poiItems);
        mAddressedAdapter.notifyDataSetChanged();
        if (poiItems.size() > 0) {
            mAddressesListView.smoothScrollToPosition(0);
            if(editable)immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        } else {
            immersiveActionBar.setRightBtnVisible(View.INVISIBLE);
        }
    }

    /**
     * Recenters first and then zooms; the zoom is raised to at least 18 while a closer one is
     * kept, e.g. 16 becomes 18 but 19 stays 19.
     */
    public void updateMapMark(double lat, double lng) {
        LatLng position = new LatLng(lat, lng);
        float zoom = mAMap.getCameraPosition().zoom;
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        if(zoom < 18)zoom = 18;
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void onClick(View v) {
        // The action-bar right button and the enter button both confirm; the left button closes
        // the screen without setting a result.
        switch (v.getId()) {
            //取消搜索
            case R.id.btn_cancel:
                showInputViews(false);
                break;
            case R.id.click_layout:
                showInputViews(true);
                break;
            case R.id.right_btn:        // 完成
            case R.id.group_create_position_enter_btn:
                showInputViews(false);
                getPositionEnter();
                break;
            case R.id.left_btn:         // 取消
                showInputViews(false);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The label is the title, or the snippet if the title is empty, then prefixed in turn by the
     * district, city and province names it doesn't already contain. E.g. a title "X Park",
     * district "Chaoyang" and city and province "Beijing" give "ChaoyangX Park", then
     * "BeijingChaoyangX Park", and the province is skipped because it is already present.
     */
    private void getPositionEnter() {
        PoiItem poiItem = mAddressedAdapter.getSelectedLocation();
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", false);
        if (poiItem != null) {
            String position = poiItem.getTitle();

            if (StringUtils.isEmpty(position))
                position = poiItem.getSnippet();

            if (position == null)
                position = "";

            String adName = poiItem.getAdName();
            if(StringUtils.notEmpty(adName) && !position.contains(adName)){
                position = adName + position;
            }

            String cityName = poiItem.getCityName();
            if (StringUtils.notEmpty(cityName) && !position.contains(cityName)) {
                position = cityName + position;
            }

            String provinceName = poiItem.getProvinceName();
            if(StringUtils.notEmpty(provinceName) && !position.contains(provinceName)){
                position = provinceName + position;
            }

            bundle.putString("position", position);
            // Degrees are scaled by MULTIPLE and truncated by the int cast, e.g. 39.9081234
            // becomes 39908123.
            bundle.putInt("lat",  (int)(MULTIPLE * poiItem.getLatLonPoint().getLatitude()));
            bundle.putInt("lng", (int)(MULTIPLE * poiItem.getLatLonPoint().getLongitude()));
            bundle.putString("act_location", poiItem.getCityName());
            bundle.putString("title", poiItem.getTitle());
        } else {
            // With no selection, only the flag and the start coordinates are returned, with no
            // position text.
            bundle.putInt("lat", lat);
            bundle.putInt("lng", lng);
        }
        setResult(2, new Intent().putExtras(bundle));
        finish();
    }

    /**
     * true opens the search box and raises the keyboard; false restores the tap bar, hides the
     * keyboard and clears the text, and the watcher ignores that empty text.
     */
    private void showInputViews(boolean click) {
        mClickLayout.setVisibility(click ? View.GONE : View.VISIBLE);
        mInputLayout.setVisibility(click ? View.VISIBLE : View.GONE);

        if(click){
            inputTextView.requestFocus();
            UIHelper.showInputMethod(inputTextView);
        }else{
            UIHelper.hideInputMethod(inputTextView);
            inputTextView.setText("");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mController.onDestory();
    }

    /**
     * 延时隐藏地图上的提示文字
     */
    private static class AsyncMapDialogTask extends AsyncTask<Void, Void, Void> {

        /**
         * A soft reference lets the activity be collected while the task sleeps; the null checks
         * below handle that case and a layout that has no hint view.
         */
        private SoftReference<Activity> activitySoftReference;

        public AsyncMapDialogTask(Activity activity) {
            activitySoftReference = new SoftReference<>(activity);
        }

        @Override protected Void doInBackground(Void... voids) {
            // The wait runs on a background thread, so the UI stays responsive; onPostExecute then
            // runs on the main thread.
            SystemClock.sleep(6000);
            return null;
        }

        @Override protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Activity activity = activitySoftReference.get();
            if (activity != null) {
                View dialog = activity.findViewById(R.id.group_create_position_dialog_text);
                if (dialog != null) {
                    dialog.setVisibility(View.GONE);
                }
            }
        }
    }
}
