/*
 * Asks for the weather of the city set on the request and maps the reply's weather object into a
 * WeatherInfo with Gson.
 */
package com.alrelin.api.http.request.sport;

import com.google.gson.Gson;
import com.alrelin.api.data.sport.WeatherInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取天气信息接口
 *
 */
public class WeatherRequest extends AsyncHttpRequest {

	public String city;

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/sport/weather/detail?_key=%s", AsyncHttpRequest.HOST,
		WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		if(response.getStatus() == 1) {
			Gson gson = new Gson();
			WeatherInfo weather = gson.fromJson(jsonObject.optJSONObject("weather").toString(), WeatherInfo.class);
			// Overwrites any updateTime Gson read, so the field holds the local time at which this
			// client parsed the reply.
			weather.updateTime = System.currentTimeMillis();
			response.setData(weather);
		}
	}



	@Override
	public void setRequestPostValue(Map<String, String> mSample) {
		// city is sent as city_name in the POST body, not in the URL.
		mSample.put("city_name", this.city);
	}
}
