package com.alrelin.api.data.club;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the club member tree (TreeHelper builds them from annotated beans): a group node with
 * children, or a member leaf.
 */
public class Node {

	public int id;
	/** 父节点的id, 0 for a root */
	public int pId;
	public String name;
	public boolean isChecked;
	public boolean isExpand = false;
	/** Arrow resource of a group node, -1 for a leaf */
	public int icon = -1;

	public String logo;
	public String badgeUrl;
	public int badge;
	public int roleType;

	public Node parent;
	public List<Node> children = new ArrayList<Node>();

	public Node(int id, int pId, String name, boolean isChecked) {
		this.id = id;
		this.pId = pId;
		this.name = name;
		this.isChecked = isChecked;
	}

	public boolean isLeaf() {
		return children.size() == 0;
	}
}
