/*
 * Loads the user's money account summary, sending only the session key. When the status is 1, the
 * result object is wrapped in a MoneyAccountInfo, which becomes the response data.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.MoneyAccountInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletRequest extends AsyncHttpRequest {

	public long actId;
	
	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
		.addPathSegment("/ba/money/account")
		.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
		.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if(1 == response.getStatus()){
			MoneyAccountInfo info = new MoneyAccountInfo(result);
			response.setData(info);
		}
	}

}
