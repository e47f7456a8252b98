/*
 * Sets a club's member limit through a GET whose query carries the session key, the club id, and
 * count sent as limit_num. The reply is not parsed.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubRemoveMemberLimitRequest extends AsyncHttpRequest {

	public long clubId;
	public int count;  //   人数限制

	@Override
	public String getRequestURL() {

		// Locale.US keeps the %d values in ASCII digits on any device locale.
		return String.format(Locale.US,
				"%s/ba/club/member/limit/remove/set?_key=%s&club_id=%d&limit_num=%d",
				HOST, WJSession.sharedWJSession().getKey(), clubId, count);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {

	}

}
