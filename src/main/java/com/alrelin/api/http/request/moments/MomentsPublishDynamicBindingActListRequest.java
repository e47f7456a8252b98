/*
 * Fetches a page of recent activities that a new post can be bound to. The endpoint, moments or
 * article, depends on from. parseResponse turns the activities array into LatestMonthActInfo
 * items, advances start to the server's cursor, and caches a successful first page per user.
 * loadCache rebuilds the list from that cache. getApiVersion reports version 20 for this request.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.moments.LatestMonthActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 绑定最近1个月的活动列表
 */
public class MomentsPublishDynamicBindingActListRequest extends AsyncHttpRequest {
    public static final int FROM_MOMENT = 1;
    public static final int FROM_ARTICLE = 2;
    /**
     * Paging cursor; "0" or null means the first page. It is replaced by the server's value after
     * each successful parse.
     */
    public String start = "0";
    public int count = 10;
    /**
     * Chooses the endpoint; any value other than FROM_ARTICLE uses the moments endpoint.
     */
    private int from = FROM_MOMENT;

    @Override
    public String getRequestURL() {
        String dynamicStr;
        if (from == FROM_ARTICLE) {
            // Locale.US keeps the %d count in ASCII digits whatever the device locale.
            dynamicStr = String.format(Locale.US, "%s/ba/artical/relatedActivity/list?_key=%s&start=%s&count=%d",
                    HOST, WJSession.sharedWJSession().getKey(), start, count);
        } else {
            dynamicStr = String.format(Locale.US, "%s/ba/quan/dynamic/activity/list?_key=%s&start=%s&count=%d",
                    HOST, WJSession.sharedWJSession().getKey(), start, count);
        }
        return dynamicStr;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
        int status = response.getStatus();
        // Computed before start is overwritten below, so it reflects the page just requested.
        boolean firstPage = start == null || "0".equals(start);
        if (status == 1) {
            TableList tl = new TableList();
            start = jsons.optString("start");
            // Only a "more" value of exactly 1 marks another page; 0, 2 or a missing value all end
            // paging.
            tl.setHasMore(jsons.optInt("more") == 1 ? true : false);
            ArrayList<Object> arr = new ArrayList<>();
            JSONArray activities = jsons.optJSONArray("activities");

            // A missing activities array gives an empty list rather than an error.
            int length = activities == null ? 0 : activities.length();
            for (int i = 0; i < length; i++) {
                arr.add(new LatestMonthActInfo(activities.optJSONObject(i)));
            }
            tl.setArrayList(arr);
            response.setData(tl);
            // Only a successful first page (start null or "0") is saved, under one per-user key.
            if (firstPage && StringUtils.notEmpty(response.getResponseStr())) {
                ResponseCache.shareInstance().saveToCache("LatestMonthAct" + WJSession.sharedWJSession().getUserid(),
                        response.getResponseStr().getBytes());
            }
        }
    }

    /**
     * Returns the cached activities for the current user. If nothing is cached or the cached text
     * fails to parse, it returns an empty list, since every exception is caught. No hasMore flag
     * or cursor is restored.
     */
    public TableList loadCache() {
        TableList tl = new TableList();

        try {

            byte[] data = ResponseCache.shareInstance().loadFromCache("LatestMonthAct" + WJSession.sharedWJSession().getUserid());
            if (data != null) {
                String source = new String(data);
                JSONObject object;
                // A cached value that is not a JSON object throws here, and the catch below turns
                // that into an empty result.
                object = (JSONObject) new JSONTokener(source).nextValue();
                ArrayList<Object> arr = new ArrayList<>();
                JSONArray activities = object.optJSONArray("activities");

                int length = activities.length();
                for (int i = 0; i < length; i++) {
                    arr.add(new LatestMonthActInfo(activities.optJSONObject(i)));
                }
                tl.setArrayList(arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tl;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
