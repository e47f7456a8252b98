/*
 * Loads the moments feed in pages of count items from offset start and parses it into a TableList
 * of MultiBaseBean entries. Each successful reply moves start to the server's value and sets the
 * list's more flag; the first page, start 0, is also cached in full per user_id. parseJson is
 * shared by the network path and loadFromCache, so both fill personalWallPic and medal and apply
 * the same filtering. An empty first page yields one placeholder entry. user_id only names the
 * cache entry, since the URL sends just the key, start and count.
 */
package com.alrelin.api.http.request.moments;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.ContentTypeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.MomentAdapterUtils;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Function ：圈子动态列表
 */
public class MomentsListRequest extends AsyncHttpRequest {
    public int start = 0; // 起始页
    public int count = 20;// 每页默认大小
    public long user_id;
    public boolean hasMore;
    public String medal;
    public String personalWallPic;

    /**
     * The constructor overwrites both field defaults, so callers always choose the offset and page
     * size.
     */
    public MomentsListRequest(long user_id, int start, int count) {
        this.user_id = user_id;
        this.start = start;
        this.count = count;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/quan/dynamic/list?_key=%s&start=%d&count=%d", HOST,
                WJSession.sharedWJSession().getKey(), start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = response.getStatus();
        if (status != 1)
            return;

        // The whole raw reply is cached, not just the list, so loadFromCache can run parseJson on
        // it again.
        if (StringUtils.notEmpty(response.getResponseStr()) && start == 0) {
            ResponseCache.shareInstance().saveToCache("MomentList_" + user_id, response.getResponseStr().getBytes());
        }

        TableList tList = new TableList();
        parseJson(json, tList);
        // parseJson runs before start is overwritten, because its placeholder branch checks start
        // == 0 for the page just requested.
        start = json.optInt("start");
        // optInt gives 0 for a missing more, which ends paging.
        tList.setHasMore(json.optInt("more") != 0);
        response.setData(tList);
    }

    private void parseJson(JSONObject json, TableList tList) {
        personalWallPic = json.optString("wallPaperCus");

        JSONObject user = json.optJSONObject("user");
        // Without a user object, medal becomes an empty string rather than null.
        medal = user != null ? user.optString("medal") : "";

        String dynamicsStr = json.optString("dynamics");
        ArrayList<MultiBaseBean> oList = JSON.toArrayList(dynamicsStr, new TypeToken<ArrayList<MultiBaseBean>>() {
        }.getType());
        if (oList != null && oList.size() > 0) {
            ArrayList<Object> contentList = tList.getArrayList();
            for (MultiBaseBean contentType : oList) {
                // Entries without a contentType are dropped before the adapter check.
                if (contentType.contentType == null) {
                    continue;
                }

                boolean shouldAdd = MomentAdapterUtils.setMultiAdapterType(contentType.contentType);
                // Here 0 means there is no transfer id, so the entry's own dynamicID is copied in;
                // for example, dynamicID 42 with transferDynamicID 0 ends with both set to 42.
                // This runs even for entries the adapter check rejects.
                if (contentType.transferDynamicID == 0){
                    contentType.transferDynamicID = contentType.dynamicID;
                }
                if (shouldAdd){
                    contentList.add(contentType);
                }
            }
        } else if (start == 0) {
            // 第一页无数据时添加一个占位条目
            MultiBaseBean contentType = new MultiBaseBean();
            ContentTypeInfo cts = new ContentTypeInfo();
            // The placeholder gets ctype 6 and an empty ContentInfo, and is added only if
            // setMultiAdapterType accepts that type.
            cts.ctype = 6;
            contentType.contentType = cts;
            contentType.contentType.contentInfo = new ContentInfo();
            boolean shouldAdd = MomentAdapterUtils.setMultiAdapterType(cts);
            if (shouldAdd){
                tList.getArrayList().add(contentType);
            }
        }
    }

    /**
     * Reads the cached first page for the given user_id, which may differ from the request's own
     * field, and overwrites personalWallPic and medal from it. The placeholder branch still
     * depends on the request's current start. Any read or parse error is printed, and the method
     * returns whatever was collected before the error.
     */
    public TableList loadFromCache(long user_id) {
        TableList tList = new TableList();
        try {
            byte[] respData;
            respData = ResponseCache.shareInstance().loadFromCache("MomentList_" + user_id);
            if (respData != null) {
                String strResp = new String(respData);
                // The cast fails with ClassCastException, caught below, when the cache holds
                // something other than a JSON object.
                JSONObject json = (JSONObject) new JSONTokener(strResp).nextValue();
                parseJson(json, tList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tList;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
