/*
 * Groups the search results for one search type; the list starts empty and accepts objects of any
 * class.
 */
package com.alrelin.api.data.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @类名： SearchInfo.java
 * @描述：每种搜索类型的数据集合
 */
public class SearchInfo implements Serializable {
	private static final long serialVersionUID = 7749960422860000991L;
	public int type;
	public List<Object> list = new ArrayList<Object>();

	public SearchInfo(int type) {
		super();
		this.type = type;
	}
}
