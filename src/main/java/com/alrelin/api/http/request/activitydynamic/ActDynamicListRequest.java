/*
 * Fetches one page of dynamics for an activity, using act_id, a string paging token start, and
 * count. On status 1, parseResponse wraps each element of the "actDynamics" array in an
 * ActDynamicInfo, puts them in a TableList, and stores that as the response data. It also
 * overwrites start with the token returned by the server. Repeated execute calls on the same
 * instance therefore move forward page by page, and a caller must set start again to go back to
 * the first page.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.activitydynamic.ActDynamicInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取行party态列表
 */
public class ActDynamicListRequest extends AsyncHttpRequest{

    /* 活动Id  param  */
    private long act_id;
    /* 分页标示  param  */
    private String start;
    /* 每页数量  param  */
    private int count;

    @Override
    public String getRequestURL() {
        // start is a String formatted with %s, so a start that was never set appears as "null" in
        // the URL.
        String szUrl = String.format(Locale.US, "%s/ba/act/dynamic/list?_key=%s&act_id=%d&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), act_id, start, count);
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void setRequestPostValue(Map<String,String> params){
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        JSONArray jsonArr;
        int len;
        if (response.getStatus() == 1) {
            TableList tabList = new TableList();
            // Only a "more" value of exactly 1 means more pages exist. A missing key gives 0 from
            // optInt, which means no more pages.
            tabList.setHasMore(json.optInt("more") == 1 ? true : false);
            // The server's token replaces start for the next call. When the key is absent, the
            // default "0" is used, which points back at the first page.
            start = json.optString("start", "0");
            ArrayList<Object> arrayList = new ArrayList<Object>();
            jsonArr = json.optJSONArray("actDynamics");
            len = jsonArr.length();
            for (int i = 0; i < len; i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to the constructor unchanged.
                arrayList.add(new ActDynamicInfo(jsonArr.optJSONObject(i)));
            }
            tabList.setArrayList(arrayList);
            response.setData(tabList);
        }
    }


    public long getAct_id() {
        return act_id;
    }

    public void setAct_id(long act_id) {
        this.act_id = act_id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
