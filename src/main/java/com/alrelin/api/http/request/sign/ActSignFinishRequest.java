/*
 * Ends a sign-in session. Only sign_id and the session key are sent as query parameters, and the
 * reply is not parsed, so callers judge the outcome from its status alone.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//结束签到
public class ActSignFinishRequest extends AsyncHttpRequest {

    public long sign_id;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/finish")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("sign_id", sign_id)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {

    }
}
