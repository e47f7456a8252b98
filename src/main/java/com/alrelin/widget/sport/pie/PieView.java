/*
 * Draws a pie chart whose slices, laid out by PieDataHelper with blank gaps, are filled wedges on
 * a circle sized to the view, with an optional inner circle in the blank colour making a ring.
 * updateDatas adds one PieTextView label per data slice as a child; onMeasure fixes the radius and
 * bounds; onDraw paints wedges and inner circle, then drawLine draws leader lines for the first
 * three data slices and moves their labels to the line ends through margins.
 */
package com.alrelin.widget.sport.pie;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alrelin.R;

import java.util.ArrayList;
import java.util.List;

public class PieView extends FrameLayout {
	private List<PieData> datas;
	private float radius;//设置的整圆半径
	/**
	 * Leader line offsets in pixels: the slanted part moves sXOffset1 across and sYOffset up or
	 * down, then the flat part runs sXOffset2 across.
	 */
	private final float sXOffset1 = 25;
	private final float sXOffset2 = 36;
	private final float sYOffset = 36;
	private boolean solid = false;
	private float innerRadius = 0.3f;//内圆半径/整圆半径
	private float outRadius = 1.0f;//整圆半径/控件大小

	private final Paint textPaint = new Paint();
	private Paint paint,linePaint;
	private RectF rectF = new RectF();
	private int blankColor;//pie中占位空白颜色

	public PieView(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
		paint = new Paint();
		linePaint = new Paint();

		TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet,R.styleable.PieView);
		solid = typedArray.getBoolean(R.styleable.PieView_solid,false);
		blankColor = typedArray.getColor(R.styleable.PieView_blankColor,Color.parseColor("#f1f1f1"));
		innerRadius = typedArray.getFloat(R.styleable.PieView_innerRadius,0.3f);
		outRadius = typedArray.getFloat(R.styleable.PieView_outRadius,1.0f);
		String text = typedArray.getString(R.styleable.PieView_text);

		// A negative ratio falls back to 0.3; a ratio above 1 is clamped to the full radius when
		// drawn.
		if(innerRadius < 0){
			innerRadius = 0.3f;
		}

		typedArray.recycle();

		paint.setAntiAlias(true);

		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(15);
		textPaint.setStrokeWidth(5);
		textPaint.setTextAlign(Paint.Align.CENTER);

		linePaint.setColor(getResources().getColor(R.color.color_bfbfbf));
		linePaint.setStrokeWidth(2);
		linePaint.setAntiAlias(true);

		// In the layout editor sample slices come from the text attribute, at least three
		// comma-separated shares, defaulting to 0.15, 0.05 and 0.80 with random colours.
		if(isInEditMode()){
			if(text == null){
				text = "0.15,0.05,0.80";
			}

			String[] textPercent = text.split(",");

			List<PieData> inputList = new ArrayList<PieData>();
			for(int i =0;i<3;i++){
				int color = Color.argb(255,(int)(Math.random() * 255),(int)(Math.random() * 255),(int)(Math.random() * 255));
				float percent = Float.valueOf(textPercent[i]);
				PieData pieData = new PieData();
				pieData.color = color;
				pieData.percent = percent;
				pieData.bigText = "hello";
				pieData.smallText = "world from";
				inputList.add(pieData);
			}
			updateDatas(inputList);
		}

