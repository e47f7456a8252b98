/*
 * Starts payment of an order. Order id, pay type, app type (11 by default) and coupon id all
 * travel in the query string, and no form fields are added. What the response yields depends on
 * type: for 2, the prepayParams object is copied into a WeChat SDK PayReq; for 1, the payCode
 * string is returned; any other type leaves the data unset.
 */
package com.alrelin.api.http.request.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRequest extends AsyncHttpRequest {

	public long orderID;
	public int type;
	public int appType = 11;// app类型
	public int coupon_id;

	public PayRequest() {
	}

	public PayRequest(long orderID, int type) {
		this.orderID = orderID;
		this.type = type;
	}

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/pay")
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey())
				.addQueryParameter("order_id", String.valueOf(orderID))
				.addQueryParameter("app_type", String.valueOf(appType))
				.addQueryParameter("type", String.valueOf(type))
				.addQueryParameter("coupon_id", String.valueOf(coupon_id))
				.build();
	 	
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 != response.getStatus()) {
			return;
		}
		if (type == 2) {
			JSONObject json = result.optJSONObject("prepayParams");
			// If prepayParams is missing, no data is set even though the status was 1.
			if (json != null) {
				PayReq reg = new PayReq();
				reg.appId = json.optString("appID");
				reg.partnerId = json.optString("partnerID");
				reg.prepayId = json.optString("prepayID");
				reg.nonceStr = json.optString("nonceStr");
				reg.timeStamp = json.optString("timestamp");
				// The PayReq package value is read from the superclubPackage key of prepayParams.
				reg.packageValue = json.optString("superclubPackage");
				reg.sign = json.optString("sign");
				reg.extData = "app data"; // optional
				response.setData(reg);
			}
		} else if (type == 1) {
			response.setData(result.optString("payCode"));
		} 

	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {

	}
}
