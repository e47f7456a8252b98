/*
 * Loads the detail of one apply entry for the admin side, keyed by both apply_id and activity_id
 * in the query. On status 1, the whole reply becomes an ApplyDetailInfo built with the extra
 * argument 1 and is set as the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActEditApplyDetailRequest extends AsyncHttpRequest {
    /**
     * Both ids stay 0 until their setters are called, and 0 is then sent.
     */
    private long apply_id;
    private long activity_id;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/apply/detail?_key=%s&apply_id=%d&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), apply_id, activity_id);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            // ActAddApplyDetailRequest builds the same type from its own reply with 2 instead, so
            // both requests share one data class.
            ApplyDetailInfo info = new ApplyDetailInfo(json, 1);
            response.setData(info);
        }
    }


    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }
}
