/*
 * Fetches a user's sport records page by page, using a string token start that begins at "0" and a
 * page size of 20. On status 1, parseResponse replaces start with the server's token and uses Gson
 * to turn "sports" into ClubDynamicPageSportsInfo objects inside a TableList. The type field is
 * never read here.
 */
package com.alrelin.api.http.request.club;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 运动圈历史记录
*/
public class SportHistoryListRequest extends AsyncHttpRequest {

    public String start;
    public int count;
    public long userID;
    public int type;

    public SportHistoryListRequest(long userId) {
        this.start = "0";
        this.count = 20;
        this.userID = userId;
    }

    @Override
    public String getRequestURL() {
        String url = String.format(Locale.US, "%s/ba/sport/record/list?_key=%s&user_id=%d&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(), userID, start, count);
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // Status is read from the JSON with getInt, which throws if the key is missing.
        if (json.getInt("status") == 1) {

            TableList tableList = new TableList();
            // optString gives "" when the key is absent, so the next URL would carry an empty
            // start.
            start = json.optString("start");
            tableList.setHasMore(json.getInt("more") == 0 ? false : true);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List element type, so Gson builds
            // ClubDynamicPageSportsInfo objects rather than generic maps.
            List<ClubDynamicPageSportsInfo> articleInfos = gson.fromJson(json.getString("sports"), new TypeToken<List<ClubDynamicPageSportsInfo>>() {
            }.getType());

            // An empty list leaves the TableList empty, but it is still stored as the response
            // data.
            if (articleInfos.size() > 0) {
                tableList.getArrayList().addAll(articleInfos);
            }
            response.setData(tableList);
        }
    }
}
