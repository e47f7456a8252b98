/*
 * Reads the GLOBAL_NOTIFY and SPORT_NOTIFY settings in one call and copies them into the two
 * public booleans, which start as true.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifySettingStateRequest extends AsyncHttpRequest {

	/**
	 * 消息设置 ：0：关闭所有；1：打开所有
	 */
	private int global_notify;
	/**
	 * These keep their true defaults unless a status 1 reply with a settings object arrives; a key
	 * absent from that object sets its field to false, because optBoolean defaults to false.
	 */
	public boolean GLOBAL_NOTIFY = true;
	public boolean SPORT_NOTIFY = true;

	public int getGlobal_notify() {
		return global_notify;
	}

	public void setGlobal_notify(int global_notify) {
		this.global_notify = global_notify;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/user/settings/get?_key=%s&names=%s", AsyncHttpRequest.HOST, WJSession.sharedWJSession().getKey(), "GLOBAL_NOTIFY,SPORT_NOTIFY");
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {

		// getInt throws JSONException when status is missing, so such a reply leaves both flags
		// untouched.
		int status = jsonObject.getInt("status");
		if (status == 1) {
			if (jsonObject.optJSONObject("settings") == null) {
				return;
			}
			GLOBAL_NOTIFY = jsonObject.optJSONObject("settings").optBoolean("GLOBAL_NOTIFY");
			SPORT_NOTIFY = jsonObject.optJSONObject("settings").optBoolean("SPORT_NOTIFY");
		}
	}
	@Override
	public String getApiVersion() {
		return "20";
	}


}
