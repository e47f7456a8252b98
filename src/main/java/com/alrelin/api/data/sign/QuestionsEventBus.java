/*
 * Event payload carrying survey questions along with the mode in type. Each constructor fills only
 * one of question or questions and leaves the other null.
 */
package com.alrelin.api.data.sign;

import java.util.ArrayList;

public class QuestionsEventBus {
	public SurveyQuestionInfo question;
	public ArrayList<SurveyQuestionInfo> questions;
	public int type; //1添加问卷问题， 2 编辑问卷问题

	public QuestionsEventBus(int type,
			ArrayList<SurveyQuestionInfo> questions) {
		this.type = type;
		this.questions = questions;
	}

	public QuestionsEventBus(int type, SurveyQuestionInfo question) {
		this.type = type;
		this.question = question;
	}

}
