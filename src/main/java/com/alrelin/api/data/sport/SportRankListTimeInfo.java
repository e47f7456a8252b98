/*
 * Parses the rankDate array of a ranking response into two parallel lists of display dates and
 * request dates.
 */
package com.alrelin.api.data.sport;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SportRankListTimeInfo {

    /**
     * 排行榜查询时间list
     */
    public ArrayList<String> list;

    /**
     * 排行榜传送时间list
     */
    public ArrayList<String> dateList;


    public String strDate;  // 对应时间
    public String date;

    /**
     * The lists start empty and stay empty for a null object or a missing array; strDate and date
     * end up holding the last entry's values.
     */
    public SportRankListTimeInfo(JSONObject jsonObject) {
        list = new ArrayList<>();
        dateList = new ArrayList<>();

        if (jsonObject == null) return;
        JSONArray rankDateArray = jsonObject.optJSONArray("rankDate");

        if (rankDateArray == null) return;
        for (int i = 0; i < rankDateArray.length(); i++) {
            JSONObject object = rankDateArray.optJSONObject(i);
            date = object.optString("date");
            strDate = object.optString("strDate");
            list.add(strDate);
            dateList.add(date);
        }
    }

}
