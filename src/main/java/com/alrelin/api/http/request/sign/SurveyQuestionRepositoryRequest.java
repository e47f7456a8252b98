/*
 * Pages through the user's template questions at /ba/activity/survey/question/list. parseResponse
 * sets hasMore from the more flag, moves start to the server's returned offset, and converts each
 * entry of the questions array into a SurveyQuestionInfo with id, owner, title and options. Unlike
 * the survey list, nothing is cached.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户问卷模板
 */
public class SurveyQuestionRepositoryRequest extends AsyncHttpRequest {
    /**
     * Both default to 0 and are sent as given; start is replaced after each successful reply.
     */
    public int start, count;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/survey/question/list?_key=%s&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if (response.getStatus() == 1) {
            TableList tableList = new TableList();

            tableList.setHasMore(data.optInt("more") != 0);

            // Holds the server's offset so the next call on this object fetches the following
            // page.
            start = data.optInt("start");

            ArrayList<SurveyQuestionInfo> infos = new ArrayList<>();
            // Expects a questions array, and each entry an options array; optJSONArray yields null
            // when a key is absent.
            JSONArray jsonArray = data.optJSONArray("questions");
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject question = jsonArray.optJSONObject(i);
                SurveyQuestionInfo info = new SurveyQuestionInfo();
                info.questionId = question.optLong("questionID");
                info.userId = question.optLong("userID");
                info.questionTitle = question.optString("title");
                JSONArray options = question.optJSONArray("options");
                for (int j = 0, len = options.length(); j < len; j++) {
                    // Options are added with -1 as the second argument, as in the create and
                    // update requests.
                    info.addOption(options.optString(j), -1);
                }
                infos.add(info);
            }
            tableList.getArrayList().addAll(infos);

            response.setData(tableList);
        }
    }
}
