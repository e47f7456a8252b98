/*
 * Club activity comment message; setContent unpacks its raw JSON content into the comment, user
 * and dynamic fields.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.data.activity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	新的活动发言消息数据结构
 */

public class ClubNewActDynamicMsgInfo {
	public long msgid;
	public int rtype;
	/**消息的原始数据*/
	public String content;
	public String text;
	public String avatar;
	public int dynamicID;
	public String comment;
	public long createtime;
	public UserInfo user;
	/** 未读次数*/
	public int unreadCount = 0;
	public int cType;
	public int status;

	public int rid;
	public int sid;

	public ClubNewActDynamicMsgInfo() {
	}



	/**
	 * The raw string is stored before parsing, so it is kept even when parsing fails. Fields
	 * parsed before a failure keep their new values and the rest keep their old ones. A missing
	 * dynamic object leaves dynamicID, text and avatar unchanged, and the dynamic's image goes
	 * into avatar.
	 */
	public void setContent(String content) {
		this.content = content;
		try {
			JSONObject json = new JSONObject(content);
			comment = json.optString("comment");
			user = new UserInfo(json.optJSONObject("user"));
			cType = json.optInt("cType");
			JSONObject dynamic = json.optJSONObject("dynamic");
			if (dynamic != null) {
				dynamicID = dynamic.optInt("dynamicID");
				text = dynamic.optString("text");
				avatar = dynamic.optString("image");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
