/*
 * Gson-mapped summary of one collection activity. @SerializedName binds server keys such as
 * activityID, title, isClubAct, flag, endTime and sumPayMoney to differently named fields, while
 * unannotated fields like beginTime bind by their own names.
 */
package com.alrelin.api.data.pay;

import com.google.gson.annotations.SerializedName;

public class ShoukuanInfo {

    @SerializedName("activityID")
    public long actId ;//	活动id
    @SerializedName("title")
    public String actName;//	活动名称
    @SerializedName("isClubAct")
    public int actType;//	活动类型
    @SerializedName("flag")
    public int actStatus;//	活动状态
    public long beginTime;
    @SerializedName("endTime")
    public long finishTime;
    public int payUserCount;//	报名数
    public int isProxyAct;
    @SerializedName("sumPayMoney")
    public double sumMoney;//	总金额
    public Payee payee;
    public String explainValue;
    public int isLineAct;//	是否线下单次活动(1:是,0:否)
}
