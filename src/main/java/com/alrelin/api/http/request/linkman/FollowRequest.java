/*
 * Asks the server to make the current user follow another user. That user is identified by the id
 * set through setUser_id before the request is sent.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注他人
 *
 */
public class FollowRequest extends AsyncHttpRequest {
	
	private long user_id;
	
	@Override
	public String getRequestURL() {
		// Locale.US keeps the numeric id in ASCII digits whatever the device locale.
		return String.format(Locale.US,HOST + "/ba/contact/follow?_key=%s&user_id=%d", WJSession.sharedWJSession().getKey(),user_id);

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		response.getStatus();
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
