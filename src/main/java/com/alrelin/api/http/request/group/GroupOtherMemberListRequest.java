/*
 * Builds a GET URL for the other-members list of one group, carrying the session key and the group
 * id. On success it maps the whole raw response text into a
 * GroupUserInviteActivity.GroupInvitePOJO with JSON.toObject. Call setGroup_id before the URL is
 * built, or group id 0 is sent.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.group.GroupUserInviteActivity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupOtherMemberListRequest extends AsyncHttpRequest {
	private long group_id;

	@Override
	public String getRequestURL() {
		return String
				.format(Locale.US,
						"%s/ba/group/member/other/list?_key=%s&group_id=%d", HOST,
						WJSession.sharedWJSession().getKey(), group_id);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {
		// Only status 1 yields data; any other status leaves the response's data unset.
		if (response.getStatus() == 1) {
			GroupUserInviteActivity.GroupInvitePOJO linkmanInfo = JSON.toObject(
					response.getResponseStr(), GroupUserInviteActivity.GroupInvitePOJO.class);
			response.setData(linkmanInfo);
		}
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
