package com.alrelin.widget.htext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text changes can be animated by an IHText effect. Without an effect it draws and
 * changes text like a plain TextView.
 */
public class HTextView extends TextView {

    private IHText ihText;
    private AttributeSet attrs;
    private int defStyle;

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attrs = attrs;
        this.defStyle = defStyle;
    }

    /**
     * 设置文字变化的效果，null 表示无效果
     */
    public void setIHText(IHText ihText) {
        this.ihText = ihText;
        if (ihText != null) {
            ihText.init(this, attrs, defStyle);
        }
    }

    /**
     * 以动画切换到新文字
     */
    public void animateText(CharSequence text) {
        if (ihText != null) {
            ihText.animateText(text);
        } else {
            setText(text);
        }
    }

    /**
     * 不带动画地设为新文字
     */
    public void reset(CharSequence text) {
        if (ihText != null) {
            ihText.reset(text);
        } else {
            setText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ihText != null) {
            ihText.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
