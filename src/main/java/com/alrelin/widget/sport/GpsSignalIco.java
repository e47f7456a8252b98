/*
 * Draws a three-bar signal icon whose bar colors are chosen by setLevel. The bars are laid out on
 * a 20 by 18 unit grid scaled to the view size. Each bar is 4 units wide with 4-unit gaps and
 * rising heights, and all are drawn as rounded rectangles with one shared Paint.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;

public class GpsSignalIco extends View{

	private int width;
	private int height;
	private int[] colors;
	private RectF rectF1,rectF2,rectF3;
	private Paint paint;

	public GpsSignalIco(Context context) {
		this(context,null);
	}

	public GpsSignalIco(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public GpsSignalIco(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		if (paint==null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		// The starting colors are the same as level 1.
		colors=new int[]{0xff6DFFDB,0x66000000,0x66000000};
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
            // Without an exact spec the view is 10dp wide and 9dp high, plus padding.
            float wpx= UIHelper.dipToPx(WJApplication.getAppContext(), 10f);
			width = (int) (getPaddingLeft() + wpx + getPaddingRight());
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
            float dpx= UIHelper.dipToPx(WJApplication.getAppContext(), 9f);
			height = (int) (getPaddingTop() + dpx+ getPaddingBottom());

		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rectangles are built on the first draw and cached, so a later size change does not
		// move the bars.
		if (rectF1==null) {
			rectF1 = new RectF(0,getHeight(8),getWidth(4),getHeight(18));
		}
		paint.setColor(colors[0]);
		canvas.drawRoundRect(rectF1, getWidth(4), getWidth(4), paint);
		if (rectF2==null) {
			rectF2 = new RectF(getWidth(8),getHeight(4),getWidth(12),getHeight(18));
		}
		paint.setColor(colors[1]);
		canvas.drawRoundRect(rectF2, getWidth(4), getWidth(4), paint);
		if (rectF3==null) {
			rectF3 = new RectF(getWidth(16),0,getWidth(20),getHeight(18));
		}
		paint.setColor(colors[2]);
		canvas.drawRoundRect(rectF3, getWidth(4), getWidth(4), paint);
		
	}
	/**
	 * Integer scaling from the 20-unit grid: with a width of 40px, getWidth(8) is 8*40/20 = 16.
	 * Multiplying first keeps small values from truncating to 0.
	 */
	private int getWidth(int value){
		return value*width/20;
	}
	private int getHeight(int value){
		return value*height/18;
	}
	
	/**
	 * Level n gives the first n bars the color bar one always has, and leaves the rest in the
	 * second color. Any other value keeps the current colors but still redraws.
	 */
	public void setLevel(int level){
		switch (level) {
		case 1:
			colors=new int[]{0xff6DFFDB,0x66000000,0x66000000};
			break;
		case 2:
			colors=new int[]{0xff6DFFDB,0xff6DFFDB,0x66000000};
			break;
		case 3:
			colors=new int[]{0xff6DFFDB,0xff6DFFDB,0xff6DFFDB};
			break;
		default:
			break;
		}
		invalidate();
	}

}
