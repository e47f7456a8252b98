/*
 * Adds photos to the album given by album_id; the photos string is formatted straight into the
 * query string alongside the session key and album id, nothing is posted, and the reply yields no
 * data.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumPhotoCreateRequest extends AsyncHttpRequest {

	private long album_id;
	
	/**
	 * Text set by setPhotos and copied unchanged into the URL; null gives the literal text null.
	 */
	private String photos;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/photo/create?_key=%s&album_id=%d&photos=%s", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				album_id,
				photos);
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

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

}
