/*
 * Fetches the group join list for the session key. On success it wraps each "activityGroups" entry
 * as a GroupJoinInfo inside a TableList, which becomes the response data; on any other status no
 * data is set.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.group.GroupJoinInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupJoinListRequest extends AsyncHttpRequest {

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/group/join/list?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		if(response.getStatus() == 1)
		{
			TableList tab = new TableList();
			ArrayList<Object> arrayList = new ArrayList<Object>();
			JSONArray jsonArr = json.optJSONArray("activityGroups");
			// The null check in the loop condition means a missing "activityGroups" array yields
			// an empty TableList rather than an exception.
			for(int i = 0; jsonArr != null && i < jsonArr.length(); i++){
				// optJSONObject returns null for an entry that is not an object, and that null is
				// passed straight to GroupJoinInfo.
				arrayList.add(new GroupJoinInfo(jsonArr.optJSONObject(i)));
			}
			tab.setArrayList(arrayList);
			
			response.setData(tab);
		}
	}

}
