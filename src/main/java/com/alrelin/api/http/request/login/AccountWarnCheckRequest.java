/*
 * Asks the server whether the current account carries a security warning, with the session key
 * from WJSession in the query string. On a success status the integer warning field becomes the
 * response data, and the whole JSON body is stored locally under the current user id.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 检测账户安全
 */
public class AccountWarnCheckRequest extends AsyncHttpRequest {

    public static  int TYPE_SAFE = 0; //账户安全
    public static  int TYPE_WARN = 1; //等待确认

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/warning/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1){
            // getInt throws JSONException when warning is missing, so a success reply without it
            // fails here and nothing is stored in LocalStore.
            response.setData(json.getInt("warning"));
            LocalStore.shareInstance().setAccountWarnReq(WJSession.sharedWJSession().getUserid(), json.toString());
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
