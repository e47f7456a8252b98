/*
 * Reads who receives payment for a club activity from JSON: the payee object when present,
 * otherwise the president object. isPayeeAccount records which of the two was used, and the person
 * fields come from that object.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayeeInfo implements Serializable {
    /**
     * 用户ID
     */
    public int userID;
    /**
     * 用户手机号
     */
    public String mobile;
    /**
     * 用户昵称
     */
    public String nick;
    /**
     * 用户编号
     */
    public String userNum;
    /**
     * 是否社长
     */
    public boolean isPresident;

    /**
     * 是否为收款人 true 收款人  false 会长
     */
    public boolean isPayeeAccount;

    /**
     * 部落Id
     */
    public int clubID;


    /**
     * 活动类型，-1-默认 0-活动，1-战，2-AA
     */
    public int actType;

    public PayeeInfo(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null) {
            return;
        }

        JSONObject info ;
        // The object must contain payee or president. With neither, info is null and the field
        // reads below fail.
        if(jsonObject.optJSONObject("payee") == null){
            isPayeeAccount = false;
            info = jsonObject.optJSONObject("president");
        }else{
            isPayeeAccount = true;
            info = jsonObject.optJSONObject("payee");
        }
        userID = info.optInt("userID");
        mobile = info.optString("mobile");
        nick = info.optString("nick");
        userNum = info.optString("userNum");
        // isPresident, clubID and actType come from the outer object, not from the chosen person.
        // isPresident is true only when the value is 1.
        isPresident = jsonObject.optInt("isPresident", 0) == 1 ? true : false;
        clubID = jsonObject.optInt("clubID");
        actType = jsonObject.optInt("actType");
    }

    public PayeeInfo() {
    }
}
