/*
 * Uploads the user's position. The caller fills the three public fields, which are sent as POST
 * values to the location-save URL; that URL carries only the session key, and the reply is not
 * parsed.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描 述: 上传位置请求
 */
public class SendLocationRequest extends AsyncHttpRequest {

	public int user_lat;
	public int user_lng;
	public String user_location;

	@Override
	public String getRequestURL() {
		String sql  = String.format("%s/ba/user/location/save?_key=%s", HOST, WJSession
				.sharedWJSession().getKey());
		return sql;
	}

	@Override
	public void setRequestPostValue(Map<String, String> requestPostValue) {
		// Coordinates are ints and are sent as their decimal text, e.g. 31 becomes "31".
		requestPostValue.put("user_lat", user_lat+"");
		requestPostValue.put("user_lng", user_lng+"");
		requestPostValue.put("user_location", user_location);
	}
	
	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
	}


}
