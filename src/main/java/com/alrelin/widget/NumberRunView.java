package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数字滚动显示：startRun() 让数字从 0 分 runCount 段递增到 setShowNum 给出的值。
 */
public class NumberRunView extends TextView {

    private static final long FRAME_DELAY = 50;

    private BigDecimal target = BigDecimal.ZERO;
    private int scale = 0;
    private int runCount = 1;
    private int step;

    private final Runnable runner = new Runnable() {
        @Override
        public void run() {
            step++;
            if (step >= runCount) {
                setText(target.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
                return;
            }
            BigDecimal value = target.multiply(BigDecimal.valueOf(step)).divide(BigDecimal.valueOf(runCount), scale, BigDecimal.ROUND_DOWN);
            setText(value.toPlainString());
            postDelayed(this, FRAME_DELAY);
        }
    };

    public NumberRunView(Context context) {
        super(context);
    }

    public NumberRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param num   最终显示的数字
     * @param scale 小数位数
     */
    public void setShowNum(String num, int scale) {
        this.scale = scale;
        try {
            target = new BigDecimal(num);
        } catch (NumberFormatException e) {
            target = BigDecimal.ZERO;
        }
        removeCallbacks(runner);
        setText(target.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * 滚动的段数，1 表示直接显示
     */
    public void setRunCount(int runCount) {
        this.runCount = Math.max(1, runCount);
    }

    public void startRun() {
        removeCallbacks(runner);
        step = 0;
        setText(BigDecimal.ZERO.setScale(scale).toPlainString());
        post(runner);
    }
}
