/*
 * Carries a red-packet message: its integer id plus title, image, detail and url. These are read
 * from and written to the same flat JSON object that ContentBase fills.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息
 * 
 */
public class ContentRedPacket extends ContentBase{
	public int redPacketID;
	public String title;
	public String image;
	public String detail;
	public String url;

	
	public ContentRedPacket(){
		setMtype(TYPE_RED_PACKET);
	}
	
	@Override
	protected void fromExtJson(JSONObject jo) {
		// Read with optInt, so a missing id becomes 0.
		redPacketID = jo.optInt("redPacketID");
		title = jo.optString("title");
		image = jo.optString("image");
		detail = jo.optString("detail");
		url = jo.optString("url");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("redPacketID", redPacketID);
		jo.put("title", title);
		jo.put("image", image);
		jo.put("detail", detail);
		jo.put("url", url);
	}
	
}
