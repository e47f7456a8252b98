/*
 * Pages through the comments of an activity for the admin side. The caller sets activity_id, start
 * and count, and getRequestURL puts them in the query. On status 1, parseResponse turns each entry
 * of the comments array into an ActCommentInfo. It gathers these in a TableList with the more flag
 * as hasMore and sets that list as the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.activity.ActCommentInfo;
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

public class ActCommentListRequest extends AsyncHttpRequest {
    private long activity_id;
    /**
     * parseResponse never changes it, so the caller must move it forward between pages, either
     * directly or through setStart.
     */
    public int start;
    /**
     * Stays 0 unless setCount is called, and 0 is then sent as count.
     */
    private int count;


    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/comment/list?_key=%s&activity_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id, start, count);
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            TableList result = new TableList();
            // hasMore is true only when more is exactly 1; a missing key defaults to 0 and reads
            // as false.
            result.setHasMore(json.optInt("more", 0) == 1);
            ArrayList<ActCommentInfo> comments = new ArrayList<>();
            JSONArray commentJsons = json.optJSONArray("comments");
            for (int i = 0, count = commentJsons.length(); i < count; i++) {
                JSONObject userObj = commentJsons.optJSONObject(i);
                comments.add(new ActCommentInfo(userObj));
            }
            // The double cast lets the typed list go in as ArrayList<Object>; the cast itself
            // neither copies nor checks the elements.
            result.setArrayList((ArrayList<Object>)(Object)comments);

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
