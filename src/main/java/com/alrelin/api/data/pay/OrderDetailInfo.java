/*
 * Flattens one order's detail response into a single object. Payment fields come from the root,
 * activity and sign-up data from orderDetailInfo, the applicant from the user object inside apply,
 * and the payee and refund data from the root again. Only refundUser is optional; the other nested
 * objects are read without null checks, so they must be present. Several keys differ from the
 * field names, such as payNo for transactionId and nick for the user names.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class OrderDetailInfo {
    /**
     * 支付信息
     */
    public long orderId;	// 	订单id
    public String transactionId;	// 	交易流水号
    public long orderCreateTime;	// 	创建时间
    public int orderType;	// 	订单类型
    public int payWay;	// 	支付方式
    public String payWayName;	// 	支付方式名称
    public long payTime;	// 	付款时间
    public String orderMoney;	// 	订单金额，支付宝微信支付的金额
    public String sponsorMoney;	// 	花销金额
    public String thirdPartyMoney;	// 	第三方花销
    public int orderStatus;	// 	 订单状态 0 未支付成功 1 付款成功 -1退款成功 2 交易完成
    public int canRefund;	// 	 是否可以申请退款 0 不可以 1 可以
    public double couponPrice;	// 	 优惠券金额
    public String couponInfo;	// 	 优惠券使用详情
    public int payType;	// 	 交易类型 1：活动报名 、2：子活动报名、 3：待付款 、4:下载服务
    public long unPayID;	// 	 活动代付款id

    /**
     * 活动信息
     */
    public long actId;	// 	活动id
    public String actName;	// 	活动名称
    public long actBeginTime;	// 	开始时间
    public long actFinishTime;	// 	结束时间
    public String actDetailUrl;	// 	活动详情url
    public String organizer;	// 	主办方名称
    /**
     * 报名信息
     */
    public String ticketName;	// 	票种名称
    public double money;	// 	Money
    /**
     * 申请人信息
     */
    public long applyUserId;	// 	申请人id
    public String applyUserName;	// 	申请人名称
    public String applyUserPhone;	// 	申请人电话
    public String applyUserAvatar;	// 	申请人头像
    /**
     * 收款方信息
     */
    public long shoukuanUserId;	// 	收款方userid
    public long shoukuanUserNum;// 	userNum
    public String shoukuanUserName;	// 	收款方昵称
    public String shoukuanUserPhone;	// 	收款方电话
    /**
     * 退款信息（主收款人信息）
     */
    public int refundWay;	// 	退款方式 1 微信 2 支付宝 4 银行卡
    public String refundWayName;	// 	退款方式名称 1:微信,2:支付宝,4:银行卡
    public long refundUserId;	// 	退款用户id
    public long refundUserNum;	// 	refundUserNum
    public String refundUserName;	// 	退款用户名
    public String refundReason;	// 	退款原因
    public long refundTime;	// 	退款时间
    /**
     * 客服电话
     */
    public String helperUrl;








    /**
     * The root object must be non-null; missing scalar keys fall back to 0, an empty string, or
     * NaN for the doubles.
     */
    public OrderDetailInfo(JSONObject object){


        this.orderId = object.optLong("orderID");
        this.transactionId = object.optString("payNo");
        this.orderCreateTime = object.optLong("createTime");
        this.orderType = object.optInt("orderType");
        this.payWay = object.optInt("payWay");
        this.payWayName = object.optString("payWayName");
        this.payTime = object.optLong("payTime");
        this.orderMoney = object.optString("orderMoney");
        this.sponsorMoney = object.optString("sponsorMoney");
        this.thirdPartyMoney = object.optString("thirdPartyMoney");
        this.orderStatus = object.optInt("orderStatus");
        this.canRefund = object.optInt("canRefund");
        // NaN when absent, since no fallback is passed to optDouble.
        this.couponPrice = object.optDouble("couponPrice");
        this.couponInfo = object.optString("couponInfo");
        this.payType = object.optInt("payType");
        // org.json keys are case-sensitive, so this reads unPayID exactly, unlike the unpayID key
        // read in DaifuOrderDetailInfo.
        this.unPayID = object.optLong("unPayID");
        final JSONObject orderDetailInfo = object.optJSONObject("orderDetailInfo");
        // activity and apply both sit under orderDetailInfo, while payee and refundUser are read
        // from the root.
        final JSONObject activity = orderDetailInfo.optJSONObject("activity");
        this.actId = activity.optLong("activityID");
        this.actName = activity.optString("title");
        this.actBeginTime = activity.optLong("beginTime");
        this.actFinishTime = activity.optLong("endTime");
        this.actDetailUrl = activity.optString("detailUrl");
        this.organizer = activity.optString("organizer");

        final JSONObject apply = orderDetailInfo.optJSONObject("apply");
        this.ticketName = apply.optString("ticketName");
        // money holds apply.payMoney and is NaN when that key is absent.
        this.money = apply.optDouble("payMoney");
        final JSONObject user = apply.optJSONObject("user");
        // The applicant's keys are userID, nick, mobile and avatar inside apply.user.
        this.applyUserId =  user.optLong("userID");
        this.applyUserName =  user.optString("nick");
        this.applyUserPhone =  user.optString("mobile");
        this.applyUserAvatar =  user.optString("avatar");
        // payee is taken from the root object, not from orderDetailInfo, with the same four keys
        // the Payee class reads.
        final JSONObject payee = object.optJSONObject("payee");
        this.shoukuanUserId = payee.optLong("userID");
        this.shoukuanUserNum = payee.optLong("userNum");
        this.shoukuanUserName = payee.optString("nick");
        this.shoukuanUserPhone = payee.optString("mobile");
        this.refundWay = object.optInt("refundWay");
        this.refundWayName = object.optString("refundWayName");
        final JSONObject refundUser = object.optJSONObject("refundUser");
        // refundUser is the one optional nested object: when it is missing, the three refund user
        // fields stay 0 or null instead of an empty string.
        if (refundUser!=null){
            this.refundUserId= refundUser.optLong("userID");
            this.refundUserNum = refundUser.optLong("userNum");
            this.refundUserName = refundUser.optString("nick");

        }

        this.refundReason = object.optString("refundReason");
        this.refundTime = object.optLong("refundTime");
        this.helperUrl =object.optString("helperUrl");


    }

}
