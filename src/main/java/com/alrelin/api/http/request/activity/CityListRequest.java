/*
 * Fetches the city list. The URL has no query string and the session key is sent as a POST field.
 * On status 1 each object in "datas" becomes a CityInfo, and the response carries the resulting
 * ArrayList.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListRequest extends AsyncHttpRequest {
    private String keywords;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/city/list", HOST);
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        // Unlike most requests here, _key goes in the POST body rather than the URL.
        dic.put("_key", WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        if (response.getStatus() == 1) {
            ArrayList<CityInfo> mList = new ArrayList<>();
            JSONArray array = object.optJSONArray("datas");
            // Cities keep the order in which the server lists them.
            for (int i = 0; i < array.length(); i++) {
                mList.add(new CityInfo(array.optJSONObject(i)));
            }
            response.setData(mList);
        }
    }


    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
