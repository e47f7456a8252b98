/*
 * A LinearLayout whose background is built by a ColorHelper from the ColorButton attributes. The
 * one-argument constructor passes null attributes, so every default applies.
 */
package com.alrelin.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColorLinearLayout extends LinearLayout {

    private ColorHelper stateHelper;

    public ColorLinearLayout(Context context) {
        this(context,null);
    }

    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateHelper = new ColorHelper(this,context,attrs);
    }
}
