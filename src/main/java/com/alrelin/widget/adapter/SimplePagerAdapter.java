/*
 * Adapts ready-made View objects to a pager. One item factory accepts any View and returns it
 * unchanged as the page. Titles may come from a list or an array; getPageTitle returns an empty
 * string when no titles were given or the position is past their end.
 */
package com.alrelin.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyPagerAdapter;
import me.xiaopan.assemblyadapter.AssemblyPagerItemFactory;

public class SimplePagerAdapter extends AssemblyPagerAdapter {
    private List<String> titles;

    public SimplePagerAdapter(List<View> dataList) {
        super(dataList);
        init();
    }

    public SimplePagerAdapter(List<View> dataList, List<String> titles) {
        super(dataList);
        this.titles = titles;
        init();
    }

    public SimplePagerAdapter(List<View> dataList, String[] titles) {
        super(dataList);
        // Arrays.asList gives a fixed-size list backed by the given array.
        this.titles = Arrays.asList(titles);
        init();
    }

    private void init() {
        addItemFactory(new AssemblyPagerItemFactory<View>() {
            @Override
            public boolean isTarget(Object o) {
                // Every page object is a View, so this one factory serves every position.
                return o instanceof View;
            }

            @Override
            public View createView(Context context, ViewGroup parent, int position, View data) {
                // The data view itself becomes the page; no inflation takes place.
                return data;
            }
        });
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }
        return "";
    }
}
