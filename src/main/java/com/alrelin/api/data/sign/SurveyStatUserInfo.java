/*
 * Responding user in survey statistics, built from an entry that holds a nested "user" object and
 * a "choice" array of answer strings.
 */
package com.alrelin.api.data.sign;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问卷统计用户信息 <p/>
 */

public class SurveyStatUserInfo {
	public String nick;
	public String sex;
	public String phone;
	public String avatar;
	public long userId;
	public long applyId; // 返回时 本人才有的字段
	public String helperName; //助手名称
	public ArrayList<String> responseChoices = new ArrayList<String>();

	public SurveyStatUserInfo() {

	}

	public SurveyStatUserInfo(JSONObject json) {
		JSONObject user = json.optJSONObject("user");
		this.userId = user.optLong("userID");
		this.nick = user.optString("nick");
		this.sex = user.optString("sex");
		this.phone = user.optString("mobile");
		this.avatar = user.optString("avatar");
        // applyID defaults to 0 and helperName to an empty string when absent.
        this.applyId = user.optLong("applyID",0);
		this.helperName = user.optString("helperName","");
		JSONArray json_array = json.optJSONArray("choice");
		// Choices are kept in array order, one string per entry.
		for (int i = 0, j = json_array.length(); i < j; i++) {
			responseChoices.add(json_array.optString(i));
		}
	}
}
