/*
 * Fetches an activity's base info for the admin side, using the id set through setActivityId in
 * the query. On status 1, the nested activity object of the reply becomes an ActBaseInfoInfo,
 * which is set as the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActBaseInfoRequest extends AsyncHttpRequest {
    private long activity_id;
    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/detail?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            // optJSONObject returns null when activity is missing or is not an object, and
            // ActBaseInfoInfo then receives that null.
            ActBaseInfoInfo info = new ActBaseInfoInfo(json.optJSONObject("activity"));
            response.setData(info);
        }
    }

    /**
     * Takes an int and widens it into the long field, so ids beyond the int range cannot be set
     * through this method.
     */
    public void setActivityId(int actId) {
        activity_id = actId;
    }
    @Override
    public String getApiVersion() {
        return "20";
    }
}
