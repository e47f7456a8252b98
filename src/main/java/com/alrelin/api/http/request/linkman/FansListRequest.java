/*
 * Pages through the current user's fans. Each successful reply yields a TableList of FansInfo
 * entries and a flag saying whether more pages exist. The server's "start" cursor is stored back
 * into this request, so sending the same instance again fetches the next page.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.linkman.FansInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansListRequest extends AsyncHttpRequest {
	/**
	 * Paging cursor, sent as-is in the URL and replaced by the value the server returns.
	 */
	private String start;
	private int count;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, HOST + "/ba/contact/fans/list?_key=%s&start=%s&count=%d",
                WJSession.sharedWJSession().getKey(), start, count);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		if (response.getStatus() == 1) {
			TableList tableList = new TableList();
			// Only a "more" value of 1 means another page exists; a missing key defaults to 0, so
			// the list is treated as complete.
			tableList.setHasMore(jsonObject.optInt("more", 0) == 1);
			// Overwrites the caller's cursor; with org.json, optString gives an empty string when
			// the key is missing.
			start = jsonObject.optString("start");
			
			ArrayList<Object> list = new ArrayList<Object>();
			JSONArray jsonArray = jsonObject.optJSONArray("users");
			
			for (int i = 0, n = jsonArray.length(); i < n; i++) {
				FansInfo fan = new FansInfo(jsonArray.optJSONObject(i));
				list.add(fan);
			}
			
			tableList.setArrayList(list);
			response.setData(tableList);
		}

	}

	public String getStart()
	{
		return start;
	}

	public void setStart(String start)
	{
		this.start = start;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
