/*
 * Fetches pages of activities a user has created from create_by_user, paging by a string cursor
 * start and a count. parseResponse fills a TableList of MyManagerActInfo, sets hasMore from
 * "more", and stores the server's next cursor back into start for the following call. Unlike the
 * apply and manage requests, nothing is cached.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.MyManagerActInfo;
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

public class UserPublishActRequest extends AsyncHttpRequest{
    private String start;
    private int count;
    private long user_id;

    @Override
    public String getRequestURL() {
        // Every parameter travels in the query string; setRequestPostValue adds nothing.
        return String.format(Locale.US,"%s/ba/activity/admin/create_by_user?_key=%s&user_id=%d&start=%s&count=%d",HOST, WJSession.sharedWJSession().getKey(), user_id, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        if (response.getStatus() == 1) {
            TableList tableList = new TableList();
            tableList.setHasMore(object.optInt("more",0) == 1);
            // The cursor is overwritten only on success, so a failed page can be retried with the
            // same start.
            start = object.optString("start");

            ArrayList<Object> array = new ArrayList<Object>();
            JSONArray jsonArray = object.optJSONArray("activities");

            // A null "activities" array yields an empty page with hasMore taken from "more".
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject opt = jsonArray.optJSONObject(i);
                array.add(new MyManagerActInfo(opt));
            }
            tableList.setArrayList(array);

            response.setData(tableList);
        }
    }


    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {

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
