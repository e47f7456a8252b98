/*
 * Serializable club activity record parsed from JSON; it holds the owning club and an apply count,
 * but the parser sets neither.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActInfo implements Serializable {

    private static final long serialVersionUID = 6645151141824204191L;
    public int activityID;
    /**
     * Not filled by the JSON constructor; stays null unless assigned elsewhere.
     */
    public ClubInfo clubInfo; //活动所属战队
    public long begin;
    public String title;
    public String intro;
    public String detailUrl;

    public String cover; //活动图片地址
    public String address;
    public double cost;
    public int howToPay;
    public int needToPay;
    public int ticketCount;
    /**
     * Like clubInfo, this is not read from JSON.
     */
    public int applyNum;


    public ActInfo() {}

    /**
     * Null input returns early. activityID is read with getInt, so a missing or non-numeric key
     * throws JSONException; every other key is optional. cost is NaN when absent, because
     * optDouble defaults to NaN.
     */
    public ActInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        activityID = json.getInt("activityID");
        begin = json.optLong("begin");
        title = json.optString("title");
        intro = json.optString("intro");
        detailUrl = json.optString("detailUrl");
        cover= json.optString("cover");
        address = json.optString("address");
        cost = json.optDouble("cost");
        howToPay = json.optInt("howToPay");
        needToPay = json.optInt("needToPay");
        ticketCount = json.optInt("ticketCount");

    }

}
