/*
 * An image view whose touch listener sees every event before normal dispatch. The listener's
 * return value is ignored, so it can watch touches but cannot consume them.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchableNetImageView extends NetImageView {

    private View.OnTouchListener mOnTouchListener;

    public TouchableNetImageView(Context context) {
        super(context);
    }

    public TouchableNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableNetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        this.mOnTouchListener = l;
    }
}
