/*
 * Chart tab of a sport record: it inflates its layout once and binds an area chart, a y-axis unit
 * label and a pie view, and setData fills them from a SportRecordInfo. Records in mode 3 plot
 * speed with elevation, other modes plot step data, and every mode shows the uphill, flat and
 * downhill pie from the record's roadInfo.
 */
package com.alrelin.ui.sport.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.widget.sport.AreaViewGroup;
import com.alrelin.widget.sport.pie.PieView;

/**
 * 图表界面
 */

public class SportRecordChartPage extends WJBaseView implements View.OnClickListener {

    private View view;
    private ViewHolder vh;

    public SportRecordChartPage(Context context, int sportMode) {
        super(context);

        // getView must run before init, because init looks up child views inside the inflated
        // view.
        getView();
        init();
    }


    private void init() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.areaViewGroup = (AreaViewGroup) view.findViewById(R.id.area_view);
        vh.tvYunit = (TextView) view.findViewById(R.id.tv_yunit);
        vh.pieView = (PieView) view.findViewById(R.id.pieview);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public View getView() {
        // Inflated lazily and cached, so the activity's getView call returns the same view the
        // holder was bound to.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_sport_chart, null);
        }
        return view;
    }

    @Override
    public void OnDestory() {
        super.OnDestory();
        AVBHelper.destory();
        AVHelper.destory();
    }

    /**
     * Call only after the constructor, since it writes into the views bound by init.
     */
    public void setData(SportRecordInfo sportRecordInfo) {
        if (sportRecordInfo.sportMode == 3) {
            vh.tvYunit.setText(R.string.unit_speed_elevation);
            vh.areaViewGroup.setBikeData(sportRecordInfo.sportMainInfo.distance,
                    sportRecordInfo.minAltitude,
                    sportRecordInfo.maxAltitude,
                    sportRecordInfo.maxSpeed,
                    sportRecordInfo.averageSpeed,
                    sportRecordInfo.altitudeData,
                    sportRecordInfo.speedData);
        } else {
            vh.tvYunit.setText(R.string.unit_step_elevation);
            // Total time is divided by 1000 and then by 20 and passed as the first value; 600000
            // gives 600 / 20 = 30.
            double avgAltitude = sportRecordInfo.totalTime / 1000.0 / 20.0;
            vh.areaViewGroup.setData(avgAltitude,
                    sportRecordInfo.minAltitude,
                    sportRecordInfo.maxAltitude,
                    sportRecordInfo.maxStep,
                    sportRecordInfo.averageStepFrequency,
                    sportRecordInfo.altitudeData,
                    sportRecordInfo.stepData);
        }

        // Needs a non-null roadInfo; its pieDatas were built when that RoadInfo was constructed.
        vh.pieView.updateDatas(sportRecordInfo.roadInfo.pieDatas);
    }

    class ViewHolder {
        AreaViewGroup areaViewGroup;
        TextView tvYunit;
        PieView pieView;
    }

}
