/*
 * Builds the call that deletes one comment on an activity dynamic by its id, carried in the query
 * string with the session key; nothing is posted and only the reply's status is read.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicCommentDeleteRequest extends AsyncHttpRequest {

	private long comment_id;

	@Override
	public String getRequestURL() {
		// comment_id has to be set before the URL is built, otherwise the default 0 is sent.
		return String.format(Locale.US, "%s/ba/act/dynamic/comment/delete?_key=%s&comment_id=%d", HOST, WJSession.sharedWJSession().getKey(), comment_id);

	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		response.getStatus();

	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	public long getComment_id() {
		return comment_id;
	}

	public void setComment_id(long comment_id) {
		this.comment_id = comment_id;
	}

}
