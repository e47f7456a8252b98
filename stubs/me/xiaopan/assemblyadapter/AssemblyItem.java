package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for assemblyadapter's AssemblyItem (me.xiaopan, not served here): one ListView row,
 * which finds its views once and is then given each item to show.
 */
public abstract class AssemblyItem<BEAN> {
    private final View itemView;
    private int position;
    private BEAN data;
    private boolean viewsFound;

    public AssemblyItem(View itemView) {
        this.itemView = itemView;
    }

    /** Inflates the row and finds its views at once, so the subclass constructor can use them. */
    public AssemblyItem(int itemLayoutId, ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        onFindViews();
        viewsFound = true;
    }

    /** Called once by the adapter, after the item is made. */
    void onInit(Context context) {
        if (!viewsFound) {
            onFindViews();
        }
        onConfigViews(context);
    }

    protected abstract void onFindViews();

    protected abstract void onConfigViews(Context context);

    protected abstract void onSetData(int position, BEAN data);

    public void setData(int position, BEAN data) {
        this.position = position;
        this.data = data;
        onSetData(position, data);
    }

    public final View getItemView() {
        return itemView;
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public BEAN getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }
}
