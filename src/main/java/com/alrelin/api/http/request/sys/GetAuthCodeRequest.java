/*
 * Requests that a verification code be sent to a phone, posting phone and auth_type as strings.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthCodeRequest extends AsyncHttpRequest {

    public String phone;
    public int auth_type;

    @Override
    public String getRequestURL() {
        // The _key comes from DateTimeUtils.getAuthKeyCode, not from WJSession as in the other
        // requests here.
        return String.format(Locale.getDefault(), "%s/ba/account/phone/code/request?_key=%s", HOST,DateTimeUtils.getAuthKeyCode() );
    }

    /**
     * Nothing is parsed, so response data is never set by this request.
     */
    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
    }

    @Override
    public void setRequestPostValue(Map<String, String> mSample) {
        mSample.put("phone",phone);
        mSample.put("auth_type",auth_type+"");

    }
}
