/*
 * Sends a like or unlike for an activity dynamic, with the dynamic id and a flag in the query
 * string. setFlag maps a boolean to 1 or -1, and a status-1 reply stores the returned commentID in
 * a TableList's extra data.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicLikeRequest extends AsyncHttpRequest {

	private long dynamic_id;
	private int flag;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/act/dynamic/like?_key=%s&dynamic_id=%d&flag=%d", HOST, WJSession.sharedWJSession().getKey(), dynamic_id, flag);
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		if (response.getStatus() == 1) {
			TableList list = new TableList();
			// optLong gives 0 when commentID is absent or not numeric.
			list.putExtData("commentID", jobject.optLong("commentID"));
			response.setData(list);
		}

	}

	public long getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(long dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(boolean isUnLike) {
		// true gives 1 and false gives -1; if setFlag is never called, flag stays 0 and 0 is sent.
		flag = isUnLike ? 1 : -1;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
