/*
 * Holds one user's ID, number, nick and mobile read from a JSON object, which must not be null.
 */
package com.alrelin.api.data.pay;

import org.json.JSONObject;

public class Payee {
    public long userID; // 	用户id
    public long userNum; // 	userNum
    public String nick;// 	昵称
    public String mobile;// 	用户电话



    public Payee(JSONObject object) {
        this.userID = object.optLong("userID");
        this.userNum = object.optLong("userNum");
        this.nick = object.optString("nick");
        this.mobile = object.optString("mobile");

    }

}
