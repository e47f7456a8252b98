/*
 * Applies a review action to activity applications, with apply_ids and action set directly as
 * public fields. Both go into the URL query, and apply_ids is inserted as given. parseResponse
 * sets no data on the response.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对活动报名执行审核操作
 */
public class ActApplyCheckRequest extends AsyncHttpRequest {

	public String apply_ids;
	public int action;
	@Override
	public String getRequestURL() {
		String url = String.format(Locale.US, "%s/ba/activity/apply/check?_key=%s&apply_ids=%s&action=%d",
				HOST, WJSession.sharedWJSession().getKey(), apply_ids,action);
		return url;
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
	}

}
