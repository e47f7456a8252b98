/*
 * Deletes one comment of an activity, sending comment_id and activity_id in the query with no form
 * values. No response body is parsed, so the response status is the only result. Set both ids
 * first, or 0 is sent.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCommentRequest extends AsyncHttpRequest {

	private long comment_id;
	private long activity_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/activity/admin/comment/delete?_key=%s&comment_id=%d&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), comment_id, activity_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> m) {
		
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	public void setComment_id(long comment_id) {
		this.comment_id = comment_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	/**
	 * Left empty, so no data is ever attached to the response.
	 */
	@Override
	public void parseResponse(BaseResponse response, JSONObject responseObject)
			throws JSONException {
		
	}
}
