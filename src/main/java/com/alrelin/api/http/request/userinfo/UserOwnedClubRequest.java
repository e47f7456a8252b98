/*
 * Loads the club tied to the current session user and returns it as a ClubInfo. The body is logged
 * first. The status is then read from the JSON itself, and the "club" object is parsed only when
 * that status is 1.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.klog.KLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOwnedClubRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {

        return String.format(Locale.getDefault(), "%s/ba/club/current_user/detail?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        // The whole JSON body is logged through KLog before any status check, so failed replies
        // are logged too.
        KLog.json(root.toString());

        // Status is read straight from the body's "status" key, with optInt giving 0 when it is
        // missing, and not from response.getStatus().
        int status = root.optInt("status");
        if (status != 1) {
            return;
        }

        // optJSONObject gives null when "club" is absent or not an object, and that value is
        // passed to the ClubInfo constructor as is.
        JSONObject jsonClub = root.optJSONObject("club");

        ClubInfo info = new ClubInfo(jsonClub);
        response.setData(info);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
