/*
 * Fetches a download URL for a sign-in sheet. getRequestURL assembles the path, the session key
 * and the activity, group and sign ids through the HttpUrl builder. On a status of 1,
 * parseResponse stores the returned url in the public url field, so read url only after a response
 * has been parsed.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取签到表格下载地址
 */
public class ExportSignDownAddressRequest extends AsyncHttpRequest {
    /**
     * 活动id
     */
    public long activity_id;
    /**
     * 子活动组id
     */
    public long group_id;

    /**
     * 签到ID
     */
    public int sign_id;
    /**
     * Stays null until a status-1 response is parsed; optString yields an empty string when the
     * reply has no url key.
     */
    public String url;


    @Override
    public String getRequestURL() {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/download/url")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activity_id)
                .addQueryParameter("group_id", group_id)
                .addQueryParameter("sign_id", sign_id);
        return urlBuilder.build();

    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

        if (baseResponse.getStatus() == 1) {

            url = jsonObject.optString("url");


        }
    }
}
