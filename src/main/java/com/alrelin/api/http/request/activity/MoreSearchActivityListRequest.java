/*
 * Loads one page of activity search results. The keywords, start and count travel in the URL query
 * string, so setRequestPostValue adds nothing. parseResponse reads the activity list with Gson
 * into a TableList and stores the reply's start back into this object, so the next getRequestURL
 * call uses the offset the server returned.
 */
package com.alrelin.api.http.request.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreSearchActivityListRequest extends AsyncHttpRequest {

    public static final int DEFAULT_PAGE_COUNT = 8;

    private String keywords;
    private int start;
    /**
     * Starts at 0, so callers set the page size with setCount before building the URL.
     */
    private int count = 0;

    @Override
    public String getRequestURL() {
        String encodingKeyWords = "";
        try {
            // UTF-8 form encoding, e.g. "run club" becomes "run+club". If encoding throws,
            // including on null keywords, the catch leaves an empty keyword string.
            encodingKeyWords = URLEncoder.encode(keywords, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.US keeps the %d values in ASCII digits whatever the device locale.
        String szUrl = String.format(Locale.US,
                HOST + "/ba/search/activity?_key=%s&keywords=%s&start=%d&count=%d", WJSession.sharedWJSession()
                        .getKey(), encodingKeyWords, getStart(), getCount());

        return szUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json)
            throws JSONException {
        if (json.getInt("status") == 1) {
            TableList tableList = new TableList();
            // Overwrites the request's own start with the server's value, or 0 if absent; the next
            // page request reads it through getStart.
            start = json.optInt("start");
            // A non-zero "more" means another page exists, e.g. more 1 gives hasMore true and more
            // 0 gives false.
            tableList.setHasMore(json.getInt("more") != 0);
            Gson gson = new Gson();
            // The "acts" value is taken as JSON text and parsed by Gson into ActInfo objects,
            // rather than built element by element from org.json.
            List<ActInfo> acts = gson.fromJson(json.getString("acts"), new TypeToken<List<ActInfo>>() {
            }.getType());
            if (acts.size() > 0) {
                tableList.getArrayList().addAll(acts);
            }
            response.setData(tableList);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {

    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
