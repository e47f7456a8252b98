package com.alrelin.utils;

import com.alrelin.R;

/**
 * 等级徽章: 用户在俱乐部中的等级 (0-10) 与俱乐部的等级 (1-10, 0 为未评级).
 * Every method returns 0 for a level it has no art for, and callers then hide the badge.
 */
public class LevelUtil {

	private static final int[] USER_LEVELS = {
			R.drawable.ic_user_level_0, R.drawable.ic_user_level_1, R.drawable.ic_user_level_2, R.drawable.ic_user_level_3,
			R.drawable.ic_user_level_4, R.drawable.ic_user_level_5, R.drawable.ic_user_level_6, R.drawable.ic_user_level_7,
			R.drawable.ic_user_level_8, R.drawable.ic_user_level_9, R.drawable.ic_user_level_10};

	private static final int[] USER_LEVEL_LABELS = {
			R.string.user_level_0, R.string.user_level_1, R.string.user_level_2, R.string.user_level_3,
			R.string.user_level_4, R.string.user_level_5, R.string.user_level_6, R.string.user_level_7,
			R.string.user_level_8, R.string.user_level_9, R.string.user_level_10};

	private static final int[] CLUB_LEVELS = {
			R.drawable.ic_club_level_0, R.drawable.ic_club_level_1, R.drawable.ic_club_level_2, R.drawable.ic_club_level_3,
			R.drawable.ic_club_level_4, R.drawable.ic_club_level_5, R.drawable.ic_club_level_6, R.drawable.ic_club_level_7,
			R.drawable.ic_club_level_8, R.drawable.ic_club_level_9, R.drawable.ic_club_level_10};

	public static int getUserLevelResId(int badge) {
		return pick(USER_LEVELS, badge);
	}

	/**
	 * The same art as getUserLevelResId; the view that shows it sets the size.
	 */
	public static int getUserLevelSmallResId(int badge) {
		return pick(USER_LEVELS, badge);
	}

	/**
	 * The same art as getUserLevelResId; the view that shows it sets the size.
	 */
	public static int getUserLevelBigResId(int badge) {
		return pick(USER_LEVELS, badge);
	}

	/**
	 * The name of the level, a string resource.
	 */
	public static int getUserLevelLabelResId(int badge) {
		return pick(USER_LEVEL_LABELS, badge);
	}

	/**
	 * Levels 1 to 10; a club without a level (0) shows no badge.
	 */
	public static int getClubLevelResId(int badge) {
		return badge == 0 ? 0 : pick(CLUB_LEVELS, badge);
	}

	/**
	 * Like getClubLevelResId, but a club without a level shows the level-0 badge.
	 */
	public static int getClubLevelResIdWithZero(int badge) {
		return pick(CLUB_LEVELS, badge);
	}

	private static int pick(int[] ids, int badge) {
		return badge >= 0 && badge < ids.length ? ids[badge] : 0;
	}
}
