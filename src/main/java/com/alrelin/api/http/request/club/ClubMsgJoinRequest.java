/*
 * Accepts or refuses one user's application to a club, sending club id, user id and a flag in the
 * URL: 1 when agree is true, -1 otherwise. On a status of 1 the response data is 1 for an accepted
 * and 2 for a refused application, so callers can tell which action succeeded. setParams sets all
 * three values at once.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理俱乐部申请的请求类
 *
 */
public class ClubMsgJoinRequest extends AsyncHttpRequest {

    private boolean agree;

    @Override
    public String getRequestURL() {
        // For club 7, user 15 and agree false, the URL ends in club_id=7&user_id=15&flag=-1.
        return String.format(Locale.US, "%s/ba/club/memeber/join/check?_key=%s&club_id=%d&user_id=%d&flag=%d", HOST, WJSession.sharedWJSession().getKey(),
                getClubId(), getUserId(), (agree ? 1 : -1));
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        int status = jo.getInt("status");

        if (status == 1) {
            // The data code (1 or 2) differs from the flag sent to the server (1 or -1) for a
            // refusal.
            response.setData(agree ? 1 : 2);
        }
    }


    /**
     * Takes longs, while the single setters below take ints that widen into the same long fields.
     */
    public void setParams(long clubId, long userId, boolean agree) {
        this.clubId = clubId;
        this.userId = userId;
        this.agree = agree;
    }



    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }

    public long getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private long clubId;
    private long userId;

    @Override
    public String getApiVersion() {
        return "20";
    }

}
