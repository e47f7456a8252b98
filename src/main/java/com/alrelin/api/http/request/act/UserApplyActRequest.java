/*
 * Fetches one page of activities tied to a given user from the apply_by_user admin endpoint,
 * paging with a string cursor start and a page size count. parseResponse turns the "activities"
 * array into MyManagerActInfo items inside a TableList and records whether more pages exist. It
 * then replaces start with the server's next cursor, so the same instance can request the
 * following page. A successful first page is also stored in ResponseCache, and loadCache rebuilds
 * a list from that stored JSON.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.MyManagerActInfo;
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

public class UserApplyActRequest extends AsyncHttpRequest{
    private String start;
    private int count;
    private long user_id;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,"%s/ba/activity/admin/apply_by_user?_key=%s&user_id=%d&start=%s&count=%d",HOST, WJSession.sharedWJSession().getKey(), user_id, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // Captured before start is overwritten below, because the server's new cursor would
        // otherwise hide that this was the first page.
        boolean firstPage = "0".equals(start);
        if (response.getStatus() == 1) {
            TableList tableList = new TableList();
            tableList.setHasMore(object.optInt("more",0) == 1);
            // Advances the cursor for the next call; optString yields "" when the key is absent.
            start = object.optString("start");

            ArrayList<Object> array = new ArrayList<Object>();
            JSONArray jsonArray = object.optJSONArray("activities");

            // A missing "activities" array leaves an empty list instead of failing.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject opt = jsonArray.optJSONObject(i);
                array.add(new MyManagerActInfo(opt));
            }
            tableList.setArrayList(array);

            response.setData(tableList);
        }

        // Only a successful first page (start "0") is saved, under one key.
        if(response.getStatus() == 1 && firstPage && StringUtils.notEmpty(response.getResponseStr())){
            ResponseCache.shareInstance().saveToCache("userSignupAct"+user_id, response.getResponseStr().getBytes());
        }
    }

    public TableList loadCache() {
        TableList tableList = new TableList();
        try {
            // The key uses the session's user id rather than user_id, so it only finds an entry
            // written while user_id equalled the logged-in user.
            byte[] resp_data = ResponseCache.shareInstance().loadFromCache("userSignupAct"+ WJSession.sharedWJSession().getUserid());
            if (resp_data != null) {
                String jsonStr = new String(resp_data);
                JSONObject json = (JSONObject) new JSONTokener(jsonStr).nextValue();
                JSONArray jsonArray = json.getJSONArray("activities");
                // Unlike parseResponse, this requires "activities" to exist. A missing array
                // throws JSONException, which the catch turns into an empty list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = (JSONObject) jsonArray.opt(i);
                    MyManagerActInfo managerInfo = new MyManagerActInfo(object);
                    tableList.getArrayList().add(managerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null. On a missing entry or any parse error the list is empty and hasMore keeps
        // TableList's default.
        return tableList;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setUserId(long id) {
        this.user_id = id;
    }
}
