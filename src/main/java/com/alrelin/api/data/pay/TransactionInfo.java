/*
 * Flat, Serializable record of one account transaction read with opt getters, so missing keys give
 * "" for strings and 0 for numbers instead of throwing. Unlike TradeRecordInfo, it keeps tradeID
 * as a string and adds a money remark.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;

import org.json.JSONObject;

public class TransactionInfo  implements Serializable {

    public String tradeID;//	记录ID
    public int tradeType;//	交易类型
    public String tradeTypeName;//	交易类型名称
    public String tradeMoney;//	交易金额
    public String tradeMoneyRemark;//	交易金额描述
    public long createTime;//	交易时间
    public String tradeInfo;//	交易信息
    public String balance;//	余额

    public TransactionInfo(JSONObject jsonObject) {
        this.tradeID = jsonObject.optString("tradeID");
        this.tradeType = jsonObject.optInt("tradeType");
        this.tradeTypeName = jsonObject.optString("tradeTypeName");
        this.tradeMoneyRemark = jsonObject.optString("tradeMoneyRemark");
        this.tradeMoney = jsonObject.optString("tradeMoney");
        this.createTime = jsonObject.optLong("createTime");
        this.tradeInfo = jsonObject.optString("tradeInfo");
        this.balance = jsonObject.optString("balance");
    }
}
