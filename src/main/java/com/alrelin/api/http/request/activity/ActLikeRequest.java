/*
 * Likes or unlikes an activity. The activity id and a flag are posted to the like endpoint, whose
 * URL carries the session key. On success the status value is stored as the response data.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActLikeRequest extends AsyncHttpRequest {
	/**
	 * Flag values for setFlag: LIKE (1) sets the like and UN_LIKE (2) removes it.
	 */
	public static int LIKE = 1;
	public static int UN_LIKE = 2;
	private int activityId;
	private int flag;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), HOST+ "/ba/activity/like?_key=%s", WJSession.sharedWJSession().getKey());
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		if (json.getInt("status") == 1) {
			response.setData(json.getInt("status"));
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("activity_id", "" + activityId);
		// The flag is sent unchecked; if setFlag was never called, "0" is sent.
		params.put("flag", "" + flag);
	}
}
