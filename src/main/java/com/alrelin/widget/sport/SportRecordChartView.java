/*
 * Wraps a ChartView with axis labels. Data goes straight to the ChartView, and once the chart has
 * worked out its maxima it calls onFormatFinish. That call writes labels at one third, two thirds
 * and the full maximum of each axis. The other setters style all nine labels or pass colour and
 * alpha on to the chart area.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;

import java.util.ArrayList;

/**
 * 运动详情页用户配速图表View
 */
public class SportRecordChartView extends RelativeLayout implements ChartView.OnFormatFinishListener{
	
	private ViewHolder vh;
	
	public SportRecordChartView(Context context) {
		this(context, null);
	}

	public SportRecordChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SportRecordChartView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private int width,height;
	private void init(){
		if(vh == null) vh = new ViewHolder();
		LayoutInflater.from(getContext()).inflate(R.layout.view_sport_record_chart, this);
		vh.chartView = (ChartView) findViewById(R.id.chart_view);
		// Registers this view so the chart reports its maxima back through onFormatFinish.
		vh.chartView.setOnFormatFinish(this);
		vh.tv_0 = (TextView)findViewById(R.id.tv_0);
		vh.tv_X1 = (TextView)findViewById(R.id.tv_x1);
		vh.tv_X2 = (TextView)findViewById(R.id.tv_x2);
		vh.tv_X3 = (TextView)findViewById(R.id.tv_x3);
		vh.tv_Y1 = (TextView)findViewById(R.id.tv_y1);
		vh.tv_Y2 = (TextView)findViewById(R.id.tv_y2);
		vh.tv_Y3 = (TextView)findViewById(R.id.tv_y3);
		vh.tv_Xunit = (TextView)findViewById(R.id.tv_xunit);
		vh.tv_Yunit = (TextView)findViewById(R.id.tv_yunit);
	}
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
    }
    
    public void setDatas(final ArrayList<PointF> datas){
    	vh.chartView.setDatas(datas);
    }

    /**
     * Applies to all nine labels, including tv_0 and both unit labels.
     */
    public void setTextColor(int color) {
		vh.tv_0.setTextColor(color);
		vh.tv_X1.setTextColor(color);
		vh.tv_X2.setTextColor(color);
		vh.tv_X3.setTextColor(color);
		vh.tv_Y1.setTextColor(color);
		vh.tv_Y2.setTextColor(color);
		vh.tv_Y3.setTextColor(color);
		vh.tv_Xunit.setTextColor(color);
		vh.tv_Yunit.setTextColor(color);
	}
	
    public void setTextSize(float size) {
    	vh.tv_0.setTextSize(size);
		vh.tv_X1.setTextSize(size);
		vh.tv_X2.setTextSize(size);
		vh.tv_X3.setTextSize(size);
		vh.tv_Y1.setTextSize(size);
		vh.tv_Y2.setTextSize(size);
		vh.tv_Y3.setTextSize(size);
		vh.tv_Xunit.setTextSize(size);
		vh.tv_Yunit.setTextSize(size);
	}
	
	public void setXunit(String xUnit){
		vh.tv_Xunit.setText(xUnit);
	}
	
	public void setYunit(String yUnit){
		vh.tv_Yunit.setText(yUnit);
	}
	
	public void setAreaColor(int color){
		vh.chartView.setColor(color);
	}
	
	public void setAreaAlpha(int alpha){
		vh.chartView.setAlpha(alpha);
	}
	
	//最大值 取其 1/3 2/3
	public void setXYAxis(float xMax,float yMax){
		// Each label is truncated to int. For xMax 10 and yMax 9 the X labels read 3, 6 and 10 and
		// the Y labels 3, 6 and 9, with tv_Y1 holding the maximum and tv_Y3 the lowest third.
		int x1 = (int) (xMax/3);
		int x2 = (int) (xMax*2/3);
		int y3 = (int) (yMax/3);
		int y2 = (int) (yMax*2/3);
		// A third-mark that truncates to 0 or below is hidden: xMax 2 hides tv_X1 (0) but shows
		// tv_X2 (1). The maximum labels always get their text set.
		if(x1<=0){
			vh.tv_X1.setVisibility(View.GONE);
		}else{
			vh.tv_X1.setVisibility(View.VISIBLE);
			vh.tv_X1.setText(x1+"");
		}
		
		if(x2<=0){
			vh.tv_X2.setVisibility(View.GONE);
		}else{
			vh.tv_X2.setVisibility(View.VISIBLE);
			vh.tv_X2.setText(x2+"");
		}
		vh.tv_X3.setText((int)xMax+"");
		
		if(y3<=0){
			vh.tv_Y3.setVisibility(View.GONE);
		}else{
			vh.tv_Y3.setVisibility(View.VISIBLE);
			vh.tv_Y3.setText(y3+"");
		}
		
		if(y2<=0){
			vh.tv_Y2.setVisibility(View.GONE);
		}else{
			vh.tv_Y2.setVisibility(View.VISIBLE);
			vh.tv_Y2.setText(y2+"");
		}
		vh.tv_Y1.setText((int)yMax+"");
	}

	@Override
	public void onFormatFinish(float xMax, float yMax) {
		// The X maximum from the chart is raised by 1 before labelling, so xMax 8 gives X labels
		// 3, 6 and 9.
		setXYAxis(xMax+1, yMax);
	}
	
	private boolean hasFormat = false;
	private ArrayList<PointF> datas;
    class ViewHolder{
    	TextView tv_0 , tv_X1,tv_X2,tv_X3,tv_Y1,tv_Y2,tv_Y3,tv_Xunit,tv_Yunit;
    	ChartView chartView;
    }
}
