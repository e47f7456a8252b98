/*
 * Deletes template questions through /ba/activity/survey/question/delete, passing the questions
 * string and the session key in the URL; parseResponse sets no data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除模板问题
 */
public class SurveyQuestionDeleteRequest extends AsyncHttpRequest {
    public String questions;

    @Override
    public String getRequestURL() {
        // questions is inserted into the query as-is, without URL encoding.
        return String.format(Locale.getDefault(), "%s/ba/activity/survey/question/delete?_key=%s&questions=%s", HOST, WJSession.sharedWJSession().getKey(), questions);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
    }
}
