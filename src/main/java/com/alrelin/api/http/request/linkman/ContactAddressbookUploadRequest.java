/*
 * Posts an address book to the server as a single form field, then reads back only the status. The
 * caller must call setContent before the request is sent, because setRequestPostValue reads the
 * field at that moment.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactAddressbookUploadRequest extends AsyncHttpRequest{
	
	private String content; //上传通讯录列表的json串
	
	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), HOST + "/ba/contact/addressbook/upload?_key=%s",
                WJSession.sharedWJSession().getKey());

	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {
		// Writes into the post map supplied by the base request, under the form key "content".
		map.put("content", content);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		response.getStatus();
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
