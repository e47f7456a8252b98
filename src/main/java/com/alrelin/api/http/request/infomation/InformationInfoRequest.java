/*
 * Loads a paged article list for one type and keeps the first page's raw reply in ResponseCache
 * under "Infomation_" plus the type, so a TableList can be rebuilt later. parseResponse and
 * loadCache share parseJSON. parseJSON puts articles in the main list and header images from the
 * top entries in the second list, sets hasMore and moves the start cursor. Because parseJSON
 * overwrites start, loading the cache also changes the cursor the next request sends.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.infomation.InfoPageHeaderView;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 文章列表请求
 */
public class InformationInfoRequest extends AsyncHttpRequest {

    public String start = "0";
    public int count = 20;
    public int type;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/info/list?_key=%s&type=%d&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), type, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
        if (response.getStatus() == 1) {
            if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
                // Only the first page (start "0") is cached, and not when the request type is -1;
                // since later pages would use the same key, caching them would replace the
                // first-page snapshot.
                if ("0".equals(start) && this.getRequestType() != -1)
                    ResponseCache.shareInstance().saveToCache("Infomation_" + this.type, response.getResponseStr().getBytes());
            }
            TableList tableList = new TableList();
            parseJSON(tableList, obj);
            response.setData(tableList);
        }
    }

    /**
     * 解析JOSN
     */
    public void parseJSON(TableList tableList, JSONObject obj) {
        if (obj == null) return;

        JSONArray jsonArray = obj.optJSONArray("articals");
        // A reply with no articals array yields an empty list and leaves hasMore and start
        // unchanged.
        if (jsonArray == null) return;

        /** 解析文章列表 */
        for (int k = 0; k < jsonArray.length(); k++) {
            JSONObject objArticals = jsonArray.optJSONObject(k);
            InfomationInfo articalsInfo = new InfomationInfo(objArticals);
            tableList.getArrayList().add(articalsInfo);
        }

        jsonArray = obj.optJSONArray("top");
        if (jsonArray != null) {
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject objArticals = jsonArray.optJSONObject(k);
                InfomationInfo articalsInfo = new InfomationInfo(objArticals);
                // Each top entry is reduced to cover, title, an empty string, article id and
                // article URL for the page header.
                tableList.getArrayList2().add(
                        new InfoPageHeaderView.ImageInfo(articalsInfo.cover, articalsInfo.title, "", articalsInfo.articalId, articalsInfo.articalUrl));
            }
        }

        tableList.setHasMore(obj.optInt("more") == 1);
        // A reply without start sets the cursor to null, which String.format then sends as the
        // text "null".
        this.start = obj.optString("start", null);
    }

    /**
     * 加载缓存
     */
    public TableList loadCache(int type) {
        TableList tableList = new TableList();
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("Infomation_" + type);
            // A missing cache entry returns an empty TableList, and any parse failure is caught
            // below with the same empty-or-partial result.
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
