package com.alrelin.api.data.activity;

import java.util.List;

public class InsuranceListData {

	/**
	 * No initializer, so this stays null until assigned.
	 */
	public List<InsuranceInfo> insuranceList;

	public String applyUrl;// 申请表（短期险 安心险）

	public String ExplainUrl;// 保险说明（短期险）

	public String pinganTel;// 平安保险

	public String anxinTel;// 安心保险

	public String xinhuarenshouTel;// 新华人寿保险

	public String serverTel;// 当前时间段客服电话
}
