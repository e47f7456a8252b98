/*
 * New album message for a club, with a read flag and an update time.
 */
package com.alrelin.api.data.club;

/**
 * 	新的相册消息数据结构
 */
public class ClubNewAblumMsgInfo {
	public int id;
	public long ablumId;
	public long updateTime;
	public String cover;
	public int clubId;
    /** 是否已读 */
    public int isRead;
}
