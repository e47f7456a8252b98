/*
 * Fetches one user's profile by id and exposes it as a UserInfo stored under the "userInfo" ext
 * key of a TableList. Call setUser_id before sending, because the URL reads the id when it is
 * built.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserDetailRequest extends AsyncHttpRequest {

	private long user_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US,HOST + "/ba/user/detail?_key=%s&user_id=%d",WJSession.sharedWJSession().getKey(), user_id);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		if (response.getStatus() == 1) {
			TableList tableList = new TableList();
			// The "userDetail" object is passed to UserInfo as it is; with org.json, optJSONObject
			// gives null when the key is missing.
			UserInfo userInfo = new UserInfo(jsonObject.optJSONObject("userDetail"));
			tableList.putExtData("userInfo", userInfo);
			response.setData(tableList);
		}
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
