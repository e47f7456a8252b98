package com.alrelin.utils;

/**
 * 数字解析与比较; 解析不了的文字得到默认值
 */
public class NumberUtils {

	public static int parseInt(String str) {
		return parseInt(str, 0);
	}

	public static int parseInt(String str, int defaultValue) {
		if (str == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static long parseLong(String str) {
		if (str == null) {
			return 0;
		}
		try {
			return Long.parseLong(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static double parseDouble(String str) {
		return parseDouble(str, 0);
	}

	public static double parseDouble(String str, double defaultValue) {
		if (str == null) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Negative, zero or positive as x is smaller than, equal to or larger than y.
	 */
	public static int compare(int x, int y) {
		return x < y ? -1 : (x == y ? 0 : 1);
	}

	public static int compare(long x, long y) {
		return x < y ? -1 : (x == y ? 0 : 1);
	}
}
