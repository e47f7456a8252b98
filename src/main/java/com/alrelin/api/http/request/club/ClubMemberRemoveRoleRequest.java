/*
 * Asks the server to remove the listed users from the club, sending club_id and user_ids in the
 * POST body with the session key in the URL. Both fields must be set before the request is built.
 * parseResponse only reads "status" and leaves the response data unset.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除成员的请求类
 *
 */
public class ClubMemberRemoveRoleRequest extends AsyncHttpRequest {

    private String userIds;

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    private int clubId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/member/remove?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        // A missing or non-numeric "status" throws JSONException; nothing is stored on the
        // response.
        int status = jo.getInt("status");
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("club_id", clubId + "");
        // userIds is passed through unchanged, so whatever separator and format the caller used is
        // what the server receives.
        values.put("user_ids", userIds);

    }

}
