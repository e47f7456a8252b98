/*
 * Lays out a two-band chart on a canvas of width by height pixels: speed in the upper band and
 * elevation in the lower band. Both bands are plotted against distance along one shared horizontal
 * axis. A single shared instance in the static field is is created or updated by init and cleared
 * by destory, and the instance methods work from its sizes and value ranges. computeSpeedData and
 * computeElevationData write screen x and y into each APoint from its ox and oy, getNearCursor
 * interpolates along those mapped points, and the two tick builders return TickInfo lists for
 * drawing. The bottom margin, band split, tick lists and data references are computed once and
 * kept, while a repeat init replaces only the sizes, distance, speeds and altitude bounds.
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

/**
 * Holds chart geometry and value ranges; every pixel result is in view coordinates, with y growing
 * downward.
 */
public class AVBHelper {
	/**
	 * Shared instance; it is null until init runs and again after destory.
	 */
	public static AVBHelper is = null;
	private int width;
    private int height;
	/**
	 * Altitude bounds after rounding outward to multiples of 10, so the elevation axis spans whole
	 * tens.
	 */
	private double minAltitude;
	private double maxAltitude;
	private double maxSpeed;
	private double avgSpeed;
	private double distance;
	/**
	 * Pixel height reserved under the plot for x tick marks and labels; zero means it has not been
	 * measured yet.
	 */
	private int xAxisMarginBottom;
	/**
	 * Cached y of the line dividing the speed band from the elevation band; zero means it has not
	 * been computed yet.
	 */
	private int secondXAxisHeight;
	/**
	 * Set by computeSpeedData to the last point flagged isMax.
	 */
	public APoint topMax;//速度曲线最高点
	/**
	 * Set by computeElevationData in the same way.
	 */
	public APoint bottomMax;//海拔曲线最高点
	/**
	 * Cached tick lists built by getXAxisTickMarks and getYAxisTickMarks; once built, they are
	 * returned unchanged.
	 */
	private ArrayList<TickInfo> xAxis;
	private ArrayList<TickInfo> yAxis;
	/**
	 * Last lists mapped to screen; they are compared by reference to skip repeat work.
	 */
	private ArrayList<APoint> altitudeData;
	private ArrayList<APoint> speedData;
	/**
	 * Screen y of the average-speed line, set by computeSpeedData.
	 */
	public int avgSpeedHeight;
	/**
	 * The sizes below are converted from dp to pixels once, when the instance is created.
	 */
	public final int areaStroke = UIHelper.dipToPx(WJApplication.getAppContext(),0.5f);
	public final int tickWdith = UIHelper.dipToPx(WJApplication.getAppContext(),0.5f);
	public final int axisWdith = UIHelper.dipToPx(WJApplication.getAppContext(),0.5f);
	public final int tickLong = UIHelper.dipToPx(WJApplication.getAppContext(),7.0f);
	public final int textSize = UIHelper.dipToPx(WJApplication.getAppContext(),11.0f);
	/**
	 * Left gap before the axis origin, leaving room for y labels; finishMarginRight is the
	 * matching gap after the axis end.
	 */
	public final int oringinMarginLeft = UIHelper.dipToPx(WJApplication.getAppContext(),38.0f);
	public final int finishMarginRight = UIHelper.dipToPx(WJApplication.getAppContext(),20.0f);
	public final int yAxisMarginTop = UIHelper.dipToPx(WJApplication.getAppContext(),25.0f);
	public final int tickTextMargin = UIHelper.dipToPx(WJApplication.getAppContext(),3.0f);
	
	
	/**
	 * Private, so instances come only from init.
	 */
	private AVBHelper(int width, int height, double minAltitude, double maxAltitude, double maxSpeed, double avgSpeed, double distance){
		this.width = width;
        this.height = height;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        // Casting to int truncates toward zero, so a negative minimum subtracts 10 first to land
        // below itself. For example, -23 gives -33/10 = -3.3, truncated to -3, so -30; 17 gives
        // 1.7, truncated to 1, so 10. An exact -20 still steps down to -30.
        if(minAltitude < 0)
        	this.minAltitude = ((int) ((minAltitude - 10) / 10)) * 10;
        else 
        	this.minAltitude = ((int) (minAltitude / 10)) * 10;
        // The maximum rounds up past itself: 123 gives 133/10 = 13.3, so 130, and an exact 120
        // also becomes 130. Any negative maximum pins the top at 0.
        if(maxAltitude < 0)
        	this.maxAltitude = 0;
        else 
        	this.maxAltitude = ((int) ((maxAltitude + 10) / 10)) * 10;
	}
	
