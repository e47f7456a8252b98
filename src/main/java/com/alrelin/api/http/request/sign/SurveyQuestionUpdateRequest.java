/*
 * Updates an existing template question by posting question_id, title and options to
 * /ba/activity/survey/question/update. On status 1 the returned question object is read into a
 * SurveyQuestionInfo the same way SurveyQuestionCreateRequest reads its reply, and that becomes
 * the response data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改模板问题
 */
public class SurveyQuestionUpdateRequest extends AsyncHttpRequest {
    public long questionId;
    public String title;
    /**
     * Posted unchanged, so the caller supplies its encoding.
     */
    public String options;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/activity/survey/question/update?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if(response.getStatus() == 1) {
            SurveyQuestionInfo info = new SurveyQuestionInfo();
            // Expects a question object holding an options array in the reply.
            JSONObject question = data.optJSONObject("question");
            info.questionId = question.optLong("questionID");
            info.userId = question.optLong("userID");
            info.questionTitle = question.optString("title");
            JSONArray options = question.optJSONArray("options");
            for(int i = 0, len = options.length(); i < len; i++) {
                info.addOption(options.optString(i), -1);
            }
            response.setData(info);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        // Concatenating with "" turns the long id into the String the params map needs.
        params.put("question_id", "" + questionId);
        params.put("title", title);
        params.put("options", options);
    }
}
