/*
 * Reports an acknowledgement for a sign-in call. The caller sets sign_id and ack_status, which are
 * sent as query parameters next to the session key, with no form body. The reply carries no data,
 * so callers only check its status.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//ACK
public class ActSignCallAckRequest extends AsyncHttpRequest {

    public long sign_id;
    public int ack_status;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/call_ack")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("sign_id", sign_id)
                .addQueryParameter("ack_status", ack_status)
                .build();
    }
    

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {

    }
}
