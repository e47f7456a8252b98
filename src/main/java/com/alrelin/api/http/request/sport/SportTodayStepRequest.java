/*
 * Reads the step count for one date. The caller sets date, which goes into the query unchanged,
 * and on status 1 the count is kept in stepCount and set as the response data.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportTodayStepRequest extends AsyncHttpRequest {

	public String date;
	private long stepCount;

	@Override
	public String getRequestURL() {
		String url = String.format(Locale.getDefault(),
				"%s/ba/sport/step/count/get?_key=%s&date=%s", HOST,
				WJSession.sharedWJSession().getKey(), date);
		return url;
	}

	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
		if (respone.getStatus() == 1) {
			// optLong gives 0 when stepCount is missing or not a number.
			stepCount = data.optLong("stepCount");
			respone.setData(stepCount);
		}
	}
}
