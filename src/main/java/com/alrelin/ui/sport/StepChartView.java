/*
 * Draws a horizontally scrollable line chart of step counts, one point per StepInfo, spaced margin
 * pixels apart and starting half a screen width in, so that the first and last points can reach
 * screen center. setDatas computes the vertical scale and requests layout. onMeasure widens the
 * view to screen width plus one gap per extra point. onDraw writes the x labels, draws segments
 * and dots, and stores each point's pixel position in the StepInfo's localX/localY.
 * updatePointerLocal reads those stored positions to move the pointer child and report the
 * selected yValue, so it only lands correctly after a draw has run.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.sport.StepInfo;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

public class StepChartView extends LinearLayout {
    private Context ctx;
    /**
     * Vertical scale ceiling: each point sits at yValue / maxValue of the chart height.
     */
    private float maxValue = 0;

    private Paint XAxisPaint;
    private Paint circlePaint;
    private Paint linePaint;
    private int height;
    private int width;

    /**
     * Half the screen width, used as the x of the first point so that point i is centered on
     * screen when scrollX equals i * margin.
     */
    private int preMargin;
    private float textWidth;

    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private int curIndex = 0;
    private int direction = 0;

    private ArrayList<StepInfo> datas = new ArrayList<>();
    /**
     * Horizontal gap between adjacent points, replaced by 45dp in the constructor; the activity
     * also reads it when centering the scroll.
     */
    public int margin = 80;       // 间距
    /**
     * Pixels every point is lifted above its scaled height, keeping the lowest points clear of the
     * x labels.
     */
    private int vGap = 80;

    private Paint curPointPaint;

    private OnScrollView onScrollView;

    /**
     * Child image that marks the selected point; hidden until updatePointerLocal first places it.
     */
    private ImageView pointer;

    /**
     * Callback for the host: scrollChanged receives the yValue of the point under screen center.
     */
    public interface OnScrollView {
        void scrollChanged(int y);

        void initComplete();    // 初始化完毕
    }

    public StepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.ctx = context;
        // 间距
        margin = UIHelper.dipToPx(ctx, 45);
        preMargin = UIHelper.getScreenPixWidth(ctx) / 2;

        XAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        XAxisPaint.setColor(Color.parseColor("#afafaf"));
        XAxisPaint.setStyle(Paint.Style.FILL);
        XAxisPaint.setTextSize(26f);

        XAxisPaint.setColor(Color.parseColor("#8e8e8e"));
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#16d691"));
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#16d691"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5f);

        curPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curPointPaint.setColor(Color.parseColor("#fe6d18"));
        curPointPaint.setStyle(Paint.Style.FILL);

        pointer = new ImageView(ctx);
        pointer.setImageResource(R.drawable.ic_step_pointer);

        int size = UIHelper.dipToPx(getContext(), 14);
        pointer.setLayoutParams(new LinearLayout.LayoutParams(size, size));

        // Added as a real child so it can be moved through its LinearLayout margins rather than
        // drawn on the canvas.
        addView(pointer);
        pointer.setVisibility(INVISIBLE);

        // A ViewGroup skips onDraw by default; without this the chart and labels would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setOnScrollView(OnScrollView onScrollView) {
        this.onScrollView = onScrollView;
    }


    public void setDatas(ArrayList<StepInfo> datas) {
        this.datas = datas;
        setMaxValue();
        requestLayout();
    }


    /**
     * Example: a highest value of 5000 gives 5000 * 1.6 = 8000; a highest of 1000 gives 1600,
     * which is raised to 3000. An empty list also ends at 3000, so the later divisions never
     * divide by zero.
     */
    private void setMaxValue() {
        maxValue = 0;
        for (int i = 0; i < datas.size(); i++) {
            StepInfo info = datas.get(i);
            if (info.yValue > maxValue) {
                maxValue = info.yValue;
            }
        }

        maxValue = (int) (maxValue * 1.6);
        if (maxValue < 3000) {
            maxValue = 3000;
        }
    }

    /**
     * 按数据个数计算宽度
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the height from the spec; the width it picks is then replaced by the
        // data-driven width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = getMeasuredHeight();

        width = measureWidth(widthMeasureSpec);

        int originalWidth = getMeasuredWidth();
        int originalHeight = getMeasuredHeight();

        setMeasuredDimension(width, height);

        if (getMeasuredWidth() != originalWidth && getMeasuredHeight() != originalHeight) {
            postInvalidate();
        }

        // Taken off after measuring, so that labels drawn at this baseline and the point heights
        // derived from it stay 10px above the bottom edge.
        height -= 10;
    }

    /**
     * Ignores the spec. Example: screen 1080, margin 135, 7 points gives 1080 + 6 * 135 = 1890. An
     * empty list gives one margin less than the screen width.
     */
    private int measureWidth(int pWidthMeasureSpec) {
        int width = 0;

        width += UIHelper.getScreenPixWidth(ctx);
        width += margin * (datas != null ? (datas.size() - 1) : 0);
        return width;
    }

    /**
     * 绘制X轴和数据
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (datas == null || datas.size() == 0) {
            return;
        }
        // 在原点开始逐个写下X轴值 便于理解
        drawXAxis(canvas);
        drawData(canvas);
    }

    /**
     * 绘制X轴
     *
     * @param canvas 画布
     */
    private void drawXAxis(Canvas canvas) {
        for (int i = 0; i < datas.size(); i++) {

            String y = datas.get(i).xValue;

            textWidth = XAxisPaint.measureText(y);
            // Centers each label under its point's x at the baseline height.
            canvas.drawText(y, i * margin + preMargin - textWidth / 2,
                    height, XAxisPaint);
        }
    }

    /**
     * 绘制数据
     *
     * @param canvas 画布
     */
    private void drawData(Canvas canvas) {
        // With one point the segment loop below never runs, so its position must be stored here.
        if (datas.size() == 1) {
            float d = datas.get(0).yValue / maxValue;
            float x6 = (0 * margin) + preMargin;
            float y6 = height * (1 - d) - vGap;
            datas.get(0).localX = (int) x6;
            datas.get(0).localY = (int) y6;
        }
        // Each pass draws segment i to i+1 and stores point i; the last point is stored on the
        // final pass. Example y: height 600, maxValue 8000, yValue 4000 gives 600 * 0.5 - 80 =
        // 220.
        for (int i = 0; i < datas.size() - 1; i++) {
            float d1 = datas.get(i).yValue / maxValue;
            float d2 = datas.get(i + 1).yValue / maxValue;
            float x5 = (i * margin) + preMargin;
            float y5 = height * (1 - d1) - vGap;
            datas.get(i).localX = (int) x5;
            datas.get(i).localY = (int) y5;
            float x6 = ((i + 1) * margin) + preMargin;
            float y6 = height * (1 - d2) - vGap;

            if (i == datas.size() - 2) {
                datas.get(i + 1).localX = (int) x6;
                datas.get(i + 1).localY = (int) y6;
            }

            // draw line
            canvas.drawLine(x5, y5, x6, y6, linePaint);
        }
        // 绘制所有圆点
        float radius = UIHelper.dipToPx(getContext(), 4);
        // Dots are drawn after all lines so they sit on top of the segment ends.
        for (int i = 0; i < datas.size(); i++) {
            float d2 = datas.get(i).yValue / maxValue;
            float x6 = (i * margin) + preMargin;
            float y6 = height * (1 - d2) - vGap;
            canvas.drawCircle(x6, y6, radius, circlePaint);
        }
    }

    /**
     * Picks the point under screen center from the scroll offset, reports its value, then centers
     * the pointer on the stored localX/localY by setting its top-left margins from its measured
     * size.
     */
    public void updatePointerLocal(int scrollX, int vGap) {
        StepInfo info = findCenter(scrollX);
        if (info == null) {
            return;
        }
        int x = info.localX;

        if (onScrollView != null) {
            onScrollView.scrollChanged(info.yValue);
        }

        if (pointer.getVisibility() == INVISIBLE) {
            pointer.setVisibility(VISIBLE);
        }

        LayoutParams layoutParams = (LinearLayout.LayoutParams) pointer.getLayoutParams();
        layoutParams.setMargins(x - pointer.getMeasuredWidth() / 2,
                info.localY - pointer.getMeasuredHeight() / 2, 0, 0);
        pointer.setLayoutParams(layoutParams);
    }

    /**
     * Example: scrollX 300 with margin 135 gives index 2. An index past the end falls back to the
     * first point.
     */
    private StepInfo findCenter(int scrollX) {
        if (datas == null || datas.size() == 0) {
            return null;
        }

        curIndex = scrollX / margin;

        if (curIndex < datas.size()) {
            return datas.get(curIndex);
        } else {
            return datas.get(0);
        }
    }

}
