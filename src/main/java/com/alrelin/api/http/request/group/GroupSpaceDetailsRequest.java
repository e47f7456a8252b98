/*
 * Requests one group's detail over GET with the session key and group id. On status 1 it maps the
 * full raw response text into a GroupSpaceDetailsInfo stored as the response data; other statuses
 * leave the data empty.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSpaceDetailsRequest extends AsyncHttpRequest {
	private long group_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US,
				"%s/ba/group/detail?_key=%s&group_id=%d", HOST, WJSession
						.sharedWJSession().getKey(), group_id);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {
		if (response.getStatus() == 1) {
			GroupSpaceDetailsInfo info = JSON.toObject(
					response.getResponseStr(),
					GroupSpaceDetailsInfo.class);
			response.setData(info);
		}
	}

	/**
	 * Set this before the URL is built; if left alone, group_id 0 is sent.
	 */
	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
