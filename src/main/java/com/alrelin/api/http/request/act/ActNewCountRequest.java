/*
 * Fetches the new-activity count from the activity/new/count endpoint, sending a stored time
 * stamp, and caches the last good reply per user. getRequestURL reads the time stamp from
 * LocalStore on every call and sends it as ts. parseResponse maps the raw response string, not the
 * parsed json, onto ActNewCountInfo and sets it as the response data. getCacheActNewInfo reads the
 * cached reply back for the current user.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.ActNewCountInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActNewCountRequest extends AsyncHttpRequest {
    private long timeStamp = 0;

    @Override
    public String getRequestURL() {
        // Re-read from LocalStore each time the URL is built, so a time stamp stored elsewhere
        // takes effect on the next request.
        timeStamp = LocalStore.shareInstance().getActNewCountTimeStamp();
        return String.format(Locale.US, "%s/ba/activity/new/count?_key=%s&ts=%d", HOST, WJSession.sharedWJSession().getKey(), timeStamp);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            // Parses response.getResponseStr() directly, so the whole reply body is mapped onto
            // ActNewCountInfo.
            ActNewCountInfo info = JSON.toObject(response.getResponseStr(), ActNewCountInfo.class);
            response.setData(info);
        }

        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            // The key is per user, so user 42 reads and writes ActNewCount_42.
            ResponseCache.shareInstance().saveToCache("ActNewCount_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    /**
     * Returns null when nothing is cached for the current user or when the cached text fails to
     * parse.
     */
    public ActNewCountInfo getCacheActNewInfo() {
        ActNewCountInfo info = null;
        try {
            byte[] b = ResponseCache.shareInstance().loadFromCache("ActNewCount_" + WJSession.sharedWJSession().getUserid());
            if (b != null) {
                String cache = new String(b);
                info = JSON.toObject(cache, ActNewCountInfo.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
    @Override
    public String getApiVersion() {
        return "20";
    }
}
