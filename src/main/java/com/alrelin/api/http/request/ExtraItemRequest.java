/*
 * Fetches the server constants named by `names` and, when the status is 1, parses the
 * SETTINGS_MENU constant as a JSON array of ExtraItemInfo. The items go into a new TableList,
 * which becomes the response data; on any other status no data is set.
 */
package com.alrelin.api.http.request;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.sys.ExtraItemInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得更多中的条目
 */

public class ExtraItemRequest extends AsyncHttpRequest {

    /**
     * Inserted unencoded into the query string. The parser below always reads the SETTINGS_MENU
     * key, whatever this holds.
     */
    public String names = "SETTINGS_MENU";

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/sys/constants?_key=%s&names=%s",
                HOST, WJSession.sharedWJSession().getKey(), names);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

        if (pResponse.getStatus() == 1) {
            TableList tableList = new TableList();

            // The constant arrives as a JSON string inside "constants", so it is parsed a second
            // time by the next line. optString gives an empty string when the key is absent.
            String str = resp.optJSONObject("constants").optString("SETTINGS_MENU");
            ArrayList<ExtraItemInfo> arrayList = JSON.toArrayList(str, new TypeToken<ArrayList<ExtraItemInfo>>(){}.getType());
            tableList.getArrayList().addAll(arrayList);
            pResponse.setData(tableList);
        }

    }
}
