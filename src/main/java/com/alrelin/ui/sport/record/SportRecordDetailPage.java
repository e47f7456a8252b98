/*
 * Shows one sport record's summary: a mileage figure in large type and a flow of labelled,
 * icon-tagged statistic tiles. The constructor inflates the layout through getView and then caches
 * its child views in a ViewHolder through init. That order must be kept, because init reads the
 * inflated view. setData stores the record and fills in the mileage. setDetail then picks one of
 * two tile sets by the sportMode given at construction: mode 3 gets duration and speed tiles, and
 * any other positive mode gets pace and step tiles.
 */
package com.alrelin.ui.sport.record;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.sport.SportRecordDetailItemView;

public class SportRecordDetailPage extends WJBaseView {
    private View view;
    private ViewHolder vh;
    /**
     * Kept by setData for setDetail to read; it stays null until setData runs.
     */
    private SportRecordInfo info;
    /**
     * Fixed at construction. A value of 0 or below makes setDetail add no tiles, 3 selects the
     * first tile set, and every other value selects the step-based set.
     */
    private int sportMode;

    public SportRecordDetailPage(Context context, int sportMode) {
        super(context);
        this.sportMode = sportMode;
        getView();
        init();
    }

    /**
     * Holds the views found once in init, so setData and setDetail do not search the layout again.
     */
    class ViewHolder {
        TextView tv_Mileage, tv_MileageUnit;
        FlowLayout fl_Detail;
        TextView tv_Tips;
    }

    private void init() {
        // Only the constructor calls init, so vh is still null here and a holder is created; the
        // check only keeps a later call from replacing it.
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.tv_Mileage = (TextView) view.findViewById(R.id.tv_mileage);
        vh.tv_MileageUnit = (TextView) view.findViewById(R.id.tv_mileage_unit);
        vh.fl_Detail = (FlowLayout) view.findViewById(R.id.fl_detail);
        vh.tv_Tips = (TextView) view.findViewById(R.id.tv_tips);

        UtilTool.setImpactFont(vh.tv_Mileage);
        UtilTool.setImpactFont(vh.tv_MileageUnit);
    }

