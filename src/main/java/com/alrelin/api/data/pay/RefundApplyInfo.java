/*
 * Holds one refund application: the activity, the applicant in ApplyUserBean, the ticket in
 * TicketBean, when it was made and why. No constructor or parsing code is defined, so every field
 * is set from outside and starts at 0 or null.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;

public class RefundApplyInfo implements Serializable {

    /**
     * 申请id
     */
    public long applyID;
    /**
     * 活动id
     */
    public long activityID;
    /**
     * 活动名称
     */
    public String actTitle;
    /**
     * 是否代理活动
     */
    public int isProxyAct;
    /**
     * 是否流水活动
     */
    public int isLineAct;

    /**
     * 报名人信息
     */
    public ApplyUserBean applyUser;
    /**
     * 申请时间
     */
    public long createTime;
    /**
     * 报名票种信息
     */
    public TicketBean ticket;
    /**
     * 申请原因
     */
    public String reason;

    /**
     * Static, so instances need no enclosing RefundApplyInfo.
     */
    public static class ApplyUserBean  {


        /**
         * 用户id
         */
        public long userID;
        /**
         * 用户昵称
         */
        public String nickName;
        /**
         * 用户头像
         */
        public String avatar;
        /**
         * 助跑
         */
        public String helper;
    }

    public static class TicketBean  {

        /**
         * 报名票种
         */
        public String name;
        /**
         * 票种费用
         */
        public double cost;
    }
}
