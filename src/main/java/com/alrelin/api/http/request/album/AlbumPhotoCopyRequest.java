/*
 * Copies photos into the album given by album_id, passing the session key, the album id and the
 * photo_ids string as query parameters; no form values are posted and no data is taken from the
 * reply.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumPhotoCopyRequest extends AsyncHttpRequest {

	private long album_id;
	
	/**
	 * Inserted into the URL verbatim through %s, so its separator format is whatever the caller
	 * builds; null gives the text null.
	 */
	private String photo_ids;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/photo/copy?_key=%s&album_id=%d&photo_ids=%s", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				album_id,
				photo_ids);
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

	public String getPhoto_ids() {
		return photo_ids;
	}

	public void setPhoto_ids(String photo_ids) {
		this.photo_ids = photo_ids;
	}

}
