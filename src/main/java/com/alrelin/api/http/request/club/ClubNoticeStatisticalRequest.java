/*
 * Sends a GET to the notice view endpoint for one notice id, using API version "20". The response
 * body is not turned into data. setNoticeId returns this, so the id can be set while the request
 * is being built.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubNoticeStatisticalRequest extends AsyncHttpRequest{

	private long noticeId;
	
	@Override
	public String getRequestURL() {
		// The id is made into text with String.valueOf before formatting, so the default locale
		// cannot change its digits.
		return String.format(Locale.getDefault(),
                "%s/ba/club/notice/view?_key=%s&notice_id=%s",HOST,WJSession.sharedWJSession().getKey(),
                String.valueOf(getNoticeId()));
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonBody)
			throws JSONException {
		
	}

	public long getNoticeId() {
		return noticeId;
	}

	public ClubNoticeStatisticalRequest setNoticeId(long noticeId) {
		this.noticeId = noticeId;
		return this;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
