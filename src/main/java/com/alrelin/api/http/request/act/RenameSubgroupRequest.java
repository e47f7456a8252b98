/*
 * Renames a group. The group id and the session key travel in the query, and the new name is the
 * only posted value. Run both setters before sending, because the id defaults to 0 and the name to
 * null.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RenameSubgroupRequest extends AsyncHttpRequest {


    public RenameSubgroupRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        // The name is posted rather than placed in the URL, so it never passes through %s
        // formatting.
        requestPostValue.put("group_name", group_name);
    }

    private long group_id;

    private String group_name;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/group/rename?_key=%s&group_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), group_id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
