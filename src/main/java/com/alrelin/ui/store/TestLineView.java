/*
 * Test view that paints 1000 short horizontal segments. SpeedColorManager colors each one for a
 * speed that rises from 2 by 0.01 per segment, so the colors run from speed 2.00 to 11.99.
 * Segments are 3px long, laid end to end, and wrap to a new row 50px lower past the screen width.
 * Width is the exact measure spec or else the screen width; height comes from the LinearLayout
 * measure.
 */
package com.alrelin.ui.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alrelin.api.utils.SpeedColorManager;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class TestLineView extends LinearLayout {
    private Paint linePaint;
    private int width;
    private int height;
    private Context ctx;
    private SpeedColorManager speeder = SpeedColorManager.getInstance();
    
    public TestLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx = context;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#16d691"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);

        // A LinearLayout skips onDraw unless this flag is cleared; the shorter constructors clear
        // it again after delegating.
        setWillNotDraw(false);
        requestLayout();
    }


    /**
     * Stores nothing; it only asks for a new layout pass.
     */
    public void setDatas(){
        requestLayout();
    }

    public TestLineView(Context context) {
        this(context, null);
        setWillNotDraw(false);
    }

    public TestLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setWillNotDraw(false);
    }

    public int count = 0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = measureWidth(widthMeasureSpec);
        int oldWidth = getMeasuredWidth();
        int oldHeight = getMeasuredHeight();
        setMeasuredDimension(width, height); // 设置View的大小

        if (getMeasuredWidth() != oldWidth && getMeasuredHeight() != oldHeight)
        {
            postInvalidate();
        }

    }

    /**
     * An EXACTLY spec uses its size; AT_MOST and UNSPECIFIED fall back to the full screen width,
     * e.g. 1080 on a 1080px-wide screen whatever the spec size.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int defaultWidth = UIHelper.getScreenPixWidth(ctx);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);


        if (specMode == MeasureSpec.EXACTLY) {// 表示设置了精确的值
            result = specSize;

        } else {
            result = defaultWidth;
        }
        return result;
    }

    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        drawData(canvas);
    }

    /**
     * Rows sit at y = mX*50, starting at 50. On a 1080px screen segment 360 runs from 1080 to
     * 1083. Its end passes the edge, so the next segment starts at 3 on row 2 at y = 100.
     */
    private void drawData(Canvas canvas) {
        int maxCount = 1000;
        float startX = 0;
        int mX = 1;

        float lastStartY;

        for (int i = 0; i < maxCount; i++) {
            float speed = (float) (2 + 0.01 * i);
            int mColor = speeder.getColorBySpeed(speed);

            //画笔必须每次修改颜色
            linePaint.setColor(mColor);

            KLog.d("-----test-----" + mColor);

            float tempX = startX/UIHelper.getScreenPixWidth(ctx);

            if (tempX > 1) {
                mX ++ ;
            }
            lastStartY = mX*50;
            float endX = startX + 3;
            float nextStartX = endX;
            // past the screen edge: wrap to the next row
            if ((endX/UIHelper.getScreenPixWidth(ctx)) > 1) {
                nextStartX = (endX - UIHelper.getScreenPixWidth(ctx));
                mX ++ ;
            }

            canvas.drawLine(startX, lastStartY, endX, lastStartY, linePaint);
            startX = nextStartX;
        }

    }
}
