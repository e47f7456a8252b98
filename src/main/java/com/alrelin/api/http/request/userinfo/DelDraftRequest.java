/*
 * Deletes one saved activity model, identified by a data type and an activity id that are both
 * fixed at construction. All the input travels in the query string, and the reply is not parsed.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DelDraftRequest extends AsyncHttpRequest {

    public int data_type;
    public long activity_id;

    public DelDraftRequest(int data_type, long activity_id) {
        this.data_type = data_type;
        this.activity_id = activity_id;
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%s/ba/activity/model/delete?_key=%s&data_type=%d&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), data_type, activity_id);
    }

    /**
     * Left empty, so the response never carries data and callers can only check its status.
     */
    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

    }
}
