package com.alrelin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号: 18 位 (末位校验码 0-9 或 X) 或旧的 15 位
 */
public class IDCardUtil {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * An 18-digit number needs a real past birthday and the right check code (upper-case X);
	 * a 15-digit one needs digits only and a real birthday.
	 */
	public static boolean validateIDNum(String idNum) {
		if (idNum == null) {
			return false;
		}
		if (idNum.length() == 18) {
			if (!idNum.substring(0, 17).matches("\\d{17}")) {
				return false;
			}
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idNum.charAt(i) - '0') * WEIGHTS[i];
			}
			if (CHECK_CODES[sum % 11] != idNum.charAt(17)) {
				return false;
			}
		} else if (idNum.length() == 15) {
			if (!idNum.matches("\\d{15}")) {
				return false;
			}
		} else {
			return false;
		}
		Date birthday = parseBirthday(idNum);
		return birthday != null && birthday.getTime() <= System.currentTimeMillis();
	}

	/**
	 * The birthday written in the number, as milliseconds at local midnight; 0 when there is none.
	 */
	public static long getBirthdayFromIdCard(String idNum) {
		Date birthday = parseBirthday(idNum);
		return birthday == null ? 0 : birthday.getTime();
	}

	private static Date parseBirthday(String idNum) {
		String date;
		if (idNum == null) {
			return null;
		} else if (idNum.length() == 18) {
			date = idNum.substring(6, 14);
		} else if (idNum.length() == 15) {
			date = "19" + idNum.substring(6, 12);
		} else {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		format.setLenient(false);
		try {
			return format.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
