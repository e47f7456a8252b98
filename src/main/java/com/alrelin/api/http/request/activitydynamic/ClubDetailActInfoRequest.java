/*
 * Fetches one club act by act_id, passed with the session key in the query string. When status is
 * 1, the reply's act object becomes a ClubActInfo stored as the extra value act_info in a
 * TableList set as the response data. For other statuses this method sets no data.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过ID，获取通告详细信息
 */
public class ClubDetailActInfoRequest extends AsyncHttpRequest {

	private long act_id;


	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/act/info?_key=%s&act_id=%d",
				HOST, WJSession.sharedWJSession().getKey(), act_id );
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		int status = response.getStatus();
		if (status == 1) {
			TableList list = new TableList();

			// A missing act field gives null, which is passed straight to ClubActInfo.
			JSONObject act = jobject.optJSONObject("act");//通告
			ClubActInfo actInfos = new ClubActInfo(act);
			list.putExtData("act_info", actInfos);
			response.setData(list);
		}
	}

	public long getAct_id() {
		return act_id;
	}

	public void setAct_id(long act_id) {
		this.act_id = act_id;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
