/*
 * Gets the detail page URL of one activity, using the id set with setActivity_id in the query with
 * the session key. On status 1, the detailUrl string of the reply is stored as extra data under
 * detailUrl in a fresh TableList, which becomes the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取详情URL
 */
public class ActDetailUrlRequest extends AsyncHttpRequest {
    private long activity_id;
    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/detail_url?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    /**
     * This override adds no post values.
     */
    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            TableList result = new TableList();
            // Callers read the link back with the detailUrl key; an absent key gives an empty
            // string through optString.
            result.putExtData("detailUrl", json.optString("detailUrl"));
            response.setData(result);
        }
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
