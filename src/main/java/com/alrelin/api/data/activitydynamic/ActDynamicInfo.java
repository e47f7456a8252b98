/*
 * Builds a serializable dynamic post on an activity from JSON, nesting its content, its author and
 * the users who liked it. A null argument returns at once, leaving the numbers at 0, content and
 * user null, and likeUsers empty.
 */
package com.alrelin.api.data.activitydynamic;

import com.alrelin.api.data.activity.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicInfo implements Serializable {

	public static final long serialVersionUID = -126915911727316138L;
	
	public long dynamicID;
	public long actID;
	public int likeCount;
	public int commentCount;
	/**
	 * lat and lng are longs read with optLong, so a fractional value such as 31.23 is stored as
	 * 31.
	 */
	public long lat;
	public long lng;
	public long createTime;
	public long updateTime;
	public ActDynamicContentInfo content;
	public UserInfo user;
	public int isLike;
	public int canDeleteDynamic;
	/**
	 * Initialised at declaration, so likeUsers is a non-null list after construction, even for a
	 * null input or one with no "likeUsers" array.
	 */
	public ArrayList<UserInfo> likeUsers = new ArrayList<UserInfo>();

	public ActDynamicInfo(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}

		this.dynamicID = json.optLong("dynamicID");
		this.actID = json.optLong("actID");
		this.likeCount = json.optInt("likeCount");
		this.commentCount = json.optInt("commentCount");
		this.lat = json.optLong("lat");
		this.lng = json.optLong("lng");
		this.createTime = json.optLong("createTime");
		this.updateTime = json.optLong("updateTime");
		this.content = new ActDynamicContentInfo(json.optJSONObject("content"));
		this.user = new UserInfo(json.optJSONObject("user"));
		this.isLike = json.optInt("isLike");
		this.canDeleteDynamic = json.optInt("canDeleteDynamic");
		
		// Each entry wraps optJSONObject(i), which is null for an element that is not an object.
		JSONArray users = json.optJSONArray("likeUsers");
		if (users != null) {
			int length = users.length();
			for (int i = 0; i < length; i++) {
				likeUsers.add(new UserInfo(users.optJSONObject(i)));
			}
		}
	}
}
