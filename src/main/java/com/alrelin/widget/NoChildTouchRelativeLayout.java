package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps every touch for itself, so its children get none.
 */
public class NoChildTouchRelativeLayout extends RelativeLayout {

    public NoChildTouchRelativeLayout(Context context) {
        super(context);
    }

    public NoChildTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
