package me.xiaopan.assemblyadapter;

/**
 * Replacement for assemblyadapter's FixedRecyclerItemInfo (me.xiaopan, not served here): a header
 * or footer row of an AssemblyRecyclerAdapter, with the factory and the data that it shows.
 */
public class FixedRecyclerItemInfo {
    private final AssemblyRecyclerAdapter adapter;
    private final AssemblyRecyclerItemFactory itemFactory;
    private Object data;

    FixedRecyclerItemInfo(AssemblyRecyclerAdapter adapter, AssemblyRecyclerItemFactory itemFactory, Object data) {
        this.adapter = adapter;
        this.itemFactory = itemFactory;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /** Replaces the data and redraws the list. */
    public void setData(Object data) {
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    public AssemblyRecyclerItemFactory getItemFactory() {
        return itemFactory;
    }
}
