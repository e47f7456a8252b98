/*
 * Shows a tree of TreeNode objects in a RecyclerView as a flat list of the nodes currently
 * visible. The list is filled by a pre-order walk that descends only into expanded nodes, and each
 * bound row is indented by its node's level. Clicking a non-leaf row first offers the node to an
 * optional listener. Unless the listener consumes the click, the node is expanded or collapsed by
 * inserting or removing its visible descendants right after it and notifying that range. Header
 * rows shift every position, so adapter positions are turned into list indexes by subtracting the
 * header count.
 */
package com.alrelin.lib.widget.tree;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class TreeAdapter extends AssemblyRecyclerAdapter {

    /**
     * Display-ordered nodes, where list index equals adapter position minus the header count. The
     * constructors take this list from getDataList().
     */
    private List<TreeNode> visibleNodes;// 可见元素
    private OnTreeNodeListener onTreeNodeListener;
    private final boolean enableIndent;
    /**
     * Left padding, in pixels, for each tree level.
     */
    private final int indent;

    public TreeAdapter(boolean enableIndent, int indentDp) {
        super(new ArrayList<>());
        this.visibleNodes = getDataList();
        this.enableIndent = enableIndent;
        // Converted with the system display metrics; for example, 15 dp at density 2.0 is 30 px.
        this.indent = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indentDp, Resources.getSystem().getDisplayMetrics());
    }

    public TreeAdapter(List<TreeNode> rootNodes) {
        super(new ArrayList<>());
        this.visibleNodes = getDataList();
        this.enableIndent = true;
        this.indent = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics());
        if(rootNodes != null) {
            findVisibleNodes(rootNodes);
        }
    }

    /**
     * Pre-order walk: each node is added before its children, and the subtree of a collapsed node
     * is skipped, so the order matches the displayed tree.
     */
    private void findVisibleNodes(List<TreeNode> rootNodes) { // 查出可见区的所有节点
        if(visibleNodes == null) {
            visibleNodes = new ArrayList<>();
        }
        for(TreeNode treeNode : rootNodes) {
            visibleNodes.add(treeNode);
            if(!treeNode.isLeaf() && treeNode.isExpand()){
                findVisibleNodes(treeNode.getChildren());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setNodeClickListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public void setDataList(List dataList) {
        // Rows come only from TreeNode lists, through the constructor or setNodes, so the plain
        // data setter is blocked.
        throw new RuntimeException("setDataList is not supported! use setUpNodes() instead");
    }

    /**
     * Adds the visible nodes of rootNodes to the list and refreshes the rows; null is ignored with
     * no refresh.
     */
    public void setNodes(List<TreeNode> rootNodes) {
        if(rootNodes != null) {
            findVisibleNodes(rootNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getDataCount() {
        return visibleNodes != null ? visibleNodes.size() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final View itemView = holder.itemView;
        itemView.setTag(null);
        final RecyclerView.ViewHolder viewHolder = holder;
        // Positions outside the data range, such as header or footer rows, get no indent or click
        // listener but are still passed to the base binding.
        int factoryPosition = position - getHeaderItemCount();
        if(factoryPosition < 0 || factoryPosition >= getDataCount()) {
        } else {
            final TreeNode treeNode = visibleNodes.get(factoryPosition);
            int level = treeNode.getLevel();
            if(enableIndent) {
                // Replaces only the left padding; for example, level 2 with a 30 px indent gives
                // 60 px.
                itemView.setPadding(level * indent, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
            }
            if(!treeNode.isLeaf()){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row may have been rebound to another node (a leaf row keeps this
                        // listener), so the node is the one bound now; a leaf does nothing.
                        int index = viewHolder.getAdapterPosition() - getHeaderItemCount();
                        if(index < 0 || index >= getDataCount() || visibleNodes.get(index).isLeaf()) {
                            return;
                        }
                        TreeNode treeNode = visibleNodes.get(index);
                        // If the listener returns true, it consumes the click and the node is left
                        // unchanged.
                        if(onTreeNodeListener == null || !onTreeNodeListener.onClick(treeNode, viewHolder)) {
                            if(treeNode.isLeaf()){
                                return;
                            }

                            boolean expand = treeNode.isExpand();
                            // p becomes the slot just after the node, where its first child goes.
                            int p = visibleNodes.indexOf(treeNode);

                            p = p + 1;

                            if(expand) {
                                // The removed count includes the descendants of expanded children,
                                // so the notified range covers every row that disappears.
                                int num = removeNodeChild(treeNode, p);
                                notifyItemRangeRemoved(p + getHeaderItemCount(), num);
                            } else {
                                // 当前点击的节点模型插入到当前点击节点模型的下一个位置
                                int num = addNodeChild(treeNode, p);
                                // For example, a node at index 3 with two children, the first of
                                // them expanded with one child, inserts three rows at 4, 5 and 6
                                // and notifies (4 + headers, 3).
                                notifyItemRangeInserted(p + getHeaderItemCount(), num);
                            }
                        }
                    }
                });
            }
        }
        super.onBindViewHolder(holder, factoryPosition);
    }


    /**
     * Inserts the children in order from position onward, recursing so each expanded child's
     * visible subtree follows it directly. Returns the number of rows inserted, and marks the node
     * expanded only after the inserts.
     */
    private int addNodeChild(TreeNode treeNode, int position) {
        int num = 0;
        if(treeNode.isLeaf()){
            return num;
        }

        for(TreeNode node : treeNode.getChildren()){
            visibleNodes.add(position + num++, node);

            if(node.isExpand()){
                int childNum = addNodeChild(node, position + num);
                num += childNum;
            }
        }

        if(!treeNode.isExpand()){
            treeNode.toggle();
        }

        return num;
    }

    /**
     * Removes each child by equality and recurses into expanded children, returning the total
     * count. The children keep their own expand flags, so expanding again restores their subtrees.
     */
    private int removeNodeChild(TreeNode treeNode, int position) {
        int num = 0;

        if(treeNode.isLeaf()){
            return num;
        }

        for(TreeNode node : treeNode.getChildren()){
            visibleNodes.remove(node);
            num ++;

            if(node.isExpand()){
                int childNum = removeNodeChild(node, position + num);
                num += childNum;
            }
        }

        if(treeNode.isExpand()){
            treeNode.toggle();
        }

        return num;
    }

    /**
     * Returning true from onClick stops the default expand or collapse.
     */
    public interface OnTreeNodeListener {
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
