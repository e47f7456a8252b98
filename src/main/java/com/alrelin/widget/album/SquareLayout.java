package com.alrelin.widget.album;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相册格子：与 com.alrelin.widget.SquareLayout 相同的正方形布局。
 */
public class SquareLayout extends com.alrelin.widget.SquareLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
