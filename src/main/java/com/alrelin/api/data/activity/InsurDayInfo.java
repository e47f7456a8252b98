/*
 * Serializable holder for one insurance duration choice; period starts at 1 until it is set.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

public class InsurDayInfo implements Serializable {
	public int period = 1;// 保险天数

	public long price;// 单价

	public long money;// 保险金额

	public String time;// 类型
}
