/*
 * Draws a two-band ride chart: a speed area above an elevation area, sharing one X axis, with a
 * dashed average-speed line and unit labels. setData copies the ride values and point lists into
 * the view and invalidates. onDraw then creates the shared AVBHelper.is layout from the view size
 * and the value ranges, if it does not exist yet. It then draws the axes, the areas, the average
 * line and the units, in that order. Margins, tick marks, area rectangles, divider height, text
 * and stroke sizes are all read from AVBHelper.is, so it must exist before any paint getter or
 * draw step runs. Paints are built on first use and reused afterwards.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.sport.record.APoint;
import com.alrelin.ui.sport.record.AVBHelper;
import com.alrelin.ui.sport.record.TickInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

public class BikeAreaView extends View {
	private Paint			axisPaint;
	private Paint			textPaint;
	private Paint			elevationPaint;
	private Paint			speedPaint;
	private Paint			elevationStrokePaint;
	private Paint			speedStrokePaint;
	private Paint			avgPaint;
	private Paint			avgTextPaint;
	private Path			elevationStrokePath;
	private Path			speedStrokePath;
	private int				elevationColor;		   //低处颜色
	private int				topColor;			   //高处颜色，上颜色
	/**
	 * topMaxBg colors only the speed unit label, and bottomMaxBg colors only the altitude unit
	 * label.
	 */
	private int				topMaxBg;
	private int				bottomMaxBg;
	private int				axisColor;
	/**
	 * Set only in onMeasure, and passed to AVBHelper.init as the drawing size.
	 */
	private int				width;
	private int				height;
	private ArrayList<APoint>	altitudeData;			//海拔数据
	private ArrayList<APoint>	speedData;				//速度数据
	private double			maxAltitude;
	private double			minAltitude;
	private double			maxSpeed;
	private double			avgSpeed;
	private double			distance;
	/**
	 * Becomes true once a nonzero distance arrives. Until then onDraw draws nothing.
	 */
	private boolean			hasData;
	private Path			elevationPath;
	private Path			speedPath;
	private Path			avgPath;
	public BikeAreaView(Context context) {
		this(context, null);
	}
	public BikeAreaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init() {
		altitudeData = new ArrayList<APoint>();
		speedData = new ArrayList<APoint>();
		axisColor = getContext().getResources().getColor(R.color.color_8e8e8e);
		elevationColor = getContext().getResources().getColor(R.color.color_895039);
		topColor = getContext().getResources().getColor(R.color.color_009dd1);
		topMaxBg = getContext().getResources().getColor(R.color.color_44c3ed);
		bottomMaxBg = getContext().getResources().getColor(R.color.color_b19a83);
		elevationPath = new Path();
		speedPath = new Path();
		avgPath = new Path();
		elevationStrokePath = new Path();
		speedStrokePath = new Path();
	}
	/**
	 * A distance of exactly zero is ignored, leaving the earlier data and hasData untouched.
	 * Otherwise the view's own lists are cleared and refilled, so the lists are not shared with
	 * the caller, though the APoint objects inside them are. invalidate schedules onDraw.
	 */
	public void setData(double distance, double minAltitude,double maxAltitude,double maxSpeed, double avgSpeed, ArrayList<APoint> altitudeData2, ArrayList<APoint> speedData2) {
		if (distance==0) {
			return;
		}
		this.distance = distance;
		this.minAltitude = minAltitude;
		this.maxAltitude = maxAltitude;
		this.maxSpeed = maxSpeed;
		this.avgSpeed = avgSpeed;
		this.altitudeData.clear();
		this.altitudeData.addAll(altitudeData2);
		this.speedData.clear();
		this.speedData.addAll(speedData2);
		hasData = true;
		invalidate();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		width = widthSize;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = 0;
		}
		setMeasuredDimension(width, height);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// This view calls AVBHelper.init only while AVBHelper.is is null. The size and ranges seen
		// at that first draw with data are the ones handed to the helper.
		if (AVBHelper.is==null&&hasData) {
			AVBHelper.init(width, height, minAltitude, maxAltitude, maxSpeed, avgSpeed,distance);
		}
		// The four area paths are cleared each frame so earlier frames' segments are not appended.
		// The draw order puts the axes beneath the filled areas, with the average line and labels
		// on top.
		if (hasData) {
			//先重置
			elevationPath.reset();
			speedPath.reset();
			elevationStrokePath.reset();
			speedStrokePath.reset();
			drawAxis(canvas);
			drawArea(canvas);
			drawAvg(canvas);
			drawUnit(canvas);
		}
	}
	/**
	 * The speed label sits at the top right, 5dp in from the right edge, with its baseline at its
	 * own text height. The altitude label sits at the same right offset just under the divider,
	 * with its baseline at getSecondXAxisHeight plus its text height plus 2dp.
	 */
	private void drawUnit(Canvas canvas) {
		String string= getContext().getString(R.string.speed_with_unit1);
		Rect rect = new Rect();
		// getUnitTextPaint recolors the same Paint that getTextPaint uses, so the color passed
		// here lasts only until the next call to either getter.
		getUnitTextPaint(topMaxBg).getTextBounds(string, 0, string.length(), rect);
		canvas.drawText(string, width-rect.width() - getPx(5), rect.height(), getUnitTextPaint(topMaxBg));
		
		string= getContext().getString(R.string.altitude_with_unit1);
		rect = new Rect();
		getUnitTextPaint(bottomMaxBg).getTextBounds(string, 0, string.length(), rect);
		int sh=AVBHelper.is.getSecondXAxisHeight()+rect.height()+getPx(2);
		canvas.drawText(string, width-rect.width() - getPx(5), sh, getUnitTextPaint(bottomMaxBg));
	}
	/**
	 * Draws a horizontal line at avgSpeedHeight, from oringinMarginLeft to finishMarginRight short
	 * of the right edge. The average value is written 15px right of the line start and 15px above
	 * it.
	 */
	private void drawAvg(Canvas canvas) {
		avgPath.moveTo(AVBHelper.is.oringinMarginLeft, AVBHelper.is.avgSpeedHeight);
		avgPath.lineTo(width-AVBHelper.is.finishMarginRight, AVBHelper.is.avgSpeedHeight);
		// The dash pattern is 15px drawn and 5px gap, starting 1px into the pattern. It replaces
		// the paint's effect on every call.
		DashPathEffect effect = new DashPathEffect(new float[] { 15, 5 }, 1);
		getAvgPaint().setPathEffect(effect);
		canvas.drawPath(avgPath, getAvgPaint());
		//绘制文字
		String avgText= getContext().getString(R.string.float_two, avgSpeed);
		avgText=StringUtils.subZeroAndDot(avgText);
		canvas.drawText(avgText, AVBHelper.is.oringinMarginLeft+15, AVBHelper.is.avgSpeedHeight-15, getAvgTextPaint());
	}
	/**
	 * Elevation is computed and drawn first. Speed is drawn only when elevation data is also
	 * present. For each series the helper's compute call runs before the loop, and each point's x
	 * and y are then used directly as canvas pixels.
	 */
	private void drawArea(Canvas canvas) {

		if (altitudeData != null && altitudeData.size() > 0 && hasData) {
			//计算海拔区域
			AVBHelper.is.computeElevationData(altitudeData);
			Rect elevationArea = AVBHelper.is.getElevationArea();
			//绘制海拔区域
			elevationPath.moveTo(elevationArea.left, elevationArea.bottom);
			elevationStrokePath.moveTo(elevationArea.left, elevationArea.bottom);
			for (APoint point : altitudeData) {
				elevationPath.lineTo(point.x, point.y);
				elevationStrokePath.lineTo(point.x,point.y);
			}
			elevationPath.lineTo(elevationArea.right, elevationArea.bottom);
			elevationPath.close();
			canvas.drawPath(elevationPath, getEleVationPaint());
			
			// The stroke path traces the same outline but is left open, so no line is drawn along
			// the area's base.
			elevationStrokePath.lineTo(elevationArea.right, elevationArea.bottom);
			canvas.drawPath(elevationStrokePath, getAlStrokePaint());
			//计算速度
			if (speedData != null && speedData.size() > 0) {
				//计算速度区域
				AVBHelper.is.computeSpeedData(speedData);
				Rect speedArea = AVBHelper.is.getSpeedArea();
				//绘制速度区域
				speedPath.moveTo(speedArea.left, speedArea.bottom);
				speedStrokePath.moveTo(speedArea.left, speedArea.bottom);
				for (APoint point : speedData) {
					speedPath.lineTo(point.x, point.y);
					speedStrokePath.lineTo(point.x, point.y);
				}
				speedPath.lineTo(speedArea.right, speedArea.bottom);
				speedPath.close();
				canvas.drawPath(speedPath, getSpeedPaint());
				
				speedStrokePath.lineTo(speedArea.right, speedArea.bottom);
				canvas.drawPath(speedStrokePath, getSpStrokePaint());
			}
		}
	}
	/**
	 * In the layout editor this step is skipped, while the areas and labels still draw. After the
	 * tick loops, the X axis runs at height minus getXAxisMarginBottom out to the right edge. The
	 * Y axis is shifted left by half of axisWdith so its stroke lies just left of the origin. The
	 * divider between the two bands is drawn at getSecondXAxisHeight.
	 */
	private void drawAxis(Canvas canvas) {
		if (isInEditMode()) {
			return;
		}
		//绘制X轴刻度
		for (TickInfo tikcinfo : AVBHelper.is.getXAxisTickMarks()) {
			// An X tick with empty text still gets its tick line. Y tick text is drawn without
			// this check.
			if (StringUtils.notEmpty(tikcinfo.text)) {
				//绘制x轴文字
				canvas.drawText(tikcinfo.text, tikcinfo.textPoint.x, tikcinfo.textPoint.y, getTextPaint());
			}
			canvas.drawLine(tikcinfo.tickStart.x, tikcinfo.tickStart.y, tikcinfo.tickEnd.x, tikcinfo.tickEnd.y, getAxisPaint());
		}
		//绘制Y轴刻度
		for (TickInfo tikcinfo : AVBHelper.is.getYAxisTickMarks()) {
			//绘制y轴文字
			canvas.drawText(tikcinfo.text, tikcinfo.textPoint.x, tikcinfo.textPoint.y, getTextPaint());
			canvas.drawLine(tikcinfo.tickStart.x, tikcinfo.tickStart.y, tikcinfo.tickEnd.x, tikcinfo.tickEnd.y, getAxisPaint());
		}
		//绘制X轴
		canvas.drawLine(AVBHelper.is.oringinMarginLeft, height - AVBHelper.is.getXAxisMarginBottom(), width, height - AVBHelper.is.getXAxisMarginBottom(), getAxisPaint());
		//绘制Y轴
		canvas.drawLine(AVBHelper.is.oringinMarginLeft-AVBHelper.is.axisWdith/2, height - AVBHelper.is.getXAxisMarginBottom(), AVBHelper.is.oringinMarginLeft-AVBHelper.is.axisWdith/2, 0, getAxisPaint());
		//绘制分割线
		canvas.drawLine(AVBHelper.is.oringinMarginLeft, AVBHelper.is.getSecondXAxisHeight(), width, AVBHelper.is.getSecondXAxisHeight(), getAxisPaint());
	}
	/**
	 * The stroke width is axisWdith, the same value drawAxis uses to offset the Y axis.
	 */
	private Paint getAxisPaint() {
		if (axisPaint == null) {
			axisPaint = new Paint();
			axisPaint.setColor(axisColor);
			axisPaint.setStrokeWidth(AVBHelper.is.axisWdith);
			axisPaint.setStyle(Paint.Style.STROKE);
		}
		return axisPaint;
	}
	/**
	 * The color is set again on every call because getUnitTextPaint recolors this same Paint.
	 */
	private Paint getTextPaint() {
		if (textPaint == null) {
			textPaint = new Paint();
			int textSize = AVBHelper.is.textSize;
			textPaint.setTextSize(textSize);
			textPaint.setAntiAlias(true);
		}
		textPaint.setColor(axisColor);
		return textPaint;
	}
	/**
	 * Start and end share one x, so the gradient is vertical: elevationColor at the area top fades
	 * to white at its bottom and is clamped beyond. The area rectangle is read only when the paint
	 * is first created, so later changes to the area do not move the gradient.
	 */
	private Paint getEleVationPaint() {
		if (elevationPaint == null) {
			elevationPaint = new Paint();
			Rect elevationArea = AVBHelper.is.getElevationArea();
			int top=elevationArea.top;
			int bottom=elevationArea.bottom;
			int start=elevationArea.left+elevationArea.width()/2;
			int end=elevationArea.left+elevationArea.width()/2;
			elevationPaint.setShader(new LinearGradient(start, top, end, bottom, elevationColor, Color.WHITE, Shader.TileMode.CLAMP));
			elevationPaint.setAntiAlias(true);
		}
		return elevationPaint;
	}
	/**
	 * Uses the same vertical gradient, over the speed area, running from topColor to white.
	 */
	private Paint getSpeedPaint() {
		if (speedPaint == null) {
			speedPaint = new Paint();
			Rect speedarea = AVBHelper.is.getSpeedArea();
			int top=speedarea.top;
			int bottom=speedarea.bottom;
			int start=speedarea.left+speedarea.width()/2;
			int end=speedarea.left+speedarea.width()/2;
			speedPaint.setShader(new LinearGradient(start, top, end, bottom, topColor, Color.WHITE, Shader.TileMode.CLAMP));
			speedPaint.setAntiAlias(true);
		}
		return speedPaint;
	}
	/**
	 * Solid outline paint for the elevation curve, with width areaStroke.
	 */
	private Paint getAlStrokePaint() {
		if (elevationStrokePaint == null) {
			elevationStrokePaint = new Paint();
			elevationStrokePaint.setColor(elevationColor);
			elevationStrokePaint.setAntiAlias(true);
			elevationStrokePaint.setStrokeWidth(AVBHelper.is.areaStroke);
			elevationStrokePaint.setStyle(Paint.Style.STROKE);
		}
		return elevationStrokePaint;
	}
	private Paint getSpStrokePaint() {
		if (speedStrokePaint == null) {
			speedStrokePaint = new Paint();
			speedStrokePaint.setColor(topColor);
			speedStrokePaint.setAntiAlias(true);
			speedStrokePaint.setStrokeWidth(AVBHelper.is.areaStroke);
			speedStrokePaint.setStyle(Paint.Style.STROKE);
		}
		return speedStrokePaint;
	}
	
	/**
	 * Draws in topColor with width axisWdith. drawAvg replaces its path effect with a new dash
	 * effect on every draw.
	 */
	private Paint getAvgPaint() {
		if (avgPaint == null) {
			avgPaint = new Paint();
			avgPaint.setColor(topColor);
			avgPaint.setAntiAlias(true);
			avgPaint.setStrokeWidth(AVBHelper.is.axisWdith);
			avgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		}
		return avgPaint;
	}
	
	private Paint getAvgTextPaint() {
		if (avgTextPaint == null) {
			avgTextPaint = new Paint();
			avgTextPaint.setAntiAlias(true);
			avgTextPaint.setColor(topColor);
			int textSize = AVBHelper.is.textSize;
			avgTextPaint.setTextSize(textSize);
		}
		return avgTextPaint;
	}
	/**
	 * Creates textPaint if getTextPaint has not done so yet, then applies the given color.
	 */
	private Paint getUnitTextPaint(int color) {
		if (textPaint == null) {
			textPaint = new Paint();
			int textSize = AVBHelper.is.textSize;
			textPaint.setTextSize(textSize);
			textPaint.setAntiAlias(true);
		}
		textPaint.setColor(color);
		return textPaint;
	}
	/**
	 * Converts density-independent pixels to pixels through UIHelper.
	 */
	private int getPx(float dp){
		return UIHelper.dipToPx(getContext(), dp);
	}
}
