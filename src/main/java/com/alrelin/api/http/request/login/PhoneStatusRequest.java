/*
 * Asks whether a phone number may be bound to the current account, posting the number with the
 * session key in the URL. On success, checkStatus becomes the response data, to be compared with
 * TYPE_ALLOW_BIND or TYPE_NOT_ALLOW_BIND.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 检测手机号能否绑定
 */
public class PhoneStatusRequest extends AsyncHttpRequest {

    public static  int TYPE_ALLOW_BIND = 0; //允许绑定
    public static  int TYPE_NOT_ALLOW_BIND = 1; //不允许绑定

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/phone/bind/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1){
            // optInt yields 0 when checkStatus is absent, which equals TYPE_ALLOW_BIND, so a
            // missing field reads as allowed.
            response.setData(json.optInt("checkStatus"));
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params){
        params.put("phone", phone);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

}
