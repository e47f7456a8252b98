/*
 * Base holder that keeps the view for one adapter item.
 */
package com.alrelin.widget.adapter;

import android.view.View;

/**
 * 封装了ViewHolder的基类
 */
public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View _itemView) {
        this.itemView = _itemView;
    }
}
