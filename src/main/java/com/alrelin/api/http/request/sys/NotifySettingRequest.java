/*
 * Updates the global notification switch through the settings update endpoint at API version 20,
 * posting global_notify as a decimal string.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifySettingRequest extends AsyncHttpRequest {

	/**
	 * 消息设置：0：关闭所有；1：打开所有
	 */
	private int global_notify;


	public int getGlobal_notify() {
		return global_notify;
	}

	public void setGlobal_notify(int global_notify) {
		this.global_notify = global_notify;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/user/settings/update?_key=%s", AsyncHttpRequest.HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {


		// The status is read but not kept. getInt throws JSONException if status is missing or not
		// a number, and that is the only effect of this method.
		jsonObject.getInt("status");

	}
	@Override
	public void setRequestPostValue(Map<String, String> mSample) {
		mSample.put("global_notify", ""+global_notify);
	}
	@Override
	public String getApiVersion() {
		return "20";
	}

}
