/*
 * Loads a page of surveys from /ba/activity/survey/index/list at API version 5, paging with start
 * and count. parseResponse converts the surveys array into SurveyInfo objects in a TableList, sets
 * hasMore from the more flag, and advances start to the server's value for the next page. A
 * first-page reply is cached as the whole data object under a key built from the session's user
 * id, and loadCache parses that object back the same way without a network call.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 获取问卷列表
 */
public class SurveyListRequest extends AsyncHttpRequest {
    /**
     * Both default to 0 and are sent as given.
     */
    public int start, count;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/survey/index/list?_key=%s&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(), start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject data) throws JSONException {
        if(response.getStatus() == 1) {
            TableList tableList = new TableList();

            // Checked before start is overwritten below, because afterwards start holds the next
            // page's offset.
            if (start == 0) {
                // The test is on the raw response string, while the stored bytes are
                // data.toString().
                if(StringUtils.notEmpty(response.getResponseStr())) {
                    ResponseCache.shareInstance().saveToCache("SurveyInfos_" + WJSession.sharedWJSession().getUserid(), data.toString().getBytes());
                }
            }

            // The server's start value replaces the one sent.
            start = data.optInt("start");
            tableList.setHasMore(data.optInt("more") != 0);

            ArrayList<Object> surveyInfos = new ArrayList<>();
            JSONArray rawsurveyList = data.optJSONArray("surveys");
            // Expects a surveys array: optJSONArray yields null when the key is absent.
            for(int i = 0, length = rawsurveyList.length(); i < length; i++) {
                Object item = rawsurveyList.optJSONObject(i);
                surveyInfos.add(new SurveyInfo((JSONObject) item));
            }

            tableList.setArrayList(surveyInfos);

            response.setData(tableList);
        }
    }

    @Override
    protected String getApiVersion() {
        return "5";
    }

    public TableList loadCache() {
        TableList tableList = new TableList();
        try {
            // The key includes the session's user id, so each signed-in user reads only the cache
            // saved under their own id.
            byte[] cache = ResponseCache.shareInstance().loadFromCache("SurveyInfos_" + WJSession.sharedWJSession().getUserid());
            if (cache != null) {
                String result = new String(cache);
                // A cached value that is not a JSON object throws ClassCastException, which the
                // catch below turns into an empty TableList.
                JSONObject data = (JSONObject) new JSONTokener(result).nextValue();
                if (data != null) {
                    ArrayList<Object> surveyInfos = new ArrayList<>();
                    JSONArray rawsurveyList = data.optJSONArray("surveys");
                    for (int i = 0, length = rawsurveyList.length(); i < length; i++) {
                        Object item = rawsurveyList.optJSONObject(i);
                        surveyInfos.add(new SurveyInfo((JSONObject) item));
                    }
                    // The cached list sets no hasMore flag.
                    tableList.setArrayList(surveyInfos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }
}
