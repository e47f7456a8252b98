/*
 * Pages through the likes of an activity for the admin side. The caller sets activity_id, start
 * and count, which go into the query. On status 1, parseResponse turns each entry of likes into an
 * ActPraiseInfo and puts them in a TableList, with the more flag as hasMore, as the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ActPraiseInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActPraiseListRequest extends AsyncHttpRequest {
    private long activity_id;
    /**
     * Public and also reachable through setStart and getStart; parseResponse never changes it, so
     * the caller must move it forward between pages.
     */
    public int start;
    /**
     * Stays 0 until setCount is called, and 0 is then sent as count.
     */
    private int count;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/like/list?_key=%s&activity_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if(response.getStatus() == 1){
            TableList result = new TableList();
            // hasMore is true only when more is exactly 1; an absent key reads as 0 and gives
            // false.
            result.setHasMore(json.optInt("more", 0) == 1);
            ArrayList<ActPraiseInfo> likes = new ArrayList<>();
            JSONArray likeJsons = json.optJSONArray("likes");
            // A missing likes array counts as zero entries, so the result is an empty list instead
            // of an error.
            for (int i = 0, count = likeJsons == null ? 0 : likeJsons.length(); i < count; i++) {
                JSONObject praiseObj = likeJsons.optJSONObject(i);
                likes.add(new ActPraiseInfo(praiseObj));
            }
            result.setArrayList((ArrayList<Object>)(Object)likes);
            response.setData(result);
        }
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }
    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public String getApiVersion() {
        return "20";
    }
}
