/*
 * Sends new text for one activity to the mod_content endpoint. The activity id and the session key
 * go in the query, and the content is posted only when it is non-empty. The response status is
 * read, but nothing from the reply is stored.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改活动内容
 *
 */
public class ModifyActContentRequest extends AsyncHttpRequest {
    public ModifyActContentRequest() {
    }

    /**
     * 活动ID
     */
    private long activity_id;

    /**
     * 活动内容
     */
    private String content;


    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

        // When StringUtils.isEmpty reports the content as empty, no content key is posted at all.
        if (!StringUtils.isEmpty(content)) {
            requestPostValue.put("content", content);
        }
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
        baseResponse.getStatus();
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps the digits plain, so an id of 1005 gives activity_id=1005; an id that
        // was never set gives 0.
        return String.format(Locale.US, "%s/ba/activity/admin/mod_content?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activity_id);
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
