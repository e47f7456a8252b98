/*
 * Asks the server to delete one withdrawal account. The account id is fixed at construction and
 * sent as account_id alongside the session key. parseResponse reads nothing from the reply, so no
 * data is set on the response whatever the status.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawCashAccountDeleteRequest extends AsyncHttpRequest {
	
	private int accountId;
	public DrawCashAccountDeleteRequest(int accountId){
		this.accountId =accountId;
	}

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
		.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
		.addPathSegment("/ba/money/gatheraccount/delete")
		.addQueryParameter("account_id", accountId)
		.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		
	}

}
