/*
 * Holds one withdrawal request with millisecond times, amount and account, plus ApplyEntity steps
 * that each carry their own status, name and time.
 */
package com.alrelin.api.data.pay;

import java.io.Serializable;
import java.util.List;

public class DrawCashDetailInfo implements Serializable {
	public int status;
	public long ts;//毫秒
	public long createTime;//毫秒
	public int applyStatus;//1 待审，2 通过，3 未通过

	public String amount;
	public String accountNo;
	public String accountName;

	public List<ApplyEntity> apply;

	public static class ApplyEntity implements Serializable {
		public int status;
		public String name;
		public long time;

		public ApplyEntity() {
		}
	}
}
