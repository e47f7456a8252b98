/*
 * Holds one row of the applicant management list, either a group summary or a single applicant,
 * depending on type. Type 0 fills the group fields, while types 1 and 2 fill the applicant and
 * helper fields through paresUserJson; type 2 also starts expanded. The status constants are the
 * applyStatus values that ActApplyManagerData sorts on.
 */
package com.alrelin.api.data.activity;

import com.alrelin.R;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.StringHandler;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @Description: 活动报名详情信息（管理者）
 */
public class ActApplyManagerInfo implements Serializable {
    public int type;// 0分组，1已报名，2待审核

    // ----------------------------------
    // 类型 0 的情况
    public String groupName;
    public int count;
    public long groupId;
    public String title;
    // ----------------------------------
    // 类型 1、2 的情况
    public boolean isExpansion = false; // 是否展开
    public long applyId;
    public long userId;
    public String avatar;
    public String name;
    public String sex;
    public String phone;
    public String applyFieldTxt;
    public int applyStatus;
    public int payStatus;
    public int refundStatus;
    public double cost;//费用
    public int howToPay;//付款方式（0:线下支付; 1:微信支付; 2:支付宝支付）
    public String payType;
    public String ticketName;//票种名字
    public String applyFromClubName;//报名来源群名

    //----------------内部代报名的参加人----------------
    public boolean isHelp = false; // 是否是代报名的人
    public long helpUserId;
    public String helpName;
    public String helpAvatar;
    // ----------------------------------
    public static final int DAISHENHE_STATUS = 0; // 待审核 右侧展示：同意报名，拒绝
    public static final int TONGGUO_STATUS = 1; // 通过 右侧展示：未分组，无
    public static final int BUTONGGUO_STATUS = 4; // 不同过 右侧展示：未分组，无
    public static final int REJECT_STATUS = 3; // 管理员拒绝的 右侧表示：无，已拒绝
    public static final int QUXIAO_STATUS = 2; // 用户本人取消 右侧表示：已取消
    public static final int WEIFUKUAN = 9; // 管理员代报名 未付款

    // ----------------------------------
    public ActApplyManagerInfo() {
        super();
    }

    /**
     * Ticket summary row: type 0 with only ticketName, cost and count set; the group fields stay
     * at their defaults.
     */
    public ActApplyManagerInfo(String ticketName, double cost, int count) {
        this.type = 0;
        this.ticketName = ticketName;
        this.cost = cost;
        this.count = count;

    }

    /**
     * Example: ticketName "A" with cost 50.0 gives "A " followed by R.string.RMB_money formatted
     * with 50.0.
     */
    public String getTicketMoney() {
        return ticketName + " " + StringHandler.getString(R.string.RMB_money, cost);
    }

    public ActApplyManagerInfo(String title, int count) {
        super();
        this.type = 0;
        this.title = title;
        this.count = count;
    }

    /**
     * For a type other than 0, 1 or 2, only type is set and every other field keeps its default.
     */
    public ActApplyManagerInfo(JSONObject jb, int type) {
        this.type = type;
        switch (type) {
            case 0:
                count = jb.optInt("count");
                groupName = jb.optString("groupName");
                groupId = jb.optLong("groupID");
                break;
            case 1:
                paresUserJson(jb);
                break;
            case 2:
                paresUserJson(jb);
                isExpansion = true;//待审核默认展开
                break;
            default:
                break;
        }
    }

    // -----------------------------------------------------------
    private void paresUserJson(JSONObject json) {
        applyId = json.optLong("applyID");
        // The user object is read without a null check, so applicant JSON must contain it.
        JSONObject userObj = json.optJSONObject("user");
        userId = userObj.optLong("userID");
        avatar = userObj.optString("userImg");
        name = userObj.optString("nick");
        int sexInt = userObj.optInt("sex");
        sex = UtilTool.getSex(sexInt);
        phone = userObj.optString("mobile");
        int applyUserType = json.optInt("applyUserType");
        // applyUserType 1 with a helper object sets isHelp and the helper fields. applyUserType 1
        // without a helper leaves isHelp false and helpName null; any other type sets helpName to
        // an empty string.
        if (applyUserType == 1) {
            JSONObject helper = json.optJSONObject("helper");
            if (helper != null) {
                isHelp = true;
                helpUserId = helper.optLong("userID");
                helpName = helper.optString("nick");
                helpAvatar = helper.optString("userImg");
            }

        } else {
            helpName = "";
        }
        applyFieldTxt = json.optString("applyFieldTxt");
        applyStatus = json.optInt("applyStatus");
        payStatus = json.optInt("payStatus");
        // -1 marks an absent refundStatus, which keeps it apart from an explicit 0.
        refundStatus = json.optInt("refundStatus", -1);
        cost = json.optDouble("cost");
        // Defaults to an empty string so concatenation, as in getTicketMoney, never yields the
        // text "null".
        ticketName = json.optString("ticketName", "");
        howToPay = json.optInt("howToPay");
        payType = json.optString("payType", "");
        applyFromClubName = json.optString("applyFromClubName");
    }

}
