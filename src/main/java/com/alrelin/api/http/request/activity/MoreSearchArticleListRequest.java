/*
 * Loads one page of article search results. It works like the activity search: keywords, start and
 * count go in the URL and nothing is posted. The difference is that articles are built one by one
 * from the "articles" JSON array. parseResponse also stores the server's start back into this
 * request, and the following URL uses that offset.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreSearchArticleListRequest extends AsyncHttpRequest {

    public static final int DEFAULT_PAGE_COUNT = 8;

    private String keywords;
    private int start;
    private int count = 0;

    @Override
    public String getRequestURL() {
        // If URLEncoder throws, including on null keywords, the exception is printed and the
        // keyword parameter is sent empty.
        String encodingKeyWords = "";
        try {
            encodingKeyWords = URLEncoder.encode(keywords, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.US keeps the %d start and count values in ASCII digits on any device locale.
        String szUrl = String.format(Locale.US,
                HOST + "/ba/search/article?_key=%s&keywords=%s&start=%d&count=%d", WJSession.sharedWJSession()
                        .getKey(), encodingKeyWords, getStart(), getCount());

        return szUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json)
            throws JSONException {
        if (json.getInt("status") == 1) {
            TableList tableList = new TableList();
            // The server's start replaces the local one, or 0 when the key is absent; a later
            // getRequestURL uses it.
            start = json.optInt("start");
            tableList.setHasMore(json.getInt("more") != 0);
            List<ArticleInfo> articles = new ArrayList<ArticleInfo>();
            JSONArray jsonArray = json.optJSONArray("articles");
            // Each element is turned into an ArticleInfo in array order, so the list keeps the
            // server's ranking.
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                articles.add(new ArticleInfo(jsonArray.optJSONObject(i)));
            }
            if (articles.size() > 0) {
                tableList.getArrayList().addAll(articles);
            }

            // hasMore and the article list are set before the table is attached to the response.
            response.setData(tableList);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {

    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
