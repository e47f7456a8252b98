package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for assemblyadapter's AssemblyPagerItemFactory (me.xiaopan, not served here): says
 * which items it shows and makes the ViewPager page for each.
 */
public abstract class AssemblyPagerItemFactory<DATA> {
    private AssemblyPagerAdapter adapter;

    public abstract boolean isTarget(Object data);

    public abstract View createView(Context context, ViewGroup container, int position, DATA data);

    public AssemblyPagerAdapter getAdapter() {
        return adapter;
    }

    void attach(AssemblyPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
