/*
 * Checks the sign-in process for one activity. The URL is assembled with HttpUrl.Builder from the
 * path, the session key and activity_id, without passing HOST here. activity_id is a public field
 * and must be set before the URL is built. parseResponse sets no data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查活动签到流程
 */
public class ActSignCheckRequest extends AsyncHttpRequest {

    public long activity_id;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/process_check")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activity_id)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
    }

}
