/*
 * Queries the per-group user count for one activity. activityId goes into the query with the
 * session key, and on a status of 1 the groupNum value becomes the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个小组的用户数
 */

public class GetTeamNumRequest extends AsyncHttpRequest {
    /**
     *活动id
     */
    public long activityId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/group/num?_key=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(),activityId);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

        if(baseResponse.getStatus() == 1){
            // optString returns the value as text, so a numeric groupNum of 12 arrives as "12",
            // and a missing key gives "".
            baseResponse.setData(jsonObject.optString("groupNum"));
        }
    }

}
