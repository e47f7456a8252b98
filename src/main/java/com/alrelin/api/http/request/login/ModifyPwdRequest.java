/*
 * Posts a new password for the logged-in account, with the session key in the URL and the password
 * hashed through MD5Tools before sending. setPswd has to be called before the post values are
 * built. parseResponse sets no data, so callers judge the outcome from the response status alone.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.MD5Tools;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 修改密码
 */
public class ModifyPwdRequest extends AsyncHttpRequest {

    private String pswd;

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/phone/pswd/modify?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        // Only the hash is sent; the pswd field itself keeps the plain value that was passed in.
        params.put("pswd", MD5Tools.MD5(pswd));
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
