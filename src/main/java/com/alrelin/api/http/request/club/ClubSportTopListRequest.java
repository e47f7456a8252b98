/*
 * Fetches a page of a club's sports ranking with a GET whose query carries sport type, date type,
 * club id, a paging cursor and a count. When the status is 1, the whole body is handed to
 * ClubSportTopInfo and set as the response data. start defaults to empty and count to 20, so a
 * first page needs only the type and id fields.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.ClubSportTopInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubSportTopListRequest extends AsyncHttpRequest {

    public int sport_type;
    public int date_type;
    public int clubId;
    public String start = "";
    public int count = 20;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,
                "%s/ba/sport/rank/list?_key=%s&sport_type=%d&date_type=%d&club_id=%d&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), sport_type, date_type, clubId, start, count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        // Only calls the base implementation, so this request adds no POST fields of its own.
        super.setRequestPostValue(params);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {
        if (response.getStatus() == 1) {
            response.setData(new ClubSportTopInfo(jsonBody));
        }
    }
}
