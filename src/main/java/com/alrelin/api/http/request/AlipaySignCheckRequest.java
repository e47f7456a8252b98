/*
 * Request that asks the server to check an Alipay signature. The URL holds only HOST and the
 * session key. The value given to setContent travels as the "content" post field, and
 * parseResponse stores the whole JSON reply as the result data.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
* 类说明 ：支付宝签名验证接口的请求
 */
public class AlipaySignCheckRequest extends AsyncHttpRequest{
    
	private String content;
	
	@Override
	public String getRequestURL() {
		String url = String.format(Locale.getDefault(),
				"%s/money/alipay/sign/check?_key=%s", HOST, WJSession
						.sharedWJSession().getKey());
		return url;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
		response.setData(json);
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("content", content);
	}

    public void setContent(String content) {
        this.content = content;
    }
}
