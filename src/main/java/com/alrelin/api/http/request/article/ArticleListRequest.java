/*
 * Pages through one user's articles. The URL carries the user id, the start offset and the page
 * size. On status 1, parseResponse replaces start with the server's value, builds a TableList
 * holding the page and a has-more flag, and appends the page to myArticleInfos. getMyArticleInfos
 * exposes that list as the running total.
 */
package com.alrelin.api.http.request.article;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 我的列表
 */
public class ArticleListRequest extends AsyncHttpRequest {
    /**
     * Default page size, used until setEachPage changes it.
     */
    public static final int EACH_PAGE = 20;
    private long userId;
    private int start;
    private int eachPage = EACH_PAGE;

    public int getStart() {
        return start;
    }

    public ArrayList<MyArticleInfo> getMyArticleInfos() {
        return myArticleInfos;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEachPage() {
        return eachPage;
    }

    public void setEachPage(int eachPage) {
        this.eachPage = eachPage;
    }

    /**
     * Grows with every parsed page and is never cleared here; getMyArticleInfos returns this same
     * list.
     */
    private ArrayList<MyArticleInfo> myArticleInfos = new ArrayList<>();

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/artical/list?_key=%s&user_id=%d&start=%d&count=%d",
                HOST,
                WJSession.sharedWJSession().getKey(), userId, start, eachPage);
    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = json.getInt("status");
        if (status != 1) {
            return;
        }
        TableList tableList = new TableList();
        // The next getRequestURL uses this value; if the server answers 20 after the first page of
        // 20, the next request asks for start=20. A missing "start" gives 0, which returns to the
        // first page.
        start = json.optInt("start");
        int more = json.getInt("more");
        tableList.setHasMore(more == 0 ? false : true);
        Type listType = new TypeToken<List<MyArticleInfo>>() {
        }.getType();
        // getString throws JSONException if "articals" is absent, so nothing is set on the
        // response.
        List<MyArticleInfo> list = new Gson().fromJson(json.getString("articals"), listType);

        if (list.size() > 0) {
            tableList.getArrayList().addAll(list);
            myArticleInfos.addAll(list);
        }
        response.setData(tableList);
    }


    public void setUserId(long userId) {
        this.userId = userId;
    }
}
