/*
 * Starts a sign-in session for an activity. activity_id and type go into the query string, while
 * the applies text goes into the form body after whatever the base class puts there. On status 1,
 * the whole reply is read into a SignCreateInfo and attached as the response data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动-发起签到
 */

public class ActSignCreateRequest extends AsyncHttpRequest {

    public long activity_id;
    /*签到类型*/

    public int type;

    public String applies;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,
                "%s/ba/activity/sign/create?_key=%s&activity_id=%d&type=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id, type);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        // getInt throws JSONException when status is absent, so the parse fails instead of
        // treating it as 0.
        int status = res.getInt("status");
        if (status == 1){
            SignCreateInfo signCreateInfo = new SignCreateInfo(res);
            response.setData(signCreateInfo);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> formData) {
        // The base class fills its own form fields first; applies is added afterwards and would
        // replace a field of the same name.
        super.setRequestPostValue(formData);
        formData.put("applies", applies);
    }
}
