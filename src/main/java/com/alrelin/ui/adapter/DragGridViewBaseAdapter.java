/*
 * Base list adapter for DragGridView that keeps the data list, reorders it during a drag and hides
 * the dragged cell. The grid drives it through setHideItem and reorderItems, and subclasses build
 * each cell in getView, where they can call hideView.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alrelin.widget.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DragGridView公用Adapter
 */
public abstract class DragGridViewBaseAdapter extends BaseAdapter implements
        DragGridView.DragGridViewFunction {

    public Context mContext;
    /**
     * The constructor replaces this default with the caller's list, so reorders change the
     * caller's list too.
     */
    public List<Object> mDataList = new ArrayList<Object>();

    /**
     * Position of the cell being dragged, or -1 when no cell is hidden.
     */
    private int hidePos = -1;

    public DragGridViewBaseAdapter(Context context, List<Object> objectList) {
        super();
        this.mContext = context;
        this.mDataList = objectList;
        hidePos = -1;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes after a reorder.
        return position;
    }

    /**
     * 隐藏被拖动item
     */
    public void hideView(View view, final int position) {
        // Only the cell at hidePos is hidden, and nothing here makes it visible again.
        if (hidePos == position) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);

            }
        }
    }

    @Override
    public void reorderItems(int oldPosition, int newPosition) {

        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(mDataList, i, i + 1);
            }
        } else if (oldPosition > newPosition) {

            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(mDataList, i, i - 1);
            }
        }
    }

    /**
     * 设置隐藏的position
     */
    @Override
    public void setHideItem(int hidePos) {
        this.hidePos = hidePos;
        // Redraws so the cell at the new hidePos is hidden by getView.
        notifyDataSetChanged();
    }


    @Override
    public abstract View getView(int position, View view, ViewGroup parent);
}
