/*
 * Deletes one application, identified by apply_id, through the admin endpoint. apply_id goes into
 * the URL query, formatted with Locale.US. An unset apply_id is sent as 0. No post fields are
 * added, and parseResponse sets no data on the response.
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
 * 删除预约接口
 */
public class DelApplyDesRequest extends AsyncHttpRequest {
	
	private long apply_id;
	
	@Override
	public String getRequestURL() {
		String url = String.format(Locale.US, "%s/ba/activity/admin/apply/del?_key=%s&apply_id=%d",
				HOST, WJSession.sharedWJSession().getKey(), apply_id);
		return url;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
	}

	public long getApply_id() {
		return apply_id;
	}

	public void setApply_id(long apply_id) {
		this.apply_id = apply_id;
	}
}
