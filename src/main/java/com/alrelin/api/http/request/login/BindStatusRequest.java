/*
 * Queries the current account's binding state using the session key from WJSession. On a success
 * status the bind object is wrapped in BindInfo as the response data, and the full JSON text is
 * stored in LocalStore under the current user id.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.BindInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 查询账号绑定状态
 */
public class BindStatusRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/bind/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1){
            BindInfo data = new BindInfo(json.getJSONObject("bind"));
            response.setData(data);
            // This runs only after BindInfo is built, so a reply missing the bind object throws
            // first and nothing is stored.
            LocalStore.shareInstance().setAccountBindReq(WJSession.sharedWJSession().getUserid(), json.toString());
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
