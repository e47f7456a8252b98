/*
 * Represents a system message with main text and optional extra text. It is tagged TYPE_SYS by
 * default, or with a caller-chosen type through the second constructor.
 */
package com.alrelin.api.chat.protocol.content;

import com.alrelin.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息
 * 
 */
public class ContentSys extends ContentBase {

	public ContentSys()
	{
		setMtype(TYPE_SYS);
	}
	
	public ContentSys(int sysType)
	{
		setMtype(sysType);
	}

	private String text;
	//附加提示,为空时不写入
	private String optText;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		text = jo.optString("text");
		// Absent keys read as empty strings through optString, so after this call neither text nor
		// optText is null.
		optText = jo.optString("optText");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("text", text);
		if(StringUtils.notEmpty(optText))
			jo.put("optText", optText);
		
	}

	public String getOptText() {
		return optText;
	}

	public void setOptText(String optText) {
		this.optText = optText;
	}

}
