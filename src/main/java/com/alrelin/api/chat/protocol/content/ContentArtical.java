/*
 * Holds an article message's fields and reads or writes them beside the common fields handled by
 * ContentBase.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页链接
 * 
 */
public class ContentArtical extends ContentBase{
	public String title;
	public String image;
	public String detail;
	public long articalID;
	public String url;
	public int articleType;
	public ContentArtical(){
		setMtype(TYPE_ARTICLE);
	}
	
	@Override
	protected void fromExtJson(JSONObject jo) {
		title = jo.optString("title");
		image = jo.optString("image");
		detail = jo.optString("detail");
		articalID = jo.optLong("articalID");
		url = jo.optString("url");
		// A missing articleType falls back to 1, and the check below also turns an explicit 0 into
		// 1, so {"articleType":0} and {} both give 1 while 3 stays 3.
		articleType = jo.optInt("articleType", 1);
		if(articleType==0){
			articleType = 1;
		}
		
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("title", title);
		jo.put("image", image);
		jo.put("detail", detail);
		jo.put("articalID", articalID);
		jo.put("url", url);
		jo.put("articleType", articleType);
	}
	
}
