/*
 * Serializable page of list results: two object lists, a more-pages flag, a start id, a gold count
 * and a map of extra values keyed by string.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TableList implements Serializable{

	private boolean hasMore ;
	
	private long golds;

	private ArrayList<Object> arrayList = new ArrayList<Object>();
	
	private ArrayList<Object> arrayList2 = new ArrayList<Object>();

	private String startID;

	private Map<String,Object> extDatas = new HashMap<String, Object>();


	/**
	 * isHasMore and getHasMore return the same field.
	 */
	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public boolean getHasMore() {
		return this.hasMore;
	}

	public ArrayList<Object> getArrayList() {
		return arrayList;
	}

	/**
	 * Stores the given list itself, replacing the list created with the object.
	 */
	public void setArrayList(ArrayList<Object> arrayList) {
		this.arrayList = arrayList;
	}
	
	public ArrayList<Object> getArrayList2() {
		return arrayList2;
	}

	public void setArrayList2(ArrayList<Object> arrayList2) {
		this.arrayList2 = arrayList2;
	}

	public long getGolds() {
		return golds;
	}

	public void setGolds(long golds) {
		this.golds = golds;
	}

	public String getStartID() {
		return startID;
	}

	public void setStartID(String startID) {
		this.startID = startID;
	}

	public void putExtData(String key, Object value) {
		this.extDatas.put(key, value);
	}
	/**
	 * Returns null for a key that was never put.
	 */
	public Object getExtData(String key) {
		return this.extDatas.get(key);
	}
}
