/*
 * Loads the home screen's sign-in tab one page at a time and caches the first page for each user.
 * Each parse splits the server's activities into two lists kept in step: activity infos go in the
 * TableList itself, and their detail lists go under the "child" extra. It then updates hasMore and
 * start from the reply, so the next call on this object fetches the next page. loadCache rebuilds
 * the same two-list shape from the cached activities text.
 */
package com.alrelin.api.http.request.sign;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sign.ActSignIndexListInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页活动签到Tab接口
 */

public class ActSignListFromIndexRequest extends AsyncHttpRequest {

    public int hasMore ;
    /**
     * A start of 0 means the first page, and only that page is written to the cache.
     */
    public int start = 0;
    public int count = 8;

    public boolean isLoadFromCache ;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/index/list")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("start", start)
                .addQueryParameter("count", count)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() != 1) return;
        Type type = new TypeToken<List<ActSignIndexListInfo>>(){}.getType();
        List<ActSignIndexListInfo> list = JSON.toArrayList(res.optString("activities"), type);
        TableList mTableList = new TableList();
        List detailInfos = new ArrayList<>();
        for (ActSignIndexListInfo info : list){
            mTableList.getArrayList().add(info.mActivityInfo);
            detailInfos.add(info.mActivityDetailInfos);
        }
        mTableList.putExtData("child",detailInfos);
        mTableList.setHasMore(res.optInt("more") == 1);
        // hasMore is logged before it is updated below, so this line shows the value from the
        // previous page.
        KLog.v("ActSign", "start= " + start + "   more= " + hasMore);
        response.setData(mTableList);
        // Only a first-page reply with a non-empty activities string is cached, keyed by the
        // current user id so each user has a separate entry.
        if (start == 0 && StringUtils.notEmpty(res.optString("activities"))) {
            ResponseCache.shareInstance().saveToCache("IndexActSign" + WJSession.sharedWJSession().getUserid(), res.optString("activities").getBytes());
        }
        hasMore = res.optInt("more");
        // The server's start replaces the caller's, ready for the next page request.
        start = res.optInt("start");
    }

    public TableList loadCache() {
        // Marks this object as having served cached data.
        isLoadFromCache = true;
        TableList mTableList = new TableList();
        List detailInfos = new ArrayList<>();
        // The "child" list is attached before filling, so callers find it even when the cache
        // cannot be read.
        mTableList.putExtData("child",detailInfos);

        List<ActSignIndexListInfo> list = null;
        try {
            byte[] cacheBytes = ResponseCache.shareInstance().loadFromCache("IndexActSign" + WJSession.sharedWJSession().getUserid());
            Type type = new TypeToken<List<ActSignIndexListInfo>>(){}.getType();
            list = cacheBytes != null ? JSON.toArrayList(new String(cacheBytes), type) : null;

            for (ActSignIndexListInfo info : list){
                mTableList.getArrayList().add(info.mActivityInfo);
                detailInfos.add(info.mActivityDetailInfos);
            }

        } catch (Exception e) {
            // Any failure while reading or parsing, including a null list when nothing is cached,
            // is printed, and the table built so far is returned.
            e.printStackTrace();
        }
        return mTableList;
    }
}
