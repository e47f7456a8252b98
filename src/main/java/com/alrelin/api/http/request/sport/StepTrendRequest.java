/*
 * Fetches the user's step detail records and turns each entry of the stepRecord array into a
 * StepInfo. The list becomes the response data, and topRecord is kept on the request for
 * getTopRecord.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.data.sport.StepInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户步数明细接口
 *
 */
public class StepTrendRequest extends AsyncHttpRequest {

	public long topRecord;

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/sport/user/step/detail?_key=%s", AsyncHttpRequest.HOST,
		WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		// Only status 1 is parsed; otherwise data stays unset and topRecord keeps its previous
		// value, which is zero for a new request.
		if(response.getStatus() == 1) {
			JSONArray stepRecords = jsonObject.optJSONArray("stepRecord");
			List<StepInfo> list= new ArrayList<>();
			for(int i = 0; i< stepRecords.length(); i++)
			{
				StepInfo step = new StepInfo(stepRecords.getJSONObject(i));
				list.add(step);
			}
			topRecord = jsonObject.optLong("topRecord");
			response.setData(list);
		}
	}

	public long getTopRecord() {
		return topRecord;
	}
}
