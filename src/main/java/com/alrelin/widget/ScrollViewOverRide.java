package com.alrelin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that does not scroll by itself to bring a focused or growing child on screen, so
 * typing in the nested rich-text editor keeps the position the user scrolled to.
 */
public class ScrollViewOverRide extends ScrollView {

    public ScrollViewOverRide(Context context) {
        super(context);
    }

    public ScrollViewOverRide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
