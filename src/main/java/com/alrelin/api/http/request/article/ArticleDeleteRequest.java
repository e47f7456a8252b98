/*
 * Deletes one article by sending its id as artical_ids on the delete path, with an empty form
 * body. parseResponse sets no data, so callers learn the outcome only from the response status.
 */
package com.alrelin.api.http.request.article;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:听玩游记删除
 */
public class ArticleDeleteRequest extends AsyncHttpRequest {
    /**
     * Stays 0 unless setArticleId is called before the URL is built.
     */
    private long articleId;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/artical/delete")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("artical_ids", articleId)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // The status value is read and discarded.
        response.getStatus();
    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
