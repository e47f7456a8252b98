/*
 * Fetches one survey's details from /ba/activity/survey/detail by surveyId and, on status 1, sets
 * a SurveyDetailInfo built from the whole data object as the response data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SurveyDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取问卷详情
 */
public class SurveyDetailRequest extends AsyncHttpRequest {
    public long surveyId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/survey/detail?_key=%s&survey_id=%d", HOST, WJSession.sharedWJSession().getKey(), surveyId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if(response.getStatus() == 1) {
            response.setData(new SurveyDetailInfo(data));
        }
    }
}
