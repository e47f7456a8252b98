/*
 * Collects the per-type SearchInfo groups of one search, where each type is one of the TYPE_ codes
 * from 1 to 6.
 */
package com.alrelin.api.data.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultInfo implements Serializable {
	/**
	 * 联系人
	 */
	public static final int TYPE_CONTACT = 1;
	/**
	 * 俱乐部
	 */
	public static final int TYPE_CLUB = 2;
	/**
	 * 活动
	 */
	public static final int TYPE_ACT = 3;
	/**
	 * 文章
	 */
	public static final int TYPE_ARTICLE = 4;
	/**
	 * 群聊
	 */
	public static final int TYPE_GROUP_CHAT = 5;
	/**
	 * 俱乐部成员
	 */
	public static final int TYPE_CLUB_MEMBERS = 6;
	
	public static final String EXTRA_TYPE = "type";

	private static final long serialVersionUID = 5586144947594390703L;

	private List<SearchInfo> list = new ArrayList<SearchInfo>();

	public List<SearchInfo> getList() {
		return list;
	}

	/**
	 * Replaces the list reference itself, so later addInfoList calls append to the caller's list;
	 * after setList(null) they throw.
	 */
	public void setList(List<SearchInfo> list) {
		this.list = list;
	}

	/**
	 * Appends without checking whether a group of the same type is already present.
	 */
	public void addInfoList(SearchInfo info) {
		list.add(info);
	}
}
