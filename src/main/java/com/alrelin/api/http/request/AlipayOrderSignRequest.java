/*
 * Request for an Alipay order signature. The URL carries HOST, the session key and the amount set
 * through setMoney, so setMoney must be called before the URL is built. parseResponse stores the
 * whole response JSON object as the result.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 支付宝签名接口
 */
public class AlipayOrderSignRequest extends AsyncHttpRequest {
    private String money;
	@Override
	public String getRequestURL() {
		// money is inserted as given; a null amount is formatted as the text "null".
		String szUrl = String.format(Locale.getDefault(),
                "%s/money/alipay/order/sign?_key=%s&money=%s", HOST, WJSession
                        .sharedWJSession().getKey(), money);
		return szUrl;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
			response.setData(json);
	}

    public void setMoney(String money) {
        this.money = money;
    }
}
