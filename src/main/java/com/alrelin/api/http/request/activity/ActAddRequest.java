/*
 * Creates an activity on the server from the ActivityInfo given to setInfo. getRequestURL targets
 * the create endpoint with the current session key in the query string. setRequestPostValue turns
 * that ActivityInfo into string form fields. parseResponse turns a successful reply into an
 * ActivityDetailInfo holding the new id, share data and detail link. setInfo must be called before
 * setRequestPostValue, because every field read goes through info.
 */
package com.alrelin.api.http.request.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布活动
 */
public class ActAddRequest extends AsyncHttpRequest {

	/**
	 * Activity to publish; setRequestPostValue reads it as-is, so it must be set before the
	 * request body is built.
	 */
	private ActivityInfo info;

	public ActivityInfo getInfo() {
		return info;
	}

	public void setInfo(ActivityInfo info) {
		this.info = info;
	}

	@Override
	public String getRequestURL() {
		// The session key is read each time the URL is built, so the URL always carries the key
		// current at that moment.
		String szUrl = String.format(Locale.getDefault(),
				HOST + "/ba/activity/create?_key=%s", WJSession
						.sharedWJSession().getKey());

		return szUrl;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json)
			throws JSONException {
		// getInt throws JSONException when "status" is absent; any status other than 1 leaves the
		// response data unset.
		if (json.getInt("status") == 1) {
			ActivityDetailInfo inf = new ActivityDetailInfo();
			// Lenient parsing: a missing activityId becomes 0, a missing detailUrl becomes an
			// empty string, and share stays unset when no "share" object is present.
			inf.activityId = json.optInt("activityId");
			JSONObject shareObj = json.optJSONObject("share");
			if (shareObj != null) {
				ShareInfo share = new ShareInfo(shareObj);
				inf.share = share;
			}
			String detailUrl = json.optString("detailUrl");
			inf.detailUrl = detailUrl;
			response.setData(inf);

		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		// Numbers and flags are sent as their decimal text, for example max_apply_count 30 becomes
		// "30"; String fields such as title go in unchanged.
		params.put("title", info.title);
		params.put("content", info.content);
		params.put("max_apply_count", String.valueOf(info.max_apply_count));
		params.put("begin", "" + info.begin);
		params.put("end", "" + info.end);
		params.put("lat", "" + info.lat);
		params.put("lng", "" + info.lng);
		params.put("address", info.address);
		params.put("fields", info.fields);
		params.put("cost_desc", "" + info.cost_desc);
		// Tickets are sent only for a non-empty list, and only fields marked with Gson's @Expose
		// are serialized into the JSON text.
		if (info.tickets != null && info.tickets.size() > 0) {
			Gson gson = new GsonBuilder()
					.excludeFieldsWithoutExposeAnnotation().create();
			params.put("tickets", gson.toJson(info.tickets));
		}

		params.put("act_type", "" + info.act_type);
		params.put("apply_check", "" + info.apply_check);
		params.put("helper_apply", "" + info.allowHelpApply);

		params.put("user_lat", "" + info.userLatitude);
		params.put("user_lng", "" + info.userLongitude);
		params.put("user_location", info.userLocation);
		params.put("act_location", info.actLocation);

		params.put("deadline", "" + info.deadline);
		params.put("guide", "" + info.guide);
		params.put("auto_create_group", "" + info.auto_create_group);
		params.put("cover", "" + info.cover);
			
		params.put("need_to_pay", "" + info.needToPay);
		params.put("how_to_pay", "" + info.howToPay);
		params.put("payee_account", "" + info.payeeAccount);
		
		params.put("data_type", "" + info.data_type);
		params.put("begin_sms_time", "" + info.begin_sms_time);
		
		params.put("is_group", String.valueOf(info.isGroup));		//是否关联活动群
		params.put("group_num", String.valueOf(info.groupNum));		//关联的群数量
		params.put("group_max_member_count", String.valueOf(info.groupMaxMemberCount));//群人数上限
		params.put("group_min_member_count", String.valueOf(info.groupMinMemberCount));//群人数下限
		
		params.put("canRefund", String.valueOf(info.canRefund));
		params.put("refundTime", String.valueOf(info.refundTime));//退款截止时间
		
		// The preview id is taken from the same ActivityInfo's activity_id field.
		params.put("preview_act_id", String.valueOf(info.activity_id));	//预览活动ID
	}
}
