/*
 * Fills the area under a polyline of points with a vertical gradient that runs from the area color
 * to white. Input points are scaled in place from data units to pixels. This happens in setDatas
 * when the size is already known, or otherwise in onMeasure at the first size, and hasFormat stops
 * onMeasure from scaling them a second time. An optional listener receives the raw maxima found
 * during scaling.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ChartView extends View {

	private ArrayList<PointF>		mDatas;			//数据
	private int 				width;
	private int 				height;
	private Paint				mPaint;
	private Path				mPath;
	/**
	 * Read only when the gradient is first created in onMeasure, so setColor after that point does
	 * not change the drawn color.
	 */
	private int 				areaColor		= 0xff3dd1a5;	//区域颜色
	private int 				areaAlpha		= 255;
	private LinearGradient		mLinearGradient;
	private PointF[]			mControls;
	private OnFormatFinishListener		listener;
	private boolean				hasFormat=false;
	interface OnFormatFinishListener {
		void onFormatFinish(float maxX, float maxY);
	}
	
	public ChartView(Context context) {
		this(context, null);
	}

	public ChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mControls = new PointF[2];
		mDatas = new ArrayList<PointF>();
		mPaint = new Paint();
		mPath = new Path();
		mPaint.setAlpha(areaAlpha);
		mPaint.setAntiAlias(true);
	}
	/**
	 * The caller's list is kept by reference, and formatData modifies its points. If the view has
	 * no size yet, the points stay unscaled until onMeasure.
	 */
	public void setDatas(ArrayList<PointF> datas) {
		if (datas == null) {
			return;
		}
		//将数据格式化
		this.mDatas = datas;
		if (width<=0||height<=0) {
			return;
		}
		hasFormat=true;
		formatData(datas);
		invalidate();
	}
	/**
	 * Negative y is clamped to 0. x is scaled so the largest x reaches the right edge, and y so
	 * the largest y reaches 80% of the height; y is then flipped because the canvas grows
	 * downward. Example: width 400 with largest x 20 gives a factor of 20, so x 5 becomes 100.
	 * Height 200 with largest y 50 gives 3.2, so y 25 becomes 80 and then 120. Both maxima must be
	 * positive.
	 */
	private void formatData(ArrayList<PointF> data) {
		float xmaxValue = 0;
		float ymaxValue = 0;
		for (PointF poit : data) {
			if(poit.y<0){
				poit.y=0;
			}
			if (xmaxValue < poit.x) 
				xmaxValue = poit.x;
			if (ymaxValue < poit.y) 
				ymaxValue = poit.y;
		}
		float xFac = width / xmaxValue;
		float yFac=(float) (height*0.8/ymaxValue);
		for (PointF poit : data) {
			poit.x *= xFac;
			poit.y*=yFac;
			poit.y=height-poit.y;
		}
		// The listener receives the maxima in data units, not in pixels.
		if (listener != null) {
			listener.onFormatFinish(xmaxValue, ymaxValue);
		}
	}
	public void setColor(int color){
		this.areaColor=color;
	}
	public void setAlpha(int alpha){
		this.areaAlpha=alpha;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Work runs only when the measured size changes. The gradient is created once, at the
		// first size.
		if (height!=getMeasuredHeight()||width!=getMeasuredWidth()) {
			width=getMeasuredWidth();
			height=getMeasuredHeight();
			if (!hasFormat&&mDatas!=null&&mDatas.size()>0) {
				formatData(mDatas);
				hasFormat=true;
			}
			if (mLinearGradient==null) {
				mLinearGradient = new LinearGradient(
						width/2, 0, width/2, height, new int[] { areaColor, Color.WHITE },
						null, Shader.TileMode.MIRROR);
				mPaint.setShader(mLinearGradient);
			}
			invalidate();
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawChart(canvas, mPaint, mPath, mDatas);

	}
	private void drawChart(Canvas canvas, Paint paint, Path path, ArrayList<PointF> data) {
		// Fewer than four points draws nothing.
		if (data == null || data.size() < 4) {
			return;
		}
		path.reset();
		path.moveTo(0, height);
		path.lineTo(0, data.get(0).y+30);
		int count=data.size();
		// The first point restarts the contour at the bottom-left. The last point is carried flat
		// to the right edge, and the shape then drops to the bottom-right and closes.
		for (int i=0;i<count;i++) {
			PointF item = data.get(i);
			if (i == 0) {
				path.moveTo(0, height);
				path.lineTo( item.x, item.y);
			} else if (i == data.size() - 1) {
				path.lineTo(item.x, item.y);
				path.lineTo(width, item.y);
			} else {
				path.lineTo( item.x, item.y);
			}
		}
		path.lineTo(width, height);
		path.close();
		canvas.drawPath(path, paint);
	}

	public void setOnFormatFinish(OnFormatFinishListener listener) {
		this.listener = listener;
	}
}
