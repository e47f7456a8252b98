/*
 * Fetches a single activity dynamic by id. On status 1 the reply's actDynamic object is wrapped in
 * an ActDynamicInfo and stored under the extra key actDynamic of a TableList, which becomes the
 * response data. The more flag is copied too, although the list gets no items.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.activitydynamic.ActDynamicInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动动态详情
 */
public class ActDynamicDetailRequest extends AsyncHttpRequest {

	private long dynamic_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/act/dynamic/detail?_key=%s&dynamic_id=%d", HOST, WJSession.sharedWJSession().getKey(), dynamic_id );
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		if(response.getStatus()==1){
			TableList list = new TableList();
			int m = jobject.optInt("more");
			list.setHasMore(m == 1);
			// optJSONObject returns null when actDynamic is absent or not an object, and that null
			// is passed on to ActDynamicInfo unchanged.
			JSONObject dynamic = jobject.optJSONObject("actDynamic");//活动动态
			ActDynamicInfo info = new ActDynamicInfo(dynamic);
			list.putExtData("actDynamic", info);
			response.setData(list);
		}
	}

	public long getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(long dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
