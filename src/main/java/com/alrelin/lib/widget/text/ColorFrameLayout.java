/*
 * A FrameLayout whose background is built by a ColorHelper from the ColorButton attributes. The
 * one-argument constructor passes null attributes, so every default applies.
 */
package com.alrelin.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ColorFrameLayout extends FrameLayout{
    private ColorHelper stateHelper;

    public ColorFrameLayout(Context context) {
        this(context,null);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateHelper = new ColorHelper(this,context,attrs);
    }
}
