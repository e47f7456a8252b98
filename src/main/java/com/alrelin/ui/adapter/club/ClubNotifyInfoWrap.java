/*
 * Turns a raw ClubNotifyInfo message into the flat fields that ClubMsgNotifyItemAdapter binds.
 * msgid and createtime are copied as they are, and the content string is parsed as JSON into the
 * type, the texts, the panel color, the join details, and the nested user and club. If the content
 * is empty or is not valid JSON, the parsed fields keep Java defaults, so cType and joinStatus are
 * 0 and the strings are null.
 */
package com.alrelin.ui.adapter.club;

import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubNotifyInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubNotifyInfoWrap {

	public long msgid;
	public long createtime;
	public int cType;
	public UserInfo user;
	public ClubInfo club;
	public String desc;// 展示描述，
	public String pannelText;// 展示区，图文字
	/**
	 * The type-5 row also maps 2 to a dark color, while the other rows only test for 1.
	 */
	public int pannelColor;// 展示区，文字颜色 0 灰色 1红颜色
	public String  joinInfo;
	public int joinStatus;// -1 未处理 1 同意 2拒绝

	public ClubNotifyInfoWrap() {
	}

	public ClubNotifyInfoWrap(ClubNotifyInfo cni) {
		msgid = cni.msgid;
		createtime = cni.createtime;
		String content = cni.content;
		// In this early return cType stays 0 and joinStatus stays 0, which the adapter reads as
		// STATUS_AUTO_JOIN.
		if (StringUtils.isEmpty(content))
			return;
		JSONObject json = null;
		try {
			json = new JSONObject(content);
			parseJson(json);
		} catch (JSONException e) {
			// A parse failure is only logged, so the object is still built, carrying just msgid
			// and createtime.
			e.printStackTrace();
			KLog.w("parse json content exception with " + content);
		}
	}

	private void parseJson(JSONObject json) {
		// A missing key falls back to the default given here. For example, a missing joinStatus
		// becomes -1, which means still waiting.
		cType = json.optInt("cType", 0);
		desc = json.optString("desc");
		pannelText = json.optString("pannelText", "");
		pannelColor = json.optInt("pannelColor", 0);
		joinInfo = json.optString("joinInfo", "");
		joinStatus = json.optInt("joinStatus", -1);
		if(json.has("user")){
			// If "user" is present but is not an object, the exception is swallowed and user stays
			// null while the other fields keep their values.
			try {
				user = new UserInfo(json.getJSONObject("user"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(json.has("club")){
			try {
				club = new ClubInfo(json.getJSONObject("club"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public int getcType() {
		return cType;
	}

	public void setcType(int cType) {
		this.cType = cType;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public ClubInfo getClub() {
		return club;
	}

	public void setClub(ClubInfo club) {
		this.club = club;
	}

	public String getPannelText() {
		return pannelText;
	}

	public void setPannelTex(String pannelText) {
		this.pannelText = pannelText;
	}

	public int getPannelColor() {
		return pannelColor;
	}

	public void setPannelColor(int pannelColor) {
		this.pannelColor = pannelColor;
	}

	public String getJoinInfo() {
		return joinInfo;
	}

	public void setJoinInfo(String joinInfo) {
		this.joinInfo = joinInfo;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}
}
