/*
 * Fetches a sign session's details filtered by group. sign_id and groupId are sent as the sign_id
 * and group_id query parameters. On status 1, the whole reply becomes a SignCreateInfo, the same
 * type the create request returns.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//获取用户签到信息
public class ActSignDetailRequest extends AsyncHttpRequest {

    public long sign_id;
    public long groupId;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/detail")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("sign_id", sign_id)
                .addQueryParameter("group_id", groupId)
                .build();

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        // getInt throws JSONException when status is absent rather than returning 0.
        int status = res.getInt("status");
        if (status == 1){
            response.setData(new SignCreateInfo(res));
        }
    }
}
