/*
 * Checks a phone number before login, posting it along with device details and the market channel
 * id. On a success status Gson maps the whole reply onto PhoneCheckInfo, filling its fields from
 * same-named JSON keys. Callers then read status, checkStatus, isNewPhone and the rest from the
 * response data.
 */
package com.alrelin.api.http.request.login;

import com.google.gson.Gson;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 检测手机帐号
 */
public class PhoneCheckRequest extends AsyncHttpRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/phone/login/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1){
            // Gson re-reads the JSON text, so any field absent from the reply stays at 0 in
            // PhoneCheckInfo.
            response.setData(new Gson().fromJson(json.toString(), PhoneCheckInfo.class));
        }

    }

    @Override
    public void setRequestPostValue(Map<String, String> params){
        params.put("phone", phone);
        params.put("sys_version", AndroidUtils.getVersion());
        params.put("device_code", AndroidUtils.getDeviceId());
        params.put("device_model", AndroidUtils.getModel());
        params.put("device_token", AndroidUtils.deviceToken);
        //渠道标识
        params.put("market_id", WJApplication.getMarketID());
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    /**
     * Field names must match the reply's JSON keys exactly, because Gson binds them by name and no
     * annotations are given here.
     */
    public static class PhoneCheckInfo{
        public int status;
        public int checkStatus;
        public int isNewPhone;
        public int invitationCode;
        public long ts;
    }
}
