package com.alrelin.api.data.group;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The groups of a basic group info response, from its "groups" array.
 */
public class WJGroupBaseInfos {

	private List<WJGroupBaseInfo> groups = new ArrayList<WJGroupBaseInfo>();

	public WJGroupBaseInfos(JSONObject json) throws JSONException {
		JSONArray array = json.optJSONArray("groups");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				groups.add(new WJGroupBaseInfo(array.getJSONObject(i)));
			}
		}
	}

	public List<WJGroupBaseInfo> getGroups() {
		return groups;
	}
}
