/*
 * Builds a survey's details from a response that wraps a "survey" object. It copies the header
 * fields and turns each question into a SurveyQuestionInfo with options of count -1. When "stat"
 * has a non-empty "choice" array, each question also receives the choice at its own index as its
 * response.
 */
package com.alrelin.api.data.sign;

import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问卷详情信息
 *
 */

public class SurveyDetailInfo {
	public long surveyId;
	public long clubId;
	public int type; // 0 俱乐部类型， 1 活动类型
	public String title;
	public long actId;
	public String clubName;
	public String actName;
	public boolean isProgressing; //是否进行中
	public boolean isAnswer;
	public long createTime;
	public long finishTime;
	
	/**
	 * Holds SurveyQuestionInfo objects, even though the element type is Object.
	 */
	public ArrayList<Object> questions = new ArrayList<Object>();
	
	public SurveyDetailInfo(){
	}
	
	public SurveyDetailInfo(JSONObject json){
		JSONObject survey = json.optJSONObject("survey");
		this.surveyId = survey.optLong("surveyID");
		this.title = survey.optString("title");
		//1,club_type, 2, activity_type.
		switch (survey.optInt("type")) {
		// Remaps the payload's 1 (club) to 0 and 2 (activity) to 1, so type here differs from
		// SurveyInfo.type. Any other value leaves type 0 and reads no club or activity block.
		case 1:
			this.type = 0;
			JSONObject club = survey.optJSONObject("club");
			this.clubId = club.optLong("clubID");
			this.clubName = club.optString("title");
			break;
			
		case 2:
			this.type = 1;
			JSONObject act = survey.optJSONObject("activity");
			this.actId = act.optLong("activityID");
			this.actName = act.optString("title");
			break;

		default:
			break;
		}
		
		this.isProgressing = (survey.optInt("isProcessing") == 1);
		this.createTime = survey.optLong("createTime");
		this.finishTime = survey.optLong("finishTime");
		
		JSONArray questionsArray = survey.optJSONArray("questions");
		JSONArray choices = survey.optJSONObject("stat").optJSONArray("choice"); //统计数组开关
		// Choices are matched to questions by index, so a non-empty array of a different length
		// stops parsing. For example, 3 questions with 2 choices logs an error, leaves questions
		// empty and leaves isAnswer false.
		if (choices != null
			&& choices.length() > 0
			&& choices.length() != questionsArray.length()) {
			KLog.e("问题与答案数量不一致");
			return;
		}
		
		int length = questionsArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject question = questionsArray.optJSONObject(i);
			SurveyQuestionInfo questionInfo = new SurveyQuestionInfo();
			questionInfo.questionId = question.optLong("questionID");
			questionInfo.userId = question.optLong("userID");
			questionInfo.questionTitle = question.optString("title");
			JSONArray options = question.optJSONArray("options");
			int length2 = options.length();
			
			for (int n = 0; n < length2; n++) {
				// Each option is read as a bare string, so count is set to -1.
				questionInfo.addOption(options.optString(n), -1);
			}
			
			if (choices != null
				&& choices.length() > 0) {
				isAnswer = true;
				questionInfo.userResponse = choices.optString(i);
			}
			
			questions.add(questionInfo);
		}
	}
}
