/*
 * Shows a sport goal as a number with a unit, and opens the goal-setting screen when its set-goal
 * row is tapped. setGoalText formats the goal by its type. updateAnimationValue scales and fades
 * both labels, and swaps in the new text while they are small.
 */
package com.alrelin.widget.sport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;

import in.workarounds.bundler.Bundler;

import java.text.DecimalFormat;

public class SportGoalView extends RelativeLayout implements View.OnClickListener{
    private ViewHolder vh;
	private boolean isChangeDate;
    public SportGoalView(Context context) {
        this(context, null);
    }

    public SportGoalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init(){
    	inflate(getContext(), R.layout.view_sport_goal, this);
        // The layout editor gets only the inflated layout, without view lookup or the custom font.
        if (isInEditMode()) return;
        initView();
    }

    private void initView() {
        if(vh == null) vh =new ViewHolder();
        vh.tvGoal =(TextView) findViewById(R.id.tv_goal);
        vh.tvGoalUnit = (TextView) findViewById(R.id.tv_goal_unit);
        vh. llSetGoal = (LinearLayout) findViewById(R.id.ll_set_goal);
        vh.llSetGoal.setOnClickListener(this);
        UtilTool.setImpactFont(vh.tvGoal);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_set_goal:
			Intent intent = Bundler.sportGoalActivity().intent(getContext());
			
			((Activity)getContext()).startActivityForResult(intent, 0);
			break;
		}

	}
	
    public void setGoalText(SportTargetInfo spi) {
    	switch (spi.type) {
		case 0:
			//距离
			vh.tvGoalUnit.setVisibility(View.VISIBLE);
			// A value of 1000 or more is shown in kilometres with two decimals, so 1500 gives
			// 1.50; a smaller value stays in metres.
			if(spi.value>=1000){
				DecimalFormat df = new DecimalFormat("0.00");
				vh.tvGoal.setText(df.format(spi.value/1000d));
				vh.tvGoalUnit.setText(R.string.kilometre);
			}else{
				vh.tvGoal.setText(getContext().getString(R.string.float_one, spi.value));
				vh.tvGoalUnit.setText(R.string.metre);
			}
			break;
		case 1:
			// The duration is truncated to long and the unit label is hidden; types 0 and 2 make
			// it visible again.
			vh.tvGoal.setText(DateTimeUtils.getHHmmssDuration((long) spi.value));
			vh.tvGoalUnit.setVisibility(View.GONE);
			break;
		case 2:
			//消耗卡路里
			vh.tvGoalUnit.setVisibility(View.VISIBLE);
			vh.tvGoal.setText(""+(int)spi.value);
			vh.tvGoalUnit.setText(R.string.big_ka);
			break;
		}
	}

	public void updateAnimationValue(float value, SportTargetInfo spi) {
		vh.tvGoal.setScaleX(value);
		vh.tvGoal.setScaleY(value);
		vh.tvGoalUnit.setScaleX(value);
		vh.tvGoalUnit.setScaleY(value);
		vh.tvGoal.setAlpha(value);
		vh.tvGoalUnit.setAlpha(value);
		// The text is swapped only once per cycle, when value first drops below 0.5: going from 1
		// to 0.4 swaps it, and a later 0.3 does not. The flag clears only when value goes above 1,
		// so another swap needs the animation to pass 1.
		if(value<0.5&&!isChangeDate){
			setGoalText(spi);
			isChangeDate = true;
		}else if(value>1){
			isChangeDate = false;
		}
	}
	
    class ViewHolder{
    	TextView tvGoal,tvGoalUnit;
    	LinearLayout llSetGoal;
    }
	
}
