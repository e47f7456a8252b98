/*
 * Draws a TextView's compound drawables and its text itself, centering the whole group of icons,
 * padding and text inside the padded area instead of placing the icons at the view's edges. onDraw
 * measures the text with its own Paint and works out a starting x and y. It then draws top, left,
 * text, bottom and right in that order, advancing the offsets as it goes. The default TextView
 * drawing is never invoked, so only what is drawn here appears. The Paint's text size follows
 * every setTextSize call, and its color is refreshed from the text color state on each draw.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableTextView extends TextView {
    private Paint mPaint;
    private Rect fontRect = new Rect();

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getCurrentTextColor());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels after unit conversion, keeping the measuring Paint in step
        // with the displayed size.
        mPaint.setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        final Drawable drawableLeft = compoundDrawables[0];
        final Drawable drawableTop = compoundDrawables[1];
        final Drawable drawableRight = compoundDrawables[2];
        final Drawable drawableBottom = compoundDrawables[3];

        int compoundDrawablePadding = getCompoundDrawablePadding();

        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        //计算 content 的水平宽度
        int extra = 0;

        if(drawableLeft != null) {
            extra = drawableLeft.getIntrinsicWidth() + compoundDrawablePadding;
        }

        mPaint.getTextBounds(getText().toString(),0,getText().length(),fontRect);

        extra += fontRect.right - fontRect.left;

        if(drawableRight != null) {
            extra += drawableRight.getIntrinsicWidth() + compoundDrawablePadding;
        }

        // Centers the group horizontally: a content width of 200 with a 24 px left icon, 8 px
        // padding and 80 px of text gives extra 112, so offsetX is paddingLeft + 44.
        int offsetX = getPaddingLeft() + (contentWidth - extra) / 2;

        //计算 content 的垂直高度
        extra = 0;
        if(drawableTop != null) {
            extra = drawableTop.getMinimumHeight() + compoundDrawablePadding;
        }

        mPaint.getTextBounds(getText().toString(),0,getText().length(),fontRect);
        extra += (fontRect.bottom - fontRect.top);

        if(drawableBottom != null) {
            extra += drawableBottom.getMinimumHeight() + compoundDrawablePadding;
        }
        int offsetY = getPaddingTop() + (contentHeight - extra) / 2;

        //画上面的图标
        if(drawableTop != null) {
            canvas.save();

            // Shift binds more loosely than subtraction, so this is (view width - icon width) / 2,
            // centering the top icon across the whole view.
            canvas.translate(getMeasuredWidth() - drawableTop.getIntrinsicWidth() >> 1, offsetY);
            offsetY += drawableTop.getIntrinsicHeight() + compoundDrawablePadding;
            drawableTop.draw(canvas);
            canvas.restore();
        }

        //画左边的绘图
        if(drawableLeft != null) {
            canvas.save();
            // Same halving as above, centering the left icon vertically across the full measured
            // height.
            canvas.translate(offsetX, getMeasuredHeight() - drawableLeft.getIntrinsicHeight() >> 1);
            offsetX += drawableLeft.getIntrinsicWidth() + compoundDrawablePadding;
            drawableLeft.draw(canvas);
            canvas.restore();
        }

        //画中间的文字
        int color = getTextColors().getColorForState(getDrawableState(), 0);
        mPaint.setColor(color);
        // The baseline sits one text-bounds height below offsetY, the top of the text block.
        canvas.drawText(getText(), 0, getText().length(), offsetX, offsetY + (fontRect.bottom - fontRect.top), mPaint);

        //画底部的绘图
        if(drawableBottom != null) {
            canvas.save();
            // offsetY still marks the top of the text, so it moves past the text height and the
            // padding before the bottom icon is placed.
            offsetY += (fontRect.bottom - fontRect.top) + compoundDrawablePadding;
            canvas.translate(getMeasuredWidth() - drawableBottom.getIntrinsicWidth() >> 1, offsetY);
            drawableBottom.draw(canvas);

            canvas.restore();
        }

        //画右边的绘图
        if(drawableRight != null) {
            canvas.save();
            // offsetX still marks the text's left edge, so it moves past the text width and the
            // padding before the right icon is placed.
            offsetX += (fontRect.right - fontRect.left) + compoundDrawablePadding;
            canvas.translate(offsetX, getMeasuredHeight() - drawableRight.getIntrinsicHeight() >> 1);
            drawableRight.draw(canvas);
            canvas.restore();
        }

    }
}
