package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 启动广告图: the image URL from the banner response or its "data" object. Stored by LocalStore as
 * JSON.
 */
public class WJSysBannerInfo implements Serializable {

	private String url;

	public WJSysBannerInfo() {
	}

	public WJSysBannerInfo(JSONObject json) {
		JSONObject data = json.optJSONObject("data");
		if (data == null) {
			data = json;
		}
		url = data.optString("url");
	}

	public String getUrl() {
		return url;
	}
}
