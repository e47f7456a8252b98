/*
 * Order record that adds payment time, method and payer to the base order fields, all read from
 * the same JSON object.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class TiXianOrderInfo extends BaseOrderInfo {

    public long payTime ;//	付款时间 
    public int payWay;//	付款方式
    public String payWayName;//付款方式名称
    public Payee payee;//付款人信息

    public TiXianOrderInfo(JSONObject jsonObject) {
        super(jsonObject);
        this.payTime = jsonObject.optLong("payTime");
        this.payWay = jsonObject.optInt("payWay");
        this.payWayName = jsonObject.optString("payWayName");
        // getJSONObject throws when "payee" is missing or not an object; the catch leaves payee
        // null while keeping the fields already parsed.
        try {   
            this.payee = new Payee(jsonObject.getJSONObject("payee"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
