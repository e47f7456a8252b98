/*
 * Tree node for a hierarchical list. It links to its parent both by object reference and by pid,
 * and to its children by a list. It also carries its level, an expanded flag and any payload in
 * info.
 */
package com.alrelin.api.data.activity;

import java.util.ArrayList;

public class Node {
	
	public int id;// 节点的id

	public int pid;// 父节点的id

	public boolean isExpand;
	
	public int level;// 节点所处的层级

	public Object info;// 节点所对应的信息实体

	public Node parent;// 代表该节点的父节点

	public ArrayList<Node> childs;// 代表该节点的子节点

	public Node(Object info, int id, int pid, boolean expand, int level,
			Node parent, ArrayList<Node> childs) {
		this.info = info;
		this.id = id;
		this.pid = pid;
		this.isExpand = expand;
		this.level = level;
		this.parent = parent;
		this.childs = childs;
	}

	/**
	 * 该节点是否有子节点
	 */
	public boolean hasChild() {
		// A null child list and an empty one both count as a leaf.
		return this.childs != null && this.childs.size() > 0;
	}
	
	/**
	 * 该节点是否有父节点
	 */
	public boolean hasParent() {
		// Either link counts: a node with parent null but pid 3 still reports a parent, so a root
		// needs both parent null and a pid of 0 or below.
		return parent != null || pid > 0;
	}

}
