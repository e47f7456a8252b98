/*
 * Renames an album: album_id goes in the query string with the session key, and the new title is
 * placed in the post map by setRequestPostValue. The reply yields no data.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumEditRequest extends AsyncHttpRequest {

	private long album_id;
	
	private String title;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/edit?_key=%s&album_id=%d", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				album_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		// Only the title is sent as a form value; the album being edited is identified solely by
		// album_id in the URL.
		map.put("title", title);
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
