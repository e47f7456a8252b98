/*
 * Fetches statistics for one survey from /ba/activity/survey/stat under API version 20 and, on
 * status 1, sets a SurveyStatInfo built from the whole data object as the response data;
 * CreateSurveyRequest wraps its reply in the same type.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SurveyStatInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取问卷统计
 */
public class SurveyStatRequest extends AsyncHttpRequest {
    public long surveyId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/survey/stat?_key=%s&survey_id=%d", HOST, WJSession.sharedWJSession().getKey(), surveyId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if (response.getStatus() == 1) {
            response.setData(new SurveyStatInfo(data));
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
