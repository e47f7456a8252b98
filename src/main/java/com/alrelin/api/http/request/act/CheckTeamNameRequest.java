/*
 * Asks the server whether a team name is free for an activity, posting the activity id and
 * group_name. On status 1, the response data becomes Boolean true when "code" is 0 and false
 * otherwise, and the server's "msg" is kept in msg.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckTeamNameRequest extends AsyncHttpRequest {

	public long activity_id;
	public String group_name;
	public String msg;
	
	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/activity/groupname/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
		m.put("activity_id", "" + activity_id);
		m.put("group_name", group_name);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
		// On a non-1 status no data is set and msg keeps its earlier value.
		if(response.getStatus() != 1){
			// 失败
			return;
		}
		// A missing "code" reads as 0, so it is reported as available.
		int code = responseObject.optInt("code");
		msg = responseObject.optString("msg");
		if (code == 0) {
			// 可以用
			response.setData(true);
		}else {
			// 已经存在
			response.setData(false);
		}
		
	}



}
