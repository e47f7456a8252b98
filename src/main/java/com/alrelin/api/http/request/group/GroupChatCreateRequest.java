/*
 * Posts member ids to the group member add endpoint, and also sends the group id when a positive
 * one is set. Otherwise only the user ids go out. When the status is 1, the reply's "GID" becomes
 * the response data as a Long.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建群，直接设置好
 */
public class GroupChatCreateRequest extends AsyncHttpRequest {
    private String user_ids;// 群成员的id，多个,开
    private long group_id;// 群id

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(),
                "%s/ba/group/common/member/add?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody)
            throws JSONException {
        if (response.getStatus() == 1) {
            // optLong falls back to 0 when "GID" is missing or not numeric, so callers receive 0
            // instead of an error.
            response.setData(jsonBody.optLong("GID", 0));
        }
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("user_ids", user_ids);
        // group_id defaults to 0, so leaving it unset leaves the field out entirely. A negative
        // value is left out as well.
        if (group_id > 0) {
            params.put("group_id", String.valueOf(group_id));
        }
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getUser_ids() {
        return user_ids;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
