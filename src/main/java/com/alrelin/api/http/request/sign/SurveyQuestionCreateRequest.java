/*
 * Creates a template question by posting title and options to /ba/activity/survey/question/create.
 * On status 1 it reads the returned question object into a SurveyQuestionInfo with id, owner user
 * id, title and each option string, and sets that as the response data.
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
 * 创建模板问题
 */
public class SurveyQuestionCreateRequest extends AsyncHttpRequest {
    public String title;
    /**
     * Posted unchanged as "options", so the caller supplies its encoding.
     */
    public String options;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/activity/survey/question/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if(response.getStatus() == 1) {
            SurveyQuestionInfo info = new SurveyQuestionInfo();
            // Expects the reply to carry a question object with an options array; optJSONObject
            // and optJSONArray yield null when they are absent.
            JSONObject question = data.optJSONObject("question");
            info.questionId = question.optLong("questionID");
            info.userId = question.optLong("userID");
            info.questionTitle = question.optString("title");
            JSONArray options = question.optJSONArray("options");
            for(int i = 0, len = options.length(); i < len; i++) {
                // Each option is added with -1 as the second argument, the same value the list and
                // update requests pass.
                info.addOption(options.optString(i), -1);
            }
            response.setData(info);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("title", title);
        params.put("options", options);
    }
}
