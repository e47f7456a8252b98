/*
 * Closes signup for one activity, with the activity id in the query; it sends no form values and
 * reads no response body, so the response status is its only result. Call setActivity_id first, or
 * 0 is sent.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名截止请求
 */
public class CloseSignupRequest extends AsyncHttpRequest {

	private long activity_id;
	
	@Override
	public String getRequestURL() {
		// Locale.US keeps the %d id in ASCII digits.
		return String.format(Locale.US, "%s/ba/activity/admin/close?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
		
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
		
	}
}
