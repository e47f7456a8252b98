/*
 * Carries the extra fields of a link-style chat message (title, image, detail, activity id, url).
 * It copies them to and from the same flat JSON object that ContentBase fills with the shared
 * fields.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页链接
 * 
 */
public class ContentAct extends ContentBase{
	public String title;
	public String image;
	public String detail;
	public long actID;
	public String url;
	
	/**
	 * Marks new instances as TYPE_ACT, but fromJson later replaces this with the mtype found in
	 * the payload.
	 */
	public ContentAct(){
		setMtype(TYPE_ACT);
	}
	
	@Override
	protected void fromExtJson(JSONObject jo) {
		title = jo.optString("title");
		image = jo.optString("image");
		detail = jo.optString("detail");
		actID = jo.optLong("actID");
		url = jo.optString("url");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("title", title);
		jo.put("image", image);
		jo.put("detail", detail);
		jo.put("actID", actID);
		jo.put("url", url);
	}
	
}
