/*
 * Removes one user from the current user's black list by putting the id in the query string. The
 * reply is not turned into any data.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  拉出黑名单
 *
 */
public class DelBlackListRequest extends AsyncHttpRequest {

	private long user_ids; //用户ID

	public void setUser_ids(long user_ids) {
		this.user_ids = user_ids;
	}

	@Override
	public String getRequestURL() {
		// Locale.US makes %d produce ASCII digits whatever the device locale, so the id reaches
		// the server unchanged.
		return String.format(Locale.US, HOST + "/ba/contact/blacklist/delete?_key=%s&user_ids=%d",
                WJSession.sharedWJSession().getKey(), user_ids);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
	}

}
