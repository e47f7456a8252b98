/*
 * Leaves a group by posting the session key and the group id to the quit endpoint, using API
 * version "20". The URL carries only the host and path, and the reply is not parsed.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupExitRequest extends AsyncHttpRequest {
    private long group_id;
    private int type = 1;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(),
                "%s/ba/group/user/quit",
                HOST);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody)
            throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("_key", WJSession.sharedWJSession().getKey());
        // group_id defaults to 0, so setGroup_id must be called first for the request to name a
        // group.
        params.put("group_id", String.valueOf(group_id));
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
