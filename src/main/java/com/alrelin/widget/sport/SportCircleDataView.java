/*
 * Shows four sport totals for one sport type: today's mileage, total time, total mileage and
 * completed count, with each number drawn larger than its unit. Values arrive in three ways:
 * passed in directly, read from a SportMainCircleInfo, or requested from SportDataRepository,
 * which answers through onDataLoad because this view is its callback. updateAnimationValue ties
 * the reload to a scale-and-fade animation: the text is refreshed once while the numbers are
 * small, and the flag guarding that refresh is reset when the scale returns to 1.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportCountInfo;
import com.alrelin.api.data.sport.SportMainCircleInfo;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.api.repositories.SportDataRepository;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

public class SportCircleDataView extends RelativeLayout implements LoadDataCallBack<SportMainCircleInfo> {

    private ViewHolder vh;
    /**
     * Sport type stored by setCircleText(int), so that onDataLoad knows which type to show when
     * the data arrives.
     */
    private int sportType;
    /**
     * True while a reload may still be triggered in the current animation cycle. It is cleared
     * when a reload is sent and set again at full scale.
     */
    private boolean setTextFlag = true;

    public SportCircleDataView(Context context) {
        this(context, null);
    }

    public SportCircleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sport_mode_switch, this);
        // In the layout editor the layout is inflated but the views are not bound, so vh stays
        // null there.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.tv_TadayMileage = (TextView) findViewById(R.id.tv_taday_mileage);
        vh.tv_TotalTime = (TextView) findViewById(R.id.tv_total_time);
        vh.tv_TotalMileage = (TextView) findViewById(R.id.tv_total_mileage);
        vh.tv_SportTimes = (TextView) findViewById(R.id.tv_sport_times);
        // Starts every field at zero until data arrives.
        setCircleText(0, 0, 0, 0);
        UtilTool.setImpactFont(vh.tv_TadayMileage);
        UtilTool.setImpactFont(vh.tv_TotalTime);
        UtilTool.setImpactFont(vh.tv_TotalMileage);
        UtilTool.setImpactFont(vh.tv_SportTimes);
    }

    public void setCircleText(SportMainCircleInfo info, int sportType) {
        SportCountInfo sportCountInfo = null;
        // Types 1, 2 and 3 each read their own entry from the info; any other type leaves the
        // texts unchanged.
        switch (sportType) {
            case 1:
                sportCountInfo = info.getSportTypeInfo(1);
                setCircleText(sportCountInfo.todayRanges, sportCountInfo.sumCostTime, sportCountInfo.sumRanges, sportCountInfo.sumSportCount);
                break;
            case 2:
                sportCountInfo = info.getSportTypeInfo(2);
                setCircleText(sportCountInfo.todayRanges, sportCountInfo.sumCostTime, sportCountInfo.sumRanges, sportCountInfo.sumSportCount);
                break;
            case 3:
                sportCountInfo = info.getSportTypeInfo(3);
                setCircleText(sportCountInfo.todayRanges, sportCountInfo.sumCostTime, sportCountInfo.sumRanges, sportCountInfo.sumSportCount);
                break;
        }
    }

    public void setCircleText(double tadayMileage, double costTime, double totalMileage, int totalTimes) {
        // Today's mileage is plain text, without spans or a unit.
        vh.tv_TadayMileage.setText(StringUtils.subZeroAndDot(StringUtils.getSportMileage(tadayMileage)));
        // 总时长/小时
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIHelper.dipToPx(getContext(), 29));
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(StringUtils.subZeroAndDot(StringUtils.getSportMileage(costTime)));
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan wanSizeSpan = new AbsoluteSizeSpan(UIHelper.dipToPx(getContext(), 13));
        SpannableStringBuilder wanBuilder = SpannableStringBuilder.valueOf(" 万");
        wanBuilder.setSpan(wanSizeSpan, 0, wanBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(UIHelper.dipToPx(getContext(), 13));
        SpannableStringBuilder builder2 = SpannableStringBuilder.valueOf(getContext().getString(R.string.xiao_hour));
        builder2.setSpan(sizeSpan2, 0, builder2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // At 10000 or more, the 13dp " 万" text goes between the number and the unit; below that,
        // the unit follows the number directly. The same rule is applied to total mileage and to
        // the count.
        if (costTime >= 10000) {
            builder = builder.append(wanBuilder).append(builder2);
        } else {
            builder = builder.append(builder2);
        }
        vh.tv_TotalTime.setText(builder);

        // 总里程/km
        builder = SpannableStringBuilder.valueOf(StringUtils.subZeroAndDot(StringUtils.getSportMileage(totalMileage)));
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder2 = SpannableStringBuilder.valueOf(getContext().getString(R.string.kilometre));
        builder2.setSpan(sizeSpan2, 0, builder2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (totalMileage >= 10000) {
            builder = builder.append(wanBuilder).append(builder2);
        } else {
            builder = builder.append(builder2);
        }
        vh.tv_TotalMileage.setText(builder);


        // 完赛次数/次
        builder = SpannableStringBuilder.valueOf(totalTimes >= 10000 ? "" + StringUtils.getSportMileage(totalTimes) : "" + totalTimes);
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder2 = SpannableStringBuilder.valueOf(getContext().getString(R.string.times));
        builder2.setSpan(sizeSpan2, 0, builder2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (totalTimes >= 10000) {
            builder = builder.append(wanBuilder).append(builder2);
        } else {
            builder = builder.append(builder2);
        }
        vh.tv_SportTimes.setText(builder);
    }

    /**
     * Loads asynchronously; the result lands in onDataLoad, which applies it for the type stored
     * here.
     */
    public void setCircleText(int sportType) {
        this.sportType = sportType;
        SportDataRepository.getInstance().getSportMainCircleInfo(this);
    }


    @Override
    public void onDataLoad(SportMainCircleInfo data, Exception e) {
        // A null result leaves the current texts as they are, whether or not an exception came
        // with it.
        if (data == null) {
            return;
        }
        setCircleText(data, sportType);
    }

    /**
     * v scales all four fields. While v is below 1, alpha trails it by 0.1, so v 0.6 gives alpha
     * 0.5. The first frame below 0.5 triggers one reload for sportType, so the text can change
     * while the fields are small. At v of 1 or more, alpha returns to 1 and the flag is reset for
     * the next cycle.
     */
    public void updateAnimationValue(int sportType, float v) {
        vh.tv_TadayMileage.setScaleX(v);
        vh.tv_TadayMileage.setScaleY(v);
        vh.tv_TotalTime.setScaleX(v);
        vh.tv_TotalTime.setScaleY(v);
        vh.tv_TotalMileage.setScaleX(v);
        vh.tv_TotalMileage.setScaleY(v);
        vh.tv_SportTimes.setScaleX(v);
        vh.tv_SportTimes.setScaleY(v);

        if (v < 1) {
            // 设置文字
            if (v < 0.5 && setTextFlag) {
                setTextFlag = false;
                setCircleText(sportType);
            }
            vh.tv_TadayMileage.setAlpha(v - 0.1f);
            vh.tv_TotalTime.setAlpha(v - 0.1f);
            vh.tv_TotalMileage.setAlpha(v - 0.1f);
            vh.tv_SportTimes.setAlpha(v - 0.1f);

        } else {
            vh.tv_TadayMileage.setAlpha(1f);
            vh.tv_TotalTime.setAlpha(1f);
            vh.tv_TotalMileage.setAlpha(1f);
            vh.tv_SportTimes.setAlpha(1f);
            if (!setTextFlag) {
                setTextFlag = true;
            }
        }
    }

    class ViewHolder {
        //今日里程
        TextView tv_TadayMileage;

        //总时长
        TextView tv_TotalTime;

        //总里程
        TextView tv_TotalMileage;

        //累计完赛
        TextView tv_SportTimes;
    }

}
