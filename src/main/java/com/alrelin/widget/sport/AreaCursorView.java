/*
 * An overlay for a sports chart, drawn in one of two modes. Cursor mode draws a vertical line with
 * markers at two points and value labels; max mode draws labels at two maximum points.
 * setCursorData chooses the mode, stores the points and copies axis margins, text size and axis
 * width from AVBHelper when sportType is 3 or from AVHelper otherwise, then invalidates. onDraw
 * uses those values with the width from onMeasure to place and clamp each label. Paints are
 * created lazily on first draw and kept.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.sport.record.APoint;
import com.alrelin.ui.sport.record.AVBHelper;
import com.alrelin.ui.sport.record.AVHelper;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

public class AreaCursorView extends View {
	private int width;
	private int height;
	//Y轴 上边距
	private int yAxisMarginTop;
	/**
	 * These layout values are all zero until the first setCursorData call and are refreshed on
	 * every call.
	 */
	private int xAxisMarginBottom;
	private int secondXAxisHeight;

	private int textSize;
	private int oringinMarginLeft;
	private int axisWdith;

	private int cursorColor;
	private int pointColor;
	private int topMaxBg;
	private int bottomMaxBg;

	private Paint cursorPaint;
	private Paint p1Paint;
	private Paint p2Paint;
	private Paint topMaxBgPaint;
	private Paint bottomMaxBgPaint;
	private Paint maxTextPaint;

	/**
	 * Chooses the draw mode: the cursor line and labels when true, the max labels when false.
	 */
	private boolean drawCursor;

	/**
	 * alPoint and spPoint are used in cursor mode, topMax and bottomMax in max mode. The fields of
	 * the mode not chosen keep their earlier values.
	 */
	private APoint alPoint;
	private APoint spPoint;

	private APoint topMax;
	private APoint bottomMax;
	
	/**
	 * Value 3 selects AVBHelper layout values, the 44c3ed top background and two-decimal text. Any
	 * other value uses AVHelper and integer step text. Only the two-argument constructor sets it.
	 */
	private int sportType;

	public AreaCursorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AreaCursorView(Context context, int sportType) {
		super(context);
		this.sportType = sportType;
		init();
	}

	private void init() {
		cursorColor = getContext().getResources().getColor(R.color.color_3dd1a5);
		pointColor = getContext().getResources().getColor(R.color.color_3dd1a5);
		bottomMaxBg = getContext().getResources().getColor(R.color.color_b19a83);
		// In the two-argument constructor sportType is assigned before init, so the colour follows
		// it. The XML constructor leaves sportType 0 and gets the 3dd1a5 colour.
		if(sportType == 3){
			topMaxBg = getContext().getResources().getColor(R.color.color_44c3ed);
		}else{
			topMaxBg = getContext().getResources().getColor(R.color.color_3dd1a5);
		}
	}
	
	public void setCursorData(boolean drawCursor, APoint alPoint, APoint spPoint) {
		this.drawCursor = drawCursor;
		if (drawCursor) {
			this.alPoint = alPoint;
			this.spPoint = spPoint;
		} else {
			// In max mode the arguments cross over: spPoint becomes the top maximum and alPoint
			// the bottom one.
			this.topMax = spPoint;
			this.bottomMax = alPoint;
		}

		if(sportType == 3) {
			secondXAxisHeight = AVBHelper.is.getSecondXAxisHeight();
			xAxisMarginBottom = AVBHelper.is.getXAxisMarginBottom();
			yAxisMarginTop = AVBHelper.is.yAxisMarginTop;
			textSize = AVBHelper.is.textSize;
			oringinMarginLeft = AVBHelper.is.oringinMarginLeft;
			axisWdith = AVBHelper.is.axisWdith;
		} else{
			secondXAxisHeight = AVHelper.is.getSecondXAxisHeight();
			xAxisMarginBottom = AVHelper.is.getXAxisMarginBottom();
			yAxisMarginTop = AVHelper.is.yAxisMarginTop;
			textSize = AVHelper.is.textSize;
			oringinMarginLeft = AVHelper.is.oringinMarginLeft;
			axisWdith = AVHelper.is.axisWdith;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		// The width is kept as the right edge used to clamp every label box.
		height = getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawCursor) {
			drawCursor(canvas);
			drawTopCursorText(canvas);
			drawBottomCursorText(canvas);
		} else {
			drawTopMax(canvas);
			drawBottomMax(canvas);
		}
	}

	private int getPx(float dp) {
		return UIHelper.dipToPx(getContext(), dp);
	}

	private void drawCursor(Canvas canvas) {
		if (alPoint == null || spPoint == null)
			return;
		// The line runs at alPoint.x from the x-axis level (height - xAxisMarginBottom) up to
		// yAxisMarginTop; spPoint gets circles but no line.
		canvas.drawLine(alPoint.x, height - xAxisMarginBottom,
				alPoint.x, yAxisMarginTop,
				getCursorPaint());
		// A filled 6dp circle is drawn first and a white 2dp ring of the same radius on top of it;
		// swapping the order would hide the ring.
		canvas.drawCircle(alPoint.x, alPoint.y, getPx(6), getP1Paint());
		canvas.drawCircle(alPoint.x, alPoint.y, getPx(6), getP2Paint());

		canvas.drawCircle(spPoint.x, spPoint.y, getPx(6), getP1Paint());
		canvas.drawCircle(spPoint.x, spPoint.y, getPx(6), getP2Paint());
	}

	private void drawTopCursorText(Canvas canvas) {
		if (alPoint == null || spPoint == null){
			return;
		}
		String text = "";
		if(sportType == 3){
			//界面显示需要 double.2
			
			text = StringUtils.subZeroAndDot(StringHandler.getString(R.string.speed_float_two, spPoint.oy));
		}else{
			// Non-3 sport types truncate oy to int for the step string; type 3 uses the
			// two-decimal speed string passed through StringUtils.subZeroAndDot.
			text = StringHandler.getString(R.string.step_int, (int)spPoint.oy);
		}
		// Reset on each draw because the cached paint keeps the text size it had when it was
		// created.
		getMaxTextPaint().setTextSize(textSize);

		Rect rect = new Rect();
		RectF rectF = new RectF();
		getMaxTextPaint().getTextBounds(text, 0, text.length(), rect);

		// The box is centred on the point's x, with 5dp of padding on each side. Example at
		// density 2 with a 40px text at x=100: left = 100-20-10 = 70 and right = 130. The top
		// label is pinned to the view's top edge.
		rectF.left = spPoint.x - rect.width() / 2 - getPx(5);
		rectF.top = 0;
		rectF.right = spPoint.x + rect.width() / 2 + getPx(5);
		rectF.bottom = rect.height() + getPx(6);

		// The box is pushed right of the y-axis line and narrowed to text width plus 8dp. Example:
		// oringinMarginLeft 50 and axisWdith 4 give a bound of 52, so left 30 becomes 52 and right
		// becomes 52+40+16 = 108.
		if (rectF.left < oringinMarginLeft + axisWdith / 2) {
			rectF.left = oringinMarginLeft + axisWdith / 2;
			rectF.right = rectF.left + rect.width() + getPx(8);
		}

		// This check runs after the left clamp, so when the box cannot fit, the right edge wins
		// and left may fall back past the axis bound.
		if (rectF.right > width) {
			rectF.right = width;
			rectF.left = rectF.right - rect.width() - getPx(8);
		}

		// The 8px corner radius and the 10px text inset are raw pixels, unlike the dp-scaled
		// padding.
		canvas.drawRoundRect(rectF, 8, 8, getTopMaxBgPaint());
		canvas.drawText(text, rectF.left + 10, rectF.bottom - getPx(5), getMaxTextPaint());
	}

	private void drawBottomCursorText(Canvas canvas) {
		if (alPoint == null || spPoint == null)
			return;

		//界面显示需要 double.2
		String text = StringUtils.subZeroAndDot(StringHandler.getString(R.string.altitude_float_two, alPoint.oy));
		getMaxTextPaint().setTextSize(textSize);

		Rect rect = new Rect();
		RectF rectF = new RectF();
		getMaxTextPaint().getTextBounds(text, 0, text.length(), rect);

		rectF.left = alPoint.x - rect.width() / 2 - getPx(5);
		// The altitude label hangs just below secondXAxisHeight, 3dp down, with the text height
		// plus 3dp more below that.
		rectF.top = secondXAxisHeight + getPx(3);
		rectF.right = alPoint.x + rect.width() / 2 + getPx(5);
		rectF.bottom = secondXAxisHeight + rect.height() + getPx(6);

		if (rectF.left < oringinMarginLeft + axisWdith / 2) {
			rectF.left = oringinMarginLeft + axisWdith / 2;
			rectF.right = rectF.left + rect.width() + getPx(8);
		}

		if (rectF.right > width) {
			rectF.right = width;
			rectF.left = rectF.right - rect.width() - getPx(8);
		}

		canvas.drawRoundRect(rectF, 8, 8, getBottomMaxBgPaint());
		canvas.drawText(text, rectF.left + 10, rectF.bottom - getPx(3), getMaxTextPaint());
	}

	private void drawTopMax(Canvas canvas) {
		if (topMax == null)
			return;

		String text = "";
		if(sportType == 3){
			//界面显示需要 double.2
			text = StringUtils.subZeroAndDot(StringHandler.getString(R.string.max_speed_float_two, topMax.oy));
		}else{
			text = StringHandler.getString(R.string.max_step_int, (int)topMax.oy);
		}
		getMaxTextPaint().setTextSize(textSize);

		Rect rect = new Rect();
		RectF rectF = new RectF();
		getMaxTextPaint().getTextBounds(text, 0, text.length(), rect);

		rectF.left = topMax.x - rect.width() / 2 - getPx(5);
		// Max labels sit above their point: the bottom is 3dp above y and the top is a further
		// text height plus 3dp higher.
		rectF.top = topMax.y - rect.height() - getPx(6);
		rectF.right = topMax.x + rect.width() / 2 + getPx(5);
		rectF.bottom = topMax.y - getPx(3);

		if (rectF.left < oringinMarginLeft + axisWdith / 2) {
			rectF.left = oringinMarginLeft + axisWdith / 2;
			rectF.right = rectF.left + rect.width() + getPx(8);
		}

		if (rectF.right > width) {
			rectF.right = width;
			rectF.left = rectF.right - rect.width() - getPx(8);
		}

		canvas.drawRoundRect(rectF, 8, 8, getTopMaxBgPaint());
		canvas.drawText(text, rectF.left + 10, rectF.bottom - getPx(3), getMaxTextPaint());
	}

	private void drawBottomMax(Canvas canvas) {
		if (bottomMax == null)
			return;
		//界面显示需要 double.2
		String text = StringUtils.subZeroAndDot(StringHandler.getString(R.string.max_altitude_float_two, bottomMax.oy));
		getMaxTextPaint().setTextSize(textSize);
		Rect rect = new Rect();
		RectF rectF = new RectF();
		getMaxTextPaint().getTextBounds(text, 0, text.length(), rect);

		rectF.left = bottomMax.x - rect.width() / 2 - getPx(5);
		rectF.top = bottomMax.y - rect.height() - getPx(6);
		rectF.right = bottomMax.x + rect.width() / 2 + getPx(5);
		rectF.bottom = bottomMax.y - getPx(3);

		if (rectF.left < oringinMarginLeft + axisWdith / 2) {
			rectF.left = oringinMarginLeft + axisWdith / 2;
			rectF.right = rectF.left + rect.width() + getPx(8);
		}

		if (rectF.right > width) {
			rectF.right = width;
			rectF.left = rectF.right - rect.width() - getPx(8);
		}
		
		canvas.drawRoundRect(rectF, 8, 8, getBottomMaxBgPaint());
		canvas.drawText(text, rectF.left + 10, rectF.bottom - getPx(3), getMaxTextPaint());
	}

	private Paint getCursorPaint() {
		if (cursorPaint == null) {
			cursorPaint = new Paint();
			cursorPaint.setColor(cursorColor);
			// 线的宽度
			cursorPaint.setStrokeWidth(axisWdith);
			cursorPaint.setStyle(Paint.Style.STROKE);
		}
		return cursorPaint;
	}

	private Paint getP1Paint() {
		if (p1Paint == null) {
			p1Paint = new Paint();
			p1Paint.setColor(pointColor);
			p1Paint.setAntiAlias(true);
		}
		return p1Paint;
	}

	private Paint getP2Paint() {
		if (p2Paint == null) {
			p2Paint = new Paint();
			p2Paint.setColor(Color.WHITE);
			p2Paint.setAntiAlias(true);
			p2Paint.setStyle(Paint.Style.STROKE);
			// A 2dp white stroke gives the marker circles their outline ring.
			p2Paint.setStrokeWidth(getPx(2));
		}
		return p2Paint;
	}

	private Paint getTopMaxBgPaint() {
		if (topMaxBgPaint == null) {
			topMaxBgPaint = new Paint();
			// The colour is read once from topMaxBg, which init fixed from sportType.
			topMaxBgPaint.setColor(topMaxBg);
			topMaxBgPaint.setStyle(Paint.Style.FILL);
			topMaxBgPaint.setAntiAlias(true);
		}
		return topMaxBgPaint;
	}

	private Paint getBottomMaxBgPaint() {
		if (bottomMaxBgPaint == null) {
			bottomMaxBgPaint = new Paint();
			bottomMaxBgPaint.setColor(bottomMaxBg);
			bottomMaxBgPaint.setStyle(Paint.Style.FILL);
			bottomMaxBgPaint.setAntiAlias(true);
		}
		return bottomMaxBgPaint;
	}

	private Paint getMaxTextPaint() {
		if (maxTextPaint == null) {
			maxTextPaint = new Paint();
			maxTextPaint.setColor(Color.WHITE);
			maxTextPaint.setTextSize(textSize);
			maxTextPaint.setAntiAlias(true);
		}
		return maxTextPaint;
	}
}
