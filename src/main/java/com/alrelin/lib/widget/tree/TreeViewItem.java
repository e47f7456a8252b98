/*
 * A RecyclerView item bound to a TreeNode that hands subclasses the node's content typed as T.
 * setData and onSetData are final, so every bind reaches onSetContent with the position, the node
 * and its content. The view lookup and configuration hooks are empty by default.
 */
package com.alrelin.lib.widget.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;

public abstract class TreeViewItem<T> extends AssemblyRecyclerItem<TreeNode> {

    public TreeViewItem(int layoutResId, ViewGroup parent) {
        super(layoutResId, parent);
    }

    public TreeViewItem(View itemView) {
        super(itemView);
    }

    @Override
    public TreeNode getData() {
        return super.getData();
    }

    public T getContent(){
        return super.getData().getContent();
    }

    @Override
    public final void setData(int position, TreeNode data) {
        super.setData(position, data);
    }

    @Override
    protected final void onSetData(int index, TreeNode data) {
        onSetContent(index, data, data.getContent());
    }

    @Override
    protected void onConfigViews(Context context) {
    }

    @Override
    protected void onFindViews() {
    }

    public abstract void onSetContent(int position, TreeNode node, T content);
}
