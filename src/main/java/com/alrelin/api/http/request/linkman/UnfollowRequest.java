/*
 * Unfollows one user. The caller sets the target with setUser_id, and the id is sent as a URL
 * query parameter next to the session key; parseResponse stores nothing.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描 述: 取消关注
 */
public class UnfollowRequest extends AsyncHttpRequest{

	/**
	 *用户id
	 */
	private long user_id;

	@Override
	public String getRequestURL() {
		// Locale.US keeps %d in ASCII digits, e.g. id 42 gives "user_id=42".
		String url = String.format(
				Locale.US,
				"%s/ba/contact/unfollow?_key=%s&user_id=%d", HOST,
				WJSession.sharedWJSession().getKey(),
				user_id);
		return url;
	}
	
	@Override
	public String getApiVersion() {
		return "14";
	}
	
	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
		if(respone.getStatus() == 1){
			
		}
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
}
