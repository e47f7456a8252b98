/*
 * Requests the member list of one group. On success it maps the whole raw response string onto the
 * member-list POJO nested in the group users grid activity; it does not read the already-parsed
 * JSONObject.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.group.GroupUsersGridActivity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberListRequest extends AsyncHttpRequest {

	private long group_id;
	
	@Override
	public String getRequestURL() {
		// Locale.US keeps the %d digits in ASCII; group_id is 0 unless setGroup_id was called
		// first.
		return String.format(Locale.US,  "%s/ba/group/member/list?_key=%s&group_id=%d", HOST, WJSession.sharedWJSession().getKey(), group_id);
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		if(response.getStatus() == 1)
		{
			// Deserializes from getResponseStr, so the json parameter is not used here.
			GroupUsersGridActivity.GroupMemberListPOJO pojo = JSON.toObject(response.getResponseStr(), GroupUsersGridActivity.GroupMemberListPOJO.class);
			response.setData(pojo);
		}
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

}
