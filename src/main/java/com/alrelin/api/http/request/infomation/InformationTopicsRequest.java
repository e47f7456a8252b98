/*
 * Loads the paged list of topic columns and caches the first page per user under "InfoTopicsInfo_"
 * plus the user id. parseResponse decides whether the page is the first before parsing, because
 * parsing replaces start with the server's next cursor. loadCache reparses the cached columns on
 * its own and records a column count on the request.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.infomation.InfoTopicsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 专题列表请求
 */
public class InformationTopicsRequest extends AsyncHttpRequest {

    public String start = "";
    public int count = 10;
    public int columnCount;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/info/column/list?_key=%s&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
        // This is computed before parsing because start is overwritten below; for example, start
        // "" gives true, but after a reply carrying "20" the same test would give false.
        boolean firstPage = !StringUtils.notEmpty(start);
        if (response.getStatus() == 1) {
            TableList tableList = new TableList();
            /** 解析专题信息 */
            JSONArray jsonArray = obj.optJSONArray("columns");
            if (jsonArray != null) {
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject objArticals = jsonArray.optJSONObject(k);
                    InfoTopicsInfo articalsInfo = new InfoTopicsInfo(objArticals);
                    tableList.getArrayList().add(articalsInfo);
                }
            }

            tableList.setHasMore(obj.optInt("more") == 1);
            // A reply without start resets the cursor to "0", which is non-empty and so no longer
            // counts as a first page.
            this.start = obj.optString("start", "0");
            response.setData(tableList);
        }
        // Only a successful first page is cached, under one per-user key.
        if (response.getStatus() == 1 && firstPage && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("InfoTopicsInfo_" + WJSession.sharedWJSession().getUserid(),
                    response.getResponseStr().getBytes());
        }
    }

    /**
     * 加载缓存
     */
    public TableList loadCache() {
        TableList tableList = new TableList();
        try {
            // The key includes the current user id, so a different signed-in user reads a
            // different cache entry.
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("InfoTopicsInfo_" + WJSession.sharedWJSession().getUserid());
            if (bytes == null) return tableList;

            String jsonStr = new String(bytes);

            Object json = new JSONTokener(jsonStr).nextValue();
            if (json == null) return tableList;
            JSONObject obj = (JSONObject) json;

            /** 解析专题信息 */
            JSONArray jsonArray = obj.optJSONArray("columns");
            // Without a columns array the result is empty and hasMore stays at its default.
            if (jsonArray == null) return tableList;
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject objArticals = jsonArray.optJSONObject(k);
                InfoTopicsInfo articalsInfo = new InfoTopicsInfo(objArticals);
                // This is overwritten for each item, so after the loop it holds the last column's
                // count; with no columns it keeps its earlier value.
                this.columnCount = articalsInfo.columnCount;
                tableList.getArrayList().add(articalsInfo);
                // This is set inside the loop, so an empty columns array leaves hasMore at its
                // default.
                tableList.setHasMore(obj.optInt("more") == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }

}
