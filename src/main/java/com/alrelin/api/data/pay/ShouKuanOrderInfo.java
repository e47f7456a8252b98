/*
 * Extends the base order with the receiving side's fee, subsidy, time and channel, plus the other
 * party in payee.
 */
package com.alrelin.api.data.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouKuanOrderInfo extends BaseOrderInfo {
    public String charges;//	手续费
    public String chargesName;// 	手续费说明
    public String subsidy;//	平台补贴
    public String subsidyName;//	平台补贴
    public long payTime;  //	收款时间
    public int payWay;  //	收款渠道
    public String payWayName; //	收款方式
    public Payee payee;  //	付款方信息


    public ShouKuanOrderInfo(JSONObject object) {
        super(object);
        // Unlike super, these reads need a non-null object.
        this.charges = object.optString("charges");
        this.chargesName = object.optString("chargesName");
        this.subsidy = object.optString("subsidy");
        this.subsidyName = object.optString("subsidyName");
        this.payTime = object.optLong("payTime");
        this.payWay = object.optInt("payWay");
        this.payWayName = object.optString("payWayName");

        // getJSONObject throws JSONException when payee is missing or not an object; the catch
        // leaves payee null while every other field stays set.
        try {
            this.payee = new Payee(object.getJSONObject("payee"));
        } catch (JSONException e) {
        }
    }
}
