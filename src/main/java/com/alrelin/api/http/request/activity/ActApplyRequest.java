/*
 * Submits an application to an activity. The session key goes in the URL, while the activity id
 * and an opaque data string are sent as POST fields. On success the response carries only the
 * integer status 1.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApplyRequest extends AsyncHttpRequest {
    private int activityId;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public String getRequestURL() {
        // The only placeholders are %s, so the default locale does not change the output.
        return String.format(Locale.getDefault(), "%s/ba/activity/apply?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // getInt throws JSONException if "status" is missing, unlike the optInt reads in the list
        // requests.
        if (object.getInt("status") == 1) {
            response.setData(object.getInt("status"));
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        // Appending "" turns the int id into its decimal string.
        dic.put("activity_id", activityId + "");
        dic.put("data", data);
    }
}
