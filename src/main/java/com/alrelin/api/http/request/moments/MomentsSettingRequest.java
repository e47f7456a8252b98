/*
 * Changes whether the current user receives reposts from one club. The session key goes in the
 * URL, while club_id and flag are sent as post values taken from the public fields. The response
 * is not parsed.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转播接收设置
 */
public class MomentsSettingRequest extends AsyncHttpRequest {
    public int flag;
    public long clubId;
    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/quan/dynamic/subscription?_key=%s", HOST,WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> post) {
        post.put("club_id",""+clubId);
        post.put("flag",""+flag);
    }
}
