/*
 * Holds a user's id, nick, avatar, badge and group role, built from arguments, JSON or Gson, and
 * ordered by role and then by badge.
 */
package com.alrelin.api.data.activity;

import com.google.gson.annotations.SerializedName;
import com.alrelin.utils.NumberUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Serializable,
		Comparable<UserInfo> {
	/**
	 * Gson fills userId from "userID", and roleType below from "role" or "roleType".
	 */
	@SerializedName(value = "userID")
	public long userId;
	public String nick;
	public String avatar;
	
	public int memeberCount;//团队下成员个数
	public int badge;		//认证图标索引
	public String badgeUrl;//认证图标地址
	
	@SerializedName(alternate = {"roleType"}, value = "role")
	public int roleType;	//该用户在该组织群里的角色
	public String roleName;
	
	/**
	 * Marked transient, so it is left out of Java serialization and is skipped by Gson by default.
	 */
	public transient String groupId;	//所归属的群组id
	public boolean isChecked = false;
	public boolean isLetter = false;

	public UserInfo(long userId, String nick, String avatar, int badge, String badgeUrl) {
		super();
		this.userId = userId;
		this.nick = nick;
		this.avatar = avatar;
		this.badge = badge;
		this.badgeUrl=badgeUrl;
	}
	public UserInfo(long userId, String nick) {
		super();
		this.userId = userId;
		this.nick = nick;
	}

	public UserInfo(JSONObject obj) throws JSONException {
		super();

		if (obj == null) {
			return;
		}

		userId = obj.optLong("userID");
		nick = obj.optString("nick");
		avatar = obj.optString("avatar");
		badge = obj.optInt("badge");
		badgeUrl = obj.optString("badgeUrl");
	}

	/**
	 * Builds an entry that carries only a nick and is flagged isLetter.
	 */
	public UserInfo(String nick) {
		super();
		this.nick = nick;
		this.isLetter = true;
	}
	public UserInfo() {
		super();
	}
	
	/**
	 * Compares roleType first and falls back to badge only when the roles are equal, both through
	 * NumberUtils.compare.
	 */
	@Override
	public int compareTo(UserInfo another) {
	//如果角色不同，比较角色
	if(roleType!=another.roleType){
		return NumberUtils.compare(roleType, another.roleType);
	}else{//角色相同，比较徽章
		return NumberUtils.compare(badge, another.badge);
	}
		
	}
}
