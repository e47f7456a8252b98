/*
 * Asks the club-delete endpoint to remove the club whose id was set with setClubId. The session
 * key goes in the URL and the id goes in the club_id form value. parseResponse only requires a
 * status field and stores no data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubDeleteRequest extends AsyncHttpRequest {

	private int clubId;

	public int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/delete?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData)
			throws JSONException {
		jsonData.getInt("status");
	}

	@Override
	public void setRequestPostValue(Map<String, String> postValue) {
		// An id that was never set is posted as "0".
		postValue.put("club_id",clubId+"");

	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
