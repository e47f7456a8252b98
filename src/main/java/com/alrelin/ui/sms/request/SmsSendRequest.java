/*
 * Sends an SMS for an activity as an asynchronous POST. Callers fill mobile, content, apply_ids
 * and activity_id through the setters. getRequestURL builds the endpoint from HOST and the session
 * key, and setRequestPostValue copies the four fields into the form map. parseResponse reads
 * nothing from the reply.
 */
package com.alrelin.ui.sms.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSendRequest extends AsyncHttpRequest{
    private String mobile;
    private long activity_id;
    private String content;
    private String apply_ids;

    @Override
    public String getRequestURL() {
        // The session key goes in the query string, not in the form body, and is read at the
        // moment the URL is built.
        return String.format(Locale.getDefault(),"%s/ba/sms/send_act_sms?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void setRequestPostValue(Map<String, String> varList) {
        varList.put("content", content);
        varList.put("mobile", mobile);
        varList.put("apply_ids", apply_ids);
        // The id is sent as its decimal text, e.g. 42 becomes "42"; if it was never set it goes
        // out as "0".
        varList.put("activity_id", activity_id+"");


    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonResult) throws JSONException {

    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApply_ids() {
        return apply_ids;
    }

    public void setApply_ids(String apply_ids) {
        this.apply_ids = apply_ids;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
