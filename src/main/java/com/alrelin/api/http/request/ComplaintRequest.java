/*
 * Sends a complaint. The URL carries only the session key, and flag, id, content and image go as
 * post fields. Unset flag and id are sent as "0", and null content or image are sent as empty
 * strings. parseResponse turns the reply into a Boolean that is true only when "status" equals 1;
 * a reply without "status" throws JSONException.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 描述 ：投诉的请求
 */
public class ComplaintRequest extends AsyncHttpRequest{
	private int flag;
	private long id;
	private String content;
	private String image;
	
	@Override
	public String getRequestURL() {
		// The URL ends with a trailing "&" after the key.
		return String.format(Locale.getDefault(), "%s/sys/complaint?_key=%s&", HOST, WJSession.sharedWJSession().getKey());
	}
	
	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("flag", String.valueOf(flag));
		params.put("id", String.valueOf(id));
		params.put("content", content == null ? "" : content);
		params.put("image", image == null ? "" : image);
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		response.setData(json.getInt("status")==1);
	}


	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
