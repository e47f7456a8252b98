/*
 * Renames a group by POSTing the session key, group id and new title to the group update endpoint.
 * The URL itself has no query string, and the reply is not parsed here. Call setGroupID and
 * setTitle before the form is built.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新群名称
 */

public class GroupUpdateNameRequest extends AsyncHttpRequest {

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),
				"%s/ba/group/update", HOST);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {
		
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		// The key goes in the form body here because this request's URL carries no parameters.
		map.put("_key", WJSession.sharedWJSession().getKey());
		map.put("group_id", String.valueOf(groupID));
		map.put("title", title);
	}

	private long groupID;
	private String title;
	
	public void setGroupID(long groupID) {
		this.groupID = groupID;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
