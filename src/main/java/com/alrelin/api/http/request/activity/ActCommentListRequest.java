/*
 * Fetches one page of comments for an activity. The activity id, page offset (start) and page size
 * (count) are posted as form fields to the comment-list endpoint. On a status-1 reply the whole
 * JSON object is handed to ActCommnetInfo, which reads the comment data itself.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.activity.ActCommnetInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActCommentListRequest extends AsyncHttpRequest {

	/**
	 * Offset of the first comment wanted; together with count it selects the page, e.g. start 20
	 * and count 10 asks for the third page of ten.
	 */
	private int start;
	private int count;
	private int activityId;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	@Override
	public String getRequestURL() {
		String szUrl = String.format(Locale.getDefault(), HOST
				+ "/ba/activity/comment/list?_key=%s", WJSession
				.sharedWJSession().getKey());

		return szUrl;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json)
			throws JSONException {
		if (json.getInt("status") == 1) {
			// The full reply object, not a sub-array, is passed on, so ActCommnetInfo sees every
			// top-level key.
			ActCommnetInfo info = new ActCommnetInfo(json);
			response.setData(info);
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("activity_id", "" + activityId);
		params.put("start", "" + start);
		params.put("count", "" + count);
	}
}
