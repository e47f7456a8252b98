/*
 * Checks whether the current user is a club manager for activity creation and reads the SMS
 * settings that come with that check. On status 1, parseResponse decodes the check string with
 * Gson into the private Check type and copies isClubManager out. It then reads the protocol URL,
 * SMS message and SMS times into public fields and saves the raw reply in ResponseCache under
 * act_begin_sms_times. Callers read the results through the fields and getIsClubManager once
 * parsing is done.
 */
package com.alrelin.api.http.request.act;

import com.google.gson.Gson;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取群管理员身份
 */
public class ActClubAdministratorCheckRequest extends AsyncHttpRequest {
    private int isClubManager; // 是否是群管理，1：是；0：不是
    public String beginSmsMsg;
    public String serviceProcotolUrl;
    public JSONArray beginSmsTims;
    @Override
    public String getRequestURL() {
        // Only %s conversions are used, so the default locale does not change the URL.
        return String.format(Locale.getDefault(),"%s/ba/activity/create/check?_key=%s",HOST, WJSession.sharedWJSession().getKey());
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            // getString throws JSONException when check is missing, which ends parsing before any
            // field is set or the cache is written.
            Check check = new Gson().fromJson(json.getString("check"), Check.class);
            isClubManager = check.isClubManager;
            serviceProcotolUrl = json.optString("serviceProcotolUrl");
            beginSmsMsg = json.optString("beginSmsMsg");
            // Read from the key beginSmsTimes, and null when that key is absent.
            beginSmsTims = json.optJSONArray("beginSmsTimes");
        }
        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("act_begin_sms_times", response.getResponseStr().getBytes());
        }
    }

    public int getIsClubManager() {
        return isClubManager;
    }

    /**
     * Serves only as a target for Gson, so its field name must match the key inside the check
     * JSON.
     */
    private class Check {
        public int isClubManager;
    }
}
