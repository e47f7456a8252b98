package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 球局消息
 * 
 */
public class ContentBall extends ContentBase {
	private String text; // 文字

	public ContentBall(){
		setMtype(TYPE_BALL);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		text = jo.optString("text");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("text", text);
	}

}
