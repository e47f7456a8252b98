/*
 * Renders web content with its height tied to its measured width at a ratio of 742 to 643.
 * Measuring is the only behaviour added beyond the inherited WebView.
 */
package com.alrelin.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CornerWebView extends WebView {
    private int height;
    private int width;
    public boolean canTouch = false;

    public CornerWebView(Context context) {
        this(context, null);
    }

    public CornerWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // Integer division truncates the result: a width of 643 gives 742, and a width of 1080
        // gives 801360 / 643 = 1246.
        height = width * 742 / 643;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        super.onDraw(canvas);
    }
}
