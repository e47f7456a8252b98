/*
 * Builds the query URL that checks whether a shared club album exists, carrying the session key
 * and album_id as query parameters, posts no form values, and takes no data from the reply.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumCheckExistRequest extends AsyncHttpRequest {
	
	/**
	 * Public and assigned directly by callers before the request runs; formatted with %d, so it is
	 * 0 if never set.
	 */
	public int album_id;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/album/share/exist/check?_key=%s&album_id=%d", 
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
