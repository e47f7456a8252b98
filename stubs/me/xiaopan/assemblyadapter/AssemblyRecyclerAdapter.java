package me.xiaopan.assemblyadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement for assemblyadapter's AssemblyRecyclerAdapter (me.xiaopan, not served here): a
 * RecyclerView adapter over a list of mixed items, each shown by the first added factory that
 * takes it, with optional header and footer rows and a last load-more row. The list given is used
 * as is, not copied.
 */
public class AssemblyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOAD_MORE_TYPE = Integer.MAX_VALUE - 1;

    private List dataList;
    private final List<AssemblyRecyclerItemFactory> itemFactoryList = new ArrayList<>();
    private final List<FixedRecyclerItemInfo> headerItemList = new ArrayList<>();
    private final List<FixedRecyclerItemInfo> footerItemList = new ArrayList<>();
    private AssemblyLoadMoreRecyclerItemFactory loadMoreItemFactory;
    private boolean disableLoadMore;
    private boolean notifyOnChange = true;

    public AssemblyRecyclerAdapter(List dataList) {
        this.dataList = dataList;
    }

    public AssemblyRecyclerAdapter(Object[] dataArray) {
        this.dataList = dataArray == null ? null : new ArrayList<>(Arrays.asList(dataArray));
    }

    public void addItemFactory(AssemblyRecyclerItemFactory itemFactory) {
        if (!itemFactoryList.contains(itemFactory)) {
            itemFactory.attach(this, itemFactoryList.size());
            itemFactoryList.add(itemFactory);
        }
    }

    public List<AssemblyRecyclerItemFactory> getItemFactoryList() {
        return itemFactoryList;
    }

    public FixedRecyclerItemInfo addHeaderItem(AssemblyRecyclerItemFactory itemFactory, Object data) {
        addItemFactory(itemFactory);
        FixedRecyclerItemInfo info = new FixedRecyclerItemInfo(this, itemFactory, data);
        headerItemList.add(info);
        changed();
        return info;
    }

    public FixedRecyclerItemInfo addFooterItem(AssemblyRecyclerItemFactory itemFactory, Object data) {
        addItemFactory(itemFactory);
        FixedRecyclerItemInfo info = new FixedRecyclerItemInfo(this, itemFactory, data);
        footerItemList.add(info);
        changed();
        return info;
    }

    public List<FixedRecyclerItemInfo> getHeaderItemList() {
        return headerItemList;
    }

    public List<FixedRecyclerItemInfo> getFooterItemList() {
        return footerItemList;
    }

    public int getHeaderItemCount() {
        return headerItemList.size();
    }

    public int getFooterItemCount() {
        return footerItemList.size();
    }

    /** Sets the last row that asks for more items when it is shown. */
    public void setLoadMoreItem(AssemblyLoadMoreRecyclerItemFactory factory) {
        factory.attach(this, LOAD_MORE_TYPE);
        loadMoreItemFactory = factory;
        changed();
    }

    /** true: no more items, the load-more row shows the end. */
    public void setLoadMoreEnd(boolean end) {
        if (loadMoreItemFactory == null) return;
        loadMoreItemFactory.end = end;
        loadMoreItemFactory.loadMoreRunning = false;
        notifyLoadMoreRow();
    }

    /** The last load failed: the load-more row offers a retry. */
    public void loadMoreFailed() {
        if (loadMoreItemFactory == null) return;
        loadMoreItemFactory.failed = true;
        loadMoreItemFactory.loadMoreRunning = false;
        notifyLoadMoreRow();
    }

    /** true hides the load-more row. */
    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
        notifyDataSetChanged();
    }

    private boolean hasLoadMoreRow() {
        return loadMoreItemFactory != null && !disableLoadMore;
    }

    private void notifyLoadMoreRow() {
        if (hasLoadMoreRow()) notifyItemChanged(getItemCount() - 1);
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

    /** A change of the items ends a running load-more, so the row asks again when next shown. */
    private void changed() {
        if (loadMoreItemFactory != null) loadMoreItemFactory.loadMoreRunning = false;
        if (notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getHeaderItemCount() + getDataCount() + getFooterItemCount() + (hasLoadMoreRow() ? 1 : 0);
    }

    /** The header data, list item or footer data at a row position; null for the load-more row. */
    public Object getItem(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) return headerItemList.get(position).getData();
        int index = position - headers;
        int count = getDataCount();
        if (index < count) return dataList.get(index);
        index -= count;
        if (index < getFooterItemCount()) return footerItemList.get(index).getData();
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return factoryAt(position).getItemType();
    }

    private AssemblyRecyclerItemFactory factoryAt(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) return headerItemList.get(position).getItemFactory();
        int index = position - headers;
        int count = getDataCount();
        if (index >= count) {
            index -= count;
            if (index < getFooterItemCount()) return footerItemList.get(index).getItemFactory();
            if (hasLoadMoreRow()) return loadMoreItemFactory;
            throw new IndexOutOfBoundsException("position " + position);
        }
        Object data = dataList.get(index);
        for (AssemblyRecyclerItemFactory factory : itemFactoryList) {
            if (factory.isTarget(data)) return factory;
        }
        throw new IllegalStateException("no item factory takes " + data + " at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_TYPE && loadMoreItemFactory != null) {
            return loadMoreItemFactory.dispatchCreateAssemblyItem(parent);
        }
        for (AssemblyRecyclerItemFactory factory : itemFactoryList) {
            if (factory.getItemType() == viewType) return factory.dispatchCreateAssemblyItem(parent);
        }
        throw new IllegalStateException("no item factory of type " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AssemblyRecyclerItem) {
            ((AssemblyRecyclerItem) holder).setData(position, getItem(position));
        }
    }
}
