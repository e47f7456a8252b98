package com.alrelin.api.chat.protocol.content;

import com.alrelin.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息
 * 
 */
public class ContentText extends ContentBase {
	private String text; // 文字
	//群聊中@的用户,为空时不写入
	private String uids;

	public ContentText(){
		setMtype(TYPE_TEXT);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUids() {
		return uids;
	}

	public void setUids(String uids) {
		this.uids = uids;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		text = jo.optString("text");
		uids = jo.optString("uids");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("text", text);
		if(StringUtils.notEmpty(uids))
			jo.put("uids", uids);
	}

}
