package com.alrelin.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

/**
 * Wheel picker: the displayed values scroll vertically, the centre row is the selection and the
 * hint text is drawn to its right. getValue() is the index of the selected value.
 */
public class NumberPickerView extends View {

    private static final int SHOWN_COUNT = 5;

    private String[] displayedValues = new String[0];
    private String hintText;
    private int value;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Scroll offset in pixels: value * itemHeight when settled.
     */
    private int offsetY;
    private float lastY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        selectedPaint.setColor(0xFF333333);
        selectedPaint.setTextSize(sp(22));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(0xFF999999);
        normalPaint.setTextSize(sp(16));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setColor(0xFF333333);
        hintPaint.setTextSize(sp(14));
        dividerPaint.setColor(Color.parseColor("#e5e5e5"));
        dividerPaint.setStrokeWidth(dp(1));
    }

    public void refreshByNewDisplayedValues(String[] values) {
        displayedValues = values == null ? new String[0] : values;
        setValue(Math.min(value, Math.max(0, displayedValues.length - 1)));
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void setValue(int value) {
        scroller.forceFinished(true);
        this.value = Math.max(0, Math.min(value, displayedValues.length - 1));
        offsetY = this.value * itemHeight();
        invalidate();
    }

    public int getValue() {
        return value;
    }

    private int itemHeight() {
        int h = getHeight() > 0 ? getHeight() : (int) dp(48) * SHOWN_COUNT;
        return Math.max(1, h / SHOWN_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(48) * SHOWN_COUNT, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetY = value * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemH = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemH / 2f, getWidth(), centerY - itemH / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemH / 2f, getWidth(), centerY + itemH / 2f, dividerPaint);
        for (int i = 0; i < displayedValues.length; i++) {
            float y = centerY + i * itemH - offsetY;
            if (y < -itemH || y > getHeight() + itemH) {
                continue;
            }
            boolean selected = Math.abs(y - centerY) < itemH / 2f;
            Paint p = selected ? selectedPaint : normalPaint;
            float baseline = y - (p.descent() + p.ascent()) / 2;
            canvas.drawText(displayedValues[i], centerX, baseline, p);
            if (selected && hintText != null) {
                float textWidth = p.measureText(displayedValues[i]);
                canvas.drawText(hintText, centerX + textWidth / 2, y - (hintPaint.descent() + hintPaint.ascent()) / 2, hintPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY = clampOffset(offsetY + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, offsetY, 0, -vy, 0, 0, 0, maxOffset());
                int target = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                target = clampOffset(target);
                value = target / itemHeight();
                scroller.forceFinished(true);
                scroller.startScroll(0, offsetY, 0, target - offsetY, 300);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
        }
    }

    private int maxOffset() {
        return Math.max(0, (displayedValues.length - 1) * itemHeight());
    }

    private int clampOffset(int y) {
        return Math.max(0, Math.min(y, maxOffset()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
