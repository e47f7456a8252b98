/*
 * Survey question with its options. It is either built from a JSONObject whose "options" are
 * objects holding a name and a count, or built empty and filled through addOption.
 */
package com.alrelin.api.data.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问卷问题
 *
 */

public class SurveyQuestionInfo implements Serializable {

	public static int INPUT_MODE = 1; //填写模式
	public static int SELECT_MODE = 2; //选择模式

	public long questionId;
	public long userId;
	public long createTime;
	public String questionTitle;
	/**
	 * Created here, so both constructors and addOption append to a non-null list.
	 */
	public List<Option> options = new ArrayList<Option>();
	public String userResponse;
	public boolean isChecked = false;

	public SurveyQuestionInfo(){

	}


	public SurveyQuestionInfo(JSONObject json){
		this.questionId = json.optLong("questionID");
		this.questionTitle = json.optString("title");
		JSONArray array = json.optJSONArray("options");

		for (int i = 0, length = array.length(); i < length; i++) {
			options.add(new Option(array.optJSONObject(i)));
		}
	}

	/**
	 * SurveyDetailInfo calls this with count -1 for options that carry no tally.
	 */
	public void addOption(String optionName, int count) {
		Option option = new Option();
		option.optionTitle = optionName;
		option.count = count;
		this.options.add(option);
	}

	/**
	 * 选项
	 *
	 */
	public class Option implements Serializable{
		/**
		 * Option is a non-static inner class, so each instance holds a reference to its enclosing
		 * SurveyQuestionInfo. Serializing an Option therefore also serializes that question.
		 */
		public int count;
		public String optionTitle;

		public Option(){

		}

		public Option(JSONObject json){
			this.optionTitle = json.optString("optionName");
			this.count = json.optInt("count");
		}
	}

}
