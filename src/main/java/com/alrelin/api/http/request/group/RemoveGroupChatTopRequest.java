/*
 * Cancels pinning of a group chat with a GET carrying the session key and group id. When the
 * server reports status 1 and the group id is positive, it clears the local pinned marker for the
 * current user and that group by storing an empty string.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消圈聊置顶
 */

public class RemoveGroupChatTopRequest extends AsyncHttpRequest {
	private long groupId;

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),
				"%s/ba/group/chat/top/cancel?_key=%s&group_id=%s", HOST,
				WJSession.sharedWJSession().getKey(), groupId);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj)
			throws JSONException {

		// Status is read straight from the JSON here, and getInt throws JSONException if the
		// status key is missing.
		if (obj.getInt("status") == 1 && groupId > 0) {
			LocalStore.shareInstance().setGroupTop(
					WJSession.sharedWJSession().getUserid(), groupId, "");
		}
	}


	@Override
	public String getApiVersion() {
		return "20";
	}
}
