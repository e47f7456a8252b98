/*
 * Holds six order and coupon counters read from one JSON object.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class PayOrderCountInfo {
    public int totalCount = 0;// 	总订单数量
    public int unreadReceiptCount = 0;
    public int unpayCount = 0;
    public int unreadMallCouponCount;
    public int unreadActCouponCount;
    public int couponCount;

    public PayOrderCountInfo(JSONObject object) {
        // A null object leaves every counter at 0, and a missing key also reads as 0, so absent
        // and zero look the same.
        if(object != null) {
            this.totalCount = object.optInt("totalCount");
            this.unreadReceiptCount = object.optInt("unreadReceiptCount");
            this.unpayCount = object.optInt("unpayCount");
            this.unreadMallCouponCount = object.optInt("unreadMallCouponCount");
            this.unreadActCouponCount = object.optInt("unreadActCouponCount");
            this.couponCount = object.optInt("couponCount");
        }
    }
}
