/*
 * Represents one group with its list of applicants, built either from JSON or by
 * TeamApplyManagerInfo when it splits a group into status buckets.
 */
package com.alrelin.api.data.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamApplyInfo {
	public int type;
	public long groupId;
	public String groupNum;
	public String groupName;
	public int count;
	public ArrayList<TeamUserApplyInfo> applys;

	/**
	 * Here count comes from the JSON and may differ from applys.size(). applys is never null, and
	 * type keeps 0.
	 */
	public TeamApplyInfo(JSONObject obj) {
		applys = new ArrayList<TeamUserApplyInfo>();
		groupId = obj.optLong("groupID");
		groupName = obj.optString("groupName");
		count = obj.optInt("count");
		groupNum = obj.optString("groupNum");
		JSONArray applyarr = obj.optJSONArray("applys");
		if (applyarr != null) {
			int size = applyarr.length();
			for (int i = 0; i < size; i++) {
				TeamUserApplyInfo v = new TeamUserApplyInfo(applyarr.optJSONObject(i));
				applys.add(v);
			}
		}
	}

	public TeamApplyInfo(int type, long groupId, String groupNum,
			String groupName, ArrayList<TeamUserApplyInfo> applys) {
		super();
		this.type = type;
		this.groupId = groupId;
		this.groupNum = groupNum;
		this.groupName = groupName;
		// count is derived from the list, so applys must be non-null.
		count = applys.size();
		this.applys = applys;
	}

}
