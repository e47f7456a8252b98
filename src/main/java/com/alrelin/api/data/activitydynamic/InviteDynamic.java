/*
 * Holds one invitation event on an activity, read from JSON. Absent content becomes "", absent
 * numbers become 0, and user is built only when the "user" key holds a value.
 */
package com.alrelin.api.data.activitydynamic;

import com.alrelin.api.data.sys.WJUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteDynamic {
	public long activityID;
	public String content;
	public long createTime;
	public WJUserInfo user;
	public InviteDynamic(JSONObject jo) throws JSONException {
		activityID= jo.optLong("activityID");
		content= jo.optString("content");
		createTime= jo.optLong("createTime");
		if (!jo.isNull("user")) {
			user = new WJUserInfo(jo.optJSONObject("user"));
		}
	}
}
