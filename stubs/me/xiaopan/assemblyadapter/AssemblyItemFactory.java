package me.xiaopan.assemblyadapter;

import android.view.ViewGroup;

/**
 * Replacement for assemblyadapter's AssemblyItemFactory (me.xiaopan, not served here): says which
 * items it shows and makes the ListView rows for them.
 */
public abstract class AssemblyItemFactory<ITEM extends AssemblyItem> {
    private int itemType;
    private AssemblyAdapter adapter;

    public abstract boolean isTarget(Object data);

    public abstract ITEM createAssemblyItem(ViewGroup parent);

    public int getItemType() {
        return itemType;
    }

    public AssemblyAdapter getAdapter() {
        return adapter;
    }

    void attach(AssemblyAdapter adapter, int itemType) {
        this.adapter = adapter;
        this.itemType = itemType;
    }

    ITEM dispatchCreateAssemblyItem(ViewGroup parent) {
        ITEM item = createAssemblyItem(parent);
        item.onInit(parent.getContext());
        return item;
    }
}
