package com.alrelin.api.data.constants;

/**
 * App-wide values shared between screens.
 */
public class Common {

	/**
	 * Hands an object to the next screen; the receiver reads it and sets it back to null.
	 */
	public static Object o;

	/**
	 * True while the app version is under store review (set at start from the server); the
	 * message tab and some discover rows are hidden then.
	 */
	public static boolean CHECKING = false;

	/** 每页最多请求的成员数 */
	private static final int MAX_PAGE_COUNT = 500;
	/** 每页最少请求的成员数 */
	private static final int MIN_PAGE_COUNT = 100;

	/**
	 * Page size for loading memberCount members: 100 per page up to 1000 members, then larger
	 * pages so that no more than 10 requests are made, at most 500 per page.
	 */
	public static int getPageCount(int memberCount) {
		int count = (int) Math.ceil(memberCount / 10.0);
		if (count < MIN_PAGE_COUNT) {
			return MIN_PAGE_COUNT;
		}
		return Math.min(count, MAX_PAGE_COUNT);
	}

	public static class AppConstant {
		/** 运动最短有效距离(米); shorter sports can't be saved */
		public static final int DEFAULT_DISTANCE = 100;
	}
}
