/*
 * Deletes the photos named by photo_ids, sending only the session key and that string as query
 * parameters; no album id is sent, nothing is posted and no data is parsed.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumPhotoDeleteRequest extends AsyncHttpRequest {

	private String photo_ids;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		// The default locale is used here, but every argument is a %s string, so the locale does
		// not change the output.
		return String.format(Locale.getDefault(), "%s/ba/album/photo/delete?_key=%s&photo_ids=%s", 
				HOST,
				WJSession.sharedWJSession().getKey(),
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

	public String getPhoto_ids() {
		return photo_ids;
	}

	public void setPhoto_ids(String photo_ids) {
		this.photo_ids = photo_ids;
	}

}
