/*
 * One item of an article topic list, read from JSON.
 */
package com.alrelin.api.data.infomation;

import org.json.JSONObject;

/**
 * 文章专题列表  每一项Item
 */
public class InfoTopicsInfo {

	public long columnID;
	public String title;
	public String cover;
	public String slogan;
	public int    columnCount;
	
	public InfoTopicsInfo(JSONObject json) {
		
		// With null input, columnID and columnCount stay 0 and the strings stay null rather than
		// "".
		if (null == json) {
			return;
		}
		columnID = json.optLong("columnID");
		title    = json.optString("title");
		cover    = json.optString("cover");
		slogan   = json.optString("slogan");
		columnCount = json.optInt("columnCount");
	}
}
