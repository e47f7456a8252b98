/*
 * A RelativeLayout that draws a light-grey vertical divider over its full height, offset from the
 * left edge. The line can be switched on or off.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLineLayout extends RelativeLayout {
    private boolean drawLine = true;
    private Paint paint;
    private int marginLeft;

    public RelativeLineLayout(Context context) {
        this(context, null);
    }

    public RelativeLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * setWillNotDraw(false) is required because a ViewGroup skips onDraw by default, and the line
     * would never appear otherwise. The stroke width comes from dp_1 and the offset from dp_30.
     */
    private void init() {
        this.setWillNotDraw(false);
        drawLine = true;
        paint = new Paint();
        paint.setColor(Color.parseColor("#e5e5e5"));
        paint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(com.alrelin.R.dimen.dp_1));
        marginLeft = getResources().getDimensionPixelOffset(com.alrelin.R.dimen.dp_30);
    }

    /**
     * Schedules a redraw after every measure so the line's length follows the newly measured
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // vertical line over the full height at marginLeft past the left padding
        if (drawLine) {
            // For example, a left padding of 16px plus a 90px offset puts the line at x = 106,
            // running from 0 to the measured height.
            int h = getMeasuredHeight();
            float x = getPaddingLeft() + marginLeft;
            canvas.drawLine(x,0,x,h,paint);
        }
    }

    public boolean getIsDrawLine() {
        return drawLine;
    }

    /**
     * Invalidates so the change shows immediately instead of waiting for the next layout pass.
     */
    public void setDrawLine(boolean isDrawLine) {
        drawLine = isDrawLine;
        invalidate();
    }

}
