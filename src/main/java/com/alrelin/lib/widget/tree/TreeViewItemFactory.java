/*
 * An item factory that matches only TreeNode data and decides by the node's content, which
 * subclasses test in isTreeTarget; isTarget itself is final.
 */
package com.alrelin.lib.widget.tree;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public abstract class TreeViewItemFactory<ITEM extends TreeViewItem> extends AssemblyRecyclerItemFactory<ITEM>{

    public abstract boolean isTreeTarget(Object object);

    @Override
    public final boolean isTarget(Object object) {
        if(!(object instanceof TreeNode)) {
            return false;
        }
        return isTreeTarget(((TreeNode)object).getContent());
    }
}
