/*
 * Shows one recorded workout on an AMap map page. The constructor inflates the layout and binds
 * its views into a ViewHolder. initMapView creates the map and the AMapHandler that draws the
 * track, and setDate fills the text fields and passes the record to that handler. initMapView must
 * run before setDate and before any button tap, because updateUI and all three button listeners
 * call mapHandler. The host forwards resume, pause, save-state and destroy to the MapView through
 * the matching methods, and getMapView takes a map screenshot and reports it through
 * OnMapViewCreate.
 */
package com.alrelin.ui.sport.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.PolylineOptions;
import com.alrelin.R;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.ui.sport.AMapHandler;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;

/**
 * 类描述：运动记录轨迹页面
 */
public class SportRecordTrailPage extends WJBaseView implements AMap.OnMapScreenShotListener {
    /**
     * Mode passed in by the caller; updateUI switches on this value (1, 2, 3 or anything else) to
     * pick the icon and the second and third stat labels, while setDate checks the record's own
     * sportMode instead.
     */
    private int sportMode;

    /**
     * Layout root, inflated once by getView and then used for every findViewById in init.
     */
    private View view;
    public ViewHolder vh;


    /**
     * 运动信息
     */
    private SportMainInfo mSportMainInfo;

    /**
     * 用于记录上一个点的对象值
     */
    private SportDetailInfo mPreLocationPoint;

    /**
     * 描述覆盖物路径的对象
     */
    private PolylineOptions mOptions;

    /**
     * 高德地图的主要管理类
     */
    private AMap aMap;
    /**
     * 运动数据和轨迹绘制管理类
     */
    private AMapHandler mapHandler;
    /**
     * Toggle buttons over the map; for the first two, the selected state after a tap is the on/off
     * flag handed to mapHandler.
     */
    private ImageView ivKilometerMask;
    private ImageView ivMapMask;
    private ImageView ivMapLocation;
    /**
     * Receiver for the screenshot result; it is set by getMapView just before the screenshot is
     * requested, so it is null until then.
     */
    private OnMapViewCreate mapViewCreate;


    public SportRecordTrailPage(Context context, int sportMode){
        super(context);
        this.sportMode = sportMode;
        // getView has to run before init, because init looks up every child view on the inflated
        // root.
        getView();

        init();
    }

