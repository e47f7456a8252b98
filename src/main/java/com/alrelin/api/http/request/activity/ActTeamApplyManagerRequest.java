/*
 * Lists group applications for one activity on the admin endpoint, passing actId in the query
 * string. On status 1 the whole reply is wrapped in a TeamApplyManagerInfo together with
 * chargeAct.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.activity.TeamApplyManagerInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActTeamApplyManagerRequest extends AsyncHttpRequest {
    public long actId;
    /**
     * Not sent to the server; it is only handed to TeamApplyManagerInfo during parsing.
     */
    public boolean chargeAct;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/group/apply/list?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), actId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        if (response.getStatus() == 1) {
            response.setData(new TeamApplyManagerInfo(chargeAct, object));
        }
    }
}
