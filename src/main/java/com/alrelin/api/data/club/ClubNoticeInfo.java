/*
 * Club notice holding an _id alongside the club and notice IDs, the title, content, creation time
 * and author name.
 */
package com.alrelin.api.data.club;

/**战队公告数据结构*/
public class ClubNoticeInfo {
	public long _id;
	public long clubID;
	public long noticeID;
	public String title;
	public String content;
	public long createTime;
	public String username;

}
