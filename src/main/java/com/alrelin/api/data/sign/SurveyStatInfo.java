/*
 * Turns a survey statistics response into a two-level expandable list, with headers in groupInfos
 * and rows in childInfos. It parses the questions, the club or activity header and the response
 * groups. Users of the first group are collected into yishoudao and users of the second into
 * weihuifu, and childInfos is built from those lists.
 */
package com.alrelin.api.data.sign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问卷统计
 *
 */

public class SurveyStatInfo {

	public long surveyId;
	public long clubId;
	public int type; // 1 俱乐部类型， 2 活动类型
	public long refreshTimer; //刷新间隔
	public String surveyTitle;
	public long actId;
	public String clubName;
	public String actName;
	public boolean isProcessing; // 是否进行中
	public int surveyCount; // 总问卷数
	public long createTime;
	public long finishTime;

	public List<SurveyQuestionInfo> questionInfos = new ArrayList<>(); // 问卷问题
	public List<SurveyDetailGroupInfo> groupInfos = new ArrayList<>(); // 一级节点
	public List<List<SurveyDetailChildInfo>> childInfos = new ArrayList<List<SurveyDetailChildInfo>>(); // 二级节点

	public List<SurveyStatUserInfo> yishoudao = new ArrayList<SurveyStatUserInfo>(); // 问卷 -- 已收到
	public List<SurveyStatUserInfo> weihuifu = new ArrayList<SurveyStatUserInfo>(); // 问卷 -- 未回复

	public SurveyStatInfo() {

	}

	public SurveyStatInfo(JSONObject json) {
		if(yishoudao.size() > 0){
			yishoudao.clear();
		}
		if(weihuifu.size() > 0){
			weihuifu.clear();
		}
		if (questionInfos.size() > 0) {
			questionInfos.clear();
		}
		if (groupInfos.size() > 0) {
			groupInfos.clear();
		}
		if (childInfos.size() > 0) {
			childInfos.clear();
		}
		
		// refreshInterval is read from the outer object; every other field comes from the nested
		// "survey" object.
		refreshTimer = json.optLong("refreshInterval");
		JSONObject survey = json.optJSONObject("survey");
		isProcessing = (survey.optInt("isProcessing") == 1);
		surveyId = survey.optLong("surveyID");
		surveyTitle = survey.optString("title");
		surveyCount = survey.optInt("surveyCount");
		JSONArray qrryayy = survey.optJSONArray("questions");
		for (int i = 0,length = qrryayy.length();	i < length; i++) {
			questionInfos.add(new SurveyQuestionInfo(qrryayy.optJSONObject(i)));
		}
		
		// UI 界面 三级嵌套，默认一级二级展开
		this.type = survey.optInt("type");
		// Any type other than 1 is read as an activity survey.
		if (this.type == 1) { //俱乐部问卷
			JSONObject club = survey.optJSONObject("club");
			this.clubId = club.optLong("clubID");
			this.clubName = club.optString("title");
		}else{
			JSONObject act = survey.optJSONObject("activity");
			this.actId = act.optInt("activityID");
			this.actName = act.optString("title");
		}
		
		// The title header starts expanded, the reply header starts collapsed, and group headers
		// start expanded.
		groupInfos.add(new SurveyDetailGroupInfo(1, this.surveyTitle, -1, true));
		groupInfos.add(new SurveyDetailGroupInfo(2, "问卷回复", -1, false));

		JSONArray groups = json.optJSONArray("groups");
		for (int i = 0, length = groups.length(); i < length; i++) {
			JSONObject first = groups.optJSONObject(i);
			groupInfos.add(new SurveyDetailGroupInfo(3, first.optString("groupName"),
					first.optInt("count"), true));

			JSONArray users = first.optJSONArray("users");
			for (int n = 0, users_length = users.length(); n < users_length; n++) {
				// Only the first two groups feed user lists. A later group still gets its header,
				// but its users are dropped.
				if(i == 0)
					yishoudao.add(new SurveyStatUserInfo(users.optJSONObject(n)));
				if(i == 1)
					weihuifu.add(new SurveyStatUserInfo(users.optJSONObject(n)));
			}
		}

		// childInfos always receives four lists, while groupInfos has two entries plus one per
		// group. For example, two groups with 3 and 5 users give headers [title, reply, group0,
		// group1] paired with children [questions, empty, 3 users, 5 users].
		List<SurveyDetailChildInfo> child = new ArrayList<SurveyDetailChildInfo>();
		for (SurveyQuestionInfo q_info : questionInfos) {
			child.add(new SurveyDetailChildInfo(0, q_info));
		}
		childInfos.add(child);
		childInfos.add(new ArrayList<SurveyDetailChildInfo>());

		List<SurveyDetailChildInfo> child2 = new ArrayList<SurveyDetailChildInfo>();
		for (SurveyStatUserInfo s_info : yishoudao) {
			child2.add(new SurveyDetailChildInfo(1, s_info));
		}
		childInfos.add(child2);

		List<SurveyDetailChildInfo> child3 = new ArrayList<SurveyDetailChildInfo>();
		for (SurveyStatUserInfo s_info : weihuifu) {
			child3.add(new SurveyDetailChildInfo(1, s_info));
		}
		childInfos.add(child3);

	}
}
