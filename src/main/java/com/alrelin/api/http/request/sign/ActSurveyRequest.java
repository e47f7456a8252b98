/*
 * Lists the custom questions of an activity's sign-in. The activity id is fixed through the
 * constructor and placed in the URL with the session key, and the request asks for API version
 * "20". On status 1, each entry of the surveys array becomes a SurveyInfo in a TableList, which is
 * attached as the response data even when it is empty.
 */
package com.alrelin.api.http.request.sign;

import android.util.Log;

import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动签到自定义问题
public class ActSurveyRequest extends AsyncHttpRequest {
    public long activity_id = 0;

    public ActSurveyRequest(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps activity_id in ASCII digits whatever the device language.
        String requestUrl = String.format(Locale.US,
                "%s/ba/activity/survey/list?_key=%s&activity_id=%d", HOST,
                WJSession.sharedWJSession().getKey(), activity_id);
        // the session key is kept out of the log
        Log.d("新建信息收集", "activity_id=" + activity_id);
        return  requestUrl;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res)
            throws JSONException {
        if (response.getStatus() == 1) {
            // getJSONArray throws JSONException when surveys is missing, so such a reply fails the
            // parse instead of yielding an empty list.
            JSONArray surveys = res.getJSONArray("surveys");
            TableList surveyList = new TableList();
            if (surveys != null && surveys.length() > 0) {
                for (int i = 0; i < surveys.length(); i++) {
                    // Each entry is cast to JSONObject, so an entry that is not an object throws
                    // ClassCastException.
                    JSONObject jsonObject = (JSONObject) surveys.opt(i);
                    SurveyInfo surveyInfo = new SurveyInfo(jsonObject);
                    surveyList.getArrayList().add(surveyInfo);
                }
            }
            response.setData(surveyList);
        }

    }
}
