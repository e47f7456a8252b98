/*
 * Asks the server to delete a best-range record chosen by sport_type and score_type, both sent in
 * the query along with the session key. Parsing sets no data, so the response status is the only
 * outcome.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportBestRangeDeleteRequest extends AsyncHttpRequest
{

    /**
     * Both selectors stay 0 unless set before the URL is built.
     */
    public int sport_type;

    public int score_type;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/sport/bestrange/delete?_key=%s&sport_type=%d&score_type=%d", HOST, WJSession.sharedWJSession().getKey(),sport_type,score_type);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject) throws JSONException {
        response.getStatus();
    }

}
