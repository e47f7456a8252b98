/*
 * Fetches one topic column's detail page by column id with start and count paging, and wraps the
 * reply in a TopicsDetailInfo. Every successful reply is cached per column and user. loadCache
 * reads that entry back by id and returns null when nothing is cached or parsing fails, unlike the
 * list requests, which return an empty list.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.infomation.TopicsDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 专题详情请求
 */
public class TopicsDetailInfoRequest extends AsyncHttpRequest {

    public long column_id;
    public String start = "0";
    public int count = 10;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/info/column/detail?_key=%s&column_id=%d&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), column_id, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
        if (response.getStatus() == 1) {
            TopicsDetailInfo topicsDetailInfo = new TopicsDetailInfo(obj);
            // A reply without start resets the cursor to "0".
            this.start = obj.optString("start", "0");
            response.setData(topicsDetailInfo);
        }
        // Every successful page is saved under the same column-and-user key, so the cache holds
        // whichever page loaded last, not only the first.
        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            // Key example: column 7 and user 3 give "TopicsDetailInfo7_3", with no separator
            // between the prefix and the column id.
            ResponseCache.shareInstance().saveToCache("TopicsDetailInfo" + column_id + "_" + WJSession.sharedWJSession().getUserid(),
                    response.getResponseStr().getBytes());
        }
    }

    /**
     * 加载缓存
     */
    public TopicsDetailInfo loadCache(long id) {
        TopicsDetailInfo topicsDetailInfo = null;
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("TopicsDetailInfo" + id + "_" + WJSession.sharedWJSession().getUserid());
            if (bytes == null) return topicsDetailInfo;

            String jsonStr = new String(bytes);

            Object json = new JSONTokener(jsonStr).nextValue();
            if (json == null) return topicsDetailInfo;
            // A cached value that is not a JSON object throws ClassCastException, which is caught
            // below, so the method returns null.
            JSONObject obj = (JSONObject) json;
            topicsDetailInfo = new TopicsDetailInfo(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topicsDetailInfo;
    }

}
