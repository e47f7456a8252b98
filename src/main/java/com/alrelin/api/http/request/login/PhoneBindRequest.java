/*
 * Binds a phone number to the current session's account by posting the number and a verification
 * code, with the session key in the URL. Callers set phone and authCode before the request is
 * sent. parseResponse leaves the data empty, so success is read from the status alone.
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
 * Function : 绑定手机账号
 */
public class PhoneBindRequest extends AsyncHttpRequest {
    public static  int TYPE_PWD = 1;    //密码登录
    public static  int TYPE_CODE = 2;   //验证码登录
    //验证码
    private String authCode;
    //手机号
    private String phone;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/phone/bind?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("phone", phone);
        // The empty-string prefix makes the value a String even when authCode is null, in which
        // case the text null is sent; phone is put as is.
        params.put("auth_code", ""+authCode);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
