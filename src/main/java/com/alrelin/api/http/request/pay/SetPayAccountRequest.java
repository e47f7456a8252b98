/*
 * Saves a withdrawal account. Payee name, account number, account type, bank address and bank
 * branch name are posted as form fields, set either through the full constructor or on the fields
 * after the no-argument one. When the status is 1, the accountInfo value is read as a string and,
 * only when non-empty, deserialised into PayAccountInfo as the response data. An absent
 * accountInfo leaves the data unset.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.PayAccountInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置账户
 * 
 */
public class SetPayAccountRequest extends AsyncHttpRequest {

	/**
	 * 收款姓名
	 */
	public String real_name;
	public String account_no;
	public int account_type;// 账号类型
	public String bankAddr;
	public String bankSubName;

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/gatheraccount/submit")
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey()).build();
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("real_name", real_name);
		params.put("account_no", account_no);
		// account_type is sent as its decimal text; for example, 2 becomes "2".
		params.put("account_type", "" + account_type);
		// The fields bankAddr and bankSubName are sent under the form keys bank_addr and
		// bank_subname, so renaming a field does not change the wire name.
		params.put("bank_addr", bankAddr);
		params.put("bank_subname", bankSubName);
	}

	public SetPayAccountRequest(String real_name, String account_no,
			int account_type, String bankAddr, String bankSubName) {
		this.real_name = real_name;
		this.account_no = account_no;
		this.account_type = account_type;
		this.bankAddr = bankAddr;
		this.bankSubName = bankSubName;
	}

	public SetPayAccountRequest() {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 == response.getStatus()) {
			String json = result.optString("accountInfo");
			if (StringUtils.notEmpty(json)) {
				PayAccountInfo accountInfo = JSON.toObject(
						json, PayAccountInfo.class);
				response.setData(accountInfo);
			}

		}

	}

}
