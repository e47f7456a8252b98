/*
 * Fetches the sign sessions of one activity for its sign-in QR code page. activityId is sent as
 * the activity_id query parameter. On status 1, the whole raw response text is mapped onto
 * ActSignListInfo through the JSON helper and attached as the response data; otherwise no data is
 * set.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.ActSignListInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//活动 签到二维码 页
public class ActSignListRequest extends AsyncHttpRequest {

    public long activityId;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/list")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activityId)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() == 1) {
            ActSignListInfo signListInfo =
                JSON.toObject(response.getResponseStr(),ActSignListInfo.class);
            response.setData(signListInfo);
        }
    }

}
