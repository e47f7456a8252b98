/*
 * New activity message for a club, with a read flag and an update time.
 */
package com.alrelin.api.data.club;

public class ClubNewActMsgInfo {
	public int id;
	public long activityId;
	public long updateTime;
	public String image;
	public int clubId;
    /** 是否已读 */
    public int isRead;
}
