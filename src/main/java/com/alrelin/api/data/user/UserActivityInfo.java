/*
 * Parses one activity entry from a JSON object into public fields that callers read directly, with
 * no getters. Each key is copied with an opt* call, so a missing key leaves a default instead of
 * throwing.
 */
package com.alrelin.api.data.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动信息,数据结构
 */
public class UserActivityInfo {

    //列表信息
    public int activityID;
    public String title;
    public int applyCount;
    public int readCount;
    public int shareCount;
    public int activityStatus;
    public int applyUnReadCount;
    public int isFocusUnRead;
    public int delete;
    public String detailUrl;
    public String cover;
    public long begin;
    public long end;
    public int howToPay;
    public int ticketCount;

    //编辑
    public int is_manager; //是否是群的管理员操作
    public double cost; //费用

    public String activityEditUrl;

    public UserActivityInfo(JSONObject json) throws JSONException {
        // A null object returns at once, leaving ints and longs at 0, cost at 0.0 and strings
        // null.
        if (json == null) {
            return;
        }
        this.activityID = json.optInt("activityID");
        this.title = json.optString("title");
        this.applyCount = json.optInt("applyCount");
        this.readCount = json.optInt("readCount");
        this.shareCount = json.optInt("shareCount");
        this.activityStatus = json.optInt("activityStatus");
        this.applyUnReadCount = json.optInt("applyUnReadCount");
        this.isFocusUnRead = json.optInt("isFocusUnRead");
        this.delete = json.optInt("delete");
        this.detailUrl = json.optString("detailUrl");

        this.cover = json.optString("cover");
        this.begin = json.optLong("begin");
        this.end = json.optLong("end");

        this.is_manager = json.optInt("is_manager");
        // optDouble with no fallback yields NaN when cost is missing. Test it with Double.isNaN
        // rather than comparing it to 0.
        this.cost = json.optDouble("cost");
        this.howToPay = json.optInt("howToPay");
        this.ticketCount = json.optInt("ticketCount");
        this.activityEditUrl = json.optString("activityEditUrl");
    }

}
