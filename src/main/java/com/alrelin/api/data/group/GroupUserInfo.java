/*
 * One group member's profile, score level, location and role, parsed from JSON. flag and
 * flagManager are not read from JSON and start false; they hold selection and manager marks set
 * elsewhere.
 */
package com.alrelin.api.data.group;

import com.alrelin.api.data.comment.ScoreInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupUserInfo {

	public long userID;
	public String avatar;
	public String nick;
	public int gender;
	public int age;
	public String signature;
	public int authenticate;// 0:未认证 1：已认证
	/**
	 * Set only when "scoreInfo" is present and not JSON null; otherwise it stays null, so readers
	 * must check it.
	 */
	public ScoreInfo mScoreInfo;
	/**
	 * lat and lng are stored as ints exactly as received.
	 */
	public int lat;
	public int lng;
	public int locationRefreshTime;
	public int role;// 1:管理员 2：普通成员
	/**
	 * 选中标记
	 */
	public boolean flag;
	/**
	 * 管理员标记
	 */
	public boolean flagManager;

	public GroupUserInfo(JSONObject jsonObject) throws JSONException {
		this.userID = jsonObject.optLong("userID", 0);
		this.avatar = jsonObject.optString("avatar", "");
		this.nick = jsonObject.optString("nick", "");
		this.gender = jsonObject.optInt("gender", 0);
		this.age = jsonObject.optInt("age", 0);
		this.signature = jsonObject.optString("signature", "");
		this.authenticate = jsonObject.optInt("authenticate", 0);

		if (!jsonObject.isNull("scoreInfo")) {
			mScoreInfo = new ScoreInfo();
			JSONObject scoreJson = jsonObject.optJSONObject("scoreInfo");
			// The level value goes into ScoreInfo.image, and -1 stands for an absent level.
			mScoreInfo.image = scoreJson.optInt("level", -1);
		}

		this.lat = jsonObject.optInt("lat", 0);
		this.lng = jsonObject.optInt("lng", 0);
		this.locationRefreshTime = jsonObject.optInt("locationRefreshTime", 0);
		// A missing role defaults to 2, an ordinary member per the field comment, unlike the other
		// fields, which default to 0.
		this.role = jsonObject.optInt("role", 2);
	}

}
