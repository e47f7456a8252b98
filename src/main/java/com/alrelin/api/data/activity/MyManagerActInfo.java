/*
 * Holds one activity as shown in activity management and can be built from either a Gson
 * JsonElement or an org.json JSONObject. The two constructors read the same keys but handle gaps
 * differently. The Gson constructor requires every key and fails on a missing or null value, while
 * the org.json constructor fills in defaults.
 */
package com.alrelin.api.data.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

//活动管理模块，所需的 活动数据
public class MyManagerActInfo {

	public int activityID;
	public String title;
	public int applyCount;
	public int applyPassCount;
	public int readCount;
	public int shareCount;
	/*0正常，	5已解散*/
	public int activityStatus;
	/*0标识没有申请过，1表示处理中, 2被拒绝2被同意3仅见面4取消报名鉴权中5报名成员已满6被踢出*/
	public int applyStatus;
	public String detailUrl;
	public int applyUnReadCount;
	/*	是否需要关注， 0不需要， 1需要*/
	public int isFocusUnRead;
	/*	0是没有被删除过的， 1是被删除过了的*/
	public int delete;
	public long begin;
	public long end;
	public String cover;
	/*	调查表的ID，现在默认为0*/
	public long processingSurveyID;
	/*	签到表的id, 现在默认为0*/
	public long processingSignID;
	/*	费用*/
	public double cost;
	/*	报名收费的缴费方式  1 微信   2 拉卡拉*/
	public int howToPay;
	/*	票数*/
	public int ticketCount;
	/*	免费短信数量*/
	public int freeSmsCount;
	/*	是否是组队  1表示是组队   0表示不是*/
	public int isGroupApply;

	public int isProxyActivity;
	
	public int isLineAct;

	/**
	 * Neither constructor sets selected, so it stays false until it is assigned.
	 */
	public boolean selected = false;
	
	
	/**
	 * A non-object element returns at once and leaves every field at its Java default (0, null or
	 * false).
	 */
	public MyManagerActInfo(JsonElement elem) {
		if(!elem.isJsonObject())  return ;
    	
		JsonObject json = elem.getAsJsonObject();
    	if(json==null) return ;
    	
		// Each key is mandatory here. get returns null for an absent key, so the getter call
		// throws NullPointerException, and a JSON null value yields a JsonNull whose getters throw
		// UnsupportedOperationException.
		activityID = json.get("activityID").getAsInt();
		title = json.get("title").getAsString();
		applyCount = json.get("applyCount").getAsInt();
		applyPassCount = json.get("applyPassCount").getAsInt();
		readCount = json.get("readCount").getAsInt();
		shareCount = json.get("shareCount").getAsInt();
		activityStatus = json.get("activityStatus").getAsInt();
		applyStatus = json.get("applyStatus").getAsInt();
		detailUrl = json.get("detailUrl").getAsString();
		applyUnReadCount = json.get("applyUnReadCount").getAsInt();
		isFocusUnRead = json.get("isFocusUnRead").getAsInt();
		delete = json.get("delete").getAsInt();
		begin = json.get("begin").getAsLong();
		end = json.get("end").getAsLong();
		cover = json.get("cover").getAsString();
		processingSurveyID = json.get("processingSurveyID").getAsLong();
		processingSignID = json.get("processingSignID").getAsLong();
		cost = json.get("cost").getAsDouble();
		howToPay = json.get("howToPay").getAsInt(); 
		ticketCount = json.get("ticketCount").getAsInt(); 
		freeSmsCount = json.get("freeSmsCount").getAsInt(); 
		isGroupApply = json.get("isGroupApply").getAsInt();
		isProxyActivity = json.get("isProxyActivity").getAsInt();
		isLineAct = json.get("isLineAct").getAsInt();

	}
	
	/**
	 * Lenient counterpart of the Gson constructor: absent keys fall back to defaults instead of
	 * throwing.
	 */
	public MyManagerActInfo(JSONObject json) throws JSONException {

		// A null object returns early, so title and detailUrl stay null rather than "" and
		// applyStatus stays 0 rather than -1.
		if (json == null)
			return;

		activityID = json.optInt("activityID", 0);
		title = json.optString("title", "");
		applyCount = json.optInt("applyCount", 0);
		applyPassCount = json.optInt("applyPassCount", 0);
		readCount = json.optInt("readCount", 0);
		shareCount = json.optInt("shareCount", 0);
		activityStatus = json.optInt("activityStatus", 0);
		// Defaults to -1 rather than 0, which keeps an absent status apart from 0, the value the
		// field comment uses for never having applied.
		applyStatus = json.optInt("applyStatus",-1);
		detailUrl = json.optString("detailUrl", "");
		applyUnReadCount = json.optInt("applyUnReadCount", 0);
		isFocusUnRead = json.optInt("isFocusUnRead", 0);
		/*	是否被删除了   0否  1 是*/
		delete = json.optInt("delete", 0);
		// Keys without an explicit default use org.json's own defaults: 0 for numbers and "" for
		// cover.
		begin = json.optLong("begin");
		end = json.optLong("end");
		cover = json.optString("cover");
		processingSurveyID = json.optLong("processingSurveyID");
		processingSignID = json.optLong("processingSignID");
		// A missing cost becomes Double.NaN, not 0, so a comparison such as cost > 0 is false for
		// it.
		cost = json.optDouble("cost");
		/*	报名收费的缴费方式  1 微信   2 拉卡拉*/
		howToPay = json.optInt("howToPay");
		 /*票数*/
		ticketCount = json.optInt("ticketCount");
		/*	短信数量*/
		freeSmsCount = json.optInt("freeSmsCount");
		/*	是否是组队 */
		isGroupApply = json.optInt("isGroupApply");
		isProxyActivity = json.optInt("isProxyActivity");

		//0标识正常类型线下俱乐部活动等，1标识线路，2标识团队
		isLineAct = json.optInt("isLineAct");
	}
}
