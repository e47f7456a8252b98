/*
 * Fetches the current user's clubs page by page, saves the raw reply in the response cache under a
 * key built from the user id, and can rebuild the list from that cache. Paging uses start and
 * count, which default to 0 and 10 and are set before execute. parseResponse never advances start.
 * retry and reset maintain a counter that callers use to limit repeat attempts.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubInfo;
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
 * 取我的俱乐部列表
 */
public class ClubMyListRequest extends AsyncHttpRequest {

    /**
     * param 取数据起始位置
     */
    private int start;
    /**
     * param 每次获取的记录条数
     */
    private int count;

    /**
     * Starts at 0. Only retry and reset change it.
     */
    private int retryCount;
    private static final int MAX_RETRY = 3;

    public ClubMyListRequest() {
        super();
        this.start = 0;
        this.count = 10;
    }

    @Override
    public String getRequestURL() {
        // start is an int formatted with %s, which still prints it as a plain decimal.
        String szUrl = String.format(Locale.US, "%s/ba/club/home/list?_key=%s&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), start, count);
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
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

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            TableList tableList = new TableList();
            // Any nonzero "more" value means more pages exist.
            tableList.setHasMore(json.optInt("more") == 0 ? false : true);
            JSONArray jsonarray = json.optJSONArray("clubs");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = (JSONObject) jsonarray.opt(i);
                ClubInfo inf = new ClubInfo(obj);
                tableList.getArrayList().add(inf);
            }
            response.setData(tableList);

            // Each successful parse overwrites the same per-user entry, so the cache holds the
            // most recently parsed page whatever its start was. getBytes uses the platform
            // charset, which matches the new String(data) in loadCache.
            if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
                ResponseCache.shareInstance().saveToCache("ClubMyList" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
            }
        }
    }

    /**
     * Rebuilds clubs from the cached reply. If nothing is cached or parsing fails, it returns an
     * empty TableList. hasMore is never restored from the cache. Any exception is caught and
     * printed, and the clubs added before the failure are still returned.
     */
    public TableList loadCache() {
        TableList tableList = new TableList();
        try {

            byte[] data = ResponseCache.shareInstance().loadFromCache("ClubMyList" + WJSession.sharedWJSession().getUserid());
            if (data != null) {
                String response = new String(data);
                JSONTokener jsonParser = new JSONTokener(response);
                // The cast assumes the cached top-level value is an object. A ClassCastException
                // falls into the catch below.
                JSONObject base = (JSONObject) jsonParser.nextValue();
                JSONArray jsonarray = base.getJSONArray("clubs");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonarray.opt(i);
                    ClubInfo inf = new ClubInfo(obj);
                    tableList.getArrayList().add(inf);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }

    /**
     * The counter is incremented before the comparison. With MAX_RETRY 3, successive calls return
     * true, true, then false, so two retries are allowed. reset should be called after a success.
     */
    public boolean retry() {
        retryCount++;
        return retryCount < MAX_RETRY;
    }

    public void reset() {
        retryCount = 0;
    }
}
