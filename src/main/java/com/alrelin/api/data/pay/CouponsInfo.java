/*
 * Models a coupon: the scalar fields describe one coupon read from JSON, while canUse, unUse,
 * hasMore and haveExpired are list and flag slots that this class never fills.
 */
package com.alrelin.api.data.pay;

import java.util.ArrayList;

import org.json.JSONObject;

public class CouponsInfo {
    public ArrayList<Object> canUse = new ArrayList<Object>();
    public ArrayList<Object> unUse = new ArrayList<Object>();
    public boolean hasMore;
    public boolean haveExpired;

    public int id;          //优惠券id
    public int type;        //type=1 代附加费
    public int price;       //优惠券面额
    public String title;    // 	优惠券名称
    public String rule;     // 	使用条件
    public long expiredTime; // 	过期时间
    public int isValid;     // 	是否有效	is_expired==1&&&is_used==1
    public int status;      // 	1可以使用	0过期	-1已使用

    public CouponsInfo() {

    }

    public CouponsInfo(JSONObject object) {
        // A null object leaves all fields 0 or null; otherwise a missing key reads as 0 or an
        // empty string, so absent and zero look alike.
        if (object == null)
            return;

        this.id = object.optInt("id");
        this.type = object.optInt("type");
        this.price = object.optInt("price");
        this.title = object.optString("title");
        this.rule = object.optString("rule");
        this.expiredTime = object.optLong("expiredTime");
        this.isValid = object.optInt("isValid");
        this.status = object.optInt("status");
    }
}
