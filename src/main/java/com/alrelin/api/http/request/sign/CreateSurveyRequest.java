/*
 * Posts a new survey to /ba/activity/survey/create with the session key in the URL and title,
 * questions, target users and applies in the POST body. setRequestPostValue maps the type field to
 * the server's type code and sends either club_id or activity_id. On status 1 the reply becomes a
 * SurveyStatInfo set as the response data.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.SurveyStatInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建问卷
 */
public class CreateSurveyRequest extends AsyncHttpRequest {
    public long clubId;
    public long actId;

    public String title;
    /**
     * Sent unchanged as the "questions" parameter, so the caller builds its format.
     */
    public String questions;

    public String userIds; //被调查用户
    public String applyIds; //被调查报名ID

    public int type; //问卷类型 0：俱乐部问卷；其他：活动问卷
    /** ba/activity/survey/create */
    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/activity/survey/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if(response.getStatus() == 1) {
            SurveyStatInfo surveyStatInfo = new SurveyStatInfo(data);
            response.setData(surveyStatInfo);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("title", title);
        params.put("questions", questions);
        // userIds and applyIds are sent under the shorter names "users" and "applies".
        params.put("users",userIds);
        params.put("applies",applyIds);

        // type 0 sends type "1" with club_id and ignores actId; any other value, such as 5, sends
        // type "2" with activity_id and ignores clubId.
        if (type == 0){
            params.put("type","1");
            params.put("club_id",clubId+"");
        }else {
            params.put("type","2");
            params.put("activity_id",actId+"");
        }
    }
}
