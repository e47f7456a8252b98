/*
 * Sends a caller-supplied artical_ids string to the article delete path; the response is only
 * checked for a status field and no data is set.
 */
package com.alrelin.api.http.request.article;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDoubleRequest extends AsyncHttpRequest {
    public ArticleDoubleRequest() {
    }

    @Override
    public String getRequestURL() {
        // All arguments use %s, so the default locale has no effect on the result. If setArticalId
        // is not called, the URL is sent with an empty artical_ids.
        return String.format(Locale.getDefault(), "%s/ba/artical/delete?_key=%s&artical_ids=%s",
                HOST,
                WJSession.sharedWJSession().getKey(),articalId);

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // getInt throws JSONException when status is missing; otherwise its value is discarded.
        json.getInt("status");
    }
    public String articalId = "";

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }
}
