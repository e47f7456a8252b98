/*
 * Fetches one order's detail by orderId. On status 1 it builds an OrderDetailInfo from the nested
 * orderForm object and sets it as the response data.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.OrderDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款单详情
 */
public class YifuOrderDetailRequest extends AsyncHttpRequest {
	public long orderId;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/money/order/form/detail")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("order_id", orderId);
		return builder.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			// The detail sits under orderForm, not at the top level of dataJSON.
			JSONObject detailJSON = dataJSON.optJSONObject("orderForm");
			OrderDetailInfo data = new OrderDetailInfo(detailJSON);
			response.setData(data);
		}
	}
}
