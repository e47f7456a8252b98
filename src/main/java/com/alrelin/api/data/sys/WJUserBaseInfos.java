package com.alrelin.api.data.sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users of a basic user info response, from its "users" array.
 */
public class WJUserBaseInfos {

	private List<WJUserBaseInfo> users = new ArrayList<WJUserBaseInfo>();

	public WJUserBaseInfos(JSONObject json) throws JSONException {
		JSONArray array = json.optJSONArray("users");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				users.add(new WJUserBaseInfo(array.getJSONObject(i)));
			}
		}
	}

	public List<WJUserBaseInfo> getUsers() {
		return users;
	}
}
