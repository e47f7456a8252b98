/*
 * Fetches one page of a group's reference member list. The URL carries the session key, group id,
 * start cursor and count, and parsing merges manager members and then common members into one
 * TableList of LinkmanInfo. Each successful parse also stores the privileges tips and leftCount on
 * the request and replaces start with the server's next cursor. Reusing the same instance
 * therefore continues from where the last page ended.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupReferenceRequest extends AsyncHttpRequest {
	public int count;
	/**
	 * Sent as-is in the URL; after a successful parse it holds the server's start value, or "0"
	 * when the reply has none.
	 */
	public String start;
	private long group_id;

	@Override
	public String getRequestURL() {
		return String
				.format(Locale.US,
						"%s/ba/group/reference/list?_key=%s&group_id=%d&start=%s&count=%d",
						HOST, WJSession.sharedWJSession().getKey(), group_id,
						start, count);
	}

	private int leftCount;
	private String tips;

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {
		if (response.getStatus() == 1) {
			TableList tableList = new TableList();
			ArrayList<Object> array = new ArrayList<Object>();

			JSONObject jsonObject = obj.optJSONObject("privileges");
			if (jsonObject != null) {
				this.tips = jsonObject.optString("tips");
				this.leftCount = jsonObject.optInt("leftCount");
			} else {
				// Clearing tips lets a caller detect a reply without privileges; leftCount keeps
				// its value from an earlier page in that case.
				this.tips = null;
			}

			// Managers are added first, so they precede common members in the combined list.
			JSONArray jsonArray = obj.optJSONArray("managerMembers");
			for (int i = 0; i < jsonArray.length(); i++) {
				array.add(new LinkmanInfo(jsonArray.optJSONObject(i)));
			}

			jsonArray = obj.optJSONArray("commonMembers");
			for (int i = 0; i < jsonArray.length(); i++) {
				array.add(new LinkmanInfo(jsonArray.optJSONObject(i)));
			}

			tableList.setArrayList(array);
			// A more value of 1 means another page exists; a missing or any other value means
			// none.
			tableList.setHasMore(obj.optInt("more", 0) == 1);
			start = obj.optString("start", "0");
			response.setData(tableList);
		}
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	public String getTips() {
		return tips;
	}

	public int getLeftCount() {
		return leftCount;
	}

	public long getGroup_id() {
		return group_id;
	}

}
