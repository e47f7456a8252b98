/*
 * One withdrawal history row: bill ID, title, creation time, amount text and review status.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;

public class DrawCashRecordInfo implements Serializable {
	public long billID;
	public String title;
	public long createTime;
	public String amount;
	/**4的后台管理*/
	public int applyStatus;//0 待审，1 审核中 2 成功，3 失败

	public DrawCashRecordInfo() {
	}
}
