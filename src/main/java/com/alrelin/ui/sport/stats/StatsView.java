/*
 * Draws a distance bar chart for one date range onto a canvas. setData stores the range code, the
 * scale maximum and the bar list, adjusts the side margins and invalidates. onMeasure records the
 * view size, and onDraw routes by range code to a week, month, year or all-time drawer. Each
 * drawer places a label under every slot and then draws either a rounded bar, whose height is the
 * value times getYScale and which carries its value above it, or a small dot when the slot has no
 * value.
 */
package com.alrelin.ui.sport.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

public class StatsView extends View {
    /**
     * Also serves as the bar width, so a dot of this diameter and a bar in the same slot share one
     * center at currentLeft + hWidth / 2.
     */
    private final int hWidth = UIHelper.dipToPx(WJApplication.getAppContext(), 7);//横坐标点的直径
    private final int marginTop = UIHelper.dipToPx(WJApplication.getAppContext(), 30);
    /**
     * Bars and dots stand on height - marginBottom; the axis labels are drawn in the strip below
     * that line.
     */
    private final int marginBottom = UIHelper.dipToPx(WJApplication.getAppContext(), 27);
    /**
     * Not final because setData switches both side margins between 5dp and 20dp.
     */
    private int marginLeft = UIHelper.dipToPx(WJApplication.getAppContext(), 20);
    private int marginRight = UIHelper.dipToPx(WJApplication.getAppContext(), 20);
    private String[] week;
    private int width;
    private int height;
    private ArrayList<HistogramInfo> computeDatas;
    /**
     * Values other than 1 to 4 make onDraw draw nothing.
     */
    private int dateType;
    private boolean hasCompute = false;//防止多次执行计算
    private Paint cPaint;
    private int cColor;
    private Paint rrPaint;
    private int rrColor;
    private Paint axisTextPaint;
    private Paint hTextPaint;//获取文本宽高
    private double maxDistance;//该区间的最大里程
    /**
     * Holds the list from the last non-null StatsInfo passed to setData. It is null until then,
     * and in that state the week, month and year drawers show only dots and labels.
     */
    private ArrayList<StatsHistogramInfo> datas;

