/*
 * Loads articles filtered by filter_type page by page, caching the first page's raw reply under
 * "ArticleFilterBy_" plus the filter type and rebuilding a TableList from that cache on demand.
 * parseResponse and loadCache both go through parseJSON. parseJSON appends InfoArticleInfo items,
 * logs the reply JSON, replaces start with the server's cursor and sets hasMore. Here an empty or
 * null start marks the first page, unlike the "0" used by the article list request.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.infomation.InfoArticleInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 文章类别详情请求
 */
public class InformationNoteRequest extends AsyncHttpRequest {

    public String start = "";
    public int filter_type = 4;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/artical/filter_list?_key=%s&filter_type=%d&start=%s",
                HOST, WJSession.sharedWJSession().getKey(), filter_type, start);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
        if (response.getStatus() == 1) {
            if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
                // A null or empty start is the first-page test, so only that reply is stored.
                if (this.start == null || this.start.isEmpty())
                    ResponseCache.shareInstance().saveToCache("ArticleFilterBy_" + this.filter_type, response.getResponseStr().getBytes());
            }
            TableList tableList = new TableList();
            parseJSON(tableList, obj);

            response.setData(tableList);
        }
    }

    private void parseJSON(TableList tableList, JSONObject obj) throws JSONException {
        JSONArray jsonArray = obj.optJSONArray("articals");
        // Logs the whole reply object each time a page or the cache is parsed.
        KLog.json(obj.toString());
        for (int k = 0; k < jsonArray.length(); k++) {
            JSONObject objArticals = jsonArray.optJSONObject(k);
            InfoArticleInfo articalsInfo = new InfoArticleInfo(objArticals);
            tableList.getArrayList().add(articalsInfo);
        }

        // A missing start becomes null, which the next call again treats as a first page for
        // caching.
        this.start = obj.optString("start", null);
        tableList.setHasMore(obj.optInt("more") == 1);
    }

    /**
     * 加载缓存
     */
    public TableList loadCache(int type) {
        TableList tableList = new TableList();
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("ArticleFilterBy_" + type);
            if (bytes == null) return tableList;

            String jsonStr = new String(bytes);

            Object json = new JSONTokener(jsonStr).nextValue();
            if (json == null) return tableList;
            JSONObject obj = (JSONObject) json;
            parseJSON(tableList, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }

}
