/*
 * Submits a user's answers to a survey: survey_id and the session key go in the URL built by
 * HttpUrl.Builder, while choices is the only POST value, under API version 20. parseResponse sets
 * no data on the response.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户回应问卷
 */
public class UserResponseSurveyRequest extends AsyncHttpRequest {
    public long survey_id;
    /**
     * Posted unchanged as "choices", so the caller builds its format.
     */
    public String choices;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/survey/submit")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("survey_id", survey_id)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {

    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("choices", choices);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
