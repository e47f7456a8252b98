/*
 * Serializable holder for the person buying insurance, with identity and contact data plus the
 * allowed and chosen coverage period.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

public class PolicyHolderInfo implements Serializable {

	public int idType =1;// 证件类型（默认为1）

	public String trueName;// 投保人名字

	public String phoneNum;// 投保人电话

	public String idCardNum;// 投保人身份证

	public int minDays;

	public int maxDays;

	public int defaultDays;

	public long beginTime ;
	
	public long endTime ;
	
	
	public String email;//邮箱
	
	public String birthday;
	
	public String nickName; // 投保人姓名

}
