/*
 * Refund order that adds the refund method, reason, time, third-party amount and recipient to the
 * base order fields. TradeDetailInfo builds it for trade types 2 and 4.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class TuiKuanOrderInfo extends BaseOrderInfo {

    public int refundWay ;//	退款方式
    public String refundWayName;//	退款方式名称
    public String refundReason;//	退款理由
    public long refundTime;//	退款时间
    public String thirdPartyMoney;//	退款经过第三方的金额   
    public Payee refundUser;//	接收退款的人

    public TuiKuanOrderInfo(JSONObject jsonObject) {
        super(jsonObject);
        this.refundWay = jsonObject.optInt("refundWay");
        this.refundWayName = jsonObject.optString("refundWayName");
        this.refundReason = jsonObject.optString("refundReason");
        this.refundTime = jsonObject.optLong("refundTime");
        this.thirdPartyMoney = jsonObject.optString("thirdPartyMoney");
        // A missing or non-object "refundUser" throws here; the exception is caught, leaving
        // refundUser null and the other refund fields intact.
        try{
            refundUser = new Payee(jsonObject.getJSONObject("refundUser"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
