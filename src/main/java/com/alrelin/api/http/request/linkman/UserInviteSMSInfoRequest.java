/*
 * Fetches the text of an SMS invitation. Unlike the other requests here, a successful reply sets a
 * plain String as the response data rather than a TableList.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInviteSMSInfoRequest extends AsyncHttpRequest {
	
	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),HOST + "/ba/user/invite/sms/info?_key=%s",
                WJSession.sharedWJSession().getKey());
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		
		if (response.getStatus() == 1) {
			// A missing "info" key gives an empty string, so a successful reply always sets
			// non-null data.
			response.setData(jsonObject.optString("info",""));
		}
		
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
	
	

}
