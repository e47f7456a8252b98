/*
 * Holds withdrawal data: available, frozen and limit amounts as doubles, an over-limit flag with
 * its text, the identity check state, and bound and unbound payout account lists.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;
import java.util.List;

public class DrawCashInfo implements Serializable {
	public double canGetMoney;
	public int auditActId;
	public double frozenMoney;
	public double limitMoney;

	public boolean excessive;
	public String limitDescription;

	/** 身份验证状态：0未验证，1已验证 */
	public int idverify;

	/** 绑定信息列表 */
	public List<BindListInfo> bind;
	/** 未绑定信息列表 */
	public List<UnbindListInfo> unbind;

	/** 实名验证 */
	public String realName;
	/** 允许分享赚角色说明页地址 */
	public String withdrawRoleURL;
	/** 提现说明 */
	public String withdrawDescription;

	public DrawCashInfo() {
	}

}
