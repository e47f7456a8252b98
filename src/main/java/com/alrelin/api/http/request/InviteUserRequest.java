/*
 * Invites one user, identified by userID, which is placed in the URL query. Locale.US keeps the %d
 * digits ASCII, whatever the device locale. parseResponse yields true only when the reply's status
 * is 1; an unset userID is sent as 0.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *邀请好友玩
 */

public class InviteUserRequest extends AsyncHttpRequest {

    private long userID;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/user/invite?_key=%s&user_id=%d", HOST, WJSession.sharedWJSession().getKey(), userID);
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        response.setData(json.getInt("status")==1);
    }
}
