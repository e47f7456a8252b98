/*
 * Deletes one photo comment by comment_id, with the session key in the query. The reply is not
 * parsed, so the response carries no data.
 */
package com.alrelin.api.http.request.photo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoCommentDeleteRequest extends AsyncHttpRequest {
	
	public long comment_id;
	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/comment/delete")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("comment_id", comment_id);
		return builder.build();
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
	}
}
