package com.alrelin.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;

/**
 * RecyclerView item with empty view hooks, so a subclass overrides only the hooks it needs.
 */
public class BaseAssemblyRecyclerItem<T> extends AssemblyRecyclerItem<T> {

    public BaseAssemblyRecyclerItem(View itemView) {
        super(itemView);
    }

    public BaseAssemblyRecyclerItem(int itemLayoutId, ViewGroup parent) {
        super(itemLayoutId, parent);
    }

    @Override
    protected void onFindViews() {
    }

    @Override
    protected void onConfigViews(Context context) {
    }

    @Override
    protected void onSetData(int position, T data) {
    }

    /** The string resource formatted with args, as Context.getString(resId, args). */
    protected String formatString(int resId, Object... args) {
        return getItemView().getContext().getString(resId, args);
    }
}
