/*
 * Fetches the subscribed column list page by page. An empty start marks the first page.
 * parseResponse turns each "columns" entry into an InfoTopicsInfo, sets hasMore, and advances
 * start from the response. Only a successful first page is cached, under "InfoTopicsInfo_" plus
 * the current user id. loadCache rebuilds a TableList from that cache, sets columnCount from the
 * entries, and leaves start as it is.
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

/** 获取订阅列表请求 */
public class InfomationTopicsRequest extends AsyncHttpRequest {

    /**
     * Here the first page is marked by "", while the article request uses null.
     */
    public String start = "";
    public int count = 10;

    /**
     * Filled only by loadCache, where it ends up holding the columnCount of the last cached entry,
     * or keeps its old value when no entries are cached.
     */
    public int columnCount;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,  "%s/ba/info/column/list?_key=%s&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(), start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        boolean firstPage = !StringUtils.notEmpty(start);
        if(response.getStatus() == 1)
        {
            TableList tableList = new TableList();

            JSONArray columns = json.optJSONArray("columns");
            if(columns != null)
            {
                for (int i = 0; i < columns.length(); i++) {
                    JSONObject jsonObject = columns.optJSONObject(i);
                    InfoTopicsInfo info = new InfoTopicsInfo(jsonObject);
                    tableList.getArrayList().add(info);
                }
            }

            int has = json.optInt("more");
            boolean hasMore = false;
            if (has == 1) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            tableList.setHasMore(hasMore);
            // When "start" is absent it becomes "0", which is non-empty, so later pages are
            // neither treated as first nor cached.
            start = json.optString("start", "0");

            response.setData(tableList);
        }

        //请求成功时 按用户缓存数据
        if(response.getStatus() == 1 && firstPage && StringUtils.notEmpty(response.getResponseStr()))
        {
            // Only a successful first page is saved, under one key for the current user id.
            ResponseCache.shareInstance().saveToCache("InfoTopicsInfo_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }


    /**
     * 加载本地缓存
     * @return 缓存中的订阅集合
     */
    public  TableList loadCache()
    {
        TableList tableList = new TableList();

        try {
            // The user id is read when loading, so after the user changes, the new user's cache
            // entry is read.
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("InfoTopicsInfo_" + WJSession.sharedWJSession().getUserid());
            if (bytes != null) {
                String response = new String(bytes);
                JSONTokener jsonParser = new JSONTokener(response);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                if(jsonObject != null)
                {
                    JSONArray columns = jsonObject.optJSONArray("columns");
                    if (columns != null) {
                        for (int i = 0; i < columns.length(); i++) {
                            JSONObject jObj = columns.optJSONObject(i);
                            InfoTopicsInfo info = new InfoTopicsInfo(jObj);
                            columnCount = info.columnCount;
                            tableList.getArrayList().add(info);

                            // hasMore is set inside the loop, so a cached empty "columns" array
                            // leaves it at the TableList's default.
                            int has = jsonObject.optInt("more");
                            boolean hasMore = false;
                            if (has == 1) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            tableList.setHasMore(hasMore);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure, whatever entries were added before the error are still returned.
            e.printStackTrace();
        }

        return tableList;
    }

}
