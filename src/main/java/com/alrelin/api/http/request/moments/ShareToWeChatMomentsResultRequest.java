/*
 * Reports back to the server after one dynamic has been shared externally, sending dynamicId and
 * the session key in the URL. The reply is not parsed.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调起微信分享结果返回
 */
public class ShareToWeChatMomentsResultRequest extends AsyncHttpRequest{
    public long dynamicId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,"%s/ba/quan/dynamic/share/wxquan?_key=%s&dynamic_id=%d",
                HOST, WJSession.sharedWJSession().getKey(),dynamicId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {

    }
}
