/*
 * Builds the request that asks the admin send_email endpoint to export sign-up data for one
 * activity to an email address. The activity id and the type travel in the query string, the email
 * is the single posted value, and the reply body is ignored.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名信息导出接口
 */
public class ExportAndSendEmailRequest extends AsyncHttpRequest {

    /**
     * 用户邮箱
     */
    private String email;

    /**
     * Written into the query unchanged through %d, and 0 when never assigned.
     */
    public int type;


    /**
     * 活动ID
     */
    private long activity_id;

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        // The email is the only value put into the post map; the query string carries everything
        // else.
        requestPostValue.put("email", email);
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/send_email?_key=%s&activity_id=%d&type=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id, type);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
