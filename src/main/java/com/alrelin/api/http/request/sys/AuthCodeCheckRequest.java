/*
 * Checks a phone verification code. Phone, code and auth_type go in the POST body, and the reply's
 * authResult becomes a Boolean in the response data.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeCheckRequest extends AsyncHttpRequest {

    public String phone;
    public String auth_code;
    /**
     * Defaults to 0 and is posted as its decimal string.
     */
    public int auth_type = 0;

    @Override
    public String getRequestURL() {
        return String.format("%s/ba/account/phone/code/auth?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        if(response.getStatus() == 1) {
            int authResult = jsonObject.optInt("authResult");
            // Only an authResult of exactly 1 yields true; a missing field reads as 0 and so gives
            // false.
            response.setData(authResult==1?true:false);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> mSample) {
        mSample.put("phone",phone);
        mSample.put("auth_code",auth_code);
        mSample.put("auth_type",auth_type+"");

    }
}
