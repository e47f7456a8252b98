/*
 * Loads the information-collection questions set when an activity was published. The caller sets
 * activity_id before sending. On status 1, the whole raw response text, not the already parsed
 * JSONObject, is mapped onto ActInfoSignSurvey through the JSON helper and attached as the
 * response data. Other statuses leave the data unset.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sign.ActInfoSignSurvey;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//活动报名-获取活动发布时设置的信息收集话题
public class ActInfoSignSurveyRequest extends AsyncHttpRequest {

    public long activity_id;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/info_sign_survey")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activity_id)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() == 1) {
            ActInfoSignSurvey info = JSON.toObject(response.getResponseStr(), ActInfoSignSurvey.class);
            response.setData(info);
        }
    }
}
