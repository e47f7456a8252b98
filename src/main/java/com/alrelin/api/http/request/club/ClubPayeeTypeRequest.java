/*
 * Updates a club's payee type. The session key goes in the URL, while club_id and payee_type are
 * sent as POST parameters, taken from the public fields when the base class asks for them. No
 * response data is parsed.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubPayeeTypeRequest extends AsyncHttpRequest {

	public int clubId; // 俱乐部id
	public int payeeType; // 收款方类型

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),
				"%s/ba/club/payeeType/update?_key=%s", HOST,
				WJSession.sharedWJSession().getKey());
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		// Both ints are sent as decimal strings, and a field that was never set goes out as "0".
		params.put("club_id", clubId + "");
		params.put("payee_type", payeeType + "");
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonBody)
			throws JSONException {
	}
}
