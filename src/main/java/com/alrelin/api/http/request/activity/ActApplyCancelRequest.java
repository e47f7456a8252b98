/*
 * Cancels the current user's sign-up for one activity. The activity id is posted as a form field
 * to the cancel endpoint, whose URL carries the session key. On success the reply status itself is
 * stored as the response data.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApplyCancelRequest extends AsyncHttpRequest {

	private int activityId;
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	@Override
	public String getRequestURL() {
		String szUrl = String.format(Locale.getDefault(), HOST
				+ "/ba/activity/apply/cancel?_key=%s", WJSession
				.sharedWJSession().getKey());
		return szUrl;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json)
			throws JSONException {
		if (json.getInt("status") == 1) {
			// Data is only set when status is 1, so a caller that finds data present always gets
			// the Integer 1.
			response.setData(json.getInt("status"));
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		// An unset activityId is posted as "0".
		params.put("activity_id", "" + activityId);
	}

}
