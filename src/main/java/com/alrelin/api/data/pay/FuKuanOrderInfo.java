package com.alrelin.api.data.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class FuKuanOrderInfo extends BaseOrderInfo {
    public long payTime;         // 	支付时间
    public int payWay;           // 	付款渠道 1:&nbsp;微信,&nbsp;2:&nbsp;支付宝,&nbsp;4:&nbsp;银行卡,&nbsp;8:&nbsp;微信钱包,&nbsp;16:&nbsp;支付宝钱包,&nbsp;32:&nbsp;零钱
    public String payWayName;    // 	付款方式
    /**
     * Hides BaseOrderInfo.couponPrice, and both read the same key with its fraction. A missing key
     * is 0 here but NaN in the base field.
     */
    public double couponPrice;   // 	优惠券金额
    public Payee payee;         // 	收款方信息


    public FuKuanOrderInfo() {
    }


    /**
     * object must be non-null. Only the base constructor tolerates null.
     */
    public FuKuanOrderInfo(JSONObject object) {
        super(object);
        this.payTime = object.optLong("payTime");
        this.payWay = object.optInt("payWay");
        this.payWayName = object.optString("payWayName");
        this.couponPrice = object.optDouble("couponPrice", 0);
        try {
            // A missing or non-object payee leaves the field null.
            this.payee = new Payee(object.getJSONObject("payee"));
        } catch (JSONException e) {
        }


    }

}
