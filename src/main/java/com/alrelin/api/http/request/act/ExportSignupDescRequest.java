/*
 * Requests an export of an activity's apply list. getRequestURL puts the session key, the activity
 * id and the type into the query, and nothing is posted. On a status of 1, parseResponse keeps the
 * returned loadUrl for getLoadUrl, so read it only after parsing.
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

public class ExportSignupDescRequest extends AsyncHttpRequest {


    public ExportSignupDescRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
    }

    private long activity_id;

    /**
     * Null before a status-1 response is parsed, and an empty string when that response has no
     * loadUrl key.
     */
    private String loadUrl;

    public int type;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/applylist/export?_key=%s&activity_id=%d&type=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id, type);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
        if(baseResponse.getStatus() == 1){
            TableList tableList  = new TableList();
            // Only a "more" value of exactly 1 gives true; 0, 2 or a missing key all give false.
            tableList.setHasMore(jsonObject.optInt("more", 0) == 1 ? true : false);

            loadUrl = jsonObject.optString("loadUrl", "");
        }
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
    

}
