package me.xiaopan.assemblyadapter;

/**
 * Replacement for assemblyadapter's FixedItemInfo (me.xiaopan, not served here): a header or footer
 * row of an AssemblyAdapter, with the factory and the data that it shows.
 */
public class FixedItemInfo {
    private final AssemblyItemFactory itemFactory;
    private Object data;
    private final AssemblyAdapter adapter;

    FixedItemInfo(AssemblyAdapter adapter, AssemblyItemFactory itemFactory, Object data) {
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

    public AssemblyItemFactory getItemFactory() {
        return itemFactory;
    }
}
