/*
 * Fetches one system constant by the name set through setNames, and wraps its string value in a
 * TableList keyed by that same name.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SysConstantsRequest extends AsyncHttpRequest {

    /**
     * A ready constant name to pass to setNames; its value equals its own name.
     */
    public static String USER_INVITE_PAGE_URL = "USER_INVITE_PAGE_URL";

    private String names;

    @Override
    public String getRequestURL() {
        // names is inserted into the URL as given, without encoding.
        return String.format(Locale.getDefault(), "%s/ba/sys/constants?_key=%s&names=%s", AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(), names);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        if (response.getStatus() == 1) {

            TableList tableList = new TableList();

            JSONObject constantsJson = jsonObject.optJSONObject("constants");

            // The whole names string is the lookup key: with USER_INVITE_PAGE_URL, the table maps
            // that name to constants.USER_INVITE_PAGE_URL, or to an empty string when the key is
            // absent (optString default).
            tableList.putExtData(names, constantsJson.optString(names));

            response.setData(tableList);
        }
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
