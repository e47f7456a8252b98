/*
 * Gson-mapped ticket response: a check-in permission flag plus the activity's base info from
 * "activity".
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.activity.ActBaseInfoInfo;

/**
 * 活动票务
 */

public class ActTicketInfo {

    public int canSign;
    @SerializedName("activity")
    public ActBaseInfoInfo mBaseInfoInfo;
}
