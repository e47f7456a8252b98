/*
 * Sends user feedback as a form post. The two setters and the public deviceInfo and type fields
 * must all be filled before the request is sent, because setRequestPostValue copies them into the
 * form fields content, contact, device_info and type at that moment. The session key goes in the
 * URL query, not in the form. parseResponse sets no data, so callers see only the response status.
 */
package com.alrelin.api.http.request.settings;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 意见反馈
public class FeedbackRequest extends AsyncHttpRequest {

    private String feedbackArticle;
    private String feedbackContact;
    public String deviceInfo;
    public int type;

    public void setFeedbackArticle(String feedbackArticle) {
        this.feedbackArticle = feedbackArticle;
    }

    public void setFeedbackContact(String feedbackContact) {
        this.feedbackContact = feedbackContact;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/sys/feedback?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void setRequestPostValue(Map<String, String> formData) {
        formData.put("content", feedbackArticle);
        formData.put("contact", feedbackContact);
        formData.put("device_info", deviceInfo);
        // type is an int, so it is turned into its decimal text here; an unset type goes out as
        // "0".
        formData.put("type", String.valueOf(type));
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {

    }
}
