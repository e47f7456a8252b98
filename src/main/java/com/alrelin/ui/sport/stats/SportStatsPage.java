/*
 * Shows one user's sport statistics for a date range (week, month, year or all time) as a
 * ViewPager of pre-built StatsView pages. The last page is the current period, and each step to
 * the left goes one period back. Selecting a page shifts the shared calendar by one period, shows
 * any cached StatsInfo for the key built from that calendar, and otherwise sends a
 * SportStatsRequest whose dateFlag is the page's distance from the last page. Responses arrive in
 * onSuccess, which fills the selected page, the summary texts and the date label. updateSportType
 * must set a nonzero sport type before the arrows respond, and it triggers the first request,
 * because no cache is read until a request object exists.
 */
package com.alrelin.ui.sport.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own pull-to-refresh listener, arrow click listener and, through the overridden
 * onSuccess and onFailure, response listener of the stats request.
 */
public class SportStatsPage extends WJBaseView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Inflated lazily by getView; init later reads the swipe layout through this field directly,
     * which works because the earlier getView calls have already set it.
     */
    private View view;
    private ViewHolder vh;
    //运动统计日期类型
    private int dateType;

    /**
     * One view per page, in pager order; built once in initUi and never resized, so getDateFlag
     * can derive offsets from its size.
     */
    private ArrayList<View> statsViews;

    private PageAdapter adapter;
    private long userId;
    private SportStatsActivity activity;

    /**
     * init runs last because initUi branches on dateType, which must already be stored.
     */
    public SportStatsPage(Context context, int dateType, long userId) {
        super(context);
        this.dateType = dateType;
        // The cast means the page can only be created with a SportStatsActivity as its context;
        // any other context throws ClassCastException here.
        this.activity = (SportStatsActivity) context;
        this.userId = userId;
        init();
    }

    private Calendar calendar;
    /**
     * The calendar starts at the device's current time and acts as the shared cursor that moves
     * one period per page change; onSuccess may re-anchor it to the server's timestamp.
     */
    private void init() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        vh = new ViewHolder();
        vh.bg = (ColorView) getView().findViewById(R.id.bg);
        vh.viewPager = (ViewPager) getView().findViewById(R.id.view_pager);
        vh.tvDistance = (TextView) getView().findViewById(R.id.tv_distance);
        vh.tvTime = (TextView) getView().findViewById(R.id.tv_time);
        vh.tvDuration = (TextView) getView().findViewById(R.id.tv_duration);
        vh.tvCalorie = (TextView) getView().findViewById(R.id.tv_calorie);
        vh.tvPace = (TextView) getView().findViewById(R.id.tv_pace);
        vh.tvSpeed = (TextView) getView().findViewById(R.id.tv_speed);
        vh.tvSportTimes = (TextView) getView().findViewById(R.id.tv_sport_times);
        vh.tvMaxTimes = (TextView) getView().findViewById(R.id.tv_max_times);
        vh.ivSportType = (ImageView) getView().findViewById(R.id.iv_sport_type);
        vh.tvSportType = (TextView) getView().findViewById(R.id.tv_sport_type);
        vh.ivArrowLeft = (ImageView) getView().findViewById(R.id.iv_arrow_left);
        vh.ivArrowRight = (ImageView) getView().findViewById(R.id.iv_arrow_right);
        vh.rlPace = (RelativeLayout) getView().findViewById(R.id.rl_pace);
        // Only the left arrow gets a listener here because the pager starts on its last page; the
        // right arrow gets one only once onPageSelected lands on a page other than the last.
        vh.ivArrowLeft.setOnClickListener(this);
        vh.srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        vh.srl.setColorSchemeColors(getContext().getResources().getIntArray(R.array.gradient_color));
        vh.srl.setOnRefreshListener(this);
        UtilTool.setImpactFont(vh.tvDistance);
        UtilTool.setImpactFont(vh.tvDuration);
        UtilTool.setImpactFont(vh.tvCalorie);
        UtilTool.setImpactFont(vh.tvPace);
        UtilTool.setImpactFont(vh.tvSpeed);
        UtilTool.setImpactFont(vh.tvSportTimes);
        UtilTool.setImpactFont(vh.tvMaxTimes);
        initUi();

    }

    /**
     * Page counts are 36 for weeks or months, 10 for years and 1 for all-time data; any other
     * dateType leaves viewCount at 0, so no pages are built.
     */
    private void initUi() {
        switch (dateType) {
            case 1:
                vh.tvTime.setText(R.string.this_week);
                viewCount = 36;
                break;
            case 2:
                vh.tvTime.setText(DateTimeUtils.getYYYYMM(System.currentTimeMillis()));
                viewCount = 36;
                break;
            case 3:
                vh.tvTime.setText(DateTimeUtils.getTimeYYYY(System.currentTimeMillis()) + StringHandler.getString(R.string.year));
                viewCount = 10;
                break;
            case 4://显示全部数据，不能左右切换
                vh.tvTime.setVisibility(View.GONE);
                vh.ivArrowLeft.setVisibility(View.GONE);
                viewCount = 1;
                break;
        }
        statsViews = new ArrayList<>();
        for(int i = 0; i < viewCount; i++) {
            StatsView statsView = new StatsView(getContext());
            // Pages start with null data so they render empty until the cache or a response fills
            // the selected one.
            statsView.setData(dateType, null);
            statsViews.add(statsView);
        }
        adapter = new PageAdapter(statsViews, this.getContext());
        vh.viewPager.setAdapter(adapter);
        // The last page stands for the current period (dateFlag 0); setCurrentItem runs before the
        // listener is added, so this initial jump does not shift the calendar.
        currentPosition = viewCount - 1;
        vh.viewPager.setCurrentItem(currentPosition);
        currentView = (StatsView) statsViews.get(viewCount - 1);
        vh.viewPager.addOnPageChangeListener(getPageChangeListener());
    }

    /**
     * Number of pages; smoothPosition ignores targets outside 0..viewCount-1.
     */
    private int viewCount;

    /**
     * Year and week-or-month of the current period as last reported by the server for dateFlag 0;
     * setTimeText compares against them to decide whether to show "this week".
     */
    private int localYear;

    private int localWeekOrMonth;
    /**
     * Index of the selected page; the listener reads the old value to tell direction before
     * overwriting it.
     */
    private int currentPosition;

    private ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A higher index means a newer period, e.g. moving from page 30 to 31 steps the
                // calendar one period forward; the calendar moves by exactly one period per
                // selection event.
                boolean isUp;
                if(currentPosition < position) {
                    isUp = true;
                } else {
                    isUp = false;
                }
                currentPosition = position;

                // Edge arrows are hidden and detached so a click cannot step past either end;
                // INVISIBLE keeps their space in the layout.
                if(currentPosition == statsViews.size() - 1) {//最后一个了,右箭头消失
                    vh.ivArrowRight.setVisibility(View.INVISIBLE);
                    vh.ivArrowRight.setOnClickListener(null);
                } else {
                    vh.ivArrowRight.setVisibility(View.VISIBLE);
                    vh.ivArrowRight.setOnClickListener(SportStatsPage.this);
                }

                if(currentPosition == 0) {//第一个了,左箭头消失
                    vh.ivArrowLeft.setVisibility(View.INVISIBLE);
                    vh.ivArrowLeft.setOnClickListener(null);
                } else {
                    vh.ivArrowLeft.setVisibility(View.VISIBLE);
                    vh.ivArrowLeft.setOnClickListener(SportStatsPage.this);
                }

                switch (dateType) {
                    case 1:
                        // The backward step is skipped only when WEEK_OF_YEAR reads 0; forward
                        // steps always apply.
                        if(calendar.get(Calendar.WEEK_OF_YEAR) != 0 || isUp) {
                            // add() carries into the year, so crossing the year boundary in
                            // either direction needs no extra step.
                            calendar.add(Calendar.WEEK_OF_YEAR, isUp ? 1 : -1);
                        }
                        break;
                    case 2:
                        // roll changes only the named field, so the January-backward and
                        // December-forward cases also roll YEAR; e.g. stepping back from January
                        // lowers the year by one and wraps the month to December.
                        if(calendar.get(Calendar.MONTH) == 0 && !isUp) {
                            calendar.roll(Calendar.YEAR, isUp);
                            calendar.roll(Calendar.MONTH, isUp);
                        } else if(calendar.get(Calendar.MONTH) == 11 && isUp) {
                            calendar.roll(Calendar.YEAR, isUp);
                            calendar.roll(Calendar.MONTH, isUp);
                        } else {
                            calendar.roll(Calendar.MONTH, isUp);
                        }
                        break;
                    case 3:
                        // roll with a boolean moves the year one up or down without touching the
                        // month or week.
                        calendar.roll(Calendar.YEAR, isUp);
                        break;
                }

                // Cached data for the new period shows at once; only a cache miss triggers a
                // network request.
                currentInfo = loadCache();
                setData();
                if(currentInfo == null) {
                    sendSstatsRequest(getDateFlag());
                }
            }
        };
    }

    /**
     * A single request object is reused for the page's lifetime and its parameters are overwritten
     * on each call. Posting to the refresh layout's queue starts the spinner and the request after
     * the current UI work, such as a page-change callback, has finished.
     */
    private void sendSstatsRequest(int dateFlag) {
        if(statsRequest == null) {
            statsRequest = new SportStatsRequest();
            statsRequest.setOnResponseListener(this);
        }
        statsRequest.sportType = currentSportType;
        statsRequest.dateType = dateType;
        statsRequest.dateFlag = dateFlag;
        statsRequest.userId = userId;
        vh.srl.post(new Runnable() {
            @Override
            public void run() {
                vh.srl.setRefreshing(true);
                statsRequest.execute();
            }
        });

    }

    /**
     * Returns null until the first request has been created, so the very first load always goes to
     * the network.
     */
    private StatsInfo loadCache() {
        if(statsRequest == null) {
            return null;
        }
        return statsRequest.loadCache(getCachePath());
    }

    @Override
    public View getView() {
        // Inflated without a parent; the base view class decides where it is attached.
        if(view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_sport_stats, null);
        }
        return view;
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // Only stops the spinner; the page keeps whatever it was showing.
        vh.srl.setRefreshing(false);


    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        vh.srl.setRefreshing(false);
        // Status 1 is success; any other status shows the error toast and leaves the page as it
        // was.
        if(response.getStatus() == 1) {
            currentInfo = (StatsInfo) response.getData();
            // dateFlag 0 is the current period. Its server timestamp re-anchors the calendar while
            // that page is selected (else the other page keeps its own data), and
            // localYear/localWeekOrMonth remember it so setTimeText can label it "this week".
            if(currentInfo.dateFlag == 0) {//若当前日期是本期，存当前的日期
                localYear = currentInfo.year;
                localWeekOrMonth = currentInfo.weekOrMonth;
                if(getDateFlag() == 0) {
                    calendar.setTimeInMillis(currentInfo.ts);
                    year = currentInfo.year;
                    weekOrMonth = currentInfo.weekOrMonth;
                } else {
                    return;
                }
                KLog.i("ljq", StringUtils.getString("返回的日期：year:%d; value:%d", currentInfo.year,
                        currentInfo.weekOrMonth));
                KLog.i("ljq",StringUtils.getString("初始化日期，%d年%d月%d周",
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.WEEK_OF_YEAR)));
            }
            setData();
        } else {
            UIHelper.ToastErrorRequestMessage(activity, response);
        }
    }

    /**
     * Writes currentInfo into the selected page, then refreshes the summary, the date label and
     * the sport colour. Sport types 1 and 2 show the pace row and 3 hides it; any other value
     * leaves the colour and the row unchanged.
     */
    private void setData() {
        currentView = (StatsView) statsViews.get(currentPosition);
        currentView.setData(dateType, currentInfo);
        setBottomUi(currentInfo);
        setTimeText();
        switch (currentSportType) {
            case 1:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_ffc45d));
                vh.rlPace.setVisibility(View.VISIBLE);
                break;
            case 2:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_50D083));
                vh.rlPace.setVisibility(View.VISIBLE);
                break;
            case 3:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_00bffd));
                vh.rlPace.setVisibility(View.GONE);
                break;
        }


    }


    private StatsView currentView;

    /**
     * Period of the selected page, written by getCachePath from the calendar (months 0-based) and
     * by onSuccess from the server; setTimeText compares it with the current period stored in
     * localYear and localWeekOrMonth.
     */
    private int weekOrMonth;

    private int year;

    /**********
     * 运动类型
     */
    private int currentSportType;
    /**
     * Data for the selected page, taken from the cache or the last successful response; null means
     * none yet.
     */
    private StatsInfo currentInfo;

    /**
     * Switching sport changes the cache key, so the cache is reread, and a request goes out when
     * nothing is cached or no request exists yet, which is the case on the first call.
     */
    public void updateSportType(int sportType) {
        currentSportType = sportType;
        switch (currentSportType) {
            case 1:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_ffc45d));
                break;
            case 2:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_50D083));
                break;
            case 3:
                vh.bg.updateColor(getContext().getResources().getColor(R.color.color_00bffd));
                break;
        }
        currentInfo = loadCache();
        setData();
        if(statsRequest == null || currentInfo == null) {
            sendSstatsRequest(getDateFlag());
        }
    }

    /**
     * 设置底部数据
     * 若数据获取失败，传null
     */
    private void setBottomUi(StatsInfo data) {
        // Each figure shows "- -" when there is no data or its value is 0, so a real zero also
        // shows as missing. Duration is multiplied by 1000 before formatting, and pace is
        // truncated to long.
        vh.tvDistance.setText(data != null && data.distinct != 0 ? DateTimeUtils.changeMetreToKm(data.distinct) : "- -");
        vh.tvDuration.setText(data != null && data.time != 0 ? DateTimeUtils.getHHmmssDuration(data.time * 1000) : "- -");
        vh.tvCalorie.setText(data != null && data.calories != 0  ? StringHandler.getString(R.string.float_two, data.calories) : "- -");
        vh.tvPace.setText(data != null && data.paceAvg != 0 ? DateTimeUtils.getPace((long)data.paceAvg) : "- -");
        vh.tvSpeed.setText(data != null && data.speedAvg != 0 ? StringHandler.getString(R.string.float_two, data.speedAvg) : "- -");
        vh.tvSportTimes.setText(data != null && data.times != 0 ? data.times + "" : "- -");
        vh.tvMaxTimes.setText(data != null && data.maxDistinct != 0 ? DateTimeUtils.changeMetreToKm(data.maxDistinct) : "- -");
        // The icon and label follow the response's sport type, or the selected sport type when
        // there is no data.
        switch (data == null ? currentSportType : data.sportType) {
            case 1:
                vh.ivSportType.setImageResource(R.drawable.ico_run_black);
                vh.tvSportType.setText(R.string.run_times);

                break;
            case 2:
                vh.ivSportType.setImageResource(R.drawable.ico_hike_black);
                vh.tvSportType.setText(R.string.hike_times);
                break;
            case 3:
                vh.ivSportType.setImageResource(R.drawable.ico_bike_black);
                vh.tvSportType.setText(R.string.bike_times);
                break;
        }
    }

    /**
     * Null until the first request; loadCache treats that as having no cache.
     */
    private SportStatsRequest statsRequest;

    /**
     * 获取dateFlag，用于获取网络数据
     */
    private int getDateFlag() {
        // Offset back from the current period: the last page gives 0 and each page to the left
        // adds one, e.g. with 36 pages, page 33 gives 36 - 33 - 1 = 2.
        return statsViews.size() - currentPosition - 1;
    }

    @Override
    public void OnDestory() {
        super.OnDestory();
        if(statsRequest != null) {
            statsRequest.cancel();
            statsRequest.setOnResponseListener(null);
        }
    }

    /**
     * Builds the key that SportStatsRequest uses when it saves entries, and as a side effect
     * stores year and weekOrMonth for setTimeText. Month keys use the 1-based month; a week key
     * for week 14, sport 1, dateType 1 and user 7 reads <year>_14_SportStats_1_1_7.
     */
    private String getCachePath() {
        year = calendar.get(Calendar.YEAR);
        switch (dateType) {
            case 1:
                weekOrMonth = calendar.get(Calendar.WEEK_OF_YEAR);
                return StringUtils.getString("%d_%d_SportStats_%d_%d_%d", year, weekOrMonth, currentSportType, dateType, userId);
            case 2:
                weekOrMonth = calendar.get(Calendar.MONTH);
                return StringUtils.getString("%d_%d_SportStats_%d_%d_%d", year, weekOrMonth + 1, currentSportType, dateType, userId);
            case 3:
                return StringUtils.getString("%d_SportStats_%d_%d_%d", year, currentSportType, dateType, userId);
            case 4:
                // 全部数据不读取缓存
                StringUtils.getString("all_SportStats_%d_%d_%d", currentSportType, dateType, userId);
                return null;
            default:
                return null;
        }
    }

    /**
     * The parameter shadows the field. A valid target scrolls with animation and leaves the
     * calendar step and the loading to onPageSelected.
     */
    private void smoothPosition(int currentPosition) {
        if(currentPosition < 0 || currentPosition >= viewCount) {
            return;
        }
        vh.viewPager.setCurrentItem(currentPosition, true);
    }

    private void setTimeText() {
        switch (dateType) {
            case 1:
                if(year == localYear && weekOrMonth == localWeekOrMonth) {
                    vh.tvTime.setText(R.string.this_week);
                } else {
                    //当前是星期几
                    int day = calendar.get(Calendar.DAY_OF_WEEK);
                    // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7. For a Wednesday (4) on
                    // day 100 of the year, Monday is 100 - 3 + 1 = 98 and the end is 100 + 7 - 4 +
                    // 1 = 104, the following Sunday.
                    int day_of_week = day - 1;//当前是这周的第几天
                    int days_of_year = calendar.get(Calendar.DAY_OF_YEAR);//当前是今年的第几天
                    //周一是今年的第几天
                    Calendar monday = Calendar.getInstance();
                    //周末是今年的第几天
                    Calendar week = Calendar.getInstance();
                    // Both are fresh calendars set to now, and only their day of year is replaced;
                    // the default lenient Calendar carries values below 1 or past the year's end
                    // into the neighbouring year.
                    monday.set(Calendar.DAY_OF_YEAR, days_of_year - day_of_week + 1);
                    week.set(Calendar.DAY_OF_YEAR, days_of_year + 7 - day + 1);
                    vh.tvTime.setText(getContext().getString(R.string.month_day_to_month_day,
                            monday.get(Calendar.MONTH) + 1,
                            monday.get(Calendar.DAY_OF_MONTH),
                            week.get(Calendar.MONTH) + 1,
                            week.get(Calendar.DAY_OF_MONTH)));
                }
                break;
            case 2:
                // The label adds one to the calendar's 0-based month.
                vh.tvTime.setText(StringHandler.getString(R.string.int_year_int_month,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
                break;
            case 3:
                vh.tvTime.setText(StringHandler.getString(R.string.int_year, calendar.get(Calendar.YEAR)));
                break;
            case 4:
                vh.tvTime.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        sendSstatsRequest(getDateFlag());
    }

    @Override
    public void onClick(View v) {
        // The arrows do nothing until updateSportType has set a sport type.
        if(currentSportType == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_arrow_left:
                smoothPosition(currentPosition - 1);
                break;
            case R.id.iv_arrow_right:
                smoothPosition(currentPosition + 1);
                break;
        }
    }

    /**
     * Holds the views looked up once in init so later updates skip findViewById.
     */
    class ViewHolder {
        SwipeRefreshLayout srl;
        ViewPager viewPager;
        //距离
        TextView tvDistance;
        //时间日期
        TextView tvTime;
        //时长
        TextView tvDuration;
        //卡路里
        TextView tvCalorie;
        //配速、速度，跑与走用配速，骑用速度
        TextView tvPace;
        //速度
        TextView tvSpeed;
        //运动次数
        TextView tvSportTimes;
        //最大距离
        TextView tvMaxTimes;
        //运动类型
        ImageView ivSportType;
        //运动次数
        TextView tvSportType;

        // 左右箭头
        ImageView ivArrowLeft;
        ImageView ivArrowRight;

        //配速
        RelativeLayout rlPace;

        // 背景
        ColorView bg;

    }

    /**
     * Serves the fixed list of pre-built pages. Each page object is its own view, so
     * isViewFromObject is an identity check, and views are only attached and detached, never
     * recreated.
     */
    class PageAdapter extends PagerAdapter {
        private ArrayList<View> datas;
        private Context context;

        public PageAdapter(ArrayList<View> datas, Context context) {
            this.datas = datas;
            this.context = context;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(datas.get(position), 0);
            return datas.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(datas.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
