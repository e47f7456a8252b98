/*
 * Holds a ranking message's title, image, detail and url and moves them to and from the flat
 * message JSON alongside the shared fields from ContentBase.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排名消息
 * 
 */
public class ContentSportTop extends ContentBase{
	public String title;
	public String image;
	public String detail;
	public String url;
	
	public ContentSportTop(){
		setMtype(TYPE_SPORT_TOP);
	}
	
	@Override
	protected void fromExtJson(JSONObject jo) {
		title = jo.optString("title");
		image = jo.optString("image");
		detail = jo.optString("detail");
		url = jo.optString("url");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("title", title);
		jo.put("image", image);
		jo.put("detail", detail);
		jo.put("url", url);
	}
	
}
