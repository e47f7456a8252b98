/*
 * Posts one group setting change. The session key rides in the URL, while group_id, a setting name
 * and an integer value go in the POST form. MANAGE_MODE and MUTE_NOTIFICATION are the names
 * offered as constants, and parseResponse leaves the reply untouched, so callers read the status
 * from the response themselves.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSettingRequest extends AsyncHttpRequest {

	public static String MANAGE_MODE = "MANAGE_MODE";
	public static String MUTE_NOTIFICATION = "MUTE_NOTIFICATION";
	private long group_id;
	private String name;
	private int value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),
				"%s/ba/group/settings/update?_key=%s", HOST, WJSession
						.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {

	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		map.put("group_id", String.valueOf(group_id));
		map.put("name", name);
		// The value is sent as its decimal string; if setValue was never called, "0" is sent.
		map.put("value", value + "");
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