    private void init() {

        // The holder is created only once, so calling init again rebinds the same holder instead
        // of making a new one.
        if( vh == null ){
            vh = new ViewHolder();
        }
        vh.mapView = (MapView) view.findViewById(R.id.mapView);

        vh.tv_Mileage = (TextView) view.findViewById(R.id.tv_mileage);

        vh.tv_Label1 = (TextView) view.findViewById(R.id.tv_label1);
        vh.tv_Label2 = (TextView) view.findViewById(R.id.tv_label2);
        vh.tv_Label3 = (TextView) view.findViewById(R.id.tv_label3);

        vh.tv_LabelText1 = (TextView) view.findViewById(R.id.tv_label_text1);
        vh.tv_LabelText2 = (TextView) view.findViewById(R.id.tv_label_text2);
        vh.tv_LabelText3 = (TextView) view.findViewById(R.id.tv_label_text3);

        vh.tv_SportModeAndTime = (TextView) view.findViewById(R.id.tv_sport_mode_and_time);
        vh.tv_MinValue = (TextView) view.findViewById(R.id.tv_min_value);
        vh.tv_MaxValue = (TextView) view.findViewById(R.id.tv_max_value);


        ivKilometerMask = (ImageView) view.findViewById(R.id.iv_kilometer_mask);
        // The kilometre marker toggle starts selected, so the first tap flips it to false and
        // hides the markers through mapHandler, and the next tap shows them again.
        ivKilometerMask.setSelected(true);
        ivKilometerMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivKilometerMask.setSelected(!ivKilometerMask.isSelected());
                mapHandler.setKileMeterPointsVisible(ivKilometerMask.isSelected());
            }
        });
        ivMapMask = (ImageView) view.findViewById(R.id.iv_map_mask);
        ivMapMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivMapMask.setSelected(!ivMapMask.isSelected());
                mapHandler.setMapVisible(ivMapMask.isSelected());
            }
        });
        ivMapLocation = (ImageView) view.findViewById(R.id.iv_map_location);
        ivMapLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapHandler.movePathToCenter();
            }
        });


        UtilTool.setImpactFont(vh.tv_Mileage);
        UtilTool.setImpactFont(vh.tv_Label1);
        UtilTool.setImpactFont(vh.tv_Label2);
        UtilTool.setImpactFont(vh.tv_Label3);
    }

    /**
     * 加载地图幕布
     *
     * @param savedInstanceState
     */
    public void initMapView(Bundle savedInstanceState) {
        //加载幕布
        vh.mapView.onCreate(savedInstanceState);

        //实例化地图对象
        aMap = vh.mapView.getMap();

        // The handler wraps the map and is what the buttons, setDate, getMapShowStatus and
        // movePathToCenter talk to, so it exists only after this call.
        mapHandler = new AMapHandler(aMap, getContext());
    }

    @Override
    public View getView() {
        if( view ==null ) {
            view  = LayoutInflater.from(getContext()).inflate(R.layout.page_sport_record_trail, null);
        }
        return view;
    }

    private SportRecordInfo sportRecordInfo;
    /**
     * Stores the record and shows it; vh must already be bound by the constructor and mapHandler
     * created by initMapView.
     */
    public void setDate(SportRecordInfo sportRecordInfo) {
        this.sportRecordInfo = sportRecordInfo;
        this.mSportMainInfo = sportRecordInfo.sportMainInfo;

        //处理配速信息
        if( sportRecordInfo.sportMode!=3 && sportRecordInfo.distance > 2 ) {

            vh.tv_MinValue.setText(getContext().getString(R.string.slowest) + sportRecordInfo.maxPace.paceString);
            vh.tv_MaxValue.setText(getContext().getString(R.string.fastest) + sportRecordInfo.minPace.paceString);
        }
        updateUI();
    }

    private void updateUI() {
        // Without the main info nothing is filled and no track is drawn, so a record lacking
        // sportMainInfo leaves the page as it was.
        if (mSportMainInfo == null) {
            return;
        }


        Drawable drawableSportMode;
        // Modes 1, 2 and the default branch all show average pace and calories and differ only in
        // icon; mode 3 shows average and maximum speed instead.
        switch (sportMode){
            case 1: // 跑步
                drawableSportMode = ImageUtils.getDrawable(getContext(), R.drawable.ico_run_white);
                vh.tv_LabelText2.setText(R.string.average_pace);
                vh.tv_Label2.setText(sportRecordInfo.averagePace);
                vh.tv_LabelText3.setText(R.string.consuming_kalory);
                vh.tv_Label3.setText(StringHandler.formatNumber(sportRecordInfo.costCalorie, false));
                break;
            case 2: // 徒步
                drawableSportMode = ImageUtils.getDrawable(getContext(), R.drawable.ico_hike_white);
                vh.tv_LabelText2.setText(R.string.average_pace);
                vh.tv_Label2.setText(sportRecordInfo.averagePace);
                vh.tv_LabelText3.setText(R.string.consuming_kalory);
                vh.tv_Label3.setText(StringHandler.formatNumber(sportRecordInfo.costCalorie, false));
                break;
            case 3: // 骑行
                // The span shrinks only the unit: " km/h" is five characters, so for a speed
                // formatted as "12.5" the text "12.5 km/h" is 9 long and the span covers indices 4
                // to 9.
                AbsoluteSizeSpan speedUnitSpan = new AbsoluteSizeSpan(UIHelper.sp2px(getContext(), 11), false);
                drawableSportMode = ImageUtils.getDrawable(getContext(), R.drawable.ico_bike_white);
                vh.tv_LabelText2.setText(R.string.average_speed);
                SpannableStringBuilder avgBuilder = SpannableStringBuilder.valueOf(StringHandler.formatNumber(sportRecordInfo.averageSpeed, false)).append(" km/h");
                avgBuilder.setSpan(speedUnitSpan, avgBuilder.length() - 5, avgBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                vh.tv_Label2.setText(avgBuilder);

                vh.tv_LabelText3.setText(R.string.max_speed);
                SpannableStringBuilder maxBuilder = SpannableStringBuilder.valueOf(StringHandler.formatNumber(sportRecordInfo.maxSpeed, false)).append(" km/h");
                maxBuilder.setSpan(speedUnitSpan, maxBuilder.length() - 5, maxBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                vh.tv_Label3.setText(maxBuilder);
                break;
            default:
                drawableSportMode = ImageUtils.getDrawable(getContext(), R.drawable.ico_run_white);
                vh.tv_LabelText2.setText(R.string.average_pace);
                vh.tv_Label2.setText(sportRecordInfo.averagePace);

                vh.tv_LabelText3.setText(R.string.consuming_kalory);
                vh.tv_Label3.setText(StringHandler.formatNumber(sportRecordInfo.costCalorie,false));
                break;
        }

        // The distance is followed by the kilometre string resource, and the 13sp span covers
        // exactly the last two characters of that text, whatever the resource holds.
        AbsoluteSizeSpan kilometreUnitSpan = new AbsoluteSizeSpan(UIHelper.sp2px(getContext(), 13), false);
        SpannableStringBuilder smallerKilometre = SpannableStringBuilder.valueOf(StringHandler.formatNumber(mSportMainInfo.distance, true) + getContext().getString(R.string.kilometre));
        smallerKilometre.setSpan(kilometreUnitSpan, smallerKilometre.length() - 2, smallerKilometre.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_Mileage.setText(smallerKilometre);

        // Elapsed time comes from the record's totalTime, while distance and start time come from
        // sportMainInfo.
        vh.tv_Label1.setText(DateTimeUtils.getHHmmssDuration(sportRecordInfo.totalTime));

        Drawable calendarDrawable = ImageUtils.getDrawable(getContext(), R.drawable.app_ico_28_28);
        // setCompoundDrawables draws each drawable at its bounds, so both icons get 14dp square
        // bounds first; the calendar icon goes on the left and the mode icon on the right.
        calendarDrawable.setBounds(0, 0, UIHelper.dipToPx(getContext(), 14), UIHelper.dipToPx(getContext(), 14));
        drawableSportMode.setBounds(0, 0, UIHelper.dipToPx(getContext(), 14), UIHelper.dipToPx(getContext(), 14));
        vh.tv_SportModeAndTime.setCompoundDrawables(calendarDrawable,null,drawableSportMode,null);
        vh.tv_SportModeAndTime.setText(DateTimeUtils.timeT8(mSportMainInfo.startTime));
        vh.tv_SportModeAndTime.setVisibility(View.VISIBLE);

        //处理轨迹线
        mapHandler.onLoadSportResult(sportRecordInfo);
    }




    @Override
    public void OnDestory() {
        super.OnDestory();
        // Destroying the MapView releases the map, so no map or handler call should follow this.
        vh.mapView.onDestroy();
    }

    /**
     * Pause and resume are forwarded so the map stops and restarts together with the host, as
     * AMap's MapView requires.
     */
    public void onPause() {
        vh.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        vh.mapView.onResume();
    }

    /**
     * Saves the map's state into the host's bundle; that bundle is what initMapView expects back
     * as savedInstanceState.
     */
    public void onSaveInstanceState(Bundle outState) {
        vh.mapView.onSaveInstanceState(outState);
    }

    /**
     * The single-argument callback does nothing; this page acts on the two-argument form below,
     * where the int is the screenshot status.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    /**
     * Counts status-0 screenshot callbacks over the page's lifetime; it is never reset.
     */
    private int reTryCount = 0;
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // With status 0, the first callback raises the count to 1, which is below 2, so failure is
        // reported. A later status-0 callback reaches mapViewCreate only if its bitmap is
        // non-null. Any other status goes straight to mapViewCreate.
        if (i == 0) {
            //地图截图失败时的重试机制
            if (++reTryCount < 2 || bitmap == null) {
                mapViewCreate.mapViewFailed();
                return;
            }
        }

        mapViewCreate.mapViewCreate(bitmap);
    }


    /**
     * Stores the callback first, then asks the map for a screenshot with this page as listener;
     * the result arrives later in onMapScreenShot.
     */
    public void getMapView(OnMapViewCreate mapViewCreate){
        this.mapViewCreate = mapViewCreate;
        vh.mapView.getMap().getMapScreenShot(this);
    }


    /**
     * Holds the text views and the map view looked up in init.
     */
    class ViewHolder {
        TextView tv_Mileage;
        TextView tv_Label1;
        TextView tv_Label2;
        TextView tv_Label3;
        TextView tv_LabelText1;
        TextView tv_LabelText2;
        TextView tv_LabelText3;
        TextView tv_MinValue;
        TextView tv_MaxValue;
        MapView mapView;
        TextView tv_SportModeAndTime;
    }


    /**
     * Joins the two flags as text, so kilometre markers on and map off gives "truefalse"; before
     * initMapView it returns an empty string.
     */
    public String getMapShowStatus(){
        if( mapHandler == null ) return "";
        return mapHandler.isKmShow() + "" + mapHandler.isMapShow();
    }

    /**
     * Does nothing until initMapView has created the handler.
     */
    public void movePathToCenter() {
        if( mapHandler != null ){
            mapHandler.movePathToCenter();
        }
    }

    /**
     * Callback for getMapView: mapViewCreate receives the screenshot bitmap, and mapViewFailed is
     * called with no image.
     */
    public interface OnMapViewCreate {
        void mapViewCreate(Bitmap bitmap);
        void mapViewFailed();
    }
}
