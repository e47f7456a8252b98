/*
 * Builds the URL that likes or unlikes one dynamic. dynamicID and action go into the query, with
 * action sent as the flag. The response is not parsed.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞
 */
public class MomentsPraiseActionRequest extends AsyncHttpRequest {
    /**
     * Values meant for the flag query parameter: 1 likes, 2 cancels a like.
     */
    public final static int ACTION_TO_PRAISE = 1;
    public final static int ACTION_TO_CANCEL = 2;
    public MultiBaseBean praiseDynamic;
    public long dynamicID;
    public int action;

    @Override
    public String getRequestURL() {
        String url = new HttpUrl.Builder()
                .addPathSegment("/ba/quan/dynamic/like")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("dynamic_id", dynamicID)
                .addQueryParameter("flag", action)
                .build();
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
    }
}
