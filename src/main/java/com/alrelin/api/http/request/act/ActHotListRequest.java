/*
 * Loads the hot or newest activity lists, chosen by the type given to the constructor, and keeps
 * the last good reply per list and user in ResponseCache. getRequestURL picks the endpoint from
 * type and start, and setRequestPostValue adds the LBS city as location. parseResponse decodes the
 * activities with Gson, updates start from the reply for the next page and writes the raw reply to
 * the cache. loadCache reads that same key back so a screen can show the list before the network
 * answers.
 */
package com.alrelin.api.http.request.act;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ActHotListRequest extends AsyncHttpRequest {
    /**
     * Fixed at construction; any value other than 1, 2 or 3 makes getRequestURL return an empty
     * string.
     */
    private int type; //1、2: 热门活动, 3: 最新活动
    private int start;

    public ActHotListRequest(int type) {
        this.type = type;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getRequestURL() {
        // Page size is fixed at 20 in every branch. Types 1 and 2 share the hot endpoint and
        // differ only in the type parameter, while type 3 uses the new endpoint, which takes no
        // type.
        switch (type) {
            case 1:
                return String.format(Locale.US, "%s/ba/activity/list/hot?_key=%s&type=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), 1, start, 20);
            case 2:
                return String.format(Locale.US, "%s/ba/activity/list/hot?_key=%s&type=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), 2, start, 20);
            case 3:
                return String.format(Locale.US, "%s/ba/activity/list/new?_key=%s&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), start, 20);
        }
        return "";
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        // Sent on every request, whatever the type.
        requestPostValue.put("location", LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // Created before the status check, so the response data is an empty TableList even when
        // the status is not 1.
        TableList result = new TableList();
        if (response.getStatus() == 1) {
            // Replaced with the server's start value, so the next getRequestURL on this object
            // continues from there; a missing key gives 0.
            start = json.optInt("start");
            // getInt throws when more is absent, which leaves the response data unset and the
            // cache unwritten.
            result.setHasMore(json.getInt("more") != 0);
            ArrayList<ActInfo> items = JSON.toArrayList(json.getString("activities"), new TypeToken<List<ActInfo>>() {
            }.getType());
            if (items.size() > 0) {
                result.getArrayList().addAll(items);
            }
        }
        response.setData(result);

        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            // The key joins type and user id, so type 3 and user 42 give ActHostList_3_42, and
            // each list and user has its own entry.
            ResponseCache.shareInstance().saveToCache("ActHostList_" + type + "_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    /**
     * Restores only the activities, not hasMore or start. A missing entry or any failure while
     * parsing is printed and gives back a TableList without cached items.
     */
    public TableList loadCache() {
        TableList result = new TableList();
        try {
            byte[] b = ResponseCache.shareInstance().loadFromCache("ActHostList_" + type + "_" + WJSession.sharedWJSession().getUserid());
            if (b != null) {
                // new String uses the platform default charset, the same one getBytes used when
                // the reply was cached.
                String cache = new String(b);
                JSONObject json = (JSONObject) new JSONTokener(cache).nextValue();
                ArrayList<ActInfo> items = JSON.toArrayList(json.getString("activities"), new TypeToken<List<ActInfo>>() {
                }.getType());
                if (items.size() > 0) {
                    result.getArrayList().addAll(items);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
