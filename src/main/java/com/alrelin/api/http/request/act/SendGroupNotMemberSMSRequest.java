/*
 * Sends one SMS text to a set of users outside a group. The content and the user id string are
 * both posted, and the URL carries only the session key. The setters return this, so calls can be
 * chained, as in setContent(text).setUserIds(ids).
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
 * 向小组外的用户群发短信
 *
 */
public class SendGroupNotMemberSMSRequest extends AsyncHttpRequest {
    /**
     * 短信内容
     */
    private String content;

    /**
     * Posted under the key user_ids; its accessors are named getUserIds and setUserIds.
     */
    private String user_ids;


    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        requestPostValue.put("content", content);
        requestPostValue.put("user_ids", user_ids);
    }

    @Override
    public String getRequestURL() {
        // Only %s placeholders appear, so the default locale cannot change the formatted text.
        return String.format(Locale.getDefault(), "%s/ba/activity/admin/send_group_sms?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
    }

    public String getUserIds() {
        return user_ids;
    }

    public SendGroupNotMemberSMSRequest setUserIds(String user_ids) {
        this.user_ids = user_ids;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SendGroupNotMemberSMSRequest setContent(String content) {
        this.content = content;
        return this;
    }
    @Override
    public String getApiVersion() {
        return "20";
    }

}
