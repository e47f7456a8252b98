/*
 * Lays out a two-panel chart over a shared time axis, with a step panel on top and an elevation
 * panel below, split by a middle axis. init fills the static instance is and rounds the altitude
 * range to tens. computeStepData and computeElevationData then write pixel x and y into the
 * caller's APoint lists, and getNearCursor interpolates between those mapped points. Margins, the
 * middle-axis height and both tick lists are cached on first use, and init on an existing instance
 * keeps those caches. getXAxisTickMarks rewrites xAxisMarginBottom, so layout values read before
 * and after it can differ.
 */
package com.alrelin.ui.sport.record;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

public class AVHelper {
	/**
	 * These sizes are dp values converted to pixels through the application context when the
	 * instance is built.
	 */
	public final int areaStroke = UIHelper.dipToPx(WJApplication.getAppContext(), 0.5f); // 绘制区域线宽
	public final int tickWdith = UIHelper.dipToPx(WJApplication.getAppContext(), 0.5f); // 刻度线宽
	public final int axisWdith = UIHelper.dipToPx(WJApplication.getAppContext(), 0.5f); // 坐标轴线宽
	public final int tickLong = UIHelper.dipToPx(WJApplication.getAppContext(), 7f); // 刻度线长
	public final int textSize = UIHelper.dipToPx(WJApplication.getAppContext(), 11f); // 文字大小
	public final int oringinMarginLeft = UIHelper.dipToPx(WJApplication.getAppContext(), 38f); // 原点离左边的距离
	public final int finishMarginRight = UIHelper.dipToPx(WJApplication.getAppContext(), 20f); // 结束点离右边的距离
	public final int yAxisMarginTop = UIHelper.dipToPx(WJApplication.getAppContext(), 25f); // Y轴离顶部的距离
	public final int tickTextMargin = UIHelper.dipToPx(WJApplication.getAppContext(), 3f); // 刻度文字离坐标轴的距离
	
	/**
	 * Last lists passed to computeStepData and computeElevationData. They are kept only to compare
	 * by reference and skip remapping the same list object.
	 */
	private ArrayList<APoint> speedData;
	private ArrayList<APoint> altitudeData;
	
	public APoint topMax;		// 顶部标签所指向的点
	public APoint bottomMax;	// 底部标签所指向的点
	
	/**
	 * Pixel y of the average-step line in the step panel. computeStepData sets it on the same
	 * scale as the step points.
	 */
	public int avgStepHeight; // 平均步数线对应在转换坐标系中的值
	
	private ArrayList<TickInfo> xAxis; // X轴的刻度
	private ArrayList<TickInfo> yAxis; // Y轴的刻度
	
	/**
	 * A value of 0 means not yet computed; the getters fill these on first use.
	 */
	private int secondXAxisHeight; // 从顶部开始的第二条X轴距离顶部的高度
	private int xAxisMarginBottom; // X轴距离底部的距离
	
	private int width;
	private int height;
	
	/**
	 * Length of the x axis in the same unit as APoint.ox; the compute methods map 0..time across
	 * the area width.
	 */
	private double time; // 统计时长
	private int maxStep; // 最高步数
	private int avgStep; // 平均步数
	private double minAltitude; // 最小海拔
	private double maxAltitude;	// 最大海拔
	
	/**
	 * Shared instance, created by init and cleared by destory. computeElevationData reads its area
	 * through this reference rather than through this.
	 */
	public static AVHelper is;
	
