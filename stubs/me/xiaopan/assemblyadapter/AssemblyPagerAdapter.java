package me.xiaopan.assemblyadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for assemblyadapter's AssemblyPagerAdapter (me.xiaopan, not served here): a
 * ViewPager adapter whose pages are made from a list of items by the first factory that takes each.
 */
public class AssemblyPagerAdapter extends PagerAdapter {
    private List dataList;
    private final List<AssemblyPagerItemFactory> itemFactoryList = new ArrayList<>();

    public AssemblyPagerAdapter(List dataList) {
        this.dataList = dataList;
    }

    public AssemblyPagerAdapter(Object[] dataArray) {
        this.dataList = dataArray == null ? null : new ArrayList<>(Arrays.asList(dataArray));
    }

    public void addItemFactory(AssemblyPagerItemFactory itemFactory) {
        itemFactory.attach(this);
        itemFactoryList.add(itemFactory);
    }

    public List getDataList() {
        return dataList;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        Object data = dataList.get(position);
        for (AssemblyPagerItemFactory factory : itemFactoryList) {
            if (factory.isTarget(data)) {
                View view = factory.createView(container.getContext(), container, position, data);
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }
        }
        throw new IllegalStateException("no item factory takes " + data + " at position " + position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
