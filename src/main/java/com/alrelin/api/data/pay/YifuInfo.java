/*
 * Gson-mapped paid-order entry. @SerializedName binds server keys such as orderID, orderTypeName,
 * orderInfo and orderMoneyRemark to differently named fields, for example orderMoneyRemark into
 * refundMark, while unannotated fields bind by name.
 */
package com.alrelin.api.data.pay;

import com.google.gson.annotations.SerializedName;

public class YifuInfo {

    @SerializedName("orderID")
    public long orderId ;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("orderTypeName")
    public String orderName;
    /**
     * Stored as a float, unlike the double amounts used by the other pay classes.
     */
    @SerializedName("orderMoney")
    public float money;
    @SerializedName("orderInfo")
    public String fromInfo;
    public String actTitle;
    @SerializedName("orderStatus")
    public int orderStatus;
    public String ticket;
    @SerializedName("orderMoneyRemark")
    public String refundMark;
    public int canRefund;
    @SerializedName("clubID")
    public long clubId;
    public Payee payee;
    public String image;
    public String clubTitle;
}
