/*
 * Holds a payment result: the activity, a sign-up result link, who the sign-up was for and any
 * group, the orders settled in the same payment, and that payment's way and serial number.
 */
package com.alrelin.api.data.pay;

import com.alrelin.api.data.activity.ActivityDetailInfo;

import java.util.List;

public class PayResultDetailInfo {
    /**
     * 活动信息
     */
    public ActivityDetailInfo activity;


    public String applyResultUrl;
    /**
     * 自己报名1；其他人帮忙报名2)
     */
    public int selfApply;
    /**
     * 是否是团报
     */
    public int isGroupApply;
    /**
     * 团名称
     */
    public String groupName;
    /**
     * 团编号
     */
    public String groupNum;

    /*同一次付款的订单信息列表*/
    public List<BaseOrderInfo> orderForms;

    /**付款方式*/
    public int payWay;
    /**付款方式*/
    public String payWayName;
    /**支付流水号*/
    public String payNo;

}