		// FrameLayout skips onDraw by default, so drawing has to be turned back on for the pie to
		// appear.
		setWillNotDraw(false);
	}

	/**
	 * PieDataHelper reorders the list and labels are counted in that order. The third label is
	 * right-aligned because it is placed left of its line. Labels of earlier data are removed.
	 */
	public void updateDatas(List<PieData> inputDatas) {

		datas = PieDataHelper.process(inputDatas,blankColor);
		removeAllViews();

		int index = 0;
		for (PieData wrapper : datas) {
			if (wrapper.type != 0) {
				continue;
			}

			final PieTextView pieTextView = new PieTextView(getContext());
			pieTextView.updatePieData(wrapper);
			wrapper.textView = pieTextView;

			if (index == 2) {
				pieTextView.updateGravity(Gravity.RIGHT);
			}

			addView(pieTextView);
			index++;
		}

		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,final int heightMeasureSpec) {
		// The sizes from the previous pass are read before super.onMeasure replaces them, so
		// radius and bounds are recomputed only when the size changes.
		int widthBefore = getMeasuredWidth();
		int heightBefore = getMeasuredHeight();
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);

		if(widthBefore == getMeasuredWidth() && heightBefore == getMeasuredHeight()) {
			return;
		}

		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		int minSize = width > height ? height : width;
		// E.g. 300 by 200 pixels with no padding and outRadius 1 gives a radius of 100, centred at
		// (150, 100).
		radius = minSize * outRadius / 2;//设置整圆半径
		int x = getMeasuredWidth() / 2;
		int y = getMeasuredHeight() / 2;
		rectF.set(x - radius , y - radius , x + radius , y + radius);

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(datas == null || datas.size() == 0) return;
		for(PieData pieData : datas){

			paint.setColor(pieData.color);
			float sweepAngle = pieData.getSweepAngle();
			// Blank gaps are drawn too, as wedges in the blank colour; useCenter makes each a
			// filled sector.
			canvas.drawArc(rectF,pieData.getStartAngel(),sweepAngle,true,paint);
		}

		if(!solid){
			//用占位颜色绘制内圆
			paint.setColor(blankColor);
			float innerRadiusTemp = radius * innerRadius;
			if(innerRadiusTemp > radius){
				innerRadiusTemp = radius;
			}
			canvas.drawCircle(rectF.centerX() , rectF.centerY() , innerRadiusTemp , paint);
		}

		int index = 0;
		for(PieData wrapper :datas){
			if(wrapper.type != 0){
				continue;
			}
			drawLine(canvas,index,wrapper);
			index++;
		}

		// drawLine changes label margins while drawing; the layout request lets those margins take
		// effect.
		requestLayout();
	}

	private void drawLine(Canvas canvas,int index,PieData wrapper) {

		if(index >= 3 || wrapper == null || wrapper.type != 0 || wrapper.textView == null){
			return;
		}

		PieTextView pieTextView = wrapper.textView;
		FrameLayout.LayoutParams layoutParams = (LayoutParams) pieTextView.getLayoutParams();

		switch(index){
			case 0:
				// The first slice ends 1.8 degrees short of 0, so half its sweep plus 1.8 is its
				// middle, measured upward from the x axis; e.g. with shares 0.15, 0.05, 0.80 it is
				// 27.99 degrees.
				float radian = (float) Math.toRadians((wrapper.getSweepAngle() + PieDataHelper.blankAngel) / 2.0f);
				float startX = (float) (rectF.centerX() + Math.cos(radian) * radius);
				float startY = (float) (rectF.centerY() - Math.sin(radian) * radius);
				float stopX = startX + sXOffset1;
				float stopY = startY - sYOffset;
				canvas.drawLine(startX , startY , stopX , stopY , linePaint);
				float stopX2 = stopX + sXOffset2;
				canvas.drawLine(stopX , stopY , stopX2 , stopY , linePaint);
				layoutParams.setMargins((int)stopX2 + 5 ,(int)stopY - 20 ,0,0);
				break;
			case 1:
				// The second slice starts 1.8 degrees past 0 and runs clockwise, so the same angle
				// now lies below the axis and the sine is added.
				radian = (float) Math.toRadians((wrapper.getSweepAngle() + PieDataHelper.blankAngel) / 2.0f);
				startX = (float) (rectF.centerX() + Math.cos(radian) * radius);
				startY = (float) (rectF.centerY() + Math.sin(radian) * radius);
				stopX = startX + sXOffset1;
				stopY = startY + sYOffset;
				canvas.drawLine(startX , startY , stopX , stopY , linePaint);
				stopX2 = stopX + sXOffset2;
				canvas.drawLine(stopX , stopY , stopX2 , stopY , linePaint);
				layoutParams.setMargins((int)stopX2 + 5 ,(int)stopY - 20 ,0,0);
				break;
			case 2:
				// The middle is taken from the start and end angles; e.g. 22.86 and 302.22 give
				// 162.54, which is at most 180 and on screen below the centre, so the line bends
				// downward.
				float averageAngle = (wrapper.getStartAngel() + wrapper.getEndAngel()) / 2.0f;
				boolean up = (averageAngle <= 180);
				radian = (float) Math.toRadians(Math.abs(averageAngle - 180));
				float sY = up ? sYOffset : -sYOffset;
				startX = (float) (rectF.centerX() - Math.cos(radian) * radius);
				startY = (float) (rectF.centerY() + Math.sin(radian) * radius * (up ? 1 : -1));
				stopX = startX - sXOffset1;
				stopY = startY + sY;
				canvas.drawLine(startX , startY , stopX , stopY , linePaint);
				stopX2 = stopX - sXOffset2;
				canvas.drawLine(stopX , stopY , stopX2 , stopY , linePaint);
				// The label is moved left by its measured width so it ends 5 pixels before the
				// line.
				layoutParams.setMargins((int)stopX2 - 5 - pieTextView.getMeasuredWidth(),(int)stopY - 20 ,0,0);
				break;
			default:
				break;
		}
	}

	@Override
	protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
		// addView without params uses these, and wrap-content labels give case 2 in drawLine the
		// text width it subtracts.
		FrameLayout.LayoutParams layoutParams = super.generateDefaultLayoutParams();
		layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		return layoutParams;
	}
}
