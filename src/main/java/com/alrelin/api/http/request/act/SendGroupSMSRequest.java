/*
 * Sends a group SMS to one activity's applicants. The activity id goes into the query with the
 * session key, and the content, the mobile and the apply ids are all posted. Nothing is read from
 * the reply. Unlike the request for users outside a group, its setters return void, so they cannot
 * be chained.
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
 * 向报名小组用户 群发短信
 *
 */
public class SendGroupSMSRequest extends AsyncHttpRequest {
    /**
     * 短信内容
     */
    private String content;

    /**
     * 手机号
     */
    private String mobile;


    private String apply_ids;

    /**
     * 活动id
     */
    private long activity_id;

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        // All three values go into the post map as they are, with no empty check, so any that were
        // never set are passed on as null.
        requestPostValue.put("content", content);
        requestPostValue.put("mobile", mobile);
        requestPostValue.put("apply_ids", apply_ids);
    }

    @Override
    public String getRequestURL() {
        // Locale.US formatting turns 305 into activity_id=305; the id is 0 until setActivity_id
        // runs.
        return String.format(Locale.US, "%s/ba/activity/admin/send_sms?_key=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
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

    @Override
    public String getApiVersion() {
        return "20";
    }

}
