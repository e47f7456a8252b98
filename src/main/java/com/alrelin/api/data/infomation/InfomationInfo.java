/*
 * One article list entry parsed from JSON, with its tags kept in a fixed five-slot array.
 */
package com.alrelin.api.data.infomation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类说明：活动信息对象
 */
public class InfomationInfo {

	public long articalId;
	public String title;
	public String cover;
	public int    likeCount;// 点赞数量
	public int    cmtCount; // 评论数量
	public int    hasVideo; // 是否有视频
	public long   createTime; // 创建时间
	public String articalUrl; // 文章url
	/**
	 * Exactly five slots, all 0 until filled; tags past the fifth are dropped, and fewer tags
	 * leave the rest at 0.
	 */
	public int[] tags = {0,0,0,0,0};
	public String daren;
	public long readTime;
	
	public InfomationInfo(JSONObject json) {

		// Null input leaves every field at its default and tags all zero.
		if (null == json)
			return;
		
		articalId = json.optLong("articalID");
		title     = json.optString("title");
		cover     = json.optString("cover");
		likeCount = json.optInt("likeCount");
		cmtCount  = json.optInt("cmtCount");
		hasVideo  = json.optInt("hasVideo");
		createTime = json.optLong("createTime");
		articalUrl = json.optString("articalUrl");
		daren      = json.optString("daren");
		JSONArray array = json.optJSONArray("tags");
		// Stops at the shorter of the JSON array and five slots. For example, [3,1] gives
		// {3,1,0,0,0}. A missing "tags" leaves all zeros.
		for (int index = 0; array != null && index < array.length() && index < tags.length; index++) {
			tags[index] = array.optInt(index);
		}
		
	}

	public InfomationInfo() {
		super();

	}	
}
