/*
 * Statistics for one club member, covering activity, photo, article and score counts, rank, role
 * and badge, along with that member's activities.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.data.activity.ClubActInfo;

import java.util.ArrayList;

public class ClubMemberStatsDetailInfo {

	/** 用户ID */
	public long userID;
	public long userNum;

	public String nick;

	public String avatar;

	public int sportCount;

	public int actSignCount;

	public int photoCount;

	public int articleCount;

	public int clubScore;

	public int rank;

	public long lastApplyAt;

	public int cancelApplyCount;

	public int actApplyCount;

	public int sex;

	public int roleType;
	public int badge;
	public String badgeUrl;
	/**
	 * Starts as an empty list, so callers can append without a null check.
	 */
	public ArrayList<ClubActInfo> acts = new ArrayList<ClubActInfo>();
}
