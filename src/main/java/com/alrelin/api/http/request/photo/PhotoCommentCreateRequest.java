/*
 * Creates a comment on a photo. The session key, the session's user id, photo_id and refComment_id
 * go in the URL query, while the comment text goes in the post parameters. The reply is not
 * parsed.
 */
package com.alrelin.api.http.request.photo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoCommentCreateRequest extends AsyncHttpRequest {
	
	public long photo_id;
	/**
	 * Always sent; if it is left unset, the long default of 0 goes out.
	 */
	public long refComment_id;
	public String content;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/comment/create")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("user_id", WJSession.sharedWJSession().getUserid())
				.addQueryParameter("photo_id", photo_id)
				.addQueryParameter("refComment_id", refComment_id);
		return builder.build();
	}

	@Override
	public void setRequestPostValue(Map<String, String> mParams) {
		// The text travels in the post parameters rather than in the URL.
		mParams.put("content", content);
	}
	
	/**
	 * The response data is never set.
	 */
	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
	}
}
