package com.alrelin.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 按钮：背景由 ColorButton 属性（填充色、按下色、边框、圆角、水波纹）生成，见 ColorHelper。
 */
public class ColorButton extends TextView {
    private ColorHelper stateHelper;

    public ColorButton(Context context) {
        this(context, null);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        stateHelper = new ColorHelper(this, context, attrs);
    }
}
