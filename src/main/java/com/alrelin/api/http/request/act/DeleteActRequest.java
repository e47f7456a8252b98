/*
 * Deletes an activity, sending activity_id and deleteGroup in the query and posting no form
 * values. parseResponse reads nothing, so the response status is the only result. Set both values
 * before sending; an unset value goes out as 0.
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
 * 删除活动
 */
public class DeleteActRequest extends AsyncHttpRequest {

	private long activity_id;
	/**
	 * Sent as the integer deleteGroup exactly as set; it defaults to 0.
	 */
	private int deleteGroup;
	
	@Override
	public String getRequestURL() {
		// Locale.US keeps both %d values in ASCII digits whatever the device locale is.
		return String.format(Locale.US, "%s/ba/activity/admin/del?_key=%s&activity_id=%d&deleteGroup=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, deleteGroup);
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
		
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	public long getActivity_id() {
		return activity_id;
	}

	public int getDeleteGroup() {
		return deleteGroup;
	}

	public void setDeleteGroup(int deleteGroup) {
		this.deleteGroup = deleteGroup;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject) throws JSONException {
		
	}
}
