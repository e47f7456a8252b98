/*
 * Holds share data (description, links, title, thumbnail, begin time, share type) read from a JSON
 * object. A null object leaves every field at its Java default, and missing string keys read as
 * empty strings.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

import org.json.JSONObject;

public class ShareInfo implements Serializable{

	private static final long serialVersionUID = -5675865403764956393L;
	
	public int id;
	public String desc;
	public String url;
	public String title;
	public String thumb;
	public String urlApp;
	public long actBeginTime;
	public int shareType;
	public int actId;

    public ShareInfo(){

    }

	public ShareInfo(JSONObject obj) {
        if(obj == null) {
			return;
		}
		desc = obj.optString("desc");
		url = obj.optString("url");
		title = obj.optString("title");
		thumb = obj.optString("thumb");
		urlApp = obj.optString("urlApp");
		actBeginTime = obj.optLong("actBeginTime");
		shareType = obj.optInt("shareType");
	}
}
