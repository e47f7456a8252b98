/*
 * Asks the server to export an activity's apply list, sending activityID and type in the query. On
 * status 1, parseResponse stores the returned url in the public url field rather than in the
 * response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApplyPreviewRequest extends AsyncHttpRequest {
    public int type;    // 导出类型
    public long activityID;
    public String url;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/apply/export?_key=%s&activity_id=%d&type=%d", HOST, WJSession.sharedWJSession().getKey(), activityID, type);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            // optString gives an empty string when the key is absent, so url is empty rather than
            // null after status 1; on any other status it keeps its earlier value.
            url  = json.optString("url");
        }
    }
}
