package com.alrelin.base;

import android.content.Context;
import android.view.ViewGroup;

import me.xiaopan.assemblyadapter.AssemblyItem;

/**
 * ListView item with empty view hooks, so a subclass overrides only the hooks it needs.
 */
public class BaseAssemblyItem<T> extends AssemblyItem<T> {

    public BaseAssemblyItem(int itemLayoutId, ViewGroup parent) {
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
