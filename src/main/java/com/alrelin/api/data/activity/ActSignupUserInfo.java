/*
 * One signup applicant parsed from a JSON object. Status, payment details and an optional map of
 * extra form fields come from the top level, and identity fields come from the nested user object.
 * The constructor returns early when json is null, and again when user is missing. That second
 * return also leaves isHelp, helpMan and isManagerHelp at their defaults even if the JSON sets
 * them.
 */
package com.alrelin.api.data.activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ActSignupUserInfo extends BaseSelectChildInfo {
    private static final long serialVersionUID = 3833958634351405781L;

    /**
     * 报名状态
     */
    public int applyStatus;

    /**
     * 是否可以发短信给用户 1:可以 0:不可以
     */
    public int canSendSms;

    /**
     * 是否为新增加的报名人数
     */
    public int newFlag;

    /**
     * 用户报名ID
     */
    public long applyID;


    /**
     * 来自俱乐部
     */
    public String applyFromClubName;

    //付款信息
    public String payType;
    /**
     * Filled by optDouble, which yields NaN rather than 0 when cost is missing.
     */
    public double cost;
    public int payStatus;

    public int howToPay;

    //是否是代报名
    public boolean isHelp;
    //代报名人
    public String helpMan;

    /**
     * 是否是管理员代报名
     */
    public boolean isManagerHelp;
    /********************/
    public int userID;
    public String nick;
    public String userImg;
    public int sex;
    public String mobile;
    public int withNum;
    public String ticketName;

    public boolean isClick = true;

    public boolean isExpansion = false;

    //报名具体信息
    public Map<String, String> fieldMap = new HashMap<String, String>();

    public ActSignupUserInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        applyStatus = json.optInt("applyStatus");
        canSendSms = json.optInt("canSendSms");

        newFlag = json.optInt("newFlag", 0);
        applyID = json.optLong("applyID", 0);

        //附加报名类型信息
        String fieldTxt = json.optString("applyFieldTxt");
        // applyFieldTxt holds a JSON object as text, and each of its entries becomes a fieldMap
        // entry. If the text parses to something other than an object, the cast throws
        // ClassCastException; a non-string value does the same. Either way the constructor fails.
        if (fieldTxt != null && fieldTxt.length() > 0) {
            JSONObject localJson = (JSONObject) new JSONTokener(fieldTxt).nextValue();
            Iterator<String> iterator = localJson.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                fieldMap.put(next, (String) localJson.get(next));
            }
        }


        applyFromClubName = json.optString("applyFromClubName");
        ticketName = json.optString("ticketName", "");
        howToPay = json.optInt("howToPay");
        payType = json.optString("payType", "");
        cost = json.optDouble("cost");
        payStatus = json.optInt("payStatus");

        // Everything after this point depends on user being present, including the helper flags
        // read from the top level.
        JSONObject userJson = json.optJSONObject("user");
        if (userJson == null) {
            return;
        }
        userID = userJson.optInt("userID", 0);
        nick = userJson.optString("nick");
        userImg = userJson.optString("userImg");
        sex = userJson.optInt("sex", 0);
        mobile = userJson.optString("mobile");
        withNum = userJson.optInt("withNum", 0);

        // 是否是代报名
        if (json.optInt("applyUserType") == 1) {
            isHelp = true;
            //代报名人
            JSONObject helpJson = json.optJSONObject("helper");
            if (helpJson != null) {
                helpMan = helpJson.optString("nick");
            }
        }
        // 是否是管理员代报名
        isManagerHelp = json.optInt("isManagerHelp") == 1;
    }

    /**
     * Returns an empty string instead of Object's default class-and-hash text.
     */
    @Override
    public String toString() {
        return "";
    }
}
