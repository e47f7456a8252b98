package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 俱乐部首页入口栏：可见的子控件按 column 列等宽排成网格，每行高度取该行最高的子控件。
 */
public class MainClubItemLayout extends ViewGroup {

    private int column = 3;

    public MainClubItemLayout(Context context) {
        super(context);
    }

    public MainClubItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumn(int column) {
        if (column < 1) {
            column = 1;
        }
        this.column = column;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / column;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int index = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % column == 0) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / column;
        int top = getPaddingTop();
        int index = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int col = index % column;
            int left = getPaddingLeft() + col * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % column == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
