/*
 * Submits a new activity application as a POST to apply/add, with the session key in the query and
 * each public field sent as a form value. parseResponse reads nothing, so no data is set on the
 * response. Assign the fields before sending.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddActApplyRequest extends AsyncHttpRequest {

	public long activity_id;
	public String ticket_id;
	public int paid;
	public int isLeader;
	public String group_num, group_name;
	public String data;
	
	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/activity/admin/apply/add?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
		// Numeric fields are turned into strings with "" +, while string fields are put in as they
		// are, including null when unset.
		m.put("activity_id", "" + activity_id);
		m.put("ticket_id", ticket_id);
		m.put("data", data);
		m.put("paid", "" + paid);
		m.put("isLeader", "" + isLeader);
		m.put("group_num", group_num);
		m.put("group_name", group_name);
	}



	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
	}



}
