/*
 * Holds one order parsed from a JSON object: its ID, payment serial, type, status and amounts,
 * with the amounts kept as strings except couponPrice. FuKuanOrderInfo and ShouKuanOrderInfo call
 * this constructor first and then read their own keys.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class BaseOrderInfo {
    public long orderID;        // 	订单id
    public String payNo;        // 	交易流水
    public int orderType;    // 	订单类型 1付款与活动相关，2收款与活动相关，3与活动无关
    public String orderMoney;        // 	花销订单情况，为付款订单花销 其他为空
    public int orderStatus;    // 	订单状态：1 订单完成, -1订单退款 -2订单关闭,0默认 比如活动没有开始申请,
    public String orderInfo;   // 	订单详情
    public double couponPrice; // 	优惠券金额
    public String thirdPartyMoney;// 	第三方花销
    public String sponsorMoney;     // 	自己承担花销


    public BaseOrderInfo() {
    }

    public BaseOrderInfo(JSONObject object) {
        // A null object returns at once, leaving every field 0 or null.
        if (object == null)
            return;

        this.orderID = object.optLong("orderID");
        this.payNo = object.optString("payNo");
        this.orderType = object.optInt("orderType");
        this.orderMoney = object.optString("orderMoney");
        this.orderStatus = object.optInt("orderStatus");
        this.orderInfo = object.optString("orderInfo");
        // No fallback is given, so a missing or non-numeric key yields NaN rather than 0.
        this.couponPrice = object.optDouble("couponPrice");
        this.thirdPartyMoney = object.optString("thirdPartyMoney");
        this.sponsorMoney = object.optString("sponsorMoney");
    }
}
