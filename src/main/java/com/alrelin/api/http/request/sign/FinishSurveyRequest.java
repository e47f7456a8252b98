/*
 * Calls /ba/activity/survey/finish for the survey named by survey_id, with the session key, under
 * API version 20. parseResponse sets no data on the response.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成问卷
 */
public class FinishSurveyRequest extends AsyncHttpRequest {
    public long survey_id;

    /**
     * Leaves survey_id at 0 until the caller assigns it.
     */
    public FinishSurveyRequest(){

    }
    public FinishSurveyRequest(long survey_id){
        this.survey_id = survey_id;
    }
    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d survey id in ASCII digits.
        return String.format(Locale.US, "%s/ba/activity/survey/finish?_key=%s&survey_id=%d", HOST, WJSession.sharedWJSession().getKey(), survey_id);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {

    }
}
