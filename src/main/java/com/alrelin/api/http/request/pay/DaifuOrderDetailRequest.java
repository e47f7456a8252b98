/*
 * Requests the detail of one unpaid order, sending unpayId as unpay_id together with the session
 * key. When the status is 1, the whole result object is handed to DaifuOrderDetailInfo, and that
 * instance becomes the response data. Any other status leaves the data unset.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.DaifuOrderDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待支付订单详情
 * 
 * 
 */
public class DaifuOrderDetailRequest extends AsyncHttpRequest {

	/**
	 * 生成的unpayId
	 */
	public long unpayId;

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/order/unpay/detail")
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey())
				.addQueryParameter("unpay_id", unpayId).build();
	}

	public DaifuOrderDetailRequest() {
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 == response.getStatus()) {
			response.setData(new DaifuOrderDetailInfo(result));
		}
	}

}
