/*
 * Checks a proposed club title by posting it under "title" to the title check endpoint, using API
 * version "20".
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubTitleCheckRequest extends AsyncHttpRequest {

    public  String title;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(),
                "%s/ba/club/title/check?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {
        // getInt throws JSONException when "status" is missing or not a number, so this line only
        // checks the body. The value is discarded and no data is set.
        jsonBody.getInt("status");
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("title",title);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