	/**
	 * @param width 			视图宽
	 * @param height			视图高
	 * @param minAltitude 		最小海拔
	 * @param maxAltitude 		最大海拔
	 * @param maxStep			最大步数
	 * @param avgStep			平均步数
	 * @param time				传入的时间
	 */
	public static void init(int width, int height, double minAltitude, double maxAltitude, int maxStep, int avgStep, double time) {
		KLog.i("ljq", StringUtils.getString("width = %d, height = %d, minAltitude = %f, maxAltitude = %f, maxStep = %d, avgStep = %d, time = %f",
				width, height, minAltitude, maxAltitude, maxStep, avgStep, time));
		
		// The first call builds the instance. Later calls only overwrite the inputs and keep any
		// cached margins, middle-axis height and tick lists from the earlier size.
		if (is == null)
			is = new AVHelper(width, height, minAltitude, maxAltitude, maxStep, avgStep, time);
		else {
			is.width = width;
			is.height = height;
			is.time = time;
			is.maxStep = maxStep;
			is.avgStep = avgStep;
			
			// Rounds the minimum down to a multiple of 10, so 47 gives 40. A negative value moves
			// one step further out, so -23 gives (int)(-3.3)*10 = -30.
			if (minAltitude < 0)
				is.minAltitude = ((int)((minAltitude - 10) / 10))*10;
			else
				is.minAltitude = ((int)(minAltitude / 10))*10;
			
			// Rounds the maximum up past the next multiple of 10: 47 gives 50, and 50 gives 60.
			// Any negative maximum becomes 0. With the minimum rounded down, the range is at least
			// 10 whenever the maximum is not below the minimum, which keeps the altitude division
			// in computeElevationData off zero.
			if (maxAltitude < 0)
				is.maxAltitude = 0;
			else
				is.maxAltitude = ((int)((maxAltitude+10) / 10))*10;
		}
	}
	
	/**
	 * Applies the same rounding as the reuse branch of init, and is reached only through init.
	 */
	private AVHelper(int width, int height, double minAltitude, double maxAltitude, int maxStep, int avgStep, double time) {
		this.width = width;
		this.height = height;
		this.time = time;
		this.maxStep = maxStep;
		this.avgStep = avgStep;

		if (minAltitude < 0)
			this.minAltitude = ((int)((minAltitude - 10) / 10))*10;
		else
			this.minAltitude = ((int)(minAltitude / 10))*10;

		if (maxAltitude < 0)
			this.maxAltitude = 0;
		else
			this.maxAltitude = ((int)((maxAltitude+10) / 10))*10;
	}
	
	/**
	 * Drops the shared instance, so the next init builds a fresh one with empty caches.
	 */
	public static void destory() {
		is = null;
	}
	
	/**
	 * 获取X轴的底部Margin
	 */
	public int getXAxisMarginBottom() {
		// On the first call, measures the height of "0" at textSize and adds 30 px and one tick
		// length. getXAxisTickMarks later replaces this with textSize plus two text margins plus a
		// tick length.
		if (xAxisMarginBottom == 0)
		{
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
			
			xAxisMarginBottom = textBounds.height() + 30 + tickLong;
		}
		
		return xAxisMarginBottom;
	}
	
	/**
	 * 获取从顶部开始的第二条X轴距离顶部的高度
	 */
	public int getSecondXAxisHeight() {
		if (secondXAxisHeight == 0)
		{
			// Middle axis y is half the space left after the top and bottom margins. Example:
			// height 400, bottom margin 50 and top margin 25 give 162, so the step panel runs from
			// 25 to 162 and the elevation panel from 187 to about 350.
			secondXAxisHeight = (height - getXAxisMarginBottom() - yAxisMarginTop) / 2;
		}
		
		return secondXAxisHeight;
	}
	
	/**
	 * 获取X轴的长度
	 */
	public int getXAxisLengh() {
		return width - oringinMarginLeft - finishMarginRight;
	}
	
	/**
	 * 获取海拔Y轴的长度
	 */
	public int getYElevationLengh() {
		// In the example, 400 - 162 - 25 - 50 = 163, the distance from the elevation area top at
		// 187 to the bottom axis.
		return height - getSecondXAxisHeight() - yAxisMarginTop - getXAxisMarginBottom();
	}
	
	/**
	 * 获取速度Y轴的长度
	 */
	public int getYSpeedLengh() {
		// Step panel height; in the example, 162 - 25 = 137.
		return getSecondXAxisHeight() - yAxisMarginTop;
	}
	
