/*
 * Fills the whole view with one color and animates changes to it. updateColor records the current
 * and target colors and starts a 600 ms float animator. On each frame the animator blends the red,
 * green and blue channels linearly and redraws. The animator and the paint are each created once
 * and then reused.
 */
package com.alrelin.ui.sport.stats;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.alrelin.R;

public class ColorView extends View {

    private Paint paint;

    private int color;

    private ValueAnimator animator;

    private int preColor;
    private int newColor;

    public ColorView(Context context){
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        color = getContext().getResources().getColor(R.color.color_02c0fd);
    }

    /**
     * Returns false and changes nothing when the target equals the current color or an animation
     * is still running, so a request made during a transition is dropped, not queued.
     */
    public boolean updateColor(int newColor){
        if (color == newColor) {
            return false;
        }
        if (animator != null && animator.isRunning()) {
            return false;
        }
        this.preColor = color;
        this.newColor = newColor;
        startAnimation();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), getPaint(color));
    }

    /**
     * One Paint is shared by every draw; its color is reset on each call, so callers must not keep
     * the returned object expecting a fixed color.
     */
    private Paint getPaint(int color) {
        if (paint == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
        return paint;
    }

    private void startAnimation() {
        // Built only once; the listener reads the preColor and newColor fields on each frame, so
        // values set by later updateColor calls take effect when the animator restarts.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(600);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cf = (float) animation.getAnimatedValue();
                    int[] preColor = getRGB(ColorView.this.preColor);
                    int[] targetColor = getRGB(newColor);

                    // Alpha is always 255, so any alpha in the target is lost. Example: a red
                    // channel going from 0 to 200 at cf 0.5 gives 100.
                    color = Color.argb(255,
                            (int)(preColor[0] + (targetColor[0] - preColor[0]) * cf),
                            (int)(preColor[1] + (targetColor[1] - preColor[1]) * cf),
                            (int)(preColor[2] + (targetColor[2] - preColor[2]) * cf));

                    invalidate();
                }
            });
        }
        animator.start();

    }

    /**
     * Takes only the low 24 bits and ignores alpha. Example: 0xFF336699 gives {51, 102, 153}.
     */
    private int[] getRGB(int color) {
        final int r = (0xff0000 & color) >> 16;
        final int g = (0x00ff00 & color) >> 8;
        final int b = (0x0000ff & color) >> 0;

        return new int[]{r, g, b};
    }
}
