package com.alrelin.api.utils;

import com.alrelin.api.data.club.Node;
import com.alrelin.api.utils.annotation.TreeNodeBadge;
import com.alrelin.api.utils.annotation.TreeNodeBadgeUrl;
import com.alrelin.api.utils.annotation.TreeNodeChecked;
import com.alrelin.api.utils.annotation.TreeNodeId;
import com.alrelin.api.utils.annotation.TreeNodeLabel;
import com.alrelin.api.utils.annotation.TreeNodeLogo;
import com.alrelin.api.utils.annotation.TreeNodePid;
import com.alrelin.api.utils.annotation.TreeNodeRoleType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree nodes from beans whose fields carry the TreeNode annotations, and picks the nodes a
 * tree list shows.
 */
public class TreeHelper {

    /**
     * Turns the beans into nodes linked by id and parent id, in display order: each root followed
     * by its descendants. Nodes down to defaultExpandLevel (roots are level 1) start expanded.
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> result = new ArrayList<Node>();
        List<Node> nodes = convertDatas2Nodes(datas);
        for (Node node : nodes) {
            if (node.parent == null) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /**
     * The nodes whose ancestors are all expanded, in the given order.
     */
    public static List<Node> filterVisibleNodes(List<Node> nodes) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            if (isVisible(node)) {
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    private static boolean isVisible(Node node) {
        for (Node p = node.parent; p != null; p = p.parent) {
            if (!p.isExpand) {
                return false;
            }
        }
        return true;
    }

    private static <T> List<Node> convertDatas2Nodes(List<T> datas)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<Node>();
        for (T t : datas) {
            int id = 0;
            int pId = 0;
            String label = null;
            boolean checked = false;
            String logo = null;
            String badgeUrl = null;
            int badge = 0;
            int roleType = 0;
            for (Field f : t.getClass().getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    id = f.getInt(t);
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    f.setAccessible(true);
                    pId = f.getInt(t);
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    f.setAccessible(true);
                    label = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeChecked.class) != null) {
                    f.setAccessible(true);
                    checked = f.getBoolean(t);
                } else if (f.getAnnotation(TreeNodeLogo.class) != null) {
                    f.setAccessible(true);
                    logo = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeBadgeUrl.class) != null) {
                    f.setAccessible(true);
                    badgeUrl = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeBadge.class) != null) {
                    f.setAccessible(true);
                    badge = f.getInt(t);
                } else if (f.getAnnotation(TreeNodeRoleType.class) != null) {
                    f.setAccessible(true);
                    roleType = f.getInt(t);
                }
            }
            Node node = new Node(id, pId, label, checked);
            node.logo = logo;
            node.badgeUrl = badgeUrl;
            node.badge = badge;
            node.roleType = roleType;
            nodes.add(node);
        }

        // Links each node to its parent: a node whose pId is another node's id is its child.
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m != n && m.pId == n.id) {
                    n.children.add(m);
                    m.parent = n;
                }
            }
        }
        for (Node n : nodes) {
            setNodeIcon(n);
        }
        return nodes;
    }

    private static void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel) {
        nodes.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.isExpand = true;
        }
        for (Node child : node.children) {
            addNode(nodes, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /**
     * A group shows an arrow pointing up when expanded and down when collapsed; a leaf shows none
     * (-1).
     */
    private static void setNodeIcon(Node node) {
        if (!node.isLeaf()) {
            node.icon = node.isExpand ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
        } else {
            node.icon = -1;
        }
    }
}