	/**
	 * 海拔轨迹绘图区域
	 */
	public Rect getElevationArea() {
		int left = oringinMarginLeft;
		int top = getSecondXAxisHeight() + yAxisMarginTop;
		int right = width - finishMarginRight;
		// Bottom sits one axis width above the bottom axis line.
		int bottom = height - getXAxisMarginBottom() - axisWdith;
		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * 步数轨迹图绘图区域
	 */
	public Rect getStepArea() {
		int left = oringinMarginLeft;
		int top = yAxisMarginTop;
		int right = width - finishMarginRight;
		// Bottom stops half an axis width above the middle axis.
		int bottom = getSecondXAxisHeight() - axisWdith / 2;
		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * 获取速度Y轴的最大刻度
	 */
	public int getMaxStepTickMark() {
		// Step panel ceiling, matching the 20 or 50 step ticks in getYAxisTickMarks; step values
		// above it are clamped to the area top by computeStepData.
		if (maxStep <= 100)
			return 100;
		else
			return 250;
	}
	
	/**
	 * 从已存在的点集里找出距离某个坐标最近的点
	 * @param isSpeed	是否为步数图
	 * @param x			目标位置
	 * @param points	点的集合
	 * @return			找到最近的点，没找到返回NULL
	 */
	public APoint getNearCursor(boolean isSpeed, int x, ArrayList<APoint> points) {
		// Points must already be mapped by computeStepData or computeElevationData and sorted by
		// ascending x, because the search stops at the first segment whose right end lies past x.
		if (points == null || points.size() <= 0)
			return null;
		
		// 第一个点
		APoint p_first = new APoint(0, 0);
		// Synthetic endpoints at both axis ends sit on the panel baseline: the middle axis for
		// steps, the bottom axis for elevation. A touch before the first sample or after the last
		// one therefore interpolates toward that baseline; for elevation their oy is minAltitude.
		if (isSpeed)
		{
			p_first.x = oringinMarginLeft - axisWdith / 2;
			p_first.y = axisWdith / 2 + getSecondXAxisHeight();
		}
		else
		{
			p_first.x = oringinMarginLeft - axisWdith / 2;
			p_first.y = height - getXAxisMarginBottom() - axisWdith / 2;
			
			p_first.oy = minAltitude;
		}
		
		// 最后一个点
		APoint p_last = new APoint(0, 0);
		if (isSpeed)
		{
			p_last.x = width - finishMarginRight - axisWdith / 2;
			p_last.y = axisWdith / 2 + getSecondXAxisHeight();
		}
		else
		{
			p_last.x = width - finishMarginRight - axisWdith / 2;
			p_last.y = height - getXAxisMarginBottom() - axisWdith / 2;
			
			p_last.oy = minAltitude;
		}
		
		// Touches left of the origin or right of the axis end snap to the synthetic endpoints.
		if (x < oringinMarginLeft)
			return p_first;
		else if (x > width - finishMarginRight)
			return p_last;
		else
		{
			// 组合一个列表(前后增加两个对应坐标轴轴点)
			int nTotal = points.size() + 1;
			
			for (int i = 0; i < nTotal; i++)
			{
				APoint pLeft, pRight;
				
				if (i == 0)
				{
					pLeft = p_first;
					pRight = points.get(i);
				}
				else if (i == nTotal - 1)
				{
					pLeft = points.get(nTotal - 2);
					pRight = p_last;
				}
				else
				{
					pLeft = points.get(i - 1);
					pRight = points.get(i);
				}
				
				// An exact hit on a segment's left end returns that existing point object, not a
				// new one.
				if (x == pLeft.x)
					return pLeft;
				else
				{
					if (pRight.x > x)
					{
						// 百分比
						double factor = ((double)(x-pLeft.x))/(pRight.x-pLeft.x);
						
						// Linear interpolation of both pixel and data values. Example: left (100,
						// 200), right (120, 180) and x = 105 give factor 0.25 and y = 195.
						int y = (int) (pLeft.y + (pRight.y - pLeft.y) * factor);
						double originalX =  pLeft.ox + (pRight.ox - pLeft.ox) * factor;
						double originalY =  pLeft.oy + (pRight.oy - pLeft.oy) * factor;
						
						APoint finded = new APoint(originalX, originalY);
						finded.setXY(x, y);
						
						return finded;
					}
				}
			}
		}
		
		// Reached when no segment's right end lies past x. For example, x can fall between the
		// right endpoint, which is shifted half an axis width left, and the axis end.
		return null;
	}
	
	/**
	 * 计算海拔坐标集
	 * @param points 需要计算的坐标集
	 */
	public void computeElevationData(ArrayList<APoint> points) {
		if (points == null || points.size() <= 0)
			return;
		
		// The check is by reference only, so passing the same list again after changing its
		// contents does not remap it.
		if (altitudeData == points) // 优先判断引用值，若相同则不再重复计算
			return;
		
		altitudeData = points;
		// Reads the area through the shared instance is, so the mapping uses that instance's
		// layout.
		Rect area = is.getElevationArea();
		
		// Pixels per time unit and per altitude unit. Example: area width 300 and time 600 give
		// 0.5, so ox = 120 lands 60 px right of area.left, less half an axis width.
		double factor_x = area.width() / time;
		double factor_y = area.height() / (maxAltitude - minAltitude);
		
		for (APoint p : points) {
			// 计算坐标
			p.x = (int) (area.left + p.ox * factor_x - axisWdith / 2);
			p.y = (int) (area.bottom - (p.oy - minAltitude) * factor_y);
			// Only the top edge is clamped; nothing limits y at the bottom.
			if (p.y < area.top)
				p.y = area.top;
			
			// If several points have isMax set, the last one in list order becomes bottomMax.
			if (p.isMax)
				bottomMax = p;
		}
	}
	
	/**
	 * 计算步数坐标集
	 * @param points 需要计算的坐标集
	 */
	public void computeStepData(ArrayList<APoint> points) {
		if (points == null || points.size() <= 0)
			return;
		
		if (speedData == points) // 优先判断引用值，若相同则不再重复计算
			return;
		
		speedData = points;
		Rect area = getStepArea();
		
		double factor_x = area.width() / time;
		// Example: step area height 137 and maxStep 80 give a ceiling of 100 and 1.37 px per step,
		// so oy = 50 maps to about 68 px above area.bottom.
		double factor_y = (double)area.height() / is.getMaxStepTickMark();
		
		for (APoint p : points) {
			// 计算坐标
			p.x = (int) (area.left + p.ox * factor_x - axisWdith / 2);
			p.y = (int) (area.bottom - p.oy * factor_y);
			if (p.y < area.top)
				p.y = area.top;
			
			// Same rule as elevation: the last isMax point in list order becomes topMax.
			if (p.isMax)
				topMax = p;
		}
		
		// The average uses the same scale, so an average of 50 in the example also sits about 68
		// px above area.bottom.
		avgStepHeight = (int) (area.bottom - avgStep * factor_y);
	}
	
	/**
	 * 获取X轴刻度列表
	 */
	public ArrayList<TickInfo> getXAxisTickMarks() {
		// Built once; later calls return the cached list even if init changed time or width.
		if (xAxis != null)
			return xAxis;
		
		xAxis = new ArrayList<TickInfo>();
		
		// The axis spans one third of time. A branch picks a tick unit of 10, 30, 60, 300 or 600
		// from that span; a span above 6000 matches no branch and leaves the list empty.
		double interval = time / 3; // 时间分成3份获得长度
		
		// 根据录制时长进行判断
		if (interval <= 60)
		{
			// Ticks every 10 units. tickTotal counts whole units, while tickUnit divides the axis
			// by the fractional count so the axis end lands exactly at the span. Example: span 45
			// gives factor 4.5, 4 ticks and tickUnit = axis length / 4.5.
			double factor = interval / 10;
			int tickTotal = (int) factor;	// 总刻度数
			int tickUnit = (int) (getXAxisLengh() / factor);	// 每格刻度的长度
			
			// 最后一个刻度是否显示
			boolean hideEndMark = (interval % 10) < 7 ? true : false;
			
			// hideEndMark drops the label of the last whole tick when the leftover past it is
			// under 7 of the 10 units; with span 45, the remainder 5 hides the label of tick 4.
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
						
			// Overwrites the cached bottom margin with the height the tick rows below use, so
			// later layout getters follow this value.
			xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			
			// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
			Point pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			// Each tick runs from tickLong above the text row down to textSize plus two text
			// margins above the view bottom. Labels are centred on the tick, with their baseline
			// one text margin above the bottom.
			Point pt1 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			Point pt2 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
			
			String label = "";
			for (int i = 1; i <= tickTotal; i++)
			{
				// Only even ticks get labels; odd ticks and a hidden last tick get an empty label
				// and keep the previous pt0. For span 45, ticks 1 to 4 read "", "20", "", "".
				if (i % 2 != 0 || (i == tickTotal && hideEndMark))
				{
					label = "";
				}
				else
				{
					label = ""+i*10;
					paint.getTextBounds(label, 0, label.length(), textBounds);
					pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith + tickUnit * i, height - tickTextMargin);
				}
				
				pt1 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize - tickLong);
				pt2 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize);
				xAxis.add(new TickInfo(pt1, pt2, pt0, label));
			}
			
			// The end tick sits at the axis end and shows the whole span, 45.0min for span 45.
			label = StringUtils.getString("%.1fmin", factor*10);
			paint.getTextBounds(label, 0, label.length(), textBounds);
			pt0 = new Point(width - finishMarginRight - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			pt1 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			pt2 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		else if (interval < 60 * 3)
		{
			// 30-unit ticks with a threshold of 20. A span of 100 gives factor 3.33 and 3 ticks,
			// and the remainder 10 hides the last label.
			double factor = interval / 60 / 0.5;
			int tickTotal = (int) factor;	// 总刻度数
			int tickUnit = (int) (getXAxisLengh() / factor);	// 每格刻度的长度
			
			// 最后一个刻度是否显示
			boolean hideEndMark = (interval % 30) < 20 ? true : false;
			
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
						
			xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			
			// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
			Point pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			Point pt1 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			Point pt2 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
			
			String label = "";
			for (int i = 1; i <= tickTotal; i++)
			{
				if (i % 2 != 0 || (i == tickTotal && hideEndMark))
				{
					label = "";
				}
				else
				{
					// Every second tick marks 60 units, so tick i is labelled i/2 and tick 2 reads
					// 1.
					label = ""+i/2;
					paint.getTextBounds(label, 0, label.length(), textBounds);
					pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith + tickUnit * i, height - tickTextMargin);
				}
				
				pt1 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize - tickLong);
				pt2 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize);
				xAxis.add(new TickInfo(pt1, pt2, pt0, label));
			}
			
