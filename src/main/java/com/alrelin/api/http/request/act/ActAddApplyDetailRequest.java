/*
 * Fetches the apply base detail of one activity for the admin side. The caller sets activity_id,
 * and getRequestURL puts it with the session key into the query. On status 1, parseResponse wraps
 * the whole reply in an ApplyDetailInfo built with the extra argument 2 and stores it as the
 * response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActAddApplyDetailRequest extends AsyncHttpRequest {
    /**
     * Stays 0 until setActivity_id is called, and 0 is then sent as activity_id.
     */
    private long activity_id;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/apply/base/detail?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    /**
     * This override adds no post values, so the activity travels only in the query string.
     */
    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            ApplyDetailInfo info = new ApplyDetailInfo(json, 2);
            response.setData(info);
        }
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