	/**
	 * Creates the shared instance on the first call. Later calls overwrite the size and range
	 * fields in place with the same rounding as the constructor, leaving the cached margins,
	 * split, tick lists and mapped data untouched.
	 */
	public static void init(int w, int h, double min, double max, double maxSpeed, double avgSpeed, double distance){
		KLog.i("ljq", StringUtils.getString("width = %d, height = %d, minAltitude = %f, maxAltitude = %f, maxSpeed = %f, avgSpeed = %f, distance = %f", w, h, min, max, maxSpeed, avgSpeed, distance));
		if(is == null){
			is = new AVBHelper(w, h, min, max, maxSpeed, avgSpeed, distance);
		}else{
			is.width = w;
			is.height = h;
			is.distance = distance;
			is.maxSpeed = maxSpeed;
			is.avgSpeed = avgSpeed;
			if(min < 0)
				is.minAltitude = ((int) ((min - 10) / 10)) * 10;
			else 
				is.minAltitude = ((int) (min / 10)) * 10;
			if(max < 0)
				is.maxAltitude = 0;
			else 
				is.maxAltitude = ((int) ((max + 10) / 10)) * 10;
		}
	}
	
	/**
	 * Drops the shared instance so the next init builds a fresh one with empty caches.
	 */
	public static void destory(){
		is = null;
	}
	
	/**
	 * Measured lazily as the pixel height of a "0" at textSize, plus 30 pixels, plus one tick
	 * length. getXAxisTickMarks overwrites this field with textSize plus two tickTextMargin plus
	 * tickLong, so the value seen depends on which method ran first.
	 */
	public int getXAxisMarginBottom(){
		if(xAxisMarginBottom == 0){
	    	Rect bounds = new Rect();
		    Paint paint = new Paint();
		    paint.setTextSize(textSize);
		    paint.getTextBounds("0", 0, 1, bounds);
		    xAxisMarginBottom = bounds.height() + 30 + tickLong;
	    }
	    return xAxisMarginBottom;
	}
	
	/**
	 * Splits the space between the top margin and the bottom margin in half. For example, height
	 * 600, bottom margin 50 and top margin 25 give (600 - 50 - 25) / 2 = 262. The result is cached
	 * after the first call, so later changes to height or the margin do not move it.
	 */
	public int getSecondXAxisHeight(){
		if(secondXAxisHeight == 0)
			secondXAxisHeight = (height - getXAxisMarginBottom() - yAxisMarginTop) / 2;
		return secondXAxisHeight;
	}
	
	/**
	 * Pixel length from the axis origin to the axis end.
	 */
	public int getXAxisLengh(){
		return width - oringinMarginLeft - finishMarginRight;
	}
	
	/**
	 * Height left for elevation below the split; with the numbers above, 600 - 262 - 25 - 50 =
	 * 263.
	 */
	public int getYElevationLengh(){
		return height - getSecondXAxisHeight() - yAxisMarginTop - getXAxisMarginBottom();
	}
	
	/**
	 * The speed band runs from the top margin down to the split; with the numbers above, 262 - 25
	 * = 237.
	 */
	public int getYSpeedLengh(){
		return getSecondXAxisHeight() - yAxisMarginTop;
	}
	
