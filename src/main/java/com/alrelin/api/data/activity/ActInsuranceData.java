/*
 * Holds a page of applicants for activity insurance: groups, applys and tickets, with paging, SMS
 * and proxy-apply flags. Four transient lists split groups into purchased or unpurchased and
 * common or cost. The two count methods read only the common lists, so those lists must be filled
 * before the counts mean anything. The nested beans describe groups, tickets, applicants and
 * users.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 活动保险数据
 */
public class ActInsuranceData {

    public int more;// 0 表示分页结束，1表示分页未结束
    public String start;// 起始报名id
    public List<GroupBean> groups;
    public List<ApplyBean> applys;
    public List<TicketBean> tickets;
    public int status;
    public int test;
    public int isProxyActivity;// 是否代报名： 1为是，0为否
    public int isProxyActivityClub;// 是否创建代报名活动的群主（ 1为是，0为否）
    /**
     * 是否是微聚吧后台账号（1：是，0：否）
     * 当isProxyActivityClub=1时，才返回此字段
     * 因为代报名创建群主是微聚吧后台账号 显示要特殊处理
     */
    public int isPayeeAccount;

    /**
     * 付款方式（微信、线下...）
     */
    public int howToPay;//0:线下支付; 1:微信支付; 2:支付宝支付


    public long ts;
    public int smsCount;//剩余短信条数
    public int freeSmsCount;//是否有免费短信  >0 表示有 否则表示无
    //0:不可发送短信 1:可发送短信
    public int canSendSms;


    public int sumApplyCount;//总报名人数
    public int sumGroupCount;//总分组数量

    /**
     * The transient lists are left out of the serialized form and start empty, so both count
     * methods return 0 until they are filled.
     */
    public transient List<GroupBean> unpurchasedCommon = new ArrayList<>();
    public transient List<GroupBean> unpurchasedCost = new ArrayList<>();
    public transient List<GroupBean> purchasedCommon = new ArrayList<>();
    public transient List<GroupBean> purchasedCost = new ArrayList<>();
    /**
     * Sums the applicant count of each group in purchasedCommon; purchasedCost is not included.
     * Example: groups with 3 and 2 applys give 5. Each group's applys must be non-null.
     */
    public int hasBuyCount(){
        int hasBuyCount = 0;
        for (GroupBean groupBean : purchasedCommon){
            hasBuyCount += groupBean.applys.size();
        }
        return hasBuyCount;
    }


    /**
     * Same sum over unpurchasedCommon; unpurchasedCost is not included.
     */
    public int noBuyCount(){
        int noBuyCount = 0;
        for (GroupBean groupBean : unpurchasedCommon){
            noBuyCount += groupBean.applys.size();
        }
        return noBuyCount;
    }

    public static class GroupBean {
        /**
         * A transient selection flag for the whole group, starting false.
         */
        public transient boolean selectGroup = false;
        public int groupID;
        public String groupName;
        public int count;
        public String groupNum;
        public List<ApplyBean> applys;
    }

    public static class TicketBean {
        public long ticketID;//票种id
        public String name;//票种名字
        public int cost;//票种费用
        public int applyCount;//有效报名人数  count
        public int memberCount;//票种限制人数 ticketLimitedCount
    }

    public static class ApplyBean {
        public transient boolean selectChild = false;//  选择孩子
        public long applyID;
        public int applyStatus;
        public long ticketID;//票种id
        public String ticketName;//票种名字
        public double cost;//票种费用
        public int payStatus;//付款状态
        public UserBean user;
        public UserBean helper;
        public int refundStatus;
        public int applyUserType;//报名人类型
        /**
         * 付款方式（线下、微信）
         */
        public int howToPay;
        public String payType;  // "payType": "线下支付",

        public int isManagerHelp;

    }

    public static class UserBean implements Serializable{
        public long userID;
        public String nick;
        public int sex;
        public String userImg;
        public long buyInsuranceTime;//购买保险时间
        public String trueName;//真实姓名
        public String mobile;//手机号/
        /**
         * Starts at 1 unless assigned.
         */
        public int idType = 1;//证件类型：暂时用1居名；见附录完整列表
        public String idCard;//证件号码
        public String birthday;//出生日期（格式20180101
        public List<Long> buyInsuranceType;//买过保险的同行人id
        public int withNum;//同游人数
        public String isAppApply;//是否APP报名 0 否  1是
        public int insured;//是否参保 0 未参保 1 已参保
    }
}
