/*
 * Builds one page of a user's sport history from JSON: follow state, the "more" value, a small
 * UserInfo, one RecordInfo per "sportRecords" element, and monthDistances kept as raw JSON.
 */
package com.alrelin.api.data.sport;

import com.alrelin.api.data.linkman.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyHistoryInfo {

    public int isFollowing;
    public boolean hasMore;
    public int has;
    public String format = "";
    public String lastDay = "";
    public JSONObject monthDistances;
    public UserInfo userInfo;
    /**
     * Starts as the shared immutable empty list, which rejects additions, and is replaced by a new
     * ArrayList only when "sportRecords" is present.
     */
    public List<RecordInfo> records = Collections.emptyList();

    public MyHistoryInfo() {
    }

    public MyHistoryInfo(JSONObject jsonObject){
        if (jsonObject == null) return;
        isFollowing = jsonObject.optInt("isFollowing");
        has = jsonObject.optInt("more");
        JSONObject user = jsonObject.optJSONObject("user");
        if(user!=null){
            userInfo = new UserInfo();
            userInfo.userID = user.optInt("userID");
            userInfo.avatar  = user.optString("avatar");
        }
        JSONArray sportRecords = jsonObject.optJSONArray("sportRecords");
        // Returning here when "sportRecords" is absent also skips reading monthDistances, which
        // then stays null.
        if(sportRecords == null) return;
        records = new ArrayList<>(sportRecords.length());
        int length = sportRecords.length();
        for (int i = 0; i < length; i++) {
            // A non-object element gives null here, and RecordInfo(null) yields an all-default
            // record that is still added, so records keeps the array's length.
            JSONObject itemObj = sportRecords.optJSONObject(i);
            RecordInfo recordDetail = new RecordInfo(itemObj);
            records.add(recordDetail);
        }
        monthDistances = jsonObject.optJSONObject("monthDistances");

    }
}
