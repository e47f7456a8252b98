/*
 * Lists the applies of one group for the admin side, paging with a string cursor. getRequestURL
 * sends group_id, start and count. parseResponse builds an ActSignupUserInfo for each entry of
 * applys and sets them, with the more flag, in a TableList as the response data. It also replaces
 * start with the cursor the server returns, so calling again on the same object fetches the next
 * page.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ActSignupUserInfo;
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
 * 按照group_id 获取报名列表
 */
public class ActGroupUserListRequest extends AsyncHttpRequest {
    public long group_id;
    /**
     * Holds a server-issued cursor as text and is formatted with %s; while it is null, the query
     * carries the text null.
     */
    public String start;
    /**
     * Page size, 30 unless the caller changes it.
     */
    public int count = 30;


    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/apply_by_groupid/list?_key=%s&group_id=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(), group_id, start, count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            TableList result = new TableList();
            result.setHasMore(json.optInt("more", 0) == 1);
            // Overwritten before the list is built; a missing start key leaves an empty string.
            start = json.optString("start");
            ArrayList<ActSignupUserInfo> users = new ArrayList<ActSignupUserInfo>();
            JSONArray userJsons = json.optJSONArray("applys");
            // A missing applys array gives an empty list rather than an error.
            if (userJsons != null) {
                for (int i = 0, counts = userJsons.length(); i < counts; i++) {
                    JSONObject userObj = userJsons.optJSONObject(i);
                    users.add(new ActSignupUserInfo(userObj));
                }
            }
            result.setArrayList((ArrayList<Object>) (Object) users);
            response.setData(result);
        }
    }


}