	/**
	 * Elevation plot rectangle: it starts one top margin below the split so the bands are
	 * separated, and stops one axis width above the x axis.
	 */
	public Rect getElevationArea(){
		int left = oringinMarginLeft;
		int top = getSecondXAxisHeight() + yAxisMarginTop;
		int right = width - finishMarginRight;
		int bottom = height - getXAxisMarginBottom() - axisWdith;
		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * Speed plot rectangle; its bottom sits half an axis width above the split line.
	 */
	public Rect getSpeedArea(){
		int left = oringinMarginLeft;
		int top = yAxisMarginTop;
		int right = width - finishMarginRight;
		int bottom = getSecondXAxisHeight() - axisWdith / 2;
		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * Top value of the speed axis. getYAxisTickMarks uses the matching step of 5, 10 or 20, so its
	 * fifth label equals this value.
	 */
	public int getMaxSpeedTickMark(){
		if(maxSpeed <= 25)
			return 25;
		else if(maxSpeed <= 50)
			return 50;
		else
			return 100;
	}
	
	/**
	 * 
	 * @param isSpeed true - 速度; false - 海拔
	 */
	public APoint getNearCursor(boolean isSpeed, int cursorX, ArrayList<APoint> points){
		// Returns the curve point under cursorX, interpolated between neighbours, in both screen
		// and original units. points must already be mapped by computeSpeedData or
		// computeElevationData and sorted by ascending x. Returns null when points is null or
		// empty, or when no point lies to the right of cursorX.
		APoint nearPoint = null;
		if(points != null && points.size() > 0){
			// Virtual start point at distance 0 on the band's baseline: the split line for speed,
			// or the x axis for elevation, where oy is minAltitude because that is the value the
			// baseline stands for.
			APoint leftPoint = new APoint(0.0, 0.0);
			if(isSpeed){
				leftPoint.x = oringinMarginLeft - axisWdith / 2;
				leftPoint.y = getSecondXAxisHeight() + axisWdith / 2;
			}else{
				leftPoint.x = oringinMarginLeft - axisWdith / 2;
				leftPoint.y = height - getXAxisMarginBottom() - axisWdith / 2;
				leftPoint.oy = minAltitude;
			}
			// Virtual end point at the full distance, on the same baseline.
			APoint rightPoint = new APoint(distance, 0.0);
			if(isSpeed){
				rightPoint.x = width - finishMarginRight - axisWdith / 2;
				rightPoint.y = getSecondXAxisHeight() + axisWdith / 2;
			}else{
				rightPoint.x = width - finishMarginRight - axisWdith / 2;
				rightPoint.y = height - getXAxisMarginBottom() - axisWdith / 2;
				rightPoint.oy = minAltitude;
			}
			// A cursor outside the plot horizontally snaps to the nearest end instead of
			// extrapolating.
			if(cursorX < oringinMarginLeft){
				return leftPoint;//adjust to leftpoint
			}
			if(cursorX > width - finishMarginRight){
				return rightPoint;//adjust to rightpoint
			}
			APoint from = null;
			APoint to = null;
			// There is one more segment than points: start to first point, point to point, and
			// last point to end.
			int size = points.size() + 1;
			for (int i = 0; i < size; i++) {
				if(i == 0){//sp起点
					from = leftPoint;
					to = points.get(i);
				}else if(i == size - 1){//sp终点
					from = points.get(size - 2);
					to = rightPoint;
				}else{
					from = points.get(i - 1);
					to = points.get(i);
				}
				// Segments are walked left to right, so the first one whose right end lies past
				// the cursor contains it. The clamp above and the earlier segments keep from.x at
				// or left of the cursor, which holds r between 0 and 1 and keeps the divisor
				// nonzero.
				if(cursorX == from.x){
					return from;
				}else if(to.x > cursorX){
					// Linear interpolation: from.x 100, to.x 140 and cursorX 110 give r = 0.25.
					// With from.y 200 and to.y 160 the screen y is 190, and ox running from 1000
					// to 1400 gives 1100.
					double r = (double)(cursorX - from.x) / (double)(to.x - from.x);
					int y = (int)(r * ((double)(to.y - from.y)) + from.y);
					double originalX = r * (to.ox - from.ox) + from.ox;
					double originalY = r * (to.oy - from.oy) + from.oy;
					nearPoint = new APoint(originalX, originalY);
					nearPoint.setXY(cursorX, y);
					break;
				}
			}
		}
		return nearPoint;
	}
	
	/**
	 * 计算海拔各点的屏幕坐标
	 */
	public void computeElevationData(ArrayList<APoint> dataList){
		//dataList是海拔原始点数据
		if(dataList != null && dataList.size() > 0){
			// Compares by reference: passing the same list object again skips mapping even if its
			// points changed, while a new list with equal contents is mapped again.
			if(altitudeData == dataList)
				return;//如果数据源没变，则不再重新计算
			altitudeData = dataList;
			// Goes through the shared instance, which is this same object when called on it.
			Rect bounds = is.getElevationArea();
			//求方程式y = ax中的 a-x缩放因子
			double xFactor = (double)bounds.width() / distance;
			// The span between the rounded bounds is a multiple of 10 and, whenever the raw
			// minimum is not above the raw maximum, at least 10.
			double yFactor = (double)bounds.height() / (maxAltitude - minAltitude);
			for (APoint point : dataList) {
				// Shifted left by half the axis width so a point at distance 0 sits on the axis
				// line, matching the virtual start point in getNearCursor.
				point.x = (int)(point.ox * xFactor + bounds.left - axisWdith / 2);
				// Screen y grows downward, so the value's height above minAltitude is subtracted
				// from the plot bottom; only the top edge is clamped.
				point.y = (int)(bounds.bottom - ((point.oy - minAltitude) * yFactor));
				if(point.y < bounds.top)
					point.y = bounds.top;
				// If several points carry isMax, the last one in the list wins.
				if(point.isMax)
					bottomMax = point;
			}
		}
	}
	
	/**
	 * 计算速度各点的屏幕坐标
	 */
	public void computeSpeedData(ArrayList<APoint> dataList){
		if(dataList != null && dataList.size() > 0){
			// Same reference check as in computeElevationData.
			if(speedData == dataList)
				return;
			speedData = dataList;
			Rect bounds = getSpeedArea();
			double xFactor = (double)bounds.width() / distance;
			// The vertical scale puts the speed tick mark at the band top. A 237-pixel band with
			// mark 25 gives 9.48 pixels per unit, so speed 10 sits about 94 pixels above the
			// bottom.
			double yFactor = (double)bounds.height() / (double)is.getMaxSpeedTickMark();
			for (APoint point : dataList) {
				point.x = (int)(point.ox * xFactor + bounds.left - axisWdith / 2);
				point.y = (int)(bounds.bottom - (point.oy * yFactor));
				if(point.y < bounds.top)
					point.y = bounds.top;
				if(point.isMax)
					topMax = point;
			}
			// Uses the same scale but is not clamped, and is only updated when a new non-empty
			// list is mapped.
			avgSpeedHeight = (int)(bounds.bottom - (avgSpeed * yFactor));
		}
	}
	
	
	/**
	 * Built once and cached. Every branch adds an origin tick labelled "0", one tick per whole
	 * unit of distance, and a final tick at the axis end labelled with the total distance. Each
	 * branch picks the unit and which interior ticks get a number. tick is the distance in units,
	 * so tickWidth is pixels per unit, and the interior ticks can stop short of the end tick.
	 * Unlabelled ticks carry an empty string and reuse the last label position.
	 */
	public ArrayList<TickInfo> getXAxisTickMarks(){
		if(xAxis != null){
			return xAxis;
		}else{
			xAxis = new ArrayList<TickInfo>();
			// Up to 1 km the unit is 100 m, and only the origin and end are labelled, the end in
			// metres with a metre suffix. For example, 640 m gives tick 6.4, six unlabelled
			// interior ticks and an end label of 640.0 with the suffix.
			if(distance <= 1000){
				double tick = distance / (double)100;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    // Overwrites the cached bottom margin; a split already cached by
			    // getSecondXAxisHeight keeps the value derived from the earlier margin.
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    // This branch puts labels two tickTextMargin above the bottom; the other branches
			    // use one.
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin * 2);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, ""));
				}
			    
			    // tick times 100 is the distance again, printed with one decimal.
			    String maxDistance = StringUtils.getString("%.1f米", tick * 100);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin * 2);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
				
			}else if(distance < 6000){//[1公里, 6公里)
				// The unit is 1 km. For example, 3400 m on a 300-pixel axis gives tick 3.4, three
				// interior ticks 88 pixels apart labelled 1 to 3, and 3.4km at the end.
				double tick = distance / (double)1000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				// Hides the last whole-km label when it would crowd the end label. The threshold
				// is under 100 m past it normally and under 500 m once there are more than four
				// units, so 4300 m drops the "4".
				boolean isHiddenLastText = (distance % 1000) < 100;
				if(tick > 4){
					isHiddenLastText =  (distance % 1000) < 500;
				}
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	// textPoint is recomputed only for labelled ticks, centring the number under
			    	// its tick.
			    	if(!(i == tickCount && isHiddenLastText)){
			    		text = ""+i;
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			}else if(distance <= 10_000){
				double tick = distance / (double)1000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				boolean isHiddenLastText = ((distance % 1000) < 700);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	// The empty branch leaves the text blank for odd ticks and for a hidden last
			    	// tick.
			    	if(i % 2 != 0 || (i == tickCount && isHiddenLastText)){
			    		
			    	}else{
			    		text = ""+i;
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			    
			}else if(distance <= 20_000){
				double tick = distance / (double)1000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				boolean isHiddenLastText = ((distance % 5000) < 1000);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	if(i % 5 != 0 || (i == tickCount && isHiddenLastText)){
			    		
			    	}else{
			    		text = ""+i;
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			    
			}else if(distance <= 50_000){
				double tick = distance / (double)5000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				boolean isHiddenLastText = ((distance % 5000) < 4000);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	if(i % 2 != 0 || (i == tickCount && isHiddenLastText)){
			    		
			    	}else{
			    		// The tick index times 5 gives the km value.
			    		text = ""+(i*5);
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick*5);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			    
			}else if(distance <= 100_000){
				double tick = distance / (double)10000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				boolean isHiddenLastText = ((distance % 10000) < 7000);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	if(i % 2 != 0 || (i == tickCount && isHiddenLastText)){
			    		
			    	}else{
			    		text = ""+(i*10);
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick*10);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			}else{
				double tick = distance / (double)10000;
				int tickCount = (int)tick;
				int tickWidth = (int)(getXAxisLengh()/tick);
				boolean isHiddenLastText = ((distance % 10000) < 7000);
			    Rect bounds = new Rect();
			    Paint paint = new Paint();
			    paint.setTextSize(textSize);
			    paint.getTextBounds("0", 0, 1, bounds);
			    xAxisMarginBottom = textSize + tickTextMargin * 2 + tickLong;
			    Point textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop = new Point(oringinMarginLeft - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start, stop, textPoint, "0"));
			    
			    for (int i = 1; i <= tickCount; i++) {
			    	String text = "";
			    	if(i % 10 != 0 || (i == tickCount && isHiddenLastText)){
			    		
			    	}else{
			    		text = ""+(i*10);
			    		paint.getTextBounds(text, 0, text.length(), bounds);
					    textPoint = new Point(oringinMarginLeft - bounds.width() / 2 - axisWdith + tickWidth*i, height - tickTextMargin);
			    	}
			    	Point start_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2 - tickLong);
			    	Point stop_i = new Point(oringinMarginLeft - tickWdith / 2 + tickWidth * i, height - textSize - tickTextMargin * 2);
			    	xAxis.add(new TickInfo(start_i, stop_i, textPoint, text));
				}
			    
			    String maxDistance = StringUtils.getString("%.1fkm", tick*10);
			    paint.getTextBounds(maxDistance, 0, maxDistance.length(), bounds);
			    Point textPoint_n = new Point(width - finishMarginRight - bounds.width() / 2 - axisWdith, height - tickTextMargin);
			    Point start_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2 - tickLong);
			    Point stop_n = new Point(width - finishMarginRight - tickWdith / 2, height - textSize - tickTextMargin * 2);
			    xAxis.add(new TickInfo(start_n, stop_n, textPoint_n, maxDistance));
			}
			return xAxis;
		}
	}
	
	/**
	 * Built once and cached: six elevation ticks from the x axis upward, then six speed ticks from
	 * the split line upward, each set starting at its band's baseline.
	 */
	public ArrayList<TickInfo> getYAxisTickMarks(){
		if(yAxis != null){
			return yAxis;
		}else{
			yAxis = new ArrayList<TickInfo>();
			// The rounded bounds are multiples of 10, so the span divides by 5 exactly and the
			// fifth label equals maxAltitude. Bounds of 10 and 130 give a step of 24 and labels
			// 10, 34, 58, 82, 106 and 130.
			int xTickGap = (int)((maxAltitude - minAltitude) / 5);
			// The baseline label is formatted through a string resource before trimming; the
			// others are trimmed straight from the number.
			String text = StringUtils.subZeroAndDot(StringHandler.getString(R.string.float_one, minAltitude));
		    Rect bounds = new Rect();
		    Paint paint = new Paint();
		    paint.setTextSize(textSize);
		    paint.getTextBounds(text, 0, text.length(), bounds);
		    // Right-aligns the label a margin left of the tick and drops its baseline by half the
		    // text height so it centres on the tick.
		    Point textPoint = new Point(oringinMarginLeft - tickLong - bounds.width() - tickTextMargin, height - getXAxisMarginBottom() + bounds.height() / 2);
		    Point start = new Point(oringinMarginLeft, height - getXAxisMarginBottom());
		    Point stop = new Point(oringinMarginLeft - tickLong, height - getXAxisMarginBottom());
		    yAxis.add(new TickInfo(start, stop, textPoint, text));
		    
		    // The step is an integer number of pixels, so the top tick can sit a few pixels below
		    // the band top.
		    int yTickGap = getYElevationLengh() / 5;
			for (int i = 1; i <= 5; i++) {
				String text_i = StringUtils.subZeroAndDot(xTickGap * i + minAltitude);
				Rect bounds_i = new Rect();
				paint.setTextSize(textSize);
				paint.getTextBounds(text_i, 0, text_i.length(), bounds_i);
				Point textPoint_i = new Point(oringinMarginLeft - tickLong - bounds_i.width() - tickTextMargin, 
					height - getXAxisMarginBottom() + bounds_i.height() / 2 - yTickGap * i);
				Point start_i = new Point(oringinMarginLeft, height - getXAxisMarginBottom() - tickWdith / 2 - yTickGap * i);
				Point stop_i = new Point(oringinMarginLeft - tickLong, height - getXAxisMarginBottom() - tickWdith / 2 - yTickGap * i);
			    yAxis.add(new TickInfo(start_i, stop_i, textPoint_i, text_i));
			}
			// The step multiplier uses the same thresholds as getMaxSpeedTickMark, giving labels
			// of 5 to 25, 10 to 50 or 20 to 100.
			int multiples = 1;
			if(maxSpeed <= 25)
				multiples = 1;
			else if(maxSpeed <= 50){
				multiples = 2;
			}else{
				multiples = 4;
			}
			
			Rect bounds_i = new Rect();
		    Paint paint_i = new Paint();
		    paint_i.setTextSize(textSize);
		    paint_i.getTextBounds("0", 0, 1, bounds_i);
		    // Speed ticks start on the split line, where speed is zero.
		    Point textPoint_start = new Point(oringinMarginLeft - tickLong - bounds_i.width() - tickTextMargin, getSecondXAxisHeight() + bounds_i.height() / 2);
		    Point start_start = new Point(oringinMarginLeft, getSecondXAxisHeight());
		    Point stop_start = new Point(oringinMarginLeft - tickLong, getSecondXAxisHeight());
		    yAxis.add(new TickInfo(start_start, stop_start, textPoint_start, "0"));
		    
		    // Same integer step rule as for the elevation ticks, applied to the speed band height.
		    int speedTickGap = getYSpeedLengh() / 5;
			for (int j = 1; j <= 5; j++) {
				String text_j = "" + (5 * multiples) * j;
				Rect bounds_j = new Rect();
				paint_i.setTextSize(textSize);
				paint_i.getTextBounds(text_j, 0, text_j.length(), bounds_j);
				Point textPoint_j = new Point(oringinMarginLeft - tickLong - bounds_j.width() - tickTextMargin, 
					getSecondXAxisHeight() + bounds_j.height() / 2 - speedTickGap * j);
				Point start_j = new Point(oringinMarginLeft, getSecondXAxisHeight() - speedTickGap * j);
				Point stop_j = new Point(oringinMarginLeft - tickLong, getSecondXAxisHeight() - speedTickGap * j);
			    yAxis.add(new TickInfo(start_j, stop_j, textPoint_j, text_j));
			}
		    
		}
		return yAxis;
	}

}
