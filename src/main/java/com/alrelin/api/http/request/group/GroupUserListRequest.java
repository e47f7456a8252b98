/*
 * Fetches one page of a group's users, chosen by start and count. The result is reordered so that
 * users with role 1 come first, and the flag is set on them and also on whatever entry ends up
 * second. The list is returned wrapped in a TableList.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.group.GroupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupUserListRequest extends AsyncHttpRequest {

	private long group_id;
	private int start;
	private int count;

	@Override
	public String getRequestURL() {
		// group_id is formatted with %s, start and count with %d; all three are 0 unless their
		// setters are called.
		return String.format(Locale.US, "%s/group/user/list?_key=%s&group_id=%s&start=%d&count=%d", 
				HOST, WJSession.sharedWJSession().getKey(), group_id, start, count);
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		if(response.getStatus() == 1)
		{
			TableList tabList = new TableList();
			ArrayList<Object> arrayList = new ArrayList<Object>();
			JSONArray jsonArr = json.optJSONArray("users");
			for(int i = 0; i < jsonArr.length(); i++){
				GroupUserInfo info = new GroupUserInfo(jsonArr.optJSONObject(i));
				// role 1 goes to the front of the list
				if(info.role == 1){
					info.flag = true;
					// Inserting at index 0 reverses the arrival order of role-1 users: if A then B
					// have role 1, the list starts B, A.
					arrayList.add(0, info);
				} else {
					arrayList.add(info);
				}
			}
			// Index 1 is flagged whatever its role; for users [owner, x, y], x is flagged as well
			// as the owner.
			if(arrayList.size() >= 2){
				GroupUserInfo info = (GroupUserInfo)arrayList.get(1);
				info.flag = true;
				arrayList.set(1, info);
			}
			tabList.setArrayList(arrayList);
			response.setData(tabList);
		}
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
