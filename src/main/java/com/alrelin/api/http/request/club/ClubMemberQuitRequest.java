/*
 * Asks the server to take the session's user out of the club given by clubId: the user is
 * identified only by the session key in the URL, and the body carries just club_id. parseResponse
 * reads "status" but sets no data, so callers learn the outcome from the response status alone.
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
 * 成员退出俱乐部
 *
 */
public class ClubMemberQuitRequest extends AsyncHttpRequest {

    private int clubId;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/memeber/quit?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        // getInt throws JSONException when "status" is missing or not a number; otherwise the
        // value is read and no data is set.
        int status = jo.getInt("status");
    }


    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("club_id", "" + clubId);
    }

}
