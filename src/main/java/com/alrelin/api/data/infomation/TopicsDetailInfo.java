/*
 * Parses a topic (column) detail response. Header fields come from "column", the more-flag from
 * "more", and each "articals" entry becomes a MyArticleInfo appended to articalList in input
 * order.
 */
package com.alrelin.api.data.infomation;

import com.alrelin.api.data.club.MyArticleInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicsDetailInfo {

	public long columnID;
	public String title;
	public String cover;
	public String slogan;
	public String description;
	/**
	 * Filled from the key "more".
	 */
	public int has;
	
	// 专题文章信息列表
	public ArrayList<MyArticleInfo> articalList = new ArrayList<MyArticleInfo>();
	
	public TopicsDetailInfo(JSONObject jsonObject) {
		
		// Null input leaves the fields at their defaults and articalList empty but not null.
		if (null == jsonObject) return;
		
		this.has = jsonObject.optInt("more");
		JSONObject jsonColumn = jsonObject.optJSONObject("column");
		
		this.columnID = jsonColumn.optLong("columnID");
		this.title = jsonColumn.optString("title");
		this.cover = jsonColumn.optString("cover");
		this.slogan = jsonColumn.optString("slogan");
		this.description = jsonColumn.optString("description");
		
		JSONArray mJsonArray = jsonObject.optJSONArray("articals");
		// A missing "articals" array leaves the list empty.
		if (null != mJsonArray) {
			for (int i = 0; i < mJsonArray.length(); i ++) {
				JSONObject mJsonObject = mJsonArray.optJSONObject(i);
				// Only id, title, like and comment counts, URL, tags and covers are set; other
				// MyArticleInfo fields keep their defaults.
				MyArticleInfo mInfo = new MyArticleInfo();
				mInfo.articalID = mJsonObject.optLong("articalID");
				mInfo.title = mJsonObject.optString("title");
				mInfo.likeCount = mJsonObject.optLong("likeCount");
				mInfo.cmtCount = mJsonObject.optLong("cmtCount");
				mInfo.articalUrl = mJsonObject.optString("articalUrl");
				
				JSONArray tagsJSONArray = mJsonObject.optJSONArray("tags");
				// Capped at the length of mInfo.tags; extra tags are dropped.
				for (int j = 0; null != tagsJSONArray && j < tagsJSONArray.length() && j < mInfo.tags.length; j++) {
					mInfo.tags[j] = tagsJSONArray.optInt(j);
				}
				
				JSONArray picArray = mJsonObject.optJSONArray("covers");
				// Each cover URL goes into the same index of mInfo.covers as in the JSON array.
				for (int p = 0; null != picArray && p < picArray.length(); p ++) {
					mInfo.covers[p] = picArray.optString(p);
				}
				articalList.add(mInfo);
			}
		}
	}
	
	
}
