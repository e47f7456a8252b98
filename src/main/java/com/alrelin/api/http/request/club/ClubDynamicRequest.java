/*
 * A request whose URL is null and whose parseResponse leaves the response untouched; it carries no
 * parameters of its own.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取俱乐部动态数据
 */
public class ClubDynamicRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {
        return null;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {

    }
}
