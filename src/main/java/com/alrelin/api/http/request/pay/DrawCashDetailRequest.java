/*
 * Requests the detail of one withdrawal bill, passing the bill id given at construction as
 * bill_id. When the status is 1, the full raw response text, not just the parsed result object, is
 * deserialised into DrawCashDetailInfo and stored as the response data.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.DrawCashDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawCashDetailRequest extends AsyncHttpRequest{

	/**
	 * 提现单id
	 */
	public String bill_id;
	
	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
		.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
		.addPathSegment("/ba/money/withdraw/detail")
		.addQueryParameter("bill_id", bill_id)
		.build();
	}
	
	public DrawCashDetailRequest(String billId){
		this.bill_id = billId;
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if(1 == response.getStatus()){
			response.setData(JSON.toObject(response.getResponseStr(), DrawCashDetailInfo.class));
		}
	}

}
