/*
 * Serializable signup message record; count and isManager start at 0 and false, and the other
 * fields at Java defaults.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;

/**
 * 活动报名信息
 * 
 */
public class ActSignFlagMsgInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public long msgid;
	public long createtime;
	public int sid;
	public int rid;
	public int actId;
	public int rtype;
	public int type;
	public int status;
	
	//报名人数
	public int count = 0;
	//是否是管理员
	public boolean isManager = false;
}
