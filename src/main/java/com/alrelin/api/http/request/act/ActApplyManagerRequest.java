/*
 * Loads one page of an activity's apply list for the admin side. The public fields activity_id,
 * start and count go into the query with the session key. On status 1, the whole reply and the
 * costAct flag are handed to ActApplyManagerData, which becomes the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名名单
 */
public class ActApplyManagerRequest extends AsyncHttpRequest {
    public long activity_id = 0;
    public int start = 0;
    /**
     * Page size defaults to 20, so a fresh object sends start=0&count=20.
     */
    public int count = 20;
    /**
     * Never sent to the server; it only goes into the ActApplyManagerData constructor along with
     * the reply.
     */
    public boolean costAct = false;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/apply/list_all?_key=%s&activity_id=%d&start=%d&count=%d", AsyncHttpRequest.HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            ActApplyManagerData result = new ActApplyManagerData(costAct, json);
            response.setData(result);
        }
    }
}
