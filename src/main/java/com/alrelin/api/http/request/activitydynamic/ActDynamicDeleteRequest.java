/*
 * Builds the call that deletes an activity dynamic given its id, sent with the session key in the
 * query string. No post values are added and parseResponse sets no data on the response.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicDeleteRequest extends AsyncHttpRequest {

	/**
	 * Must be set through setDynamic_id before getRequestURL runs, or 0 is sent.
	 */
	private long dynamic_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/act/dynamic/delete?_key=%s&dynamic_id=%d", HOST, WJSession.sharedWJSession().getKey(), dynamic_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
       
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
       
	}

	public long getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(long dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
