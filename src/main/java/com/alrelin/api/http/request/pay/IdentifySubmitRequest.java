/*
 * Submits identity verification to the id-verify endpoint, with the session key in the query
 * string. The real name and the URLs of the front, back and hand-held ID-card photos are sent as
 * form fields. parseResponse reads nothing from the reply, so no data is ever set on the response.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证信息提交
 * 
 */
public class IdentifySubmitRequest extends AsyncHttpRequest {

	/**
	 * 收款姓名
	 */
	public String real_name;
	public String idcard_right;// 身份证正面照的url
	public String idcard_back;// 身份证反面照的url
	public String idcard_withperson;// 手持身份证照的url

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addPathSegment("/ba/money/idverify/submit").build();
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("real_name", real_name);
		params.put("idcard_right", idcard_right);
		params.put("idcard_back", idcard_back);
		params.put("idcard_withperson", idcard_withperson);
	}

	public IdentifySubmitRequest() {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
	}
}
