package com.alrelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that draws a 1px light gray line along its bottom edge, on by default.
 */
public class UnderLineRelativeLayout extends RelativeLayout {
    private boolean drawLine = true;
    private Paint paint;

    public UnderLineRelativeLayout(Context context) {
        this(context, null);
    }

    public UnderLineRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw unless this is turned off.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.parseColor("#e5e5e5"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawLine) {
            float y = getHeight() - 0.5f;
            canvas.drawLine(getPaddingLeft(), y, getWidth(), y, paint);
        }
    }

    public void setDrawLine(boolean isDrawLine) {
        drawLine = isDrawLine;
        invalidate();
    }
}
