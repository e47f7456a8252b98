package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 上传文件的结果: the file's URL and id, read from the upload response or its "data" object.
 */
public class WJUploadInfo implements Serializable {

	private String url;
	private String fid;

	public WJUploadInfo(JSONObject json) {
		JSONObject data = json.optJSONObject("data");
		if (data == null) {
			data = json;
		}
		url = data.optString("url");
		fid = data.optString("fid");
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFid() {
		return fid;
	}
}
