/*
 * Builds the call that adds a comment to an activity dynamic. The dynamic id and the referenced
 * comment id travel in the query string with the session key, while the comment text is sent as a
 * post value. Only the reply's status is read back.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicCommentCreateRequest extends AsyncHttpRequest {

	private long dynamic_id;
	private long ref_comment_id;
	private String text;

	@Override
	public String getRequestURL() {
		// Locale.US keeps the %d digits plain ASCII whatever the device locale; ref_comment_id is
		// sent even when never set, as its default 0.
		return String.format(Locale.US, "%s/ba/act/dynamic/comment/create?_key=%s&dynamic_id=%d&ref_comment_id=%d", HOST, WJSession
				.sharedWJSession().getKey(), dynamic_id,ref_comment_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		// The text is the only post value; the ids stay in the URL.
		params.put("text", text);

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		response.getStatus();
		
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	public long getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(long dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	public long getRef_comment_id() {
		return ref_comment_id;
	}

	public void setRef_comment_id(long ref_comment_id) {
		this.ref_comment_id = ref_comment_id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	

}