    /* (non-Javadoc)
     * @see com.alrelin.ui.main.WJBaseView#getView()
     */
    @Override
    public View getView() {
        // Inflates lazily, so the constructor's call and any later caller share one view. Passing
        // a null parent returns the layout unattached, which leaves placing it to the caller.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_sport_record_detail, null);
        }
        return view;
    }

    public void setData(SportRecordInfo info) {
        this.info = info;
        // Mileage comes from info.distance, while the mode 3 total speed uses
        // sportMainInfo.distance. info must be non-null here, since the null check only runs
        // inside setDetail.
        vh.tv_Mileage.setText(StringHandler.formatNumber(info.distance, false));
        setDetail();
    }

    private void setDetail() {
        // If any of these guards returns, fl_Detail gets no tiles, but the mileage set in setData
        // stays shown.
        if (sportMode <= 0 || info == null || info.sportMainInfo == null)
            return;

        // sport mode 3: cycling
        if (sportMode == 3) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Mode 3 gives the tips text a 15dp top and 20dp bottom margin, against 21dp and 10dp
            // in the other branch.
            params.setMargins(0, UIHelper.dipToPx(getContext(), 15), 0, UIHelper.dipToPx(getContext(), 20));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            vh.tv_Tips.setLayoutParams(params);

            // Span of the main session from its start and end times; for example, start 1000 and
            // end 4600 give 3600.
            long gpsTotalTime = info.sportMainInfo.endTime - info.sportMainInfo.startTime;
            // Raised to totalTime when the span is not longer, so the total duration tile never
            // shows less than the tile below it. With totalTime 4000 the 3600 above becomes 4000;
            // with 3000 it stays 3600.
            if (gpsTotalTime <= info.totalTime) {
                gpsTotalTime = info.totalTime;
            }
            SportRecordDetailItemView costTime = new SportRecordDetailItemView(getContext(),
                    DateTimeUtils.getHHmmssDuration(gpsTotalTime),
                    StringHandler.getString(R.string.total_duration),
                    R.drawable.ico_sport_cost_time);
            // Tiles appear in the flow in the order they are added, so moving an addView call
            // moves its tile.
            vh.fl_Detail.addView(costTime);

            SportRecordDetailItemView bikeTime = new SportRecordDetailItemView(getContext(),
                    DateTimeUtils.getHHmmssDuration(info.totalTime),
                    StringHandler.getString(R.string.label_bike_duration),
                    R.drawable.ico_sport_bike_time);
            vh.fl_Detail.addView(bikeTime);


            //总平均速度
            double totalAverageSpeed = info.sportMainInfo.distance * 1000 * 3.6 / gpsTotalTime;
            // The value shown here is distance*1000*3.6 divided by the adjusted total time. For
            // example, distance 10 over 3600 gives 10*1000*3.6/3600 = 10. Because 3.6 makes the
            // sum a double, a time of 0 yields Infinity or NaN rather than throwing.
            SportRecordDetailItemView bikeAverSpeed = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(totalAverageSpeed, false),
                    StringHandler.getString(R.string.bike_total_speed_with_unit),
                    R.drawable.avg_time);
            vh.fl_Detail.addView(bikeAverSpeed);

            //平均速度
            SportRecordDetailItemView averageSpeed = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.averageSpeed, false),
                    StringHandler.getString(R.string.bike_speed_with_unit),
                    R.drawable.ico_sport_bike_average_speed);
            // Unlike the tile above, this one shows the record's stored averageSpeed rather than a
            // value worked out here.
            vh.fl_Detail.addView(averageSpeed);

            //最快速度
            SportRecordDetailItemView maxSpeed = new SportRecordDetailItemView(getContext(),
                    StringHandler.formatNumber(info.maxSpeed, false),
                    StringHandler.getString(R.string.max_speed_with_unit),
                    R.drawable.pace);
            vh.fl_Detail.addView(maxSpeed);

            //爬坡里程
            SportRecordDetailItemView climbMileage = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.climbMileage, true),
                    StringHandler.getString(R.string.climb_mileage_with_unit),
                    R.drawable.ico_sport_climb_mileage);
            // Only the climb mileage tiles, in both branches, pass true as formatNumber's second
            // argument; every other tile passes false.
            vh.fl_Detail.addView(climbMileage);

            //爬坡高度
            SportRecordDetailItemView climbAltitude = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.climbAltitude, false),
                    StringHandler.getString(R.string.altitude_value_with_unit),
                    R.drawable.ico_sport_climb_value);
            vh.fl_Detail.addView(climbAltitude);

            //卡路里
            SportRecordDetailItemView costCalorie = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.costCalorie, false),
                    StringHandler.getString(R.string.calorie),
                    R.drawable.ico_sport_cost_calorie);
            // The calorie and two climb tiles are built the same way in both branches, so each
            // copy stands apart from the other.
            vh.fl_Detail.addView(costCalorie);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, UIHelper.dipToPx(getContext(), 21), 0, UIHelper.dipToPx(getContext(), 10));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            vh.tv_Tips.setLayoutParams(params);
            //运动时长
            SportRecordDetailItemView costTime = new SportRecordDetailItemView(getContext(),
                    DateTimeUtils.getHHmmssDuration(info.totalTime),
                    StringHandler.getString(R.string.label_duration),
                    R.drawable.ico_sport_cost_time);
            // Here the duration is totalTime as stored, with none of the start/end adjustment made
            // in mode 3.
            vh.fl_Detail.addView(costTime);

            //平均配速
            SportRecordDetailItemView averagePace = new SportRecordDetailItemView(getContext(),
                    "" + info.averagePace,
                    StringHandler.getString(R.string.average_pace_with_unit),
                    R.drawable.pace);
            // averagePace and the three step values are joined to "" as they are, with no
            // formatNumber call, so their text is whatever their own string conversion gives.
            vh.fl_Detail.addView(averagePace);

            //消耗热量
            SportRecordDetailItemView costEnergy = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.costCalorie, false),
                    StringHandler.getString(R.string.calorie),
                    R.drawable.ico_sport_cost_calorie);
            vh.fl_Detail.addView(costEnergy);

            //平均速度
            SportRecordDetailItemView average_speed = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.averageSpeed, false),
                    StringHandler.getString(R.string.average_speed_with_unit),
                    R.drawable.avg_time);
            vh.fl_Detail.addView(average_speed);

            //步频
            SportRecordDetailItemView frequency = new SportRecordDetailItemView(getContext(),
                    "" + info.averageStepFrequency,
                    StringHandler.getString(R.string.step_and_unit),
                    R.drawable.ico_sport_step_frequency);
            vh.fl_Detail.addView(frequency);

            //步幅
            SportRecordDetailItemView amplitude = new SportRecordDetailItemView(getContext(),
                    "" + info.averageStepAmplitude,
                    StringHandler.getString(R.string.step_amplitude),
                    R.drawable.ico_sport_step_amplitude);
            vh.fl_Detail.addView(amplitude);

            //步数
            SportRecordDetailItemView stepCount = new SportRecordDetailItemView(getContext(),
                    "" + info.totalStep,
                    StringHandler.getString(R.string.step_count),
                    R.drawable.ico_sport_step_count);
            vh.fl_Detail.addView(stepCount);

            //爬坡里程
            SportRecordDetailItemView climbMileage = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.climbMileage, true),
                    StringHandler.getString(R.string.climb_mileage_with_unit),
                    R.drawable.ico_sport_climb_mileage);
            vh.fl_Detail.addView(climbMileage);


            //爬坡高度
            SportRecordDetailItemView climbAltitude = new SportRecordDetailItemView(getContext(),
                    "" + StringHandler.formatNumber(info.climbAltitude, false),
                    StringHandler.getString(R.string.altitude_value_with_unit),
                    R.drawable.ico_sport_climb_value);
            vh.fl_Detail.addView(climbAltitude);

        }
    }
}
