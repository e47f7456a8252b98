/*
 * Holds one sign-up event on an activity, read from JSON, with its kind in dynamicType.
 */
package com.alrelin.api.data.activitydynamic;

import com.alrelin.api.data.sys.WJUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDynamic {
	/**
	 * Candidate values for dynamicType; the constructor stores the raw int without checking it
	 * against these.
	 */
	public static final int Signup = 1;
	public static final int Signup_OK = 2;
	public static final int Signup_By_OK = 3;
	
	
	public int dynamicType;
	public long activityID;
	public String content;
	public String giftInfo;
	public long createTime;
	public WJUserInfo user;
	public ApplyDynamic(JSONObject jo) throws JSONException {
		dynamicType = jo.optInt("dynamicType");
		activityID= jo.optLong("activityID");
		content= jo.optString("content");
		giftInfo= jo.optString("giftInfo");
		createTime= jo.optLong("createTime");
		// user stays null when "user" is absent or JSON null.
		if (!jo.isNull("user")) {
			user = new WJUserInfo(jo.optJSONObject("user"));
		}
	}
	
}
