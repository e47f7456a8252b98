/*
 * Fetches the discover page's extra menu message with a GET that carries only the session key.
 * When status is 1, it wraps the whole reply object in a DiscoverExtraItemMessageInfo and stores
 * it as the response data.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.data.discover.DiscoverExtraItemMessageInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页附加模块内容
 */

public class DiscoverExtraItemMessageRequest extends AsyncHttpRequest {

	public static final int DISCOVER_ITEM_MESSAGE = 2438;

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/sys/menu/message?_key=%s", 
				HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
		if(response.getStatus() == 1){
			response.setData(new DiscoverExtraItemMessageInfo(obj));
		}
	}

}
