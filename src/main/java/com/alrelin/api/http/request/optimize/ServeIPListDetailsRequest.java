/*
 * Request for a fixed IP-list config address; the constructor swaps in the test address when
 * WJApplication.DEBUG is set, and parseResponse stores nothing.
 */
package com.alrelin.api.http.request.optimize;

import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ServeIPListDetailsRequest extends AsyncHttpRequest{

	private String SERVE_IPLIST_URL = "http://ip.app.example/config/ips.conf";
	
	public ServeIPListDetailsRequest(){
		if (WJApplication.DEBUG) {
			SERVE_IPLIST_URL = "http://test.ip.app.example/config/ips.conf";
		}
	}
	@Override
	public String getRequestURL() {
		return SERVE_IPLIST_URL;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}


	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
	}
	
	/**
	 * Removes brackets and double quotes, then splits on commas, e.g. ["a","b"] becomes {a, b};
	 * spaces are kept, and an empty string gives one empty element.
	 */
	private String[] getStrToArray(String data){
		data = data.replace("[", "");
		data = data.replace("]", "");
		data = data.replace("\"", "");
		return data.split(",");
	}
}
