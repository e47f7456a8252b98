/*
 * Request whose URL is a fixed IP-check address rather than a HOST-based API path; the reply is
 * not parsed here.
 */
package com.alrelin.api.http.request.optimize;

import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class OuterNetworkIpRequest extends AsyncHttpRequest{
	private String WJOUTER_NETWORK_IP = "http://ipck.app.example/config/ipcheck";
	
    /**
     * Each instance picks the test address if WJApplication.DEBUG is true when it is constructed,
     * and getRequestURL returns that choice.
     */
    public OuterNetworkIpRequest(){
        if (WJApplication.DEBUG) {
            WJOUTER_NETWORK_IP = "http://test.ipck.app.example/config/ipcheck";
        }
        
    }
	@Override
	public String getRequestURL() {
		
		return WJOUTER_NETWORK_IP;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
	}
	 
}
