package me.xiaopan.assemblyadapter;

import android.view.ViewGroup;

/**
 * Replacement for assemblyadapter's AssemblyRecyclerItemFactory (me.xiaopan, not served here): says
 * which items it shows and makes the RecyclerView rows for them.
 */
public abstract class AssemblyRecyclerItemFactory<ITEM extends AssemblyRecyclerItem> {
    private int itemType;
    private AssemblyRecyclerAdapter adapter;

    public abstract boolean isTarget(Object data);

    public abstract ITEM createAssemblyItem(ViewGroup parent);

    public int getItemType() {
        return itemType;
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return adapter;
    }

    void attach(AssemblyRecyclerAdapter adapter, int itemType) {
        this.adapter = adapter;
        this.itemType = itemType;
    }

    ITEM dispatchCreateAssemblyItem(ViewGroup parent) {
        ITEM item = createAssemblyItem(parent);
        item.onInit(parent.getContext());
        return item;
    }
}
