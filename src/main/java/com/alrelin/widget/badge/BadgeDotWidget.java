package com.alrelin.widget.badge;

import android.content.Context;
import android.view.View;

/**
 * 红点角标：没有文字的 8dp 圆点，默认在目标右上角。
 */
public class BadgeDotWidget extends BadgeWidget {

    public BadgeDotWidget(Context context, View target) {
        super(context, target);
        setRoundedSize(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(dp(8), dp(8));
    }
}
