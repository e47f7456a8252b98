/*
 * Shows one pace split whose pace label is widened by extra right padding, either at once or
 * animated. The setData methods fill the labels and store a scale. The first measure pass turns
 * that scale into a pixel width, animationW, from the row's free room, and the padding grows from
 * 0 to that width.
 */
package com.alrelin.widget.sport;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.PaceDetail;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;

/**
 * 
 * 运动结束时配速详情的Item，带动画
 */
public class SportRecordPaceItemView extends LinearLayout{
	//运动配速
	private  TextView tv_Pace,tv_Mileage,tvTotalTime;
	private ValueAnimator animator;
	private double animationW;
	/**
	 * pw is this row's measured width, and cw is the width its three labels and the pace label's
	 * left margin take.
	 */
	private int pw,cw;
	private double scale = 1d;
	private boolean animation;
	private long duration;
	private String TAG = "SportRecordPaceItemView";

	public SportRecordPaceItemView(Context context) {
		this(context, null);
	}
    
    public SportRecordPaceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        
    }

    private void init() {
    	LayoutInflater.from(getContext()).inflate(R.layout.view_sport_record_pace_item, this);
    	tv_Pace =(TextView) findViewById(R.id.tv_pace);
    	tv_Mileage = (TextView) findViewById(R.id.tv_mileage);
    	tvTotalTime =(TextView) findViewById(R.id.tv_total_time);
    }


	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		   super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		   measureChildren(widthMeasureSpec, heightMeasureSpec);

		   // The cast needs tv_Pace's parent in the layout to be a FrameLayout.
		   FrameLayout.LayoutParams tp = (FrameLayout.LayoutParams) tv_Pace.getLayoutParams();

		   // Once both widths are positive, no later pass recomputes them or animationW, so the
		   // scale from a later setData call does not change the width.
		   if(cw<=0||pw<=0){
			   cw = tv_Pace.getMeasuredWidth()+tv_Mileage.getMeasuredWidth()+tvTotalTime.getMeasuredWidth()+tp.leftMargin;
			   pw = getMeasuredWidth();
			   if(animationW<=0)
			   {
				   // The scale is capped at 1. With pw 1000 and cw 400, scale 0.5 gives 300 px and
				   // scale 1.4 gives 600.
				   if(scale > 1){
					   scale = 1;
				   }
				   animationW = scale*(pw -cw);
			   }

			   // The animator exists only after startAnimation has run, so an animated item starts
			   // here only if startAnimation was called before the first measure.
			   if(animation && animator !=null && !animator.isRunning()){
				   animator.start();
			   }

			   if(!animation){
				   tv_Pace.setPadding(UIHelper.dipToPx(getContext(), 15),UIHelper.dipToPx(getContext(), 1),(int) (UIHelper.dipToPx(getContext(), 15)+animationW),
				    				UIHelper.dipToPx(getContext(), 2));
			   }
		   }
		  
    }

    public void setData(PaceDetail pd,double scale,int rId){
    	tv_Pace.setText(pd.paceString);
    	tv_Mileage.setText(pd.kmCount+"");
    	tvTotalTime.setText(DateTimeUtils.getHHmmssDuration(pd.toStartTime));
    	tv_Pace.setBackgroundResource(rId);
    	tv_Mileage.setBackgroundResource(rId);
    	this.scale = scale;
    	this.animation = true;
    	invalidate();
    }
    
    public void setDataNoAnimation(PaceDetail pd,double scale,int rId){
    	tv_Pace.setText(pd.paceString);
    	tv_Mileage.setText(pd.kmCount+"");
    	tvTotalTime.setText(DateTimeUtils.getHHmmssDuration(pd.toStartTime));
    	tv_Pace.setBackgroundResource(rId);
    	tv_Mileage.setBackgroundResource(rId);
    	this.scale = scale;
    	this.animation = false;
    	invalidate();
    }
    
    public void startAnimation(){
    	if(duration<=0){
    		// A random duration of 800 to 2800 ms is chosen once per item.
    		duration = (long) (Math.random()*2000+800);
    	}
    	if(animator == null){
			animator = ValueAnimator.ofFloat(0, 1f);
			animator.setDuration(duration);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (Float) animation.getAnimatedValue();
					tv_Pace.setPadding(UIHelper.dipToPx(getContext(), 15),UIHelper.dipToPx(getContext(), 1),UIHelper.dipToPx(getContext(), 15)+(int)(value*animationW),
							UIHelper.dipToPx(getContext(), 2));
				}
			});
		}
    	
    	// Before the first measure animationW is 0, so nothing starts here and the measure pass
    	// starts the animator instead.
    	if(animationW>0){
    		animator.start();
    	}
    }
    
    @Override
    public void clearAnimation(){
    	if(animator!=null&&animator.isRunning()){
    		animator.cancel();
    	}
    	tv_Pace.setPadding(UIHelper.dipToPx(getContext(), 15),UIHelper.dipToPx(getContext(), 1),UIHelper.dipToPx(getContext(), 15),
				UIHelper.dipToPx(getContext(), 2));
    }
}
