/*
 * A RelativeLayout whose background is built by a ColorHelper from the ColorButton attributes. The
 * one-argument constructor passes null attributes, so every default applies.
 */
package com.alrelin.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ColorRelativeLayout  extends RelativeLayout {

    private ColorHelper stateHelper;

    public ColorRelativeLayout(Context context) {
        this(context,null);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateHelper = new ColorHelper(this,context,attrs);
    }
}
