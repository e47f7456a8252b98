/*
 * Reads the sign-in totals for one sign session. The caller sets sign_id. On status 1, the reply's
 * sign object is turned into a SignCount holding how many applied, how many have signed and how
 * many are still missing. When the status is not 1 or the sign object is absent, the response gets
 * no data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//活动签到-API-详情
public class ActSignCountRequest extends AsyncHttpRequest {

    public long sign_id;


    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/detail")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("sign_id", sign_id)
                .build();
    }

    public static class SignCount{
        public int unSign;
        public int signed;
        public int total;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        // getInt throws JSONException when status is missing, so a reply without it fails the
        // parse instead of being read as 0.
        int status = res.getInt("status");
        if (status == 1){
            JSONObject signJson = res.optJSONObject("sign");
            if (null != signJson){
                SignCount signCount = new SignCount();
                signCount.total = signJson.optInt("applyCount");
                signCount.signed = signJson.optInt("signCount");
                // The unsigned count is derived rather than read: applyCount 30 and signCount 12
                // give unSign 18.
                signCount.unSign = signCount.total - signCount.signed;

                response.setData(signCount);

            }
        }
    }
}
