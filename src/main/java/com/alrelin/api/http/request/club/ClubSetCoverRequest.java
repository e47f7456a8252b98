/*
 * Updates a club's cover. The URL holds only the path and the session key, while the cover value
 * and the club id are posted as form fields. Both values are final and set by the constructor, so
 * one instance always sends the same pair, and the reply is ignored.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubSetCoverRequest extends AsyncHttpRequest {

    public final int clubId;

    public final String wall_paper_cus;

    /**
     * The cover value comes first and the club id second, the reverse of the field order.
     */
    public ClubSetCoverRequest(String wall_paper_cus, int clubId) {
        this.wall_paper_cus = wall_paper_cus;
        this.clubId = clubId;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/club/cover/update")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .build();
    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {
        map.put("wall_paper_cus", wall_paper_cus);
        map.put("club_id", String.valueOf(clubId));
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {

    }
}
