/*
 * Holds a survey message's title, image, text and survey id. Missing strings read as empty strings
 * and a missing id reads as 0, and toExtJson writes all four back.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调查消息
 * 
 */
public class ContentSurvey extends ContentBase{
	public String title;
	public String image;
	public String text;
	public long surveyID;
	
	public ContentSurvey(){
		setMtype(TYPE_SURVEY);
	}
	
	@Override
	protected void fromExtJson(JSONObject jo) {
		title = jo.optString("title");
		image = jo.optString("image");
		text = jo.optString("text");
		surveyID = jo.optLong("surveyID");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("title", title);
		jo.put("image", image);
		jo.put("text", text);
		jo.put("surveyID", surveyID);
	}
	
}
