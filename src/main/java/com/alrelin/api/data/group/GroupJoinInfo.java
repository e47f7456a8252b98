/*
 * Holds a group's join-page data, filled field by field from a JSON object, with a toString that
 * prints all twelve fields. Every lookup is an opt* call with an explicit default of 0 or "", so
 * missing keys never throw even though the constructor declares JSONException.
 */
package com.alrelin.api.data.group;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupJoinInfo {

	public long ownerUID;
	public String title;
	public int memberState;
	public int statusCheck;//0：成员需验证 1：成员免验证
	public int state;// 0：解散 1：正常
	public int role;
	public int type;
	public String avatar;
	public int memberCount;
	public String info;
	public long gid;
	public int maxMemberCount;

	/**
	 * Keys are case-sensitive: the group id comes from "GID", the owner from "ownerUID". A missing
	 * state gives 0, which the field comment marks as dissolved. A missing statusCheck gives 0,
	 * meaning members need verification.
	 */
	public GroupJoinInfo(JSONObject jsonObject) throws JSONException {
		this.ownerUID = jsonObject.optLong("ownerUID", 0);
		this.title = jsonObject.optString("title", "");
		this.memberState = jsonObject.optInt("memberState", 0);
		this.statusCheck = jsonObject.optInt("statusCheck", 0);
		this.state = jsonObject.optInt("state", 0);
		this.role = jsonObject.optInt("role", 0);
		this.type = jsonObject.optInt("type", 0);
		this.avatar = jsonObject.optString("avatar", "");
		this.memberCount = jsonObject.optInt("memberCount", 0);
		this.info = jsonObject.optString("info", "");
		this.gid = jsonObject.optLong("GID", 0);
		this.maxMemberCount = jsonObject.optInt("maxMemberCount", 0);

	}

	/**
	 * Prints every field, so a newly added field must be added here to appear.
	 */
	@Override
	public String toString() {
		return "GroupJoinInfo [ownerUID=" + ownerUID + ", title=" + title + ", memberState=" + memberState + ", statusCheck=" + statusCheck + ", state=" + state + ", role=" + role + ", type=" + type + ", avatar=" + avatar
				+ ", memberCount=" + memberCount + ", info=" + info + ", gid=" + gid + ", maxMemberCount=" + maxMemberCount + "]";
	}

	
	
}
