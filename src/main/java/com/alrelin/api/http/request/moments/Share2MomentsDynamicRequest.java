/*
 * Shares an item into moments. id and type go in the URL with the session key. The caption and the
 * shared page's url, cover, title and content are sent as post values from the public fields. The
 * reply is not parsed, so no data is attached to the response.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class Share2MomentsDynamicRequest extends AsyncHttpRequest {
    /**
     * Together with type, this identifies what is shared; both are set before the request runs.
     */
    public long id;
    public int type;
    public String text;
    public String share_url;
    public String share_cover;
    public String share_title;
    public String share_content;
    @Override
    public String getRequestURL() {
        String url = new HttpUrl.Builder()
                .addPathSegment("/ba/quan/dynamic/share")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("id", id)
                .addQueryParameter("type", type)
                .build();
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> post) {
        post.put("text",text);
        post.put("share_url", share_url);
        post.put("share_cover", share_cover);
        post.put("share_title", share_title);
        post.put("share_content", share_content);
    }
}
