/*
 * Asks /ba/club/current_user for the club tied to the session key and, on status 1, sets a
 * UserClubInfo built from the club object as the response data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户所负责的俱乐部
 */
public class UserManageClubRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {
        return String.format("%s/ba/club/current_user?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if (response.getStatus() == 1) {
            // When the reply has no club object, the response data stays unset even on success.
            if (data.optJSONObject("club") != null) {
                response.setData(new UserClubInfo(data.optJSONObject("club")));
            }
        }
    }
}
