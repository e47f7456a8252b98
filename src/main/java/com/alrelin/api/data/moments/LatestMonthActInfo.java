/*
 * Builds a summary of a recent activity from a JSON object. Missing keys give 0 or an empty
 * string.
 */
package com.alrelin.api.data.moments;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestMonthActInfo implements Serializable {

    public long activityID;
    public String cover;
    public String title;
    public long begin;
    public int clubID;
    public String clubTitle;

    /**
     * There is no null guard, so jObject must not be null.
     */
    public LatestMonthActInfo(JSONObject jObject) throws JSONException {
        this.activityID = jObject.optLong("activityID");
        this.title = jObject.optString("title");
        // The JSON keys differ from the field names: coverPic fills cover, and beginTime fills
        // begin.
        this.cover = jObject.optString("coverPic");
        this.begin = jObject.optLong("beginTime");
        this.clubID = jObject.optInt("clubID");
        this.clubTitle = jObject.optString("clubTitle");
    }
}
