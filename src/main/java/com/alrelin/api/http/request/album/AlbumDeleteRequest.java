/*
 * Deletes the album named by album_id, which is formatted as a decimal into the query string
 * beside the session key; no form values are posted and no data is read from the reply.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDeleteRequest extends AsyncHttpRequest {

	/**
	 * 0 until setAlbum_id is called; getRequestURL reads it at call time, so set it first.
	 */
	private long album_id;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/delete?_key=%s&album_id=%d", 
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

	public long getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(long album_id) {
		this.album_id = album_id;
	}

}
