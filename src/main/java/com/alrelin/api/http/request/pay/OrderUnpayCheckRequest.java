/*
 * Asks for the payment result of one unpaid order, sending unpay_id together with the session key.
 * Any status other than 1 returns early with no data. Otherwise the raw response text, not the
 * parsed object, is deserialised into PayResultDetailInfo and set as the response data.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.PayResultDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待支付订单结果查询
 */
public class OrderUnpayCheckRequest extends AsyncHttpRequest {

	/**
	 * 待支付订单id
	 */
	public long unpay_id;

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/order/unpay/check")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("unpay_id", unpay_id).build();
	}

	public OrderUnpayCheckRequest() {
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 != response.getStatus()) {
			return;
		}
		PayResultDetailInfo paylist = JSON.toObject(
				response.getResponseStr(), PayResultDetailInfo.class);
		response.setData(paylist);
	}
}
