/*
 * Mutable coupon data holder whose public fields start with fixed sample values, and selected
 * starts false.
 */
package com.alrelin.ui.pay.coupon;

public class InsuranceCouponInfo {
    public long id = 100;
    public int type = 3;
    public double price = 3.33;
    public String title = "活动现金券";
    public String rule = "在线支付满10元可用";
    public long expiredTime = 1454634004000l;
    public int isValid =1;
    public int status = 1; //如果是4则是过期了
    public boolean selected;

}
