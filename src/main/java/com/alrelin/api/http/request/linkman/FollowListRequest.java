/*
 * Fetches the list of users the session user follows and turns the JSON reply into a TableList of
 * LinkmanInfo items, which becomes the response data. The URL carries only the session key, and
 * parsing happens only when the response status is 1.
 */
package com.alrelin.api.http.request.linkman;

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

/**
 * @描 述: 关注列表请求
 */
public class FollowListRequest extends AsyncHttpRequest{

	@Override
	public String getRequestURL() {
		String url = String.format(Locale.getDefault(),
				"%s/ba/friendship/following/list?_key=%s", 
				HOST, 
				WJSession.sharedWJSession().getKey());
		return url;
	}
	

	@Override
	public String getApiVersion() {
		return "14";
	}
	
	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)throws JSONException {
		if (respone.getStatus() == 1) {
			TableList tabList = new TableList();
			// A "more" value of 1 means another page exists; 0, any other number or a missing key
			// gives false.
			tabList.setHasMore(data.optInt("more", 0) == 1);
			ArrayList<Object> arrayList = new ArrayList<Object>();
			JSONArray jsonArr = data.optJSONArray("users");
			for(int i = 0; i < jsonArr.length(); i++){
				arrayList.add(new LinkmanInfo(jsonArr.optJSONObject(i)));
			}
			tabList.setArrayList(arrayList);
			respone.setData(tabList);
		}
	}

}
