package com.alrelin.api.data.club;

/**
 * 战队成员结构体
 */
public class ClubMemberStatsInfo {

	/** 用户ID */
	public long userID;

	/** 用户昵称 */
	public String nick;

	/** 用户头像 */
	public String avatar;

	/** 运动次数 */
	public int sportCount;

	/** 活动总签到数 */
	public int actSignCount;

	/** 相册照片数 */
	public int photoCount;

	/** 文章数 */
	public int articleCount;

	/** 战队积分 */
	public int clubScore;

	/** 成员角色 */
	public int roleType;

	/** 排名 */
	public int rank;

	/** 最后一次活动的申请时间 */
	public long lastApplyAt;

	/** 取消活动报名总数 */
	public int cancelApplyCount;

	/** 活动总报名数 */
	public int actApplyCount;

	/**
	 * Badge id and its image address. This class has no parsing, so fields are assigned directly.
	 */
	public int badge;
	public String badgeUrl;
}
