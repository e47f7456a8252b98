package com.alrelin.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表间隔：每项下方留 space 像素，左右各留 horizontalSpace 像素。
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int horizontalSpace;

    public LinearSpaceItemDecoration(int space) {
        this(space, 0);
    }

    public LinearSpaceItemDecoration(int space, int horizontalSpace) {
        this.space = space;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.bottom = space;
    }
}
