/*
 * Sets the like state of one photo by sending photo_id and flag in the URL query. The reply is not
 * parsed, so the response carries no data.
 */
package com.alrelin.api.http.request.photo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoLikeRequest extends AsyncHttpRequest {
	
	public long photo_id;
	/**
	 * Sent unchanged as an int; no value is checked here.
	 */
	public int flag;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/like")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("photo_id", photo_id)
				.addQueryParameter("flag", flag);
		return builder.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
	}
}
