/*
 * Survey message payload typed MSG_SURVEY; its body field is named text rather than detail.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 调查
 *
 */
public class MsgSurveyData extends MsgBaseData {

	public long surveyID;
	public String url;
	public String title;
	public String text;
	public String image;

	public MsgSurveyData() {
		setType(MsgDataType.MSG_SURVEY);
	}
}
