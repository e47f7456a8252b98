/*
 * Holds one applicant parsed from JSON. It carries the profile from the nested "user" object, an
 * optional helper, the status codes TeamApplyManagerInfo sorts on, and ticket and payment details.
 */
package com.alrelin.api.data.activity;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;

import org.json.JSONObject;

public class TeamUserApplyInfo {

	public long applyId;
	public long userId;
	public String avatar;
	public String name;
	public String sex;
	public String phone;
	public long helpUserId;
	public String helpName;
	public String helpAvatar;
	public boolean isHelp = false;
	public String applyFieldTxt;
	public int applyStatus;
	public int payStatus;
	public int refundStatus;
	public double cost;
	public String ticketName;
	public int howToPay;
	public String payType;
	public int isManagerHelp;
	public String applyFromClubName;
	public boolean isExpand;

	/**
	 * obj and its "user" object must both be non-null, since both are read without a check.
	 */
	public TeamUserApplyInfo(JSONObject obj) {
		applyId = obj.optLong("applyID");
		JSONObject objUser = obj.optJSONObject("user");
		userId = objUser.optLong("userID");
		avatar = objUser.optString("userImg");
		name = objUser.optString("nick");
		// sex 2 gives "男"; any other value, including a missing key read as 0, gives "女".
		sex = objUser.optInt("sex") == 2 ? "男" : "女";
		phone = objUser.optString("mobile");
		// A helper is recorded only for applyUserType 1 with a "helper" object. Type 1 without one
		// leaves helpName null, while other types set it to "" and isHelp stays false.
		if (obj.optInt("applyUserType") == 1) {
			JSONObject objHelp = obj.optJSONObject("helper");
			if (objHelp != null) {
				isHelp = true;
				helpUserId = objHelp.optLong("userID");
				helpName = objHelp.optString("nick");
				helpAvatar = objHelp.optString("userImg");
			}
		} else {
			helpName = "";
		}
		applyFieldTxt = obj.optString("applyFieldTxt");
		applyStatus = obj.optInt("applyStatus");
		payStatus = obj.optInt("payStatus");
		// Defaults to -1 so a missing refundStatus is not taken for 0 by the refund checks.
		refundStatus = obj.optInt("refundStatus", -1);
		cost = obj.optDouble("cost");
		ticketName = obj.optString("ticketName", "");
		howToPay = obj.optInt("howToPay");
		payType = obj.optString("payType", "");
		isManagerHelp = obj.optInt("isManagerHelp");
		applyFromClubName = obj.optString("applyFromClubName");
	}
	
	/**
	 * Joins ticketName, a space and the RMB_money format of cost. With no ticket name the result
	 * starts with a space.
	 */
	public String getTicketMoney() {
		return ticketName
				+ " "
				+ StringHandler.getString(R.string.RMB_money,cost);
	}
}
