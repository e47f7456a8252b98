/*
 * Sends a request to remove users from a group, with every parameter in the URL query. setUserIDs
 * accumulates ids into one comma-separated string. parseResponse sets no data, so callers only
 * learn the outcome from the response status.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupRemoveUsersRequest extends AsyncHttpRequest {

	private long groupID;
	private String userIDs;
	
	public GroupRemoveUsersRequest(){
		// Starting from "" lets the first setUserIDs call store the id without a leading comma.
		userIDs = "";
	}
	
	@Override
	public String getRequestURL() {
		// %s formats the long groupID through toString, so the default locale does not change its
		// digits.
		return String.format(Locale.getDefault(), "%s/ba/group/user/remove?_key=%s&group_id=%s&user_ids=%s", HOST, WJSession.sharedWJSession().getKey(), groupID, userIDs);
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
	}

	public void setGroupID(long groupID) {
		this.groupID = groupID;
	}

	/**
	 * Each call appends rather than replaces: "5" then "9" gives "5,9", and passing the same id
	 * twice repeats it.
	 */
	public void setUserIDs(String userID) {
		if(userIDs.length() == 0){
			userIDs = String.valueOf(userID);
		} else {
			userIDs = String.format("%s,%s", userIDs, userID);
		}
	}

}
