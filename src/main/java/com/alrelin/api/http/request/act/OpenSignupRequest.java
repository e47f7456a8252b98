/*
 * Reopens sign-up for one activity by calling the admin open endpoint, with the activity id and
 * the session key in the query. Nothing is posted and the reply body is not read. Call
 * setActivity_id before the URL is built, since the id otherwise stays 0.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重启报名
 *
 */
public class OpenSignupRequest extends AsyncHttpRequest {


    public OpenSignupRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
    }

    private long activity_id;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/open?_key=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
    

}
