/*
 * Reads the balance and identity status from the moneyAccount object nested in a non-null
 * response.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class MoneyAccountInfo {
    public String money="0.00";
    public int identityStatus;// 	身份验证状态

    public MoneyAccountInfo(JSONObject object) {
        final JSONObject moneyAccount = object.optJSONObject("moneyAccount");
        // Without moneyAccount, money keeps "0.00" and identityStatus stays 0.
        if(moneyAccount == null)
            return;
        this.money =moneyAccount .optString("money");
        this.identityStatus = moneyAccount.optInt("identityStatus");
    }
}
