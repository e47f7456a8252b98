/*
 * Looks up the activity tied to an album: the album id is sent in the query string, and a
 * successful reply becomes a Pair of the activity id and its URL, set as the response data.
 */
package com.alrelin.api.http.request.album;

import android.util.Pair;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumToGetActRequest extends AsyncHttpRequest {

	private long albumId;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/activity/album/detail?_key=%s&album_id=%d", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				albumId);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObj)
			throws JSONException {
		int status = response.getStatus();
		
		// On any status other than 1 no data is set, so callers must check the status before
		// reading the Pair.
		if(status != 1)
			return;
		
		// Missing keys give 0 and an empty string instead of throwing.
		int actId = jsonObj.optInt("actId");
		String actUrl = jsonObj.optString("url");
		
		Pair<Integer, String> result = new Pair<>(actId, actUrl);
		
		response.setData(result);
	}

}
