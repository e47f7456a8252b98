/*
 * Removes a club album by id, sending the session key and the public album_id string in the query
 * string; nothing is posted and no data is read from the reply.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubEmptyAlbumDeleteRequest extends AsyncHttpRequest {

	/**
	 * A String formatted with %s, so null becomes the text null in the URL.
	 */
	public String album_id;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/album/remove?_key=%s&album_id=%s", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				album_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObj)
			throws JSONException {
		response.getStatus();
	}
}
