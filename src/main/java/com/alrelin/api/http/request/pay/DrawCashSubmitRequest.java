/*
 * Submits a withdrawal. The payee's name, three ID-card photo URLs, the target account id and the
 * amount go as form fields, while the URL carries only the session key. When the status is 1, the
 * whole response text is deserialised into CashSubmitInfo and becomes the response data.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.CashSubmitInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速提现
 */
public class DrawCashSubmitRequest extends AsyncHttpRequest {

	/**
	 * 收款姓名
	 */
	public String real_name;
	public String idcard_right;// 身份证正面照的url
	public String idcard_back;// 身份证反面照的url
	public String idcard_withperson;// 手持身份证照的url

	public int account_id;// 支付账号id
	public double amount;// 提现金额

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addPathSegment("/ba/money/withdraw/submit").build();
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("real_name", real_name);
		params.put("idcard_right", idcard_right);
		params.put("idcard_back", idcard_back);
		params.put("idcard_withperson", idcard_withperson);
		params.put("account_id", "" + account_id);
		// The amount uses Java's double-to-string conversion; for example, 100.0 is sent as
		// "100.0". Both account_id and amount are sent as "0" and "0.0" if never set.
		params.put("amount", "" + amount);
	}

	public DrawCashSubmitRequest() {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 == response.getStatus()) {
			CashSubmitInfo csi = JSON.toObject(response.getResponseStr(),
					CashSubmitInfo.class);
			response.setData(csi);
		}
	}
}
