package com.alrelin.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标题栏菜单项：文字加左侧图标，setIcon 可链式调用。
 */
public class MenuItemText extends TextView {

    public MenuItemText(Context context) {
        this(context, null);
    }

    public MenuItemText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    /**
     * 设置左侧图标，0 清除图标
     */
    public MenuItemText setIcon(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }
}
