/*
 * A LinearLayout that draws a timeline beside its children: a vertical line at a fixed x offset, a
 * filled circle at each child except the last, and a bitmap marker at the last child. The line's x
 * and the vertical offset come from XML attributes, both paints use a color resource, and the
 * marker starts as a drawable that setIcon can replace. onDraw runs after super.onDraw and before
 * the children are drawn, so the children paint over the timeline.
 */
package com.alrelin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alrelin.R;

public class UnderLineLinearLayout extends LinearLayout {

    private Paint linePaint, circlePaint;
    private Bitmap mPic;
    private Context mContext;

    private int lineMarginLeft = 0;
    private int lineMarginTop = 0;

    /**
     * These are recomputed on each draw and only carry values from one draw call to the next.
     */
    private int firstY = 0;
    private int firstX = 0;

    private int lastY = 0;
    private int lastX = 0;

    private static final int CIRCLE_SIZE = 8;

    public UnderLineLinearLayout(Context context) {
        this(context, null);
    }

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UnderLineLinearLayout);
        // Both values are in pixels and read by raw styleable index. The line x defaults to 70 px
        // and the extra vertical offset to 0.
        lineMarginLeft = ta.getDimensionPixelOffset(0, 70);
        lineMarginTop = ta.getDimensionPixelOffset(1, 0);
        ta.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(mContext.getResources().getColor(R.color.color_3dd1a5));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(mContext.getResources().getColor(R.color.color_3dd1a5));
        circlePaint.setStyle(Paint.Style.FILL);

        // The cast requires a bitmap drawable resource; any other drawable type throws
        // ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.ico_checked);
        if (bitmapDrawable != null) {
            mPic = bitmapDrawable.getBitmap();
        }
    }

    /**
     * Only the line paint changes, not the circles, and nothing is invalidated, so the new color
     * appears on the next redraw.
     */
    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int childCount = this.getChildCount();

        int parentWidth = this.getMeasuredWidth();
        int parentHeight = this.getMeasuredHeight();
        if (childCount > 0) {
            if (childCount > 1) {
                if(getChildAt(0) != null){
                    int childTop = getChildAt(0).getTop();
                    firstX = lineMarginLeft;
                    // Each marker's y is the child's top plus its top padding plus lineMarginTop.
                    // For example, a top of 100, padding of 12 and margin of 0 gives 112.
                    firstY = childTop + getChildAt(0).getPaddingTop() + lineMarginTop;
                    canvas.drawCircle(firstX, firstY, CIRCLE_SIZE, circlePaint);
                }

                if(getChildAt(childCount - 1) != null){
                    int childTop = getChildAt(childCount - 1).getTop();
                    // The bitmap is centered on the line horizontally: x 70 with width 40 gives
                    // 50. Its top edge sits at lastY, so unlike the circles it is not centered
                    // vertically. mPic must be non-null whenever there are two or more children.
                    lastX = lineMarginLeft - (mPic.getWidth() >> 1);
                    lastY = childTop + getChildAt(childCount - 1).getPaddingTop() + lineMarginTop;
                    canvas.drawBitmap(mPic, lastX, lastY, null);
                }

                // Each pass draws the same line from the first circle to the top of the marker.
                // Circles go at indexes 1 to childCount - 2. With 4 children, that gives circles
                // at 0, 1 and 2, and the bitmap at 3.
                for (int i = 0; i < childCount - 1; i++) {
                    canvas.drawLine(lineMarginLeft, firstY, lineMarginLeft, lastY, linePaint);

                    if(getChildAt(i) != null && i != 0){
                        int childTop = getChildAt(i).getTop();
                        int circleY = childTop + getChildAt(i).getPaddingTop() + lineMarginTop;
                        canvas.drawCircle(lineMarginLeft, circleY, CIRCLE_SIZE, circlePaint);
                    }
                }
            } else if(childCount == 1){
                if(getChildAt(0) != null){
                    int childTop = getChildAt(0).getTop();
                    firstX = lineMarginLeft;
                    firstY = childTop + getChildAt(0).getPaddingTop() + lineMarginTop;
                    canvas.drawCircle(firstX, firstY, CIRCLE_SIZE, circlePaint);
                }
            }
        }
    }

    public Bitmap getIcon() {
        return mPic;
    }

    /**
     * Unlike setIcon(int), this does not invalidate, so the new bitmap shows on the next redraw.
     */
    public void setIcon(Bitmap picBitmap) {
        mPic = picBitmap;
    }

    public void setIcon(int resID) {
        // A resource id of 0 is ignored and the current icon is kept.
        if (resID == 0) return;

        BitmapDrawable bitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(resID);
        if (bitmapDrawable != null) {
            mPic = bitmapDrawable.getBitmap();
        }
        invalidate();
    }

}
