/*
 * A single-value goal picker. The type field chooses the list, where 0 is distance, 1 is time and
 * 2 is calories. Each generator fills a display-string array and a matching value array, and both
 * are indexed by the picker position. On Done, selectValue wraps the chosen value in a
 * SportTargetInfo and returns it with result code 70 under "SportTargetInfo_1".
 */
package com.alrelin.ui.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.picker.NumberPickerView;

import in.workarounds.bundler.Bundler;

public class SportGoalPickerActivity extends WJBaseActivity implements View.OnClickListener {
    public static final int RESULE_CODE = 70;
    int type;
    
    private String[] distanceString, timeString, calorieString;
    private double[] distances;
    private long[] times;
    private int[] calories;
    private ViewHolder vh;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        setContentView(R.layout.activity_sport_goal_picker);
        init();
    }



    private void init() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.done, this);
        
        vh = new ViewHolder();
        vh.picker = (NumberPickerView) findViewById(R.id.picker);
        // type: 0 distance, 1 time, 2 calorie
        switch (type) {
        case 0:
            immersiveActionBar.setTitle(R.string.goal_distance);
            vh.picker.refreshByNewDisplayedValues(distanceGenerator(199));
            vh.picker.setHintText("  "+getString(R.string.kilometre));
            vh.picker.setValue(8);
            break;
        case 2:
            immersiveActionBar.setTitle(R.string.goal_calorie);
            vh.picker.refreshByNewDisplayedValues(calorieGenerator(20));
            vh.picker.setHintText("  "+getString(R.string.big_ka));
            vh.picker.setValue(2);
            break;
        case 1:
            immersiveActionBar.setTitle(R.string.goal_time);
            vh.picker.refreshByNewDisplayedValues(timeGenerator(47));
            vh.picker.setValue(4);
            break;
        }
        
        
    }

    /**
     * A cached array of the same length is reused. Distances run from 1.0 to 100.0 km in 0.5 km
     * steps, stored in metres to match the comparison against distance in SportControlView. Only
     * the last label goes through StringUtils.subZeroAndDot.
     */
    private String[] distanceGenerator(int num) {
        if (distanceString != null && distanceString.length == num)
            return distanceString;
        distanceString = new String[num];
        distances = new double[num];
        float start = 0.5f;
        for (int i = 0; i < num; i++) {
            start = start + 0.5f;
            distances[i] = start * 1000;
            distanceString[i] = getString(R.string.float_one, start);
        }

        distanceString[num - 1] = StringUtils.subZeroAndDot(distanceString[num - 1]);
        return distanceString;
    }
    
    
    /**
     * Times run from 10 minutes to 240 minutes in 5-minute steps, stored in milliseconds. This
     * matches the millisecond comparison in SportControlView.updateSportTime.
     */
    private String[] timeGenerator(int num) {
        if (timeString != null && timeString.length == num)
            return timeString;
        timeString = new String[num];
        times = new long[num];
        long start = 5*60*1000;
        for (int i = 0; i < num; i++) {
            start = start + 5*60*1000;
            times[i] = start;
            timeString[i] = DateTimeUtils.getHHmmssDuration(start);
        }
        return timeString;
    }
    
    /**
     * Calories run from 100 to 2000 in steps of 100, and each label is the plain number.
     */
    private String[] calorieGenerator(int num) {
        if (calorieString != null && calorieString.length == num)
            return calorieString;
        calorieString = new String[num];
        calories = new int[num];
        int start = 0;
        for (int i = 0; i < num; i++) {
            start = start + 100;
            calories[i] = start;
            calorieString[i] = start+"";
        }
        return calorieString;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_btn:
            finish();
            break;
        case R.id.right_btn:
            selectValue();
            break;
        default:
            break;
        }
    }



    /**
     * The picker index is used to look up the parallel value array that the generator filled for
     * the current type.
     */
    private void selectValue() {
        int value = vh.picker.getValue();
        SportTargetInfo target =null;
        switch (type) {
        case 0:
            target = new SportTargetInfo(0, distances[value]);
            break;
        case 2:
            target = new SportTargetInfo(2, calories[value]);
            break;
        case 1:
            target = new SportTargetInfo(1, times[value]);
            break;
        }
        
        Intent intent = new Intent();
        intent.putExtra("SportTargetInfo_1",target);
        setResult(RESULE_CODE, intent);
        finish();
    }
    
    
    

    class ViewHolder {
        NumberPickerView picker;
        
    }
    
    
}
