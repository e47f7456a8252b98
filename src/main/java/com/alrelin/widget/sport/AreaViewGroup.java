/*
 * Hosts one chart with a cursor overlay and routes touches to the cursor. setData, with sportType
 * 1, builds an AreaView; setBikeData, with sportType 3, builds a BikeAreaView. Each stores the
 * series, rebuilds the children and, 500 ms later, shows the cursor at the helper's bottomMax and
 * topMax. A touch down or move puts the cursor at the points nearest the finger's x in each
 * series, and lifting the finger returns it to the maxima. sportType chooses whether AVHelper or
 * AVBHelper is consulted.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.alrelin.ui.sport.record.APoint;
import com.alrelin.ui.sport.record.AVBHelper;
import com.alrelin.ui.sport.record.AVHelper;

import java.util.ArrayList;

public class AreaViewGroup extends FrameLayout
{

    private AreaView areaView;

    private AreaCursorView cursorView;

    private ArrayList<APoint> altitudeData;

    private ArrayList<APoint> topData;

    /**
     * Set to 3 by setBikeData and 1 by setData; 3 selects BikeAreaView and AVBHelper, any other
     * value AreaView and AVHelper.
     */
    private int sportType;

    private BikeAreaView bikeAreaView;

    /**
     * Points last found by a touch, handed straight to the cursor.
     */
    private APoint topPoint;

    private APoint alPoint;

    public AreaViewGroup(Context context)
    {
        this(context, null);
    }

    public AreaViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The cursor is added last so that FrameLayout draws it over the chart. The chart and cursor
     * of earlier data are removed.
     */
    private void init()
    {
        removeAllViews();
        if (sportType == 3)
        {
            bikeAreaView = new BikeAreaView(getContext());
            addView(bikeAreaView);
        }
        else
        {
            areaView = new AreaView(getContext());
            addView(areaView);
        }

        cursorView = new AreaCursorView(getContext(), sportType);

        addView(cursorView);
    }

    public void setBikeData(double time, double minAltitude, double maxAltitude, double maxSpeed,
            double minSpeed, ArrayList<APoint> altitudeData, ArrayList<APoint> topData)
    {
        // Data and type are stored before the edit-mode check, but children are built only outside
        // the layout editor, so there cursorView stays null and touches are just consumed.
        this.altitudeData = altitudeData;
        this.topData = topData;
        sportType = 3;
        if (isInEditMode())
        {
            return;
        }
        init();
        bikeAreaView.setData(time, minAltitude, maxAltitude, maxSpeed, minSpeed, altitudeData,
                topData);
        // Runs once after 500 ms and sets nothing if AVBHelper.is is still null by then.
        postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if (AVBHelper.is != null)
                {
                    cursorView.setCursorData(false, AVBHelper.is.bottomMax,
                            AVBHelper.is.topMax);
                }
            }
        }, 500);
    }

    public void setData(double time, double minAltitude, double maxAltitude, int maxStep,
            int avgStep, ArrayList<APoint> altitudeData, ArrayList<APoint> topData)
    {
        this.altitudeData = altitudeData;
        this.topData = topData;
        sportType = 1;
        if (isInEditMode())
        {
            return;
        }
        init();
        areaView.setData(time, minAltitude, maxAltitude, maxStep, avgStep, altitudeData, topData);
        // The delay leaves time for a first draw, in which AreaView calls AVHelper.init; if
        // AVHelper.is is still null when this runs, the cursor gets no data until a touch.
        postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if (AVHelper.is != null)
                {
                    cursorView.setCursorData(false, AVHelper.is.bottomMax,
                            AVHelper.is.topMax);
                }
            }
        }, 500);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (cursorView == null || sportType == 3 && AVBHelper.is == null)
        {
            // Every event is consumed, even before any data is set or when no helper is ready, so
            // the gesture stays with this view.
            return true;
        }
        if (sportType != 3 && AVHelper.is == null)
        {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // During a drag the parent is told not to intercept, so a scrolling container cannot
            // take the gesture from the cursor.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (sportType == 3)
            {
                // getNearCursor is called with false for the altitude series and true for topData,
                // each using the touch x truncated to int; the cursor then shows both points with
                // true.
                alPoint = AVBHelper.is.getNearCursor(false, (int) event.getX(),
                        altitudeData);
                topPoint = AVBHelper.is.getNearCursor(true, (int) event.getX(),
                        topData);
                cursorView.setCursorData(true, alPoint, topPoint);
            }
            else
            {
                alPoint = AVHelper.is.getNearCursor(false, (int) event.getX(),
                        altitudeData);
                topPoint = AVHelper.is.getNearCursor(true, (int) event.getX(),
                        topData);
                cursorView.setCursorData(true, alPoint, topPoint);
            }

        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // On lift the cursor goes back to the helper's bottomMax and topMax, the same state
            // the delayed call in setData sets.
            if (sportType == 3)
            {
                cursorView.setCursorData(false, AVBHelper.is.bottomMax,
                        AVBHelper.is.topMax);
            }else{
                cursorView.setCursorData(false, AVHelper.is.bottomMax,
                        AVHelper.is.topMax);
            }
        }
        return true;
    }

}
