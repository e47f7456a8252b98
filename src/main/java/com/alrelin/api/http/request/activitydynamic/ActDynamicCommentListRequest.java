/*
 * Requests one page of comments on an activity dynamic and turns a status-1 reply into a TableList
 * of ActDynamicCommentInfo objects with a has-more flag. The start cursor is both sent in the URL
 * and overwritten from the reply, so running the same request object again fetches the next page.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.activitydynamic.ActDynamicCommentInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicCommentListRequest extends AsyncHttpRequest {

	private long dynamic_id;
	private int count;
	private String start;

	@Override
	public String getRequestURL() {
		// start is formatted with %s, so a cursor never set or returned shows up as the text null
		// in the query.
		return String.format(Locale.US, "%s/ba/act/dynamic/comment/list?_key=%s&dynamic_id=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession()
				.getKey(), dynamic_id, start, count);
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		if (response.getStatus() == 1) {
			TableList list = new TableList();
			// A missing more field reads as 0, so hasMore is true only when the server sends
			// exactly 1.
			int m = jobject.optInt("more");
			list.setHasMore(m == 1);
			// Saving the returned cursor, or "0" when absent, is what moves the next call on this
			// object forward.
			start = jobject.optString("start", "0");
			ArrayList<Object> templist = new ArrayList<Object>();
			JSONArray array = jobject.optJSONArray("actDynamicComments");
			int size = array.length();
			for (int index = 0; index < size; index++) {
				// Items keep the server's order; each element goes through optJSONObject, so a
				// non-object element reaches the constructor as null.
				templist.add(new ActDynamicCommentInfo(array.optJSONObject(index)));
			}
			list.setArrayList(templist);
			response.setData(list);
		}

	}

	public long getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(long dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
