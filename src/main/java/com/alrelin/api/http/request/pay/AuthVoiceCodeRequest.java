/*
 * Posts a phone number, the voice code the user received and an auth type to the voice-code auth
 * endpoint, with the session key in the query string. When the status is 1, the response data
 * becomes a Boolean that is true only when the result's authResult is 1. Missing or other values
 * give false.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音验证码认证
 *
 */
public class AuthVoiceCodeRequest extends AsyncHttpRequest {

    public String phone;
    public String auth_code;
    public int auth_type = 0;

    @Override
    public String getRequestURL() {
        return  String.format("%s/ba/account/phone/code/voice/auth?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject result) throws JSONException {
        if(1 == response.getStatus()){
            response.setData(result.optInt("authResult") == 1);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("phone", phone);
        params.put("auth_code",auth_code);
        params.put("auth_type", "" + auth_type);
    }
}
