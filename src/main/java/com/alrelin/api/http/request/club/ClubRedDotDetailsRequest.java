/*
 * Fetches counters for the club home page (survey, sign and ticket) into a ClubRedDotInfo. A
 * ClubRedDotInfo is stored as the response data on every status; its fields keep their defaults
 * when status is not 1 or a section is missing. retry and reset limit repeat attempts, and execute
 * calls cancel before running again.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.ClubRedDotInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求俱乐部首页红点信息
 */
public class ClubRedDotDetailsRequest extends AsyncHttpRequest {
    private static final int MAX_RETRY = 3;
    private int retryCount;

    /**
     * The counter is incremented before the comparison, so calls return true, true, then false
     * with MAX_RETRY 3.
     */
    public boolean retry() {
        retryCount++;
        return retryCount < MAX_RETRY;
    }

    public void reset() {
        retryCount = 0;
    }

    @Override
    public String getRequestURL() {
        // Built with HttpUrl.Builder from a path and the _key query parameter, instead of
        // String.format with HOST.
        return new HttpUrl.Builder()
                .addPathSegment("/ba/club/index/status")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        ClubRedDotInfo redInfo = new ClubRedDotInfo();
        if (response.getStatus() == 1) {
            JSONObject survey = json.optJSONObject("survey");
            if (survey != null) {
                // optInt gives 0 for a missing key, so an absent count reads as 0.
                redInfo.surveyCount = survey.optInt("count");
                redInfo.surveyOnGoing = survey.optInt("hasOnGoing");
            }

            JSONObject sign = json.optJSONObject("sign");
            if (sign != null) {
                redInfo.signCount = sign.optInt("count");
                redInfo.signOnGoing = sign.optInt("hasOnGoing");
            }

            redInfo.ticket = json.optInt("ticket");

        }
        response.setData(redInfo);
    }

    @Override
    public void execute() {
        // Calls the base class's cancel on this instance before starting the new execution.
        cancel();
        super.execute();
    }
}
