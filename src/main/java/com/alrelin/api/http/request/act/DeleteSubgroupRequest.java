/*
 * Builds a request to the admin group delete endpoint. The shared session key and the id given to
 * setGroup_id go into the query string, nothing is posted, and the reply body is not read. Call
 * setGroup_id before the URL is built, since the id starts at 0.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSubgroupRequest extends AsyncHttpRequest {


    public DeleteSubgroupRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
    }

    private long group_id;
    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/group/delete?_key=%s&group_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), group_id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
