package com.alrelin.utils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 字符串判断与格式化
 */
public class StringUtils {

	private static final Pattern NUMBER = Pattern.compile("\\d+");
	private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
	private static final Pattern URL = Pattern.compile("(?i)https?://[^\\s/$.?#][^\\s]*");

	/**
	 * null or "" is empty. Whitespace is text: callers trim first when blanks should count as
	 * empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean notEmpty(String str) {
		return !isEmpty(str);
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * String.format in the default locale.
	 */
	public static String getString(String format, Object... args) {
		return String.format(Locale.getDefault(), format, args);
	}

	/**
	 * Drops the zeros after the decimal point and a point left alone, so "12.50" gives "12.5" and
	 * "3.00" gives "3". Text without a point is returned as it is.
	 */
	public static String subZeroAndDot(String str) {
		if (str == null || str.indexOf('.') < 0) {
			return str;
		}
		return str.replaceAll("0+$", "").replaceAll("\\.$", "");
	}

	/**
	 * The number rounded to two decimals, without trailing zeros: 0.5 gives "0.5", 2.0 gives "2".
	 */
	public static String subZeroAndDot(double value) {
		return subZeroAndDot(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
	}

	/**
	 * The value with two decimals; from 10000 on it is given in units of 10000 (the caller adds
	 * " 万").
	 */
	public static String getSportMileage(double value) {
		if (value >= 10000) {
			value = value / 10000;
		}
		return String.format(Locale.getDefault(), "%.2f", value);
	}

	public static boolean isNetUrl(String url) {
		if (url == null) {
			return false;
		}
		String lower = url.toLowerCase(Locale.US);
		return lower.startsWith("http://") || lower.startsWith("https://");
	}

	/**
	 * A file path, or an address with the file or content scheme.
	 */
	public static boolean isLocalUrl(String url) {
		if (url == null) {
			return false;
		}
		String lower = url.toLowerCase(Locale.US);
		return lower.startsWith("/") || lower.startsWith("file://") || lower.startsWith("content://");
	}

	public static boolean validEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/**
	 * Digits only, of any length; the value may still be too large for an int.
	 */
	public static boolean validNumber(String str) {
		return str != null && NUMBER.matcher(str).matches();
	}

	/**
	 * An http or https address.
	 */
	public static boolean validUrl(String url) {
		return url != null && URL.matcher(url.trim()).matches();
	}

	/**
	 * True if two entries are equal.
	 */
	public static boolean hasSame(String[] strs) {
		Set<String> seen = new HashSet<String>();
		for (String str : strs) {
			if (!seen.add(str)) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasString(String[] strs, String str) {
		for (String s : strs) {
			if (s == null ? str == null : s.equals(str)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Full-width characters to their half-width forms (the ideographic space to a space), so that
	 * text breaks into lines evenly.
	 */
	public static String ToDBC(String input) {
		if (input == null) {
			return null;
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		return new String(c);
	}

	/**
	 * The parts of a comma-separated list; null for empty text.
	 */
	public static String[] String2StringArray(String str) {
		if (isEmpty(str)) {
			return null;
		}
		return str.split(",");
	}
}
