/*
 * Reports views of photos to the look_count/increase path. The session key goes in the URL and the
 * photo ids go in the post parameters; the reply is not parsed.
 */
package com.alrelin.api.http.request.photo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBrowseRequest extends AsyncHttpRequest {
	
	/**
	 * Put into the post parameters unchanged, as one string; its format is not shaped here.
	 */
	public String photo_ids;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/look_count/increase")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey());
		return builder.build();
	}

	@Override
	public void setRequestPostValue(Map<String, String> mParams) {
		mParams.put("photo_ids", photo_ids);
	}
	
	/**
	 * Nothing is read, so the response data is never set.
	 */
	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
	}
}
