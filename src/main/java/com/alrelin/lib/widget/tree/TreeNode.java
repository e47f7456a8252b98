package com.alrelin.lib.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：内容、父节点、子节点和展开状态。没有子节点的是叶子；层级由父节点链得出，根为 0。
 */
public class TreeNode {

    private Object content;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expand = false;

    @SuppressWarnings("unchecked")
    public <T> T getContent() {
        return (T) content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * 切换展开/收起
     */
    public void toggle() {
        expand = !expand;
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