			// The end label is the span divided by 60 with an h suffix, so factor 3.33 gives 1.7h.
			label = StringUtils.getString("%.1fh", factor*0.5);
			paint.getTextBounds(label, 0, label.length(), textBounds);
			pt0 = new Point(width - finishMarginRight - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			pt1 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			pt2 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		else if (interval <= 60 * 10)
		{
			// 60-unit ticks with a threshold of 40. Labels count ticks directly, and the end label
			// factor again equals span/60.
			double factor = interval / 60;
			int tickTotal = (int) factor;	// 总刻度数
			int tickUnit = (int) (getXAxisLengh() / factor);	// 每格刻度的长度
			
			// 最后一个刻度是否显示
			boolean hideEndMark = (interval % 60) < 40 ? true : false;
			
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
						
			xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			
			// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
			Point pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			Point pt1 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			Point pt2 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
			
			String label = "";
			for (int i = 1; i <= tickTotal; i++)
			{
				if (i % 2 != 0 || (i == tickTotal && hideEndMark))
				{
					label = "";
				}
				else
				{
					label = ""+i;
					paint.getTextBounds(label, 0, label.length(), textBounds);
					pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith + tickUnit * i, height - tickTextMargin);
				}
				
				pt1 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize - tickLong);
				pt2 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize);
				xAxis.add(new TickInfo(pt1, pt2, pt0, label));
			}
			
			label = StringUtils.getString("%.1fh", factor);
			paint.getTextBounds(label, 0, label.length(), textBounds);			
			pt0 = new Point(width - finishMarginRight - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			pt1 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			pt2 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		else if (interval <= 60 * 50)
		{
			// 300-unit ticks with a threshold of 200, and even tick i reads i*5. Example: span
			// 1000 gives factor 3.33, ticks 1 to 3 with tick 2 reading 10, and end label 16.7h.
			double factor = interval / 300;
			int tickTotal = (int) factor;	// 总刻度数
			int tickUnit = (int) (getXAxisLengh() / factor);	// 每格刻度的长度
			
			// 最后一个刻度是否显示
			boolean hideEndMark = (interval % 300) < 200 ? true : false;
			
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
						
			xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			
			// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
			Point pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			Point pt1 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			Point pt2 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
			
			String label = "";
			for (int i = 1; i <= tickTotal; i++)
			{
				if (i % 2 != 0 || (i == tickTotal && hideEndMark))
				{
					label = "";
				}
				else
				{
					label = ""+i*5;
					paint.getTextBounds(label, 0, label.length(), textBounds);
					pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith + tickUnit * i, height - tickTextMargin);
				}
				
				pt1 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize - tickLong);
				pt2 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize);
				xAxis.add(new TickInfo(pt1, pt2, pt0, label));
			}
			
			label = StringUtils.getString("%.1fh", factor * 5);
			paint.getTextBounds(label, 0, label.length(), textBounds);
			pt0 = new Point(width - finishMarginRight - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			pt1 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			pt2 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		else if (interval <= 60 * 100)
		{
			// 600-unit ticks with a threshold of 400. Even tick i reads i*10, and the end label
			// factor*10 equals span/60.
			double factor = interval / 600;
			int tickTotal = (int) factor;	// 总刻度数
			int tickUnit = (int) (getXAxisLengh() / factor);	// 每格刻度的长度
			
			// 最后一个刻度是否显示
			boolean hideEndMark = (interval % 600) < 400 ? true : false;
			
			Rect textBounds = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.getTextBounds("0", 0, 1, textBounds);
						
			xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			
			// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
			Point pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			Point pt1 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			Point pt2 = new Point(oringinMarginLeft - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
			
			String label = "";
			for (int i = 1; i <= tickTotal; i++)
			{
				if (i % 2 != 0 || (i == tickTotal && hideEndMark))
				{
					label = "";
				}
				else
				{
					label = ""+i*10;
					paint.getTextBounds(label, 0, label.length(), textBounds);
					pt0 = new Point(oringinMarginLeft - textBounds.width() / 2 - axisWdith + tickUnit * i, height - tickTextMargin);
				}
				
				pt1 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize - tickLong);
				pt2 = new Point(oringinMarginLeft - tickWdith / 2 + tickUnit * i, height - tickTextMargin * 2 - textSize);
				xAxis.add(new TickInfo(pt1, pt2, pt0, label));
			}
			
			label = StringUtils.getString("%.1fh", factor * 10);
			paint.getTextBounds(label, 0, label.length(), textBounds);
			pt0 = new Point(width - finishMarginRight - textBounds.width() / 2 - axisWdith, height - tickTextMargin);
			pt1 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize - tickLong);
			pt2 = new Point(width - finishMarginRight - tickWdith / 2, height - tickTextMargin * 2 - textSize);
			xAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		
		// When the span exceeded 6000, the cached list is empty and the bottom margin keeps its
		// earlier value.
		return xAxis;
	}
	
	/**
	 * 获取Y轴刻度列表
	 */
	public ArrayList<TickInfo> getYAxisTickMarks() {
		if (yAxis != null)
			return yAxis;
		
		yAxis = new ArrayList<TickInfo>();
		
		// After init the range is a multiple of 10, so one fifth of it is an exact integer; a
		// range of 40..90 gives 10 and labels 40, 50, ... 90.
		int interval = (int) ((maxAltitude - minAltitude) / 5); // 最高海拔和最低海拔之差分成5份获得
		
		// The zero-level label passes through the R.string.float_one format first; the later
		// labels format the double directly, and subZeroAndDot is applied to both.
		String label = StringUtils.subZeroAndDot(StringHandler.getString(R.string.float_one, minAltitude));
		Rect textBounds = new Rect();
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.getTextBounds(label, 0, label.length(), textBounds);
		
		// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
		Point pt0 = new Point(oringinMarginLeft - tickLong - textBounds.width() - tickTextMargin, height - getXAxisMarginBottom() + textBounds.height() / 2);
		Point pt1 = new Point(oringinMarginLeft, height - getXAxisMarginBottom());
		Point pt2 = new Point(oringinMarginLeft - tickLong, height - getXAxisMarginBottom());
		yAxis.add(new TickInfo(pt1, pt2, pt0, label));
		
		// Integer step, so rounding can leave the top tick below the area top: a length of 163
		// gives 32 px and a top tick 160 px above the axis.
		int unit = getYElevationLengh() / 5;
		for (int i = 1; i <= 5; i++)
		{
			label = StringUtils.subZeroAndDot(interval*i + minAltitude);
			textBounds = new Rect();
			paint.setTextSize(textSize);
			paint.getTextBounds(label, 0, label.length(), textBounds);
			
			pt0 = new Point(oringinMarginLeft - tickLong - textBounds.width() - tickTextMargin, height - getXAxisMarginBottom() + textBounds.height() / 2 - unit*i);
			pt1 = new Point(oringinMarginLeft, height - getXAxisMarginBottom() - tickWdith / 2 - unit*i);
			pt2 = new Point(oringinMarginLeft - tickLong, height - getXAxisMarginBottom() - tickWdith / 2 - unit*i);
			yAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		
		// 获取第二个Y轴刻度(步数 0-100, 0-250)
		int tickStep = 20;
		
		// Step ticks of 20 or 50 reach 100 or 250 at the fifth tick, matching getMaxStepTickMark.
		if (maxStep <= 100)
		{
			tickStep = 20;
		}
		else
		{
			tickStep = 50;
		}
		
		// 第一个刻度(0) pt0为文字左下角坐标 pt1为刻度的上坐标  pt2为刻度的下坐标
		Rect textBounds0 = new Rect();
		Paint paint0 = new Paint();
		paint0.setTextSize(textSize);
		paint0.getTextBounds("0", 0, 1, textBounds0);
		
		pt0 = new Point(oringinMarginLeft - tickLong - textBounds0.width() - tickTextMargin, getSecondXAxisHeight() + textBounds0.height() / 2);
		pt1 = new Point(oringinMarginLeft, getSecondXAxisHeight());
		pt2 = new Point(oringinMarginLeft - tickLong, getSecondXAxisHeight());
		// The second set starts at the middle axis, so the list holds 12 entries: elevation ticks
		// at indexes 0-5, then step ticks at 6-11.
		yAxis.add(new TickInfo(pt1, pt2, pt0, "0"));
		
		// Same integer division as the elevation ticks: 137 / 5 gives 27 px per step tick.
		int unit0 = getYSpeedLengh() / 5;
		for (int i = 1; i <= 5; i++)
		{
			label = ""+i*tickStep;
			textBounds0 = new Rect();
			paint0.setTextSize(textSize);
			paint0.getTextBounds(label, 0, label.length(), textBounds0);
			
			pt0 = new Point(oringinMarginLeft - tickLong - textBounds0.width() - tickTextMargin, getSecondXAxisHeight() + textBounds0.height() / 2 - unit0*i);
			pt1 = new Point(oringinMarginLeft, getSecondXAxisHeight() - unit0*i);
			pt2 = new Point(oringinMarginLeft - tickLong, getSecondXAxisHeight() - unit0*i);
			
			yAxis.add(new TickInfo(pt1, pt2, pt0, label));
		}
		
		return yAxis;
	}
}
