/*
 * Holds one comment and the two users attached to it, built from JSON. The constructor uses the
 * strict getters, so a missing or wrongly typed createTime, content, commentID, user or refUser
 * throws JSONException instead of leaving a default.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommnetInfo implements Serializable {
	public CommnetInfo(){
		
	}
	public CommnetInfo(JSONObject json)throws JSONException {
		
		this.createTime = json.getLong("createTime");
		this.content = json.getString("content");
		this.commentID = json.getInt("commentID");
		this.user = new UserInfo(json.getJSONObject("user"));
		this.refUser=new UserInfo(json.getJSONObject("refUser"));
	}
	private static final long serialVersionUID = 1611376772846760698L;
	public long createTime;
	public String content;
	public int commentID;
	public UserInfo user;
	public UserInfo refUser;
}
