/*
 * Pages through the shares of an activity for the admin side, with the same flow as the like list.
 * The caller's activity_id, start and count go into the query. On status 1, each entry of shares
 * becomes an ActPraiseInfo in a TableList whose hasMore comes from the more flag, and that list is
 * set as the response data.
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

public class ActShareListRequest extends AsyncHttpRequest {
    private long activity_id;
    /**
     * parseResponse never updates it, so the caller moves it forward between pages.
     */
    public int start;
    /**
     * Stays 0 unless setCount is called, and 0 is then sent as count.
     */
    private int count;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/share/list?_key=%s&activity_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if(response.getStatus() == 1){
            TableList result = new TableList();
            // True only when more equals 1; a missing key defaults to 0.
            result.setHasMore(json.optInt("more", 0) == 1);
            ArrayList<ActPraiseInfo> shares = new ArrayList<>();
            JSONArray shareJsons = json.optJSONArray("shares");
            // A null shares array yields no iterations and an empty list.
            for (int i = 0, count = shareJsons == null ? 0 : shareJsons.length(); i < count; i++) {
                JSONObject praiseObj = shareJsons.optJSONObject(i);
                // Share entries are read with the same ActPraiseInfo type that the like list uses.
                shares.add(new ActPraiseInfo(praiseObj));
            }
            result.setArrayList((ArrayList<Object>)(Object)shares);
            response.setData(result);
        }
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public String getApiVersion() {
        return "20";
    }
}
