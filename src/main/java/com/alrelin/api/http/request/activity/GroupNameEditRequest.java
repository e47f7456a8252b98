/*
 * Renames a group card. The session key goes in the URL, and the group id and new name are sent as
 * POST fields. parseResponse sets no data, so callers learn the outcome only from the response
 * status.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameEditRequest extends AsyncHttpRequest {
    public long mGroupId;
    public String mGroupName;


    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        // String.valueOf gives the decimal form of the long id.
        dic.put("group_id", String.valueOf(mGroupId));
        dic.put("name", mGroupName);
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/group/card/update?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }


    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {

    }


    @Override
    public String getApiVersion() {
        return "20";
    }
}
