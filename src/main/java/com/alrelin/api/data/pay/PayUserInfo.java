/*
 * Describes one payer, built either from just a nick and amount or from a JSON entry whose user
 * data is nested under user.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class PayUserInfo {

    /**
     * Neither constructor sets isApplyUser, isProxyAct, isLineAct, isProxyClub or cashBackPercent;
     * they keep false, 0 or null until assigned.
     */
    public boolean isApplyUser = false;
    public long userId;
    public long orderId;
    public String nick;
    public double money;
    public String avatar;
    public long payTime;
    public String helpMan;
    public String ticketName;
    public String phone;
    public int isProxyAct;
    public int isLineAct;
    public int isProxyClub;
    public String cashBackPercent;

    /**
     * Fills only nick and money; every other field stays at its default.
     */
    public PayUserInfo(String mNick, double amount) {
        this.nick = mNick;
        this.money = amount;
    }

    /**
     * object and its user entry must be non-null; payTime comes from showTime, and money is NaN
     * when payMoney is absent.
     */
    public PayUserInfo(JSONObject object) {
        this.payTime = object.optLong("showTime");
        this.orderId = object.optLong("orderID");
        this.money = object.optDouble("payMoney");
        this.helpMan = object.optString("helpMan");
        this.ticketName = object.optString("ticketName");
        JSONObject user = object.optJSONObject("user");
        this.userId = user.optLong("userID");
        this.avatar = user.optString("userImg");
        this.nick = user.optString("nick");
        this.phone = user.optString("moible");

    }
}
