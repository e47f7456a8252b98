/*
 * Fetches the sport type options for one user and turns the options array of a successful response
 * into a list of SportStatsTypeInfo, which is set as the response data.
 */
package com.alrelin.ui.sport.stats;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportStatsTypeRequest extends AsyncHttpRequest {
    public long userId;

    @Override
    public String getRequestURL() {
        // Locale.US keeps the user id formatted with ASCII digits; the session key is read again
        // each time the URL is built.
        return String.format(Locale.US, "%s/ba/sport/history/options?_key=%s&user_id=%d", HOST, WJSession.sharedWJSession().getKey(), userId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            JSONArray options = json.optJSONArray("options");
            ArrayList<SportStatsTypeInfo> lists;
            // A missing or empty options array yields an empty list rather than no data; statuses
            // other than 1 leave the response data untouched.
            if (options == null || options.length() == 0) {
                lists = new ArrayList<>();
            } else {
                lists = JSON.toArrayList(options.toString(), new TypeToken<ArrayList<SportStatsTypeInfo>>() {
                }.getType());
            }
            response.setData(lists);
        }
    }
}
