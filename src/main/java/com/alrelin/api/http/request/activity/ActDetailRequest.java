/*
 * Fetches the full details of one activity. load_model travels in the query string and the
 * activity id as a POST field. A status of 1 makes the response carry an ActivityDetailInfo built
 * from the whole reply object.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDetailRequest extends AsyncHttpRequest {
    private int activityId;
    /**
     * Public field read by getRequestURL; callers assign it directly, and the default 0 is sent
     * when they don't.
     */
    public int load_model = 0;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/detail?_key=%s&load_model=%d", HOST, WJSession.sharedWJSession().getKey(), load_model);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // Any other status leaves the response data unset, and getInt throws if "status" is
        // absent.
        if (object.getInt("status") == 1) {
            response.setData(new ActivityDetailInfo(object));
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        dic.put("activity_id", activityId + "");
    }
}
