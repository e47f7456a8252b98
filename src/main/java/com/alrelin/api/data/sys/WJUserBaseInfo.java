/*
 * Basic user profile parsed from a JSON object, with helpers that compare it to the current
 * session and to club role levels. Role name, role type and badge URL are not read from JSON and
 * keep their defaults until assigned directly.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.data.constants.ClubRoleType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WJUserBaseInfo implements Serializable {

	public long userID;		// 用户ID
	private long num;			// 用户ID扩展
	public String nick;			// 用户昵称
	private int gender;			// 性别
	private int age;		// 年龄
	public String avatar;			// 头像
	public String medal;			//  勋章
	private int status;				// 用户状态
	private int authenticate;		// 鉴定状态
	private int APILevel;			// APILevel
	private int friendship;			// 用户关联情况
	private int lat;				// 纬度
	private int lng;				// 经度
	public String roleName; //管理员类型名称
	public int roleType; //管理员类型
	private long ts;
	public int badge;
	public String badgeUrl;

	public WJUserBaseInfo() {
	}

	/**
	 * Every key is optional and defaults to 0 or an empty string, but a null json throws
	 * NullPointerException.
	 */
	public WJUserBaseInfo(JSONObject json) throws JSONException {
		this.userID = json.optLong("userID", 0);
		this.num = json.optLong("num", 0);
		this.nick = json.optString("nick", "");
		this.gender = json.optInt("gender", 0);
		this.age = json.optInt("age", 0);
		this.avatar = json.optString("avatar", "");
		this.status = json.optInt("status");
		this.lat = json.optInt("lat",0);
		this.lng = json.optInt("lng",0);
		this.APILevel = json.optInt("APILevel",0);
		this.friendship = json.optInt("friendship",0);
		this.ts = json.optLong("ts",0);
		this.authenticate = json.optInt("authenticate",0);
		this.badge = json.optInt("badge");
		this.medal = json.optString("medal");
	}

	public long getUserID() {
		return userID;
	}

	public long getNum() {
		return num;
	}

	public String getNick() {
		return nick;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getStatus() {
		return status;
	}

	public int getAuthenticate() {
		return authenticate;
	}

	public int getAPILevel() {
		return APILevel;
	}


	public int getFriendship() {
		return friendship;
	}


	public long getTs() {
		return ts;
	}


	public int getLat() {
		return lat;
	}


	public int getLng() {
		return lng;
	}

	public String getMsgNick() {
		// Compares against the session's user id, which is 0 when no one is logged in, so a user
		// parsed without userID then also shows as 我.
		if (userID == WJSession.sharedWJSession().getUserid()) {
			return "我";
		}else {
			return nick;
		}
	}

	/**
	 * Copies only nick, userID and avatar, and all other fields keep their current values; a null
	 * argument changes nothing.
	 */
	public void setBean(WJUserBaseInfo param) {
		if (param != null) {
			this.nick = param.nick;
			this.userID = param.userID;
			this.avatar = param.avatar;
		}
	}

	/**
	 * 角色类型不低于 TYPE_MASTER 时视为管理员
	 */
	public boolean isManager(){
		// Uses a numeric comparison, so any role type whose value is at or above TYPE_MASTER
		// counts, not just a fixed set.
		if(roleType>= ClubRoleType.TYPE_MASTER){
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// Leaves out medal, badge and the role fields.
		return "WJUserBaseInfo [userID=" + userID + ", num=" + num + ", nick=" + nick + ", gender=" + gender
				+ ", age=" + age + ", avatar=" + avatar + ", status=" + status + ", authenticate=" + authenticate
				+ ", APILevel=" + APILevel + ", friendship=" + friendship + ", ts=" + ts + ", lat=" + lat + ", lng="
				+ lng + "]";
	}
	
}
