/*
 * Asks the server for the preview form URL of a sign session, sending activity_id, sign_id and the
 * chosen group_id as query parameters. The URL is not put in the response data. On status 1 it is
 * stored in the public url field, so callers read it from this object after the request completes.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//发起签到预览表单URL
public class ActSignFormPreviewRequest extends AsyncHttpRequest {

    public String url;
    public long activity_id;
    public long sign_id;
    //选择分组
    public long group_id;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/preview/url")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activity_id)
                .addQueryParameter("sign_id", sign_id)
                .addQueryParameter("group_id", group_id)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() == 1) {
            // optString gives an empty string when the reply has no url key.
            url = res.optString("url");
        }
    }
}
