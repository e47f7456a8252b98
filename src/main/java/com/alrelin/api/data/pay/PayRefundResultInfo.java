/*
 * Holds a pay or refund result without any parsing code; datas stays a plain string.
 */
package com.alrelin.api.data.pay;

public class PayRefundResultInfo {
	public int code;
	public String desc;
	public long ts;
	public int status;
	public String payNo;
	public int payWay;
	public String payWayName;
	
	
	public String msg;
	public String datas;
}
