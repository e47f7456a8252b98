/*
 * Holds the editable state of an activity form, with field initializers as the starting defaults.
 * reset() clears the basic, location, payee, reminder and grouping fields. resetCost() separately
 * clears the cost, payment, capacity, ticket and refund fields, so one group can be cleared
 * without the other.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	public String title;
	public String content;

	public long end;

    /** 活动地址 */
	public String address;

    /** 活动位置纬度 */
	public long lat;

	/** 活动位置经度 */
	public long lng;

    /** 收款人信息 */
	public int userID;
	public String nick;
	public String userNum;
	public String mobile;

	public int canChangePayMethod = 1;
    /**
     *  如何支付
     */
	public int howToPay = 1;

    /**
     * 收款账号
     */
	public int payeeAccount;
	@Deprecated
	public double cost;

	public int needToPay;

    /** 费用说明 */
	public String cost_desc;

    /** 活动封面 */
	public String cover;

	public String guide;
	public String fields;

	public int max_apply_count;

	public int activity_id;
	public int apply_check = 0;

	public int allowHelpApply = 1;
    /**
     *  data_type代表循环模式。
     */
	public int data_type;

    /**
     * begin_sms_time代表活动开始前提醒的时间（毫秒）。
     */
	public long begin_sms_time;

    /**
     * begin_sms_time_str代表活动开始前提醒的说明字符串。
     */
	public String begin_sms_time_str;

    /**
     * begin_sms_msg代表活动开始前提醒的短信消息。
     */
	public String begin_sms_msg;

	public int cancel_apply;

    /** 活动标记 */
	public int act_type = 3;

	/** 活动开始时间 */
	public long begin;

    /** 活动截止时间 */
	public long deadline;

	public String userLocation;
	public long userLatitude;
	public long userLongitude;

	public String actLocation;

	public int auto_create_group;

	public boolean isMoreSetting = false;

	/**
     * 活动设置
     */
	public int isGroup; //是否有分组
	public int groupNum; //分组数
	public int groupMaxMemberCount; //每个分组的最大人数
	public int groupMinMemberCount; //每个分组的最少人数

	public List<ActTicket> tickets;//票种信息

	/**
	 * 是否有效的报名记录
	 */
	public int hasValidApply = 2;

	public int canRefund;//是否允许会员申请退款
	public long refundTime;//截止退款时间
	public int notifyRefundSetting = 0;//截止前多久提醒用户退款
	public int isBuyInsurance = -1;

    /**
     * Leaves the cost, ticket and refund fields alone. cancel_apply is set to 1, and act_type is
     * set to 0 rather than its initial 3.
     */
    public void reset() {
        title = "";
        content = "";
        end = 0;
        lat = 0;
        lng = 0;
        address = "";
        fields = "";
        guide = "";

        auto_create_group = 0;
        cover = "";

        act_type = 0;
        isMoreSetting = false;

        userID = 0;
        mobile = "";
        nick = "";
        userNum = "";

        data_type = 0;
        cancel_apply = 1;
        begin_sms_time = 0;
        begin_sms_msg = "";
        begin_sms_time_str = "";

		isGroup = 0;
		groupNum = 0;
		groupMaxMemberCount = 0;
		groupMinMemberCount = 0;
	}

	/** 清除费用类型、费用说明 */
	public void resetCost() {
		cost = 0;
		cost_desc = "";
		needToPay = 1;
		howToPay = 1;
		payeeAccount = 0;
		max_apply_count = 50;
		if(tickets != null){
		    tickets.clear();
        }
		canRefund = 0;
		refundTime = 0;
	}
}
