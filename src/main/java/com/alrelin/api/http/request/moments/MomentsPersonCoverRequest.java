/*
 * Builds the URL that updates the current user's moments cover. The session key and the cover
 * value are sent as query parameters. parseResponse is empty, so no data is attached to the
 * response.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换个人动态封面
 */
public class MomentsPersonCoverRequest extends AsyncHttpRequest{
    /**
     * Set before the request runs; it is read only when getRequestURL builds the query.
     */
    public String cover;


    @Override
    public String getRequestURL() {
        String url = new HttpUrl.Builder()
                .addPathSegment("/ba/quan/cover/update")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("wall_paper_cus",cover)
                .build();
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {

    }
}