    public StatsView(Context context) {
        this(context, null);
    }

    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        cColor = getContext().getResources().getColor(R.color.color_55ffffff);
        rrColor = getContext().getResources().getColor(R.color.color_ccffffff);
    }

    /**
     * 1：近7天； 2：近30天； 3：按年显示近12个月； 4：总计
     *
     * @param dateType
     * @param assetStatsInfo
     */
    public void setData(int dateType, StatsInfo assetStatsInfo) {
        this.dateType = dateType;
        // A null info leaves the previous maxDistance and bars in place; only the range code and
        // the margins change.
        if (assetStatsInfo != null) {
            this.maxDistance = assetStatsInfo.maxValue;

            datas = assetStatsInfo.sports;
        }
        // Narrower margins in the month view leave more width for its roughly thirty columns,
        // because getXTick subtracts both margins before dividing.
        if (dateType == 2) {
            marginLeft = marginRight = UIHelper.dipToPx(WJApplication.getAppContext(), 5);
        } else {
            marginLeft = marginRight = UIHelper.dipToPx(WJApplication.getAppContext(), 20);
        }

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAxisTick(canvas);
    }

    /**
     * 绘制坐标轴
     */
    private void drawAxisTick(Canvas canvas) {
        switch (dateType) {
            case 1://一周
                drawWeek(canvas);
                break;
            case 2://一月
                drawMouth(canvas);
                break;
            case 3://一年
                drawYear(canvas);
                break;
            case 4://全部
                drawAll(canvas);
                break;
        }
    }

    /**
     * 周水平刻度
     *
     * @param canvas
     */
    private void drawWeek(Canvas canvas) {
        int week = 7;
        //每个横坐标所占的宽度
        int xTick = getXTick(week);
        int dataIndex = 0;
        for (int i = 1; i <= week; i++) {
            int currentLeft = marginLeft + (i - 1) * xTick;

            int startX = currentLeft + hWidth / 2;
            int startY = height - marginBottom - hWidth / 2;

            Rect hTextRect = new Rect();
            String text = StringUtils.subZeroAndDot(getWeekDay(i));
            gethTextPaint().getTextBounds(text, 0, text.length(), hTextRect);
            // A baseline at height - (20dp - textHeight) / 2 centers the label vertically in the
            // bottom 20dp band, since the text spans textHeight above its baseline.
            canvas.drawText(text, startX - hTextRect.width() / 2, height - (getPx(20) - hTextRect.height()) / 2, getAxisTextPaint());

            //检测是否需要画圆点还是矩形
            if (datas == null || datas.size() > week || dataIndex >= datas.size()) {//数据为空或数据大于所展示，画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
                continue;
            }
            // dataIndex rises by one on every slot that reaches this point, so entry k is only
            // ever compared with slot k + 1. Example: entries with indexes [1, 3] draw a bar in
            // slot 1 and dots in slot 2 and every later slot.
            StatsHistogramInfo data = datas.get(dataIndex);
            if (i == data.index && data.distinct != 0) {
                //画矩形
                RectF rrRect = new RectF();
                rrRect.left = currentLeft;
                rrRect.right = rrRect.left + hWidth;
                rrRect.bottom = height - marginBottom;
                // Height is the value times the pixels per unit. Example: a 300 px plot area and
                // maxDistance 5000 give 0.06 px per unit, so a value of 2500 draws a 150 px bar.
                rrRect.top = (float) (rrRect.bottom - data.distinct * getYScale());
                canvas.drawRoundRect(rrRect, getPx(4), getPx(4), getRrPaint());
                //画文本
                Rect valueTextRect = new Rect();
                String distinct = StringUtils.subZeroAndDot(StringHandler.formatNumber(data.distinct, true));
                gethTextPaint().getTextBounds(distinct, 0, distinct.length(), valueTextRect);
                // The value text is centered over the bar, with its baseline 5dp above the bar's
                // top.
                canvas.drawText(distinct, rrRect.left + rrRect.width() / 2 - valueTextRect.width() / 2, rrRect.top - getPx(5),
                        gethTextPaint());
            } else {
                //画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
            }
            dataIndex++;
        }
    }

    /**
     * 月水平刻度
     *
     * @param canvas
     */
    private void drawMouth(Canvas canvas) {
        // Column count follows the data length, or 30 with no data. columnCount and current always hold
        // the same value.
        int columnCount = datas == null || datas.size() == 0 ? 30 : datas.size();
        // getXTick divides by the column count minus one, so a single column gets a spacing of 0
        // and sits at marginLeft.
        int xTick = columnCount > 1 ? getXTick(columnCount) : 0;


        int current = datas == null || datas.size() == 0 ? 30 : datas.size();
        int dataIndex = 0;
        for (int i = 1; i <= current; i++) {
            int currentLeft = marginLeft + (i - 1) * xTick;

            int startX = currentLeft + hWidth / 2;
            int startY = height - marginBottom - hWidth / 2;

            Rect hTextRect = new Rect();
            String text = StringUtils.subZeroAndDot(i + "");
            gethTextPaint().getTextBounds(text, 0, text.length(), hTextRect);
            // Labels go only on column 1, on every multiple of 5 and, when there are fewer than 30
            // columns, on the second-to-last column. Example: 28 columns are labelled at 1, 5, 10,
            // 15, 20, 25 and 27.
            if (i == 1 || i % 5 == 0 || (current < 30 && i == current - 1)) {
                canvas.drawText(text, startX - hTextRect.width() / 2, height - (getPx(20) - hTextRect.height()) / 2, getAxisTextPaint());
            }

            //检测是否需要画圆点还是矩形
            if (datas == null || datas.size() > 31 || dataIndex >= datas.size()) {//数据为空或数据大于所展示，画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
                continue;
            }
            StatsHistogramInfo data = datas.get(dataIndex);
            // Unlike the week and year views, no index match is needed: entry k always fills
            // column k + 1.
            if (data.distinct != 0) {
                //画矩形
                RectF rrRect = new RectF();
                rrRect.left = currentLeft;
                rrRect.right = rrRect.left + hWidth;
                rrRect.bottom = height - marginBottom;
                rrRect.top = (float) (rrRect.bottom - data.distinct * getYScale());
                canvas.drawRoundRect(rrRect, getPx(4), getPx(4), getRrPaint());

                // Only bars within 10 units of maxDistance get a value label, so labels appear
                // only on bars at or near the chart maximum.
                if (Math.abs(data.distinct - maxDistance) < 10) {
                    //画文本
                    Rect valueTextRect = new Rect();
                    // Shows the value divided by 1000 through the float_one string resource; for
                    // example, 12345 is passed as 12.345.
                    String distinct = StringUtils.subZeroAndDot(StringUtils.subZeroAndDot(getContext().getString(R.string.float_one, data.distinct / 1000)));
                    gethTextPaint().getTextBounds(distinct, 0, distinct.length(), valueTextRect);
                    canvas.drawText(distinct, rrRect.left + rrRect.width() / 2 - valueTextRect.width() / 2 - getPx(1), rrRect.top - getPx(5),
                            gethTextPaint());
                }
            } else {
                //画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
            }
            dataIndex++;
        }
    }

    /**
     * 年水平刻度
     *
     * @param canvas
     */
    private void drawYear(Canvas canvas) {
        int year = 12;
        //每个横坐标所占的宽度
        int xTick = getXTick(year);
        int dataIndex = 0;
        for (int i = 1; i <= 12; i++) {
            int currentLeft = marginLeft + (i - 1) * xTick;

            int startX = currentLeft + hWidth / 2;
            int startY = height - marginBottom - hWidth / 2;

            Rect hTextRect = new Rect();
            String text = StringUtils.subZeroAndDot(i + "");
            gethTextPaint().getTextBounds(text, 0, text.length(), hTextRect);
            canvas.drawText(text, startX - hTextRect.width() / 2, height - (getPx(20) - hTextRect.height()) / 2, getAxisTextPaint());

            //检测是否需要画圆点还是矩形
            if (datas == null || datas.size() > year || dataIndex >= datas.size()) {//数据为空或数据大于所展示，画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
                continue;
            }
            StatsHistogramInfo data = datas.get(dataIndex);
            // Same rule as the week view: entry k is shown in slot k + 1 only if its index equals
            // that slot number and its value is nonzero.
            if (i == data.index && data.distinct != 0) {
                //画矩形
                RectF rrRect = new RectF();
                rrRect.left = currentLeft;
                rrRect.right = rrRect.left + hWidth;
                rrRect.bottom = height - marginBottom;
                rrRect.top = (float) (rrRect.bottom - data.distinct * getYScale());
                canvas.drawRoundRect(rrRect, getPx(4), getPx(4), getRrPaint());
                //画文本
                Rect valueTextRect = new Rect();
                String distinct = StringUtils.subZeroAndDot(StringHandler.formatNumber(data.distinct, true));
                gethTextPaint().getTextBounds(distinct, 0, distinct.length(), valueTextRect);
                canvas.drawText(distinct, rrRect.left + rrRect.width() / 2 - valueTextRect.width() / 2, rrRect.top - getPx(5),
                        gethTextPaint());
            } else {
                //画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
            }
            dataIndex++;
        }
    }

    /**
     * 总计水平刻度
     *
     * @param canvas
     */
    private void drawAll(Canvas canvas) {
        // Without data nothing is drawn, not even labels, unlike the other three views.
        if (datas == null || datas.size() == 0) return;
        int size = datas.size();
        int midSize = datas.size() / 2;
        //每项所占的宽度
        int area = width / datas.size();
        for (int i = 0; i < size; i++) {
            StatsHistogramInfo data = datas.get(i);

            float startX = (float) (i * area + area / 2.0);
            float startY = height - marginBottom - hWidth / 2;

            Rect hTextRect = new Rect();
            // The label comes from each entry's index, not from its position in the list.
            String text = StringUtils.subZeroAndDot(data.index + "");
            gethTextPaint().getTextBounds(text, 0, text.length(), hTextRect);
            canvas.drawText(text, startX - hTextRect.width() / 2, height - (getPx(20) - hTextRect.height()) / 2, getAxisTextPaint());

            if (data.distinct != 0) {
                //画矩形
                RectF rrRect = new RectF();
                // Centers the bar on its cell; hWidth / 2 is integer division, so with an odd
                // width the extra pixel falls on the right.
                rrRect.left = startX - (hWidth / 2);
                rrRect.right = rrRect.left + hWidth;
                rrRect.bottom = height - marginBottom;
                rrRect.top = (float) (rrRect.bottom - data.distinct * getYScale());
                canvas.drawRoundRect(rrRect, getPx(4), getPx(4), getRrPaint());
                //画文本
                Rect valueTextRect = new Rect();
                String distinct = StringUtils.subZeroAndDot(StringHandler.formatNumber(data.distinct, true));
                gethTextPaint().getTextBounds(distinct, 0, distinct.length(), valueTextRect);
                canvas.drawText(distinct, rrRect.left + rrRect.width() / 2 - valueTextRect.width() / 2, rrRect.top - getPx(5),
                        gethTextPaint());
            } else {
                //画圆点
                canvas.drawCircle(startX, startY, hWidth / 2, getCPaint());
            }

        }
    }

    /**
     * Dot paint, built once from cColor and reused for every dot in every draw.
     */
    private Paint getCPaint() {
        if (null == cPaint) {
            cPaint = new Paint();
            cPaint.setColor(cColor);
            cPaint.setStyle(Paint.Style.FILL);
            cPaint.setAntiAlias(true);
        }
        return cPaint;
    }

    private Paint getRrPaint() {
        if (null == rrPaint) {
            rrPaint = new Paint();
            rrPaint.setColor(rrColor);
            rrPaint.setStyle(Paint.Style.FILL);
            rrPaint.setAntiAlias(true);
        }
        return rrPaint;
    }

    /**
     * Used both to measure every label before centering it and to draw the 9sp value text above
     * the bars.
     */
    private Paint gethTextPaint() {
        if (null == hTextPaint) {
            hTextPaint = new Paint();
            hTextPaint.setAntiAlias(true);
            hTextPaint.setColor(rrColor);
            hTextPaint.setTextSize(UIHelper.sp2px(getContext(), 9));
        }
        return hTextPaint;
    }

    /**
     * Axis label paint, built once from the color_8e8e8e resource with 10dp text and then reused.
     */
    private Paint getAxisTextPaint() {
        if (axisTextPaint == null) {
            axisTextPaint = new Paint();
            axisTextPaint.setAntiAlias(true);
            axisTextPaint.setColor(getContext().getResources().getColor(R.color.color_8e8e8e));
            axisTextPaint.setTextSize(getPx(10));
        }
        return axisTextPaint;
    }

    //计算每项柱子的位置
    private void computeData() {
        if (hasCompute) return;//防止多次执行计算
        if (datas == null || datas.size() == 0) return;
        if (width == 0 || height == 0) return;

        if (computeDatas == null) computeDatas = new ArrayList<>();
        if (dateType == 4)
            return;

        int itemSize = datas.size();
        for (int i = 0; i < itemSize; i++) {
            StatsHistogramInfo data = datas.get(i);
            HistogramInfo tickInfo = new HistogramInfo();
            tickInfo.info = data;
            Rect rect = new Rect();
            rect.left = getXTick(datas.size()) * i + marginLeft;
            rect.right = rect.left + hWidth;
            rect.bottom = height - marginBottom;
            if (data.distinct == 0) {
                rect.top = rect.bottom - hWidth;
            } else {
                rect.top = (int) (rect.bottom - data.distinct * getYScale());
            }

            tickInfo.rect = rect;
            computeDatas.add(tickInfo);
        }

        hasCompute = true;
    }

    //所占的宽度
    private int getXTick(int xCount) {
        // Requires xCount of at least 2. The usable width is the view width minus one slot width
        // and both margins, split into xCount - 1 gaps; integer division drops the remainder,
        // which is left at the right edge.
        return (width - hWidth - marginLeft - marginRight) / (xCount - 1);
    }

    //每单位里程的高度
    private double getYScale() {
        // Pixels per unit of distance: the plot height between the margins, less a further 7dp,
        // divided by maxDistance, so a bar equal to maxDistance reaches exactly that height.
        int area = (height - marginTop - marginBottom - getPx(7));

        return area / maxDistance;
    }


    private int getPx(float dip) {
        return UIHelper.dipToPx(getContext(), dip);
    }

    private String getWeekDay(int index) {
        if (week == null) {
            week = getContext().getResources().getStringArray(R.array.week);
        }
        // Index is 1-based; drawWeek passes 1 to 7, and an index beyond the array yields an empty
        // label.
        if (index > week.length) return "";
        return week[index - 1];
    }
}
