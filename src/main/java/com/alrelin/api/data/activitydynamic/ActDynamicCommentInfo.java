/*
 * Holds one comment on an activity dynamic, read with org.json opt getters, so absent numbers
 * become 0 and absent text becomes "". Both user and refUser are always constructed, and each is
 * passed whatever optJSONObject returns, including null for an absent key.
 */
package com.alrelin.api.data.activitydynamic;

import com.alrelin.api.data.activity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicCommentInfo {

	public long commentID;
	public String text;
	public long createTime;
	public UserInfo user;
	public int  canDeleteDynamicComment;
	public UserInfo refUser;

	public ActDynamicCommentInfo(JSONObject json) throws JSONException{
		this.commentID = json.optLong("commentID");
		this.text = json.optString("text");
		this.createTime = json.optLong("createTime");
		this.user = new UserInfo(json.optJSONObject("user"));
		this.canDeleteDynamicComment = json.optInt("canDeleteDynamicComment");
		this.refUser = new UserInfo(json.optJSONObject("refUser"));
	}
}
