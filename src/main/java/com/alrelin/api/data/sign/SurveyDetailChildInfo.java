/*
 * Child row of the survey statistics tree, holding either a question or a responding user, chosen
 * by type.
 */
package com.alrelin.api.data.sign;

/**
 * 问卷统计详情 二级节点
 *
 */

public class SurveyDetailChildInfo {

	public int type; //0, question , 1,user_info

	public SurveyQuestionInfo question;
	public SurveyStatUserInfo userInfo;

	public boolean isExpand = false;

	public SurveyDetailChildInfo() {
	}

	public SurveyDetailChildInfo(int type,
								 Object obj){
		this.type = type;
		// Type 0 casts obj to SurveyQuestionInfo and type 1 casts it to SurveyStatUserInfo. Any
		// other type leaves both null.
		if (type == 0) {
			this.question = (SurveyQuestionInfo) obj;
		}else if(type == 1){
			this.userInfo = (SurveyStatUserInfo) obj;
		}
	}
}
