/*
 * Pages through the user's favourites of one favourite_type, using a server-issued start cursor.
 * Each parse writes the next cursor and the more flag back onto the request, so reusing one
 * instance fetches successive pages. The first page, sent with a null start, has its articals
 * array cached per user and type, and loadCache rebuilds a list from that cache.
 */
package com.alrelin.api.http.request.moments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.common.CollectionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 收藏夹列表
 */
public class CollectionRequest extends AsyncHttpRequest {
    public int count = 20; // 每页默认大小
    public String start; // 起始页
    public boolean hasmore = false;
    //收藏类型
    public int favourite_type;

    @Override
    public String getRequestURL() {
        // A null start is formatted as the text null. Locale.US keeps the %d values in ASCII
        // digits.
        return String.format(Locale.US, "%s/ba/favourite/list?_key=%s&favourite_type=%d&start=%s&count=%d", HOST,
                WJSession.sharedWJSession().getKey(),favourite_type, start,
                count );
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = json.getInt("status");
        if (status != 1)
            return;

        // The cache key joins the prefix, user id and type with no separator; for example, user 12
        // and type 3 give collection123.
        if (start == null && StringUtils.notEmpty(response.getResponseStr())){
            // 第一页的，缓存数据
            ResponseCache.shareInstance().saveToCache("collection" + WJSession.sharedWJSession().getUserid() + favourite_type, json.getString("articals").getBytes());
        }

        TableList tList = new TableList();
        hasmore = json.getInt("more") != 0;

        // optString returns an empty string when start is absent. Once set, start is never null
        // again, so later pages skip caching.
        start = json.optString("start");
        tList.setHasMore(hasmore);

        String strMoments = json.getString("articals");
        List<CollectionInfo> oList = new Gson().fromJson(strMoments, new TypeToken<List<CollectionInfo>>() {
        }.getType());
        // An empty array leaves the TableList empty, but hasMore is still set from more.
        if (oList.size() > 0) {
            tList.getArrayList().addAll(oList);
        }
        response.setData(tList);

    }

    /**
     * Any failure while reading or decoding the cache is caught and printed, and the method
     * returns whatever was collected, which is an empty list if the failure came first.
     */
    public TableList loadCache() {
        TableList tList = new TableList();
        try {
            byte[] respData;
            respData = ResponseCache.shareInstance().loadFromCache("collection" + WJSession.sharedWJSession().getUserid() + favourite_type);
            if (respData != null) {
                String strResp = new String(respData);
                List<CollectionInfo> oList = new Gson().fromJson(strResp, new TypeToken<List<CollectionInfo>>() {
                }.getType());
                if (oList.size() > 0) {
                    tList.getArrayList().addAll(oList);
                    oList.addAll(oList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tList;
    }

}
