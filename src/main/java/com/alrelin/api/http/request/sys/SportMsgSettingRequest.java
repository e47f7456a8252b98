/*
 * Turns sport message reminders on or off through the same settings update endpoint at API version
 * 20, posting sport_notify as a decimal string.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SportMsgSettingRequest extends AsyncHttpRequest {

	/**
	 * 运动消息设置 ：1：打开运动消息提醒；0：关闭
	 */
    private int sport_notify;

	public int getSport_notify() {
		return sport_notify;
	}

	public void setSport_notify(int sport_notify) {
		this.sport_notify = sport_notify;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/user/settings/update?_key=%s", AsyncHttpRequest.HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {


		// As in the global setting request, status is only read, so a missing or non-numeric value
		// throws JSONException; nothing is stored.
		jsonObject.getInt("status");

	}
	@Override
	public void setRequestPostValue(Map<String, String> mSample) {
		mSample.put("sport_notify", ""+this.sport_notify);
	}
	@Override
	public String getApiVersion() {
		return "20";
	}

}
