/*
 * Asks the server whether a club may be created, sending only the session key. On status 1, the
 * whole JSON body becomes a ClubCreateCheckInfo that is stored as the response data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.ClubCreateCheckInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建俱乐部判断是否可以创建
 */
public class ClubCreateCheckRequest extends AsyncHttpRequest{



    @Override
    public String getRequestURL() {
        // Locale.getDefault() is harmless here because the format has only %s arguments and no
        // numbers.
        String szUrl = String.format(Locale.getDefault(), "%s/ba/club/create/check?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        ClubCreateCheckInfo data;
        data = null;
        if (response.getStatus() == 1) {
            data = new ClubCreateCheckInfo(json);
        }
        // setData runs on every status, so a failed check stores null explicitly.
        response.setData(data);
    }
}
