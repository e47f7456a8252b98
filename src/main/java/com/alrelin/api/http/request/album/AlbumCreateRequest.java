/*
 * Creates an album: album_type and ref_id go into the query string with the session key, while the
 * title is placed in the post map. The setters must run before getRequestURL and
 * setRequestPostValue, because both read the fields at call time.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumCreateRequest extends AsyncHttpRequest {

	private long album_type;
	
	/**
	 * Kept as a String so the URL can format it with %s; setRef_id converts the long by
	 * concatenation, so 42 becomes "42", and if never set the URL shows the text null.
	 */
	private String ref_id;
	
	private String title;

	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/create?_key=%s&album_type=%d&ref_id=%s", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				album_type,
				ref_id);
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		// The title goes into the post map instead of the query string; a null title is put as
		// null.
		map.put("title", title);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObj)
			throws JSONException {
		response.getStatus();
	}

	public long getAlbum_type() {
		return album_type;
	}

	public void setAlbum_type(long album_type) {
		this.album_type = album_type;
	}

	public String getRef_id() {
		return ref_id;
	}

	public void setRef_id(long ref_id) {
		this.ref_id = ref_id + "";
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
