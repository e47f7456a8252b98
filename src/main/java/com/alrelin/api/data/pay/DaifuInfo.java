/*
 * Holds one pending payment entry for Gson, which maps each key named in SerializedName onto a
 * differently named field, for example unpayTypeName into actName and sumUnpayMoney into money.
 * Unannotated fields such as type, image, clubName and applyInfo use their own names as keys.
 */
package com.alrelin.api.data.pay;

import com.google.gson.annotations.SerializedName;

public class DaifuInfo {

    @SerializedName(value = "unpayID")
    public long unPayId;

    public int type;

    public String image;

    @SerializedName(value = "unpayTypeName")
    public String actName;

    @SerializedName(value = "actDetailUrl")
    public String actDetailUrl;

    @SerializedName(value = "unpayStatus")
    public int unPayStatus;

    @SerializedName(value = "payTimeOut")
    public long payTimeOut; // 	支付超时时间

    @SerializedName(value = "sumUnpayMoney")
    public float money;

    public String clubName;

    @SerializedName(value = "clubID")
    public long clubId;

    public String applyInfo;

    @SerializedName(value = "activityID")
    public long activityId;


    /**
     * 收款人
     */

    public Payee payee;

}
