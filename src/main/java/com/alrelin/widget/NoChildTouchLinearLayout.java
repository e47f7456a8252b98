package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that keeps every touch for itself, so its children get none.
 */
public class NoChildTouchLinearLayout extends LinearLayout {

    public NoChildTouchLinearLayout(Context context) {
        super(context);
    }

    public NoChildTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
