/*
 * Submits a draft activity for preview. setInfo must be called first: setRequestPostValue reads
 * every field of info, so a null info fails on the first put. Numeric and boolean fields are
 * turned into text, and fields joined with "" become "null" when empty. Tickets are sent only when
 * the list is non-empty, as JSON serialised with only @Expose-marked fields. When the reply's
 * status is 1, parseResponse builds an ActivityDetailInfo from activityId and detailUrl. Any other
 * status sets no data.
 */
package com.alrelin.api.http.request.act;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建活动预览接口
 */

public class ActPreviewRequest extends AsyncHttpRequest{
	
	private ActivityInfo info;
	
	public ActivityInfo getInfo() {
		return info;
	}

	public void setInfo(ActivityInfo info) {
		this.info = info;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/activity/create/preview?_key=%s", HOST,WJSession.sharedWJSession().getKey());
	}

	@Override
	public String getApiVersion() {
		return "14";
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		if(json.getInt("status")==1){
			ActivityDetailInfo inf=new ActivityDetailInfo();
			inf.activityId = json.getInt("activityId");
            inf.detailUrl = json.getString("detailUrl");
			response.setData(inf);
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		// title, content, address and fields are put as-is and may be null, unlike the fields
		// joined with "", which become "null".
		params.put("title", info.title);
		params.put("content", info.content);
		params.put("max_apply_count", String.valueOf(info.max_apply_count));
		params.put("begin", info.begin + "");
		params.put("end", info.end + "");
		params.put("lat", info.lat + "");
		params.put("lng", info.lng + "");
		params.put("address", info.address);
		params.put("fields", info.fields);
		params.put("cost_desc", info.cost_desc + "");
		
		if(info.tickets != null && info.tickets.size() >0) {
			// excludeFieldsWithoutExposeAnnotation limits the tickets JSON to fields marked with
			// @Expose.
			Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
			params.put("tickets", gson.toJson(info.tickets));
		}
		
		params.put("act_type", info.act_type + "");
		params.put("apply_check", info.apply_check + "");
		params.put("helper_apply", info.allowHelpApply+""); // 是否允许开团助手
		params.put("deadline", info.deadline + "");
		params.put("guide", info.guide + "");
		params.put("auto_create_group", info.auto_create_group+"");
		params.put("cover", info.cover + "");
		params.put("is_group", String.valueOf(info.isGroup));
		params.put("group_num", String.valueOf(info.groupNum));
		params.put("group_max_member_count", String.valueOf(info.groupMaxMemberCount));
		params.put("group_min_member_count", String.valueOf(info.groupMinMemberCount));
		params.put("canRefund", String.valueOf(info.canRefund));
		params.put("refundTime", String.valueOf(info.refundTime));
	}
}
