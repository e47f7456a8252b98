package me.xiaopan.assemblyadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement for assemblyadapter's AssemblyAdapter (me.xiaopan, not served here): a ListView
 * adapter over a list of mixed items, each shown by the first added factory that takes it, with
 * optional header and footer rows. The list given is used as is, not copied.
 */
public class AssemblyAdapter extends BaseAdapter {
    private List dataList;
    private final List<AssemblyItemFactory> itemFactoryList = new ArrayList<>();
    private final List<FixedItemInfo> headerItemList = new ArrayList<>();
    private final List<FixedItemInfo> footerItemList = new ArrayList<>();
    private boolean notifyOnChange = true;

    public AssemblyAdapter(List dataList) {
        this.dataList = dataList;
    }

    public AssemblyAdapter(Object[] dataArray) {
        this.dataList = dataArray == null ? null : new ArrayList<>(Arrays.asList(dataArray));
    }

    public void addItemFactory(AssemblyItemFactory itemFactory) {
        if (!itemFactoryList.contains(itemFactory)) {
            itemFactory.attach(this, itemFactoryList.size());
            itemFactoryList.add(itemFactory);
        }
    }

    public List<AssemblyItemFactory> getItemFactoryList() {
        return itemFactoryList;
    }

    public FixedItemInfo addHeaderItem(AssemblyItemFactory itemFactory, Object data) {
        addItemFactory(itemFactory);
        FixedItemInfo info = new FixedItemInfo(this, itemFactory, data);
        headerItemList.add(info);
        changed();
        return info;
    }

    public FixedItemInfo addFooterItem(AssemblyItemFactory itemFactory, Object data) {
        addItemFactory(itemFactory);
        FixedItemInfo info = new FixedItemInfo(this, itemFactory, data);
        footerItemList.add(info);
        changed();
        return info;
    }

    public List<FixedItemInfo> getHeaderItemList() {
        return headerItemList;
    }

    public List<FixedItemInfo> getFooterItemList() {
        return footerItemList;
    }

    public int getHeaderItemCount() {
        return headerItemList.size();
    }

    public int getFooterItemCount() {
        return footerItemList.size();
    }

    public List getDataList() {
        return dataList;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
        changed();
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressWarnings("unchecked")
    public void addAll(Collection collection) {
        if (collection == null || collection.isEmpty()) return;
        if (dataList == null) dataList = new ArrayList();
        dataList.addAll(collection);
        changed();
    }

    @SuppressWarnings("unchecked")
    public void addAll(Object... items) {
        if (items == null || items.length == 0) return;
        if (dataList == null) dataList = new ArrayList();
        Collections.addAll(dataList, items);
        changed();
    }

    @SuppressWarnings("unchecked")
    public void insert(Object object, int index) {
        if (dataList == null) dataList = new ArrayList();
        dataList.add(index, object);
        changed();
    }

    public void remove(Object object) {
        if (dataList != null && dataList.remove(object)) changed();
    }

    public void clear() {
        if (dataList != null) dataList.clear();
        changed();
    }

    @SuppressWarnings("unchecked")
    public void sort(Comparator comparator) {
        if (dataList != null) Collections.sort(dataList, comparator);
        changed();
    }

    /** When false, data edits don't redraw the list until notifyDataSetChanged is called. */
    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    private void changed() {
        if (notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getHeaderItemCount() + getDataCount() + getFooterItemCount();
    }

    /** The header data, list item or footer data at a row position. */
    @Override
    public Object getItem(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) return headerItemList.get(position).getData();
        int index = position - headers;
        int count = getDataCount();
        if (index < count) return dataList.get(index);
        return footerItemList.get(index - count).getData();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, itemFactoryList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return factoryAt(position).getItemType();
    }

    private AssemblyItemFactory factoryAt(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) return headerItemList.get(position).getItemFactory();
        int index = position - headers;
        int count = getDataCount();
        if (index >= count) return footerItemList.get(index - count).getItemFactory();
        Object data = dataList.get(index);
        for (AssemblyItemFactory factory : itemFactoryList) {
            if (factory.isTarget(data)) return factory;
        }
        throw new IllegalStateException("no item factory takes " + data + " at position " + position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AssemblyItem item;
        if (convertView != null && convertView.getTag(ITEM_TAG) instanceof AssemblyItem) {
            item = (AssemblyItem) convertView.getTag(ITEM_TAG);
        } else {
            item = factoryAt(position).dispatchCreateAssemblyItem(parent);
            item.getItemView().setTag(ITEM_TAG, item);
        }
        item.setData(position, getItem(position));
        return item.getItemView();
    }

    /** View tag key under which a row keeps its item: package 0x02 holds no resources. */
    private static final int ITEM_TAG = 0x02ff0001;
}
