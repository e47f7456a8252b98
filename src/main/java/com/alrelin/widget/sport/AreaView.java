/*
 * Draws a chart with a filled altitude area, a filled step area, a dashed average-step line, axes
 * with tick labels and two unit captions. setData copies the series and ranges and calls
 * invalidate. onDraw calls AVHelper.init while AVHelper.is is null, and each drawing step then
 * reads its layout values and coordinates from AVHelper.is. Each draw resets the point paths and
 * paints axes, areas, the average line and the units in that order, so later layers cover earlier
 * ones. Paints are built lazily on first use and kept for the life of the view.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.sport.record.APoint;
import com.alrelin.ui.sport.record.AVHelper;
import com.alrelin.ui.sport.record.TickInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;

public class AreaView extends View
{

    private Paint axisPaint;

    private Paint textPaint;

    private int axisColor;

    private Paint aPaint;

    private Paint sPaint;

    private int alColor;

    private int topColor;

    private Paint avgPaint;

    private int width;

    private int height;

    /**
     * Filled only by setData with copies of the caller's list, so the caller may change its list
     * later; the APoint objects themselves are shared, not copied.
     */
    private ArrayList<APoint> altitudeData;

    private Path alPath;

    private Path sPath;

    private Paint alStrokePaint;

    private Paint spStrokePaint;

    private Path avgPath;

    private int avgStep;

    private Paint avgTextPaint;

    private ArrayList<APoint> stepData;

    /**
     * Set by the first setData with a nonzero time and never cleared; until then onDraw draws
     * nothing.
     */
    private boolean hasData;

    private Path alStrokePath;

    private int topMaxBg;

    private int bottomMaxBg;

    private Path stStrokePath;

    /**
     * The ranges and time are kept only to be passed to AVHelper.init in onDraw.
     */
    private double maxAltitude;

    private double minAltitude;

    private int maxStep;

    private double time;

    public AreaView(Context context)
    {
        this(context, null);
    }

    public AreaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        this.altitudeData = new ArrayList<>();
        this.stepData = new ArrayList<>();
        this.axisColor = getContext().getResources().getColor(
                R.color.color_8e8e8e);
        this.alColor = getContext().getResources().getColor(R.color.color_895039);
        this.topColor = getContext().getResources().getColor(R.color.color_03ad7a);
        this.topMaxBg = getContext().getResources().getColor(R.color.color_3dd1a5);
        this.bottomMaxBg = getContext().getResources().getColor(R.color.color_b19a83);
        alPath = new Path();
        sPath = new Path();
        this.avgPath = new Path();
        this.alStrokePath = new Path();
        this.stStrokePath = new Path();
    }

    public void setData(double time, double minAltitude, double maxAltitude, int maxStep,
            int avgStep, ArrayList<APoint> altitudeData, ArrayList<APoint> stepData)
    {
        // A time of 0 returns at once, leaving any earlier data and hasData as they were.
        if (time == 0)
        {
            return;
        }
        this.time = time;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
        this.maxStep = maxStep;
        this.avgStep = avgStep;
        // Clearing and refilling keeps this view's own list objects, which drawArea iterates,
        // rather than holding the caller's lists.
        this.altitudeData.clear();
        this.altitudeData.addAll(altitudeData);
        this.stepData.clear();
        this.stepData.addAll(stepData);
        hasData = true;
        // invalidate schedules onDraw, where the helper is set up and the paths are rebuilt from
        // the new data.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width is the spec size whatever its mode; height is used only when the parent gives an
        // exact size and is 0 otherwise, so the view shows nothing without an exact height.
        width = MeasureSpec.getSize(widthMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY)
        {
            height = heightSize;
        }
        else
        {
            height = 0;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // AVHelper.init runs only while AVHelper.is is null, so once it is non-null no later draw
        // or new view passes its size and ranges again; width and height come from the measure
        // pass that precedes drawing.
        if (AVHelper.is == null && hasData)
        {
            AVHelper.init(width, height, minAltitude, maxAltitude, maxStep, avgStep, time);
        }
        if (hasData)
        {
            // Path.lineTo appends, so without these resets each redraw would add another copy of
            // the curves to the old ones.
            alPath.reset();
            sPath.reset();
            alStrokePath.reset();
            stStrokePath.reset();
            drawAxis(canvas);

            drawArea(canvas);
            drawAvg(canvas);
            drawUnit(canvas);
        }
    }

    private void drawUnit(Canvas canvas)
    {
        // The step caption is right-aligned 5 dp from the right edge, with its baseline at the
        // text's bound height, so its top sits near y 0. Example: bounds 120 by 30 px on a 1080 px
        // view, where 5 dp is 15 px, give x 945 and baseline 30.
        String stepText = getContext().getString(R.string.step_with_unit);
        Rect stepRect = new Rect();
        int stepColor = topMaxBg;
        // Measuring with the same paint that draws keeps the bounds in step with the drawn text
        // size.
        getUnitTextPaint(stepColor).getTextBounds(stepText, 0, stepText.length(), stepRect);

        canvas.drawText(stepText, width - stepRect.width() - getPx(5), stepRect.height(),
                getUnitTextPaint(stepColor));

        String altitudeText = getContext().getString(R.string.altitude_with_unit1);
        Rect altitudeRect = new Rect();
        int altitudeColor = bottomMaxBg;
        getUnitTextPaint(altitudeColor).getTextBounds(altitudeText, 0, altitudeText.length(),
                altitudeRect);

        // The altitude caption's baseline is its own text height plus 2 dp below the second x
        // axis, so the caption sits just under that axis.
        int top = AVHelper.is.getSecondXAxisHeight() + altitudeRect.height() + getPx(2);
        canvas.drawText(altitudeText, width - altitudeRect.width() - getPx(5), top,
                getUnitTextPaint(altitudeColor));
    }

    private void drawAvg(Canvas canvas)
    {
        // The line runs at avgStepHeight from oringinMarginLeft to width minus finishMarginRight,
        // all taken from AVHelper.is.
        avgPath.moveTo(AVHelper.is.oringinMarginLeft, AVHelper.is.avgStepHeight);
        avgPath.lineTo(width - AVHelper.is.finishMarginRight, AVHelper.is.avgStepHeight);
        // Dashes 15 px long with 5 px gaps, the pattern shifted by a phase of 1 px.
        DashPathEffect pathEffect = new DashPathEffect(new float[] {
                15, 5
        }, 1);
        getAvgPaint().setPathEffect(pathEffect);
        canvas.drawPath(avgPath, getAvgPaint());
        // The value label sits 15 px right of the line's start and 15 px above it; avgStep + ""
        // turns the int into text.
        canvas.drawText(avgStep + "", AVHelper.is.oringinMarginLeft + 15,
                AVHelper.is.avgStepHeight - 15,
                getAvgTextPaint());
    }

    private void drawArea(Canvas canvas)
    {
        // The step area is drawn only inside this branch, so step data with no altitude points
        // shows nothing.
        if (altitudeData != null && altitudeData.size() > 0 && hasData)
        {
            // computeElevationData runs on the list before its points are read, and the elevation
            // area's bottom corners anchor the shape.
            AVHelper.is.computeElevationData(altitudeData);
            Rect area1 = AVHelper.is.getElevationArea();
            // The fill starts at the area's bottom-left, follows every point, drops to the
            // bottom-right and closes along the bottom, so the gradient fills the region under the
            // curve.
            alPath.moveTo(area1.left, area1.bottom);
            alStrokePath.moveTo(area1.left, area1.bottom);
            for (APoint p : altitudeData)
            {
                alPath.lineTo(p.x, p.y);
                alStrokePath.lineTo(p.x, p.y);
            }
            alPath.lineTo(area1.right, area1.bottom);
            alPath.close();
            canvas.drawPath(alPath, getEleVationPaint());

            // The outline follows the same points but is left open, so no stroke runs along the
            // bottom edge back to the start.
            alStrokePath.lineTo(area1.right, area1.bottom);
            canvas.drawPath(alStrokePath, getAlStrokePaint());

            if (stepData != null && stepData.size() > 0)
            {
                // Built the same way as the altitude shape but after it, so the step fill and
                // outline paint over anything they overlap.
                AVHelper.is.computeStepData(stepData);
                Rect area2 = AVHelper.is.getStepArea();
                sPath.moveTo(area2.left, area2.bottom);
                stStrokePath.moveTo(area2.left, area2.bottom);
                for (APoint p : stepData)
                {
                    sPath.lineTo(p.x, p.y);
                    stStrokePath.lineTo(p.x, p.y);
                }
                sPath.lineTo(area2.right, area2.bottom);
                sPath.close();
                canvas.drawPath(sPath, getStepPaint());
                stStrokePath.lineTo(area2.right, area2.bottom);
                canvas.drawPath(stStrokePath, getSpStrokePaint());
            }
        }
    }

    private void drawAxis(Canvas canvas)
    {
        // In the layout editor the axes are skipped, since every tick and margin here comes from
        // AVHelper.is.
        if (isInEditMode())
        {
            return;
        }
        for (TickInfo info : AVHelper.is.getXAxisTickMarks())
        {
            // X-axis ticks may carry empty text, and then only their tick line is drawn; Y-axis
            // labels below are drawn without this check.
            if (StringUtils.notEmpty(info.text))
                canvas.drawText(info.text, info.textPoint.x, info.textPoint.y, getTextPaint());
            canvas.drawLine(info.tickStart.x, info.tickStart.y, info.tickEnd.x, info.tickEnd.y,
                    getAxisPaint());
        }

        for (TickInfo info : AVHelper.is.getYAxisTickMarks())
        {
            canvas.drawText(info.text, info.textPoint.x, info.textPoint.y, getTextPaint());
            canvas.drawLine(info.tickStart.x, info.tickStart.y, info.tickEnd.x, info.tickEnd.y,
                    getAxisPaint());
        }
        // The bottom axis lies getXAxisMarginBottom above the view's bottom and runs from
        // oringinMarginLeft to the full width.
        canvas.drawLine(AVHelper.is.oringinMarginLeft, height
                - AVHelper.is.getXAxisMarginBottom(), width, height
                - AVHelper.is.getXAxisMarginBottom(), getAxisPaint());

        // The vertical axis runs from the bottom axis to the top edge, moved left by half of
        // axisWdith so its centered stroke ends at oringinMarginLeft; margin 40 and width 2 put
        // the line at x 39, covering 38 to 40.
        canvas.drawLine(AVHelper.is.oringinMarginLeft - AVHelper.is.axisWdith / 2,
                height
                        - AVHelper.is.getXAxisMarginBottom(),
                AVHelper.is.oringinMarginLeft - AVHelper.is.axisWdith / 2, 0,
                getAxisPaint());
        // A second horizontal line at getSecondXAxisHeight, the line drawUnit places the altitude
        // caption under.
        canvas.drawLine(AVHelper.is.oringinMarginLeft, AVHelper.is.getSecondXAxisHeight(), width, AVHelper.is.getSecondXAxisHeight(), getAxisPaint());

    }

    private Paint getAxisPaint()
    {
        // Stroke width is read from AVHelper.is.axisWdith only once, when the paint is first
        // built.
        if (axisPaint == null)
        {
            axisPaint = new Paint();
            axisPaint.setColor(axisColor);
            axisPaint.setStrokeWidth(AVHelper.is.axisWdith);
            axisPaint.setStyle(Paint.Style.STROKE);
        }
        return axisPaint;
    }

    private Paint getTextPaint()
    {
        if (textPaint == null)
        {
            textPaint = new Paint();
            textPaint.setTextSize(AVHelper.is.textSize);
            textPaint.setAntiAlias(true);
        }
        textPaint.setColor(axisColor);
        return textPaint;
    }

    private Paint getEleVationPaint()
    {
        // The gradient is vertical: both ends sit at the horizontal center of the elevation area
        // (left 40 and width 200 give x 140), running from alColor at the top to white at the
        // bottom, with CLAMP holding the end colors outside it. Built once, it keeps the area of
        // the first draw.
        if (aPaint == null)
        {
            aPaint = new Paint();
            Rect area = AVHelper.is.getElevationArea();
            int start = area.left + area.width() / 2;
            int startY = area.top;
            int end = area.left + area.width() / 2;
            int endY = area.bottom;
            Shader shader = new LinearGradient(start, startY, end, endY, alColor, Color.WHITE, Shader.TileMode.CLAMP);
            aPaint.setShader(shader);
            aPaint.setAntiAlias(true);
        }
        return aPaint;
    }

    private Paint getStepPaint()
    {
        // Same vertical gradient over the step area, from topColor at its top to white at its
        // bottom.
        if (sPaint == null)
        {
            sPaint = new Paint();
            Rect area = AVHelper.is.getStepArea();
            int start = area.left + area.width() / 2;
            int startY = area.top;
            int end = area.left + area.width() / 2;
            int endY = area.bottom;
            Shader shader = new LinearGradient(start, startY, end, endY, topColor, Color.WHITE, Shader.TileMode.CLAMP);
            sPaint.setShader(shader);
            sPaint.setAntiAlias(true);
        }
        return sPaint;
    }

    private Paint getAlStrokePaint()
    {
        // Outline paints are stroke-only with areaStroke width, in the color their area's gradient
        // starts with.
        if (alStrokePaint == null)
        {
            alStrokePaint = new Paint();
            alStrokePaint.setColor(alColor);
            alStrokePaint.setAntiAlias(true);
            alStrokePaint.setStrokeWidth(AVHelper.is.areaStroke);
            alStrokePaint.setStyle(Paint.Style.STROKE);
        }
        return alStrokePaint;
    }

    private Paint getSpStrokePaint()
    {
        if (spStrokePaint == null)
        {
            spStrokePaint = new Paint();
            spStrokePaint.setColor(topColor);
            spStrokePaint.setAntiAlias(true);
            spStrokePaint.setStrokeWidth(AVHelper.is.areaStroke);
            spStrokePaint.setStyle(Paint.Style.STROKE);
        }
        return spStrokePaint;
    }

    /**
     * 平均步数线
     */
    private Paint getAvgPaint()
    {
        // The dash effect is not set here; drawAvg sets it on this paint on every draw.
        if (avgPaint == null)
        {
            avgPaint = new Paint();
            avgPaint.setColor(topColor);
            avgPaint.setAntiAlias(true);
            avgPaint.setStrokeWidth(AVHelper.is.axisWdith);
            avgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        return avgPaint;
    }

    private Paint getAvgTextPaint()
    {
        if (avgTextPaint == null)
        {
            avgTextPaint = new Paint();
            avgTextPaint.setAntiAlias(true);
            avgTextPaint.setColor(topColor);
            avgTextPaint.setTextSize(AVHelper.is.textSize);
        }
        return avgTextPaint;
    }

    private Paint getUnitTextPaint(int color)
    {
        // Shares the textPaint field with getTextPaint; each sets its color on every call, so the
        // axis labels get their gray back after the unit labels.
        if (textPaint == null)
        {
            textPaint = new Paint();
            int textSize = AVHelper.is.textSize;
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
        }
        textPaint.setColor(color);
        return textPaint;
    }

    private int getPx(float dip)
    {
        // Turns dp into pixels through UIHelper for the caption offsets in drawUnit.
        return UIHelper.dipToPx(getContext(), dip);
    }

}
