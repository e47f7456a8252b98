/*
 * Fetches a personal ranking for one sport type, turning each element of the reply's rankList into
 * a RankingInfo inside a TableList. sumRanges and sumSteps are copied into fields of this request.
 * A reply is cached only when it carries no start cursor. loadCache reads that cached reply back
 * for a sport type and refills the same two fields, so callers read the totals from the instance
 * after either path.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.RankingInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RankingInfoRequest extends AsyncHttpRequest {

    /**
     * Cursor from the last reply; null when the reply had none, which is also the condition for
     * caching.
     */
    public String start = null;

    public double sumRanges;

    public long sumSteps;

    public int type;

    public RankingInfoRequest(int sportType) {
        this.type = sportType;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/sport/person/rank?_key=%s&sport_type=%d&", HOST, WJSession.sharedWJSession().getKey(), type);
    }

    /**
     * Adds nothing to the superclass's parameters.
     */
    @Override
    public void setRequestPostValue(Map<String, String> params) {
        super.setRequestPostValue(params);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject)
            throws JSONException {
        if (response.getStatus() != 1) return;

        TableList data = new TableList();

        // A missing rankList yields an empty TableList rather than an error.
        JSONArray array = rootObject.optJSONArray("rankList");
        if (array != null) {
            JSONObject object;
            RankingInfo rankingInfo;
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for a non-object element, and that null goes straight
                // to RankingInfo.
                object = array.optJSONObject(i);
                rankingInfo = new RankingInfo(object);
                data.getArrayList().add(rankingInfo);
            }
        }

        // Without defaults, a missing sumRanges becomes NaN and a missing sumSteps becomes 0.
        sumRanges = rootObject.optDouble("sumRanges");
        sumSteps = rootObject.optLong("sumSteps");

        start = rootObject.optString("start", null);
        response.setData(data);


        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr()) && start == null) {
            // The key joins "Ranking", the sport type and the session user id: type 1 and user 42
            // give "Ranking142".
            ResponseCache.shareInstance().saveToCache("Ranking" + type + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    /**
     * Returns an empty TableList on a cache miss or exception, but null when the cached object
     * lacks rankList. The totals change only when the list is present. The key uses the sportType
     * argument, not the type field.
     */
    public TableList loadCache(int sportType) {
        TableList rest = new TableList();
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("Ranking" + sportType + WJSession.sharedWJSession().getUserid());

            if (bytes != null) {
                String jsonStr = new String(bytes);
                JSONTokener jtokener = new JSONTokener(jsonStr);
                Object object = jtokener.nextValue();
                JSONObject rootObject = (JSONObject) object;

                if (rootObject != null) {

                    JSONArray array = rootObject.optJSONArray("rankList");
                    if (array == null) {
                        return null;
                    }

                    JSONObject object2;
                    RankingInfo rankingInfo;
                    for (int i = 0; i < array.length(); i++) {
                        object2 = array.optJSONObject(i);
                        rankingInfo = new RankingInfo(object2);
                        rest.getArrayList().add(rankingInfo);
                    }

                    sumRanges = rootObject.optDouble("sumRanges");
                    sumSteps = rootObject.optLong("sumSteps");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rest;
    }
}
