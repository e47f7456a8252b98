package com.alrelin.api.data.activity;

/**
 * 活动创建类型
 * 
 * 1 open活动 2非open确定俱乐部 3单纯的个人活动
 * 
 */
public class ActTypeInfo {
	/**
	 * Plain int codes; nothing here checks that a stored value is one of them.
	 */
	public static final int CLUB_OPEN_ACT = 1;
	public static final int CLUB_ONlY_ACT = 2;
	public static final int PERSON_ACT = 3;
}
