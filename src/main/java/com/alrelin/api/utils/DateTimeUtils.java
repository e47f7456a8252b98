/*
 * Static helpers that turn epoch-millisecond timestamps into display strings, mostly through the
 * private timeString formatter. The relative labels (today, yesterday and so on) come from
 * formatting both the target time and a shifted copy of the current Calendar as yyyy-MM-dd and
 * comparing the two strings, so the day boundary follows the device's default time zone. Other
 * helpers handle MD5 and hex encoding, second and millisecond durations, meter-to-kilometer text,
 * count capping, URL downloads and search-word highlighting. The nested DateTimePickDialogUtil
 * keeps a DatePicker and TimePicker pair in step and formats their combined value, so its init
 * must run before any change callback.
 */
package com.alrelin.api.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import io.netty.handler.codec.DecoderException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class DateTimeUtils {
    private static final String HASH_ALGORITHM_MD5 = "MD5";
    /**
     * Format patterns shared by the formatters below; each one is handed to a new SimpleDateFormat
     * together with the default locale.
     */
    private static final String yyyyMMdd = "yyyyMMdd";
     private static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
     private static final String yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    private static final String yyyy_MM_dd_HH_mm2 = "yyyy年MM月dd日 HH:mm";
    private static final String yyyy_MM_dd_HH_mm_cn = "yyyy年M月d日 HH:mm";
    public static final String yyyy_M_d = "yyyy-M-d";
    private static final String M_YUE_d_RI_HH_mm = "M月d日 HH:mm";


    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    private static final String yyyy_MM_dd_HH_mm3 = "yyyy.MM.dd HH:mm";

    public static final String MM_dd = "MM-dd";

    private static final String yyyy_MM_dd_cn = "yyyy年M月d日";
    private static final String MM_dd_HH_mm = "MM-dd HH:mm";
    private static final String HH_mm = "HH:mm";
    private static final String MM = "MM月";
    private static final String MM__dd = "MM.dd";
    public static final String MM_YUE_dd_RI = "MM月dd日";
    private static final String dd = "dd日";
    private static final String yyyy_MM = "yyyy年MM月";
    public static final String MM_YUE_dd_RI_2 = "M月d日";
    private static final String yyyy = "yyyy";
    /**
     * Millisecond spans used by timeT5 to choose a relative label and by getDayNumber to turn a
     * difference into whole days; a day is taken as exactly 24 hours.
     */
    public static final long SECOND_IN_MILLISECONDS = 1000;
    public static final long MINUTE_IN_MILLISECONDS = 60000;
    public static final long HOUR_IN_MILLISECONDS = 3600000;
    public static final long DAY_IN_MILLISECONDS = 86400000;

    /**
     * MD5 摘要，返回小写的十六进制字符串
     *
     * @param value
     * @return
     */
    public static String MD5Code(String value) {
        // Returns 32 lowercase hex characters, two per digest byte; the input is encoded with the
        // platform default charset, and a null value throws NullPointerException at getBytes.
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // An empty string marks a missing MD5 provider, so callers cannot tell it apart from a
            // real digest without checking for emptiness.
            return "";
        }
        md.update(value.getBytes());
        byte[] m = md.digest();
        StringBuilder out = new StringBuilder();
        for (byte b : m) {
            // The high nibble comes first: (b >> 4) & 0x0f drops the sign extension of a negative
            // byte, so byte -1 yields 'f' and then 'f' from the low nibble, and byte 10 yields
            // "0a".
            out.append(Integer.toHexString((b >> 4) & 0x0f));
            out.append(Integer.toHexString((b >> 0) & 0x0f));
        }

        return out.toString();

    }

    /**
     * 根据当天日期生成验证码（MD5）
     *
     * @return
     */
    public static String getAuthKeyCode() {
        // Builds a code string from today's local date by adding 1 to the year, 2 to the one-based
        // month and 3 to the day, then hashes it with MD5Code.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The %d fields are not zero-padded, so the code's length varies: month 3 and day 5
        // contribute "58", while month 10 and day 20 contribute "1223".
        String code = String.format(Locale.CHINA, "%d%d%d", year + 1, month + 2, day + 3);
        return MD5Code(code);

    }


    /**
     * Lookup tables indexed by a nibble value 0 to 15; encodeHex picks one of them according to
     * the letter case requested.
     */
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Turns pairs of hex characters into bytes, so the output is half the input length; for
     * example the characters "1f" give one byte with the value 31.
     */
    public static byte[] decodeHex(char[] data) throws DecoderException {
        int len = data.length;
        // Odd input is rejected before any allocation, because the pair loop below would otherwise
        // read past the end of the array.
        if ((len & 1) != 0) {
            throw new DecoderException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The first character of each pair becomes the high nibble; the index j passed along
            // is reported in the error message when the character is not a hex digit.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }


    protected static int toDigit(char ch, int index) throws DecoderException {
        // Character.digit with radix 16 accepts both upper- and lowercase letters and returns -1
        // for anything else, which is turned into a DecoderException that names the bad character
        // and its position.
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new DecoderException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    public static String encodeHexString(byte[] data) {
        // Lowercase hex text for the bytes, for example a byte of 255 gives "ff".
        return new String(encodeHex(data));
    }

    /**
     * 用默认的小写的Hex数组来转换字符串
     *
     * @param value
     * @return
     */
    public static char[] encodeHex(final byte[] value) {
        return encodeHex(value, true);
    }

    /**
     * 用默认的的数组来转换字符串
     *
     * @param value
     * @param toLowerCase true：小写的Hex数组 false：大写String数组
     * @return
     */
    public static char[] encodeHex(final byte[] value, final boolean toLowerCase) {

        return encodeHex(value, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * 真正转换的函数
     *
     * @param data     输入的字符串转成的byte数组
     * @param toDigits 默认的转换的进制
     * @return
     */
    protected static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int len = data.length;
        // Two output characters for each input byte, so an empty array gives an empty result.
        final char[] out = new char[len << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < len; i++) {
            // Masking with 0xF0 widens the byte to an int and clears the sign bits before the
            // unsigned shift; byte -16 gives (0xF0) >>> 4 = 15, so the index always stays within 0
            // to 15.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    // 按指定格式格式化时间戳
    private static String timeString(String timerFormat, long tt) {
        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads; the result follows the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(timerFormat, Locale.getDefault());
        Date date = new Date(tt);
        return format.format(date);
    }

    // MM月dd日
    public static String timeT1(long tt) {
        return timeString(MM_YUE_dd_RI, tt);
    }

    // 今年返回 MM-dd HH:mm，否则返回 yyyy-MM-dd HH:mm
    public static String timeT2(long tt) {
        // The year check compares formatted four-digit year strings, so a time in the current
        // calendar year drops the year prefix, for example "03-05 14:30" instead of the full form.
        String year = timeString(yyyy, tt);
        String currentYear = timeString(yyyy, Calendar.getInstance().getTimeInMillis());
        if (year.equals(currentYear)) {
            return timeString(MM_dd_HH_mm, tt);
        } else {
            return timeString(yyyy_MM_dd_HH_mm, tt);
        }
    }

    // 返回 【今天|明天|后天】/ xx-xx xx:xx
    public static String timeT3(long tt) {
        // The day strings are compared for today, then tomorrow and the day after by moving the
        // same Calendar forward one day at a time; each match gets the R.string.today,
        // R.string.mingtian or R.string.houtian label plus HH:mm, and earlier days fall through to
        // MM-dd HH:mm.
        Calendar now = Calendar.getInstance();
        String dayP = timeString(yyyy_MM_dd, tt);

        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return getResrourcesString(R.string.today) + " " + timeString(HH_mm, tt);
        }
        now.add(Calendar.DAY_OF_MONTH, 1);
        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return getResrourcesString(R.string.mingtian) + " " + timeString(HH_mm, tt);
        }
        now.add(Calendar.DAY_OF_MONTH, 1);
        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return getResrourcesString(R.string.houtian) + " " + timeString(HH_mm, tt);
        }

        return timeString(MM_dd_HH_mm, tt);
    }

    public static String prettyTime(long seconds) {
        String str = "";
        // The input is in seconds and each unit is floored: 59 gives the R.string.ganggang label,
        // 150 gives "2" plus R.string.fenzhongqian, and 7200 gives "2" plus R.string.xiaoshiqian.
        if (seconds < 60) {
            str = getResrourcesString(R.string.ganggang);
        } else if (seconds < 3600) {
            str = seconds / 60 + getResrourcesString(R.string.fenzhongqian);
        } else if (seconds < 86400) {
            str = seconds / 3600 + getResrourcesString(R.string.xiaoshiqian);
        } else {
            str = seconds / 86400 + getResrourcesString(R.string.tianqian);
        }

        return str;
    }

    // 返回 刚刚|x分钟前|x小时前|昨天 xx:xx|xx-xx xx:xx|xxxx-xx-xx xx:xx
    public static String timeT5(long tt) {
        // A timestamp in the future makes the distance negative, so it lands in the first branch.
        long now = System.currentTimeMillis();
        long distance = now - tt;
        String str = "";
        // Under one minute the R.string.ganggang label is used; under one hour the distance is
        // floored to whole minutes, so 125000 ms gives "2" plus R.string.fenzhongqian.
        if (distance < MINUTE_IN_MILLISECONDS) {
            str = getResrourcesString(R.string.ganggang);
        } else if (distance < HOUR_IN_MILLISECONDS) {
            str = distance / 60 / 1000 + getResrourcesString(R.string.fenzhongqian);
        } else if (distance < DAY_IN_MILLISECONDS) {
            Calendar now1 = Calendar.getInstance();
            String dayP1 = timeString(yyyy_MM_dd, tt);

            if (dayP1.equals(timeString(yyyy_MM_dd, now1.getTimeInMillis()))) {
                str = distance / 60 / 60 / 1000 + getResrourcesString(R.string.xiaoshiqian);
            } else {
                now1.add(Calendar.DAY_OF_MONTH, -1);
                if (dayP1.equals(timeString(yyyy_MM_dd, now1.getTimeInMillis()))) {
                    str = getResrourcesString(R.string.zuotian) + " " + timeString(HH_mm, tt);
                } else {
                    // The Calendar was moved back one day for the yesterday test, so it is moved
                    // forward again before reading the current year.
                    now1.add(Calendar.DAY_OF_MONTH, 1);
                    String year1 = timeString(yyyy, tt);
                    String currentYear1 = timeString(yyyy, now1.getTimeInMillis());
                    if (year1.equals(currentYear1)) {
                        str = timeString(MM_dd_HH_mm, tt);
                    } else {
                        str = timeString(yyyy_MM_dd_HH_mm, tt);
                    }
                }
            }

        } else {
            // At one day or more the same chain of checks runs again; a same-day match here
            // reports the distance in whole hours.
            Calendar now1 = Calendar.getInstance();
            String dayP1 = timeString(yyyy_MM_dd, tt);

            if (dayP1.equals(timeString(yyyy_MM_dd, now1.getTimeInMillis()))) {
                str = distance / HOUR_IN_MILLISECONDS + getResrourcesString(R.string.xiaoshiqian);
            } else {
                now1.add(Calendar.DAY_OF_MONTH, -1);
                if (dayP1.equals(timeString(yyyy_MM_dd, now1.getTimeInMillis()))) {
                    str = getResrourcesString(R.string.zuotian) + " " + timeString(HH_mm, tt);
                } else {
                    now1.add(Calendar.DAY_OF_MONTH, 1);
                    String year1 = timeString(yyyy, tt);
                    String currentYear1 = timeString(yyyy, now1.getTimeInMillis());
                    if (year1.equals(currentYear1)) {
                        str = timeString(MM_dd_HH_mm, tt);
                    } else {
                        str = timeString(yyyy_MM_dd_HH_mm, tt);
                    }
                }

            }


        }
        return str;
    }

    // 返回 xx:xx|昨天 xx-xx|xxxx-xx-xx
    public static String timeT6(long tt) {
        // Today shows only HH:mm; yesterday shows R.string.zuotian plus MM-dd; any other day shows
        // yyyy-MM-dd with no time.
        Calendar now = Calendar.getInstance();
        String dayP = timeString(yyyy_MM_dd, tt);

        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return timeString(HH_mm, tt);
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return getResrourcesString(R.string.zuotian) + " " + timeString(MM_dd, tt);
        }

        return timeString(yyyy_MM_dd, tt);
    }

    // 返回 xx:xx|昨天 xx:xx|xx-xx xx:xx|xxxx-xx-xx xx:xx
    public static String timeT7(long tt) {
        Calendar now = Calendar.getInstance();
        String dayP = timeString(yyyy_MM_dd, tt);

        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return timeString(HH_mm, tt);
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (dayP.equals(timeString(yyyy_MM_dd, now.getTimeInMillis()))) {
            return getResrourcesString(R.string.zuotian) + " " + timeString(HH_mm, tt);
        }

        // Undoes the one-day step back, so the year comparison uses the current year even when
        // yesterday fell in the previous year.
        now.add(Calendar.DAY_OF_MONTH, 1);
        String year = timeString(yyyy, tt);
        String currentYear = timeString(yyyy, now.getTimeInMillis());
        if (year.equals(currentYear)) {
            return timeString(MM_dd_HH_mm, tt);
        }

        return timeString(yyyy_MM_dd_HH_mm, tt);
    }

    public static String timeT8(long tt) {
        return timeString(M_YUE_d_RI_HH_mm, tt);
    }

    public static String timeT9(long tt) {
        return timeString(MM_dd_HH_mm, tt);
    }

    /**
     * yyyy-MM-dd HH:mm
     *
     * @param tt
     * @return
     */
    public static String timeT10(long tt) {
        return timeString(yyyy_MM_dd_HH_mm, tt);
    }


    /**
     * yyyy-MM-dd HH:mm:ss
     * @param tt
     * @return
     */
   public  static String timeT11(long tt){

        return timeString(yyyy_MM_dd_HH_mm_ss,tt);
    }
    /**
     * yyyy年MM月
     *
     * @param time
     * @return
     */
    public static String getYYYYMM(long time) {
        return timeString(yyyy_MM, time);
    }

    /**
     * dd日
     *
     * @param tt
     * @return
     */
    public static String timeT13(long tt) {
        return timeString(dd, tt);

    }

    /**
     * yyyyMMdd
     *
     * @param tt
     * @return
     */
    public static String timeT16(long tt) {
        return timeString(yyyyMMdd, tt);
    }

    /**
     * yyyy年M月d日
     *
     * @param tt
     * @return
     */
    public static String timeT17(long tt) {
        return timeString(yyyy_MM_dd_cn, tt);
    }

    /**
     * HH:mm
     *
     * @param tt
     * @return
     */
    public static String timeT18(long tt) {

        return timeString(HH_mm, tt);
    }


    /**
     * 星期
     *
     * @param tt
     * @return
     */
    public static String timeT19(long tt) {
        String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(tt));
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
        // the index 0 to 6 into weekNames, which starts with the Sunday entry.
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        return weekNames[dayOfWeek];
    }

    /**
     * yyyy.MM.dd HH:mm
     * @param tt
     * @return
     */

    public  static String timeT20(long tt){
        return timeString(yyyy_MM_dd_HH_mm3,tt);
    }
    public static String smartTime(long tt) {
        // Defaults to the MM-dd fallback and shows only HH:mm for today's times.
        return smartTime(tt, false, false);
    }

    // 返回 今天|昨天|前天|明天|后天|xx-xx
    public static String smartTime(long tt, boolean chineseOrSpecialShow, boolean isShowTodayTime) {
        // Compares the target's yyyy-MM-dd string with the current day and then moves one Calendar
        // through offsets -1, -2, +1 and +2 days, in that order, checking each one in turn.
        Calendar now = Calendar.getInstance();
        Date dateTime = new Date(tt);
        SimpleDateFormat daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String dayP = daySdf.format(dateTime);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String dayNow = daySdf.format(now.getTime());

        // For today, isShowTodayTime adds the R.string.today label before the time; otherwise only
        // HH:mm is returned.
        if (dayP.equals(dayNow)) {
            StringBuilder builder = new StringBuilder();
            if (isShowTodayTime) {
                builder.append(getResrourcesString(R.string.today));
                builder.append(" ");
            }

            SimpleDateFormat hhmmSdf = new SimpleDateFormat(HH_mm, Locale.getDefault());
            builder.append(hhmmSdf.format(dateTime));

            return builder.toString();
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            StringBuilder builder = new StringBuilder();

            builder.append(getResrourcesString(R.string.zuotian));
            builder.append(" ");

            SimpleDateFormat hhmmSdf = new SimpleDateFormat(HH_mm, Locale.getDefault());
            builder.append(hhmmSdf.format(dateTime));

            return builder.toString();
        }
        // The Calendar is now two days back, which is matched against the R.string.qiantian label.
        now.add(Calendar.DAY_OF_MONTH, -1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            StringBuilder builder = new StringBuilder();

            builder.append(getResrourcesString(R.string.qiantian));
            builder.append(" ");

            SimpleDateFormat hhmmSdf = new SimpleDateFormat(HH_mm, Locale.getDefault());
            builder.append(hhmmSdf.format(dateTime));

            return builder.toString();
        }
        // Adding 3 to the two-days-back Calendar lands on tomorrow, because each step changes the
        // same object in place; reordering these checks would change every later offset.
        now.add(Calendar.DAY_OF_MONTH, 3);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            StringBuilder builder = new StringBuilder();

            builder.append(getResrourcesString(R.string.mingtian));
            builder.append(" ");

            SimpleDateFormat hhmmSdf = new SimpleDateFormat(HH_mm, Locale.getDefault());
            builder.append(hhmmSdf.format(dateTime));

            return builder.toString();
        }
        // One more day forward reaches the day after tomorrow, checked against R.string.houtian.
        now.add(Calendar.DAY_OF_MONTH, 1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            StringBuilder builder = new StringBuilder();

            builder.append(getResrourcesString(R.string.houtian));
            builder.append(" ");

            SimpleDateFormat hhmmSdf = new SimpleDateFormat(HH_mm, Locale.getDefault());
            builder.append(hhmmSdf.format(dateTime));

            return builder.toString();
        }

        // Dates outside the five-day window show only the month and day, in the MM月dd日 form when
        // chineseOrSpecialShow is true and as MM-dd otherwise; the year is never shown.
        SimpleDateFormat timeSdf = new SimpleDateFormat(
                chineseOrSpecialShow ? MM_YUE_dd_RI : MM_dd, Locale
                .getDefault());
        return timeSdf.format(dateTime);
    }

    /**
     * 消息的时间显示
     *
     * @param tt
     * @param chineseOrSpecialShow
     * @param isShowTodayTime      true返回 今天，false返回“”
     * @return
     */
    public static String smartTime1(long tt, boolean chineseOrSpecialShow, boolean isShowTodayTime) {
        Calendar now = Calendar.getInstance();
        Date dateTime = new Date(tt);
        SimpleDateFormat daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String dayP = daySdf.format(dateTime);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String dayNow = daySdf.format(now.getTime());
        // Uses the same day offsets as smartTime but returns only the label, without the time;
        // when isShowTodayTime is false every date inside the window gives an empty string.
        if (dayP.equals(dayNow)) {
            if (isShowTodayTime) {
                return getResrourcesString(R.string.today);
            }
            return "";
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        String day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            if (isShowTodayTime) {
                return getResrourcesString(R.string.zuotian);
            }
            return "";
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            if (isShowTodayTime) {
                return getResrourcesString(R.string.qiantian);
            }
            return "";
        }
        now.add(Calendar.DAY_OF_MONTH, 3);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            if (isShowTodayTime) {
                return getResrourcesString(R.string.mingtian);
            }
            return "";
        }
        now.add(Calendar.DAY_OF_MONTH, 1);
        daySdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
        day = daySdf.format(now.getTime());
        if (dayP.equals(day)) {
            if (isShowTodayTime) {
                return getResrourcesString(R.string.houtian);
            }
            return "";
        }

        SimpleDateFormat timeSdf = new SimpleDateFormat(
                chineseOrSpecialShow ? MM_YUE_dd_RI : MM_dd, Locale
                .getDefault());
        return timeSdf.format(dateTime);
    }

    /**
     * @param tt
     * @param chineseOrSpecialShow true：月日，false：月-日
     * @return
     */
    public static String smartTime2(long tt, boolean chineseOrSpecialShow) {
        Calendar now = Calendar.getInstance();
        Date dateTime = new Date(tt);
        SimpleDateFormat timeSdf = new SimpleDateFormat(
                chineseOrSpecialShow ? MM_YUE_dd_RI : MM_dd, Locale
                .getDefault());
        return timeSdf.format(dateTime);
    }


    public static String getTimeMMdd(long tt) {
        return timeString(MM__dd, tt);// 11.22
    }

    public static String getTimeYYYYMMDDHHMM(long tt) {
        return timeString(yyyy_MM_dd_HH_mm2, tt);// 2013年11月22日 11:00
    }

    public static String getTimeYYYYMMDD(long tt) {
        return timeString(yyyy_MM_dd, tt);// 2013-11-22
    }


    public static String getTimeYYYY(long tt) {
        return timeString(yyyy, tt);// 2013
    }

    public static String getTiemYYYYMMDD(long tt) {
        return timeString(yyyy_MM_dd, tt);// 2013-11-22
    }

    /**
     * 自定义格式解析字符串
     *
     * @param format 字符串格式，如："yyyy-MM-dd HH:mm"
     * @param time   原始字符串，如："2010.03.24 12:24"
     * @return
     * @throws ParseException
     */
    public static Date parseTime(String time, String format)
            throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.parse(time);
    }

    /**
     * 自定义时间格式输出时间
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatTime(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }


    /**
     * 将秒时间转换成 时分秒
     *
     * @param second  秒
     * @param showHHh 不足一小时时是否显示时：如果为ｔｒｕｅ：时分秒 如果为false：分秒
     * @return
     */

    public static String secToTime(int second, boolean showHHh) {
        String timeStr = null;

        // Zero and negative inputs both give the zero string, with an hours field only when
        // showHHh is true.
        if (second <= 0) {// 如果秒小于 0 或等于0 返回00：00
            if (showHHh) {
                timeStr = "00:00:00";
            } else {
                timeStr = "00:00";
            }
        } else {
            // Below one hour the hours field is either the literal "00:" or left out; for example
            // 125 seconds gives "02:05", or "00:02:05" when showHHh is set.
            int minute = second / 60; // 除60 获得多少分

            if (minute < 60) { // 如果分小于60 分秒 返回 00：00：00 || 00：00
                second = second % 60;
                if (showHHh) {
                    timeStr = timeStr = "00:" + unitFormat(minute) + ":"
                            + unitFormat(second);
                } else {
                    timeStr = timeStr = unitFormat(minute) + ":"
                            + unitFormat(second);
                }
            } else { // 如果分大于60

                int hour = minute / 60;
                minute = minute % 60;
                // Anything past 99 hours is capped at a fixed maximum string instead of being
                // printed with more digits.
                if (hour > 99) {
                    return "99:59:59";
                }

                // The seconds left after removing whole hours and minutes: 3725 gives hour 1,
                // minute 2 and 3725 - 3600 - 120 = 5, which prints "01:02:05" whatever showHHh is.
                second = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(second);
            }
        }
        return timeStr;

    }

    /**
     * 将秒时间转换成 分秒
     *
     * @param second 秒
     * @return
     */

    public static String secToTime2(int second) {
        String timeStr = null;

        if (second <= 0) {// 如果秒小于 0 或等于0 返回00：00
            timeStr = "00:00";
        } else {
            int minute = second / 60; // 除60 获得多少分

            if (minute < 60) { // 如果分小于60 返回 00：00
                second = second % 60;

                timeStr = unitFormat(minute) + ":"
                        + unitFormat(second);

            } else { // 如果分大于60

                int hour = minute / 60;
                minute = minute % 60;
                // Inputs past 99 hours return a fixed string, in the same way as secToTime.
                if (hour > 99) {
                    return "59:59";
                }


                // Hours are removed here but never printed, so 3725 seconds gives "02:05"; only
                // minutes within the hour and seconds are shown.
                second = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);


            }
        }
        return timeStr;

    }

    /**
     * ms 转换成时分秒 格式为 00:00:00
     *
     * @param ms
     * @return
     */
    public static String getHHmmssDuration(long ms) {
        // The milliseconds are floored to whole seconds and the hours are not capped; 3725000 ms
        // gives "01:02:05", and 100 hours prints as "100" because unitFormat pads only single
        // digits.
        int second = (int) (ms / 1000);
        int minute = second / 60;
        int hour = minute / 60;
        minute = minute % 60;
        second = second % 60;

        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * 输入时间格式化
     *
     * @param hour   小时
     * @param minute 分钟
     * @return 时间字符串 如10：00
     */
    public static String formatHourMinute(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        // Sets the hour and minute on today's Calendar and formats them back as HH:mm, so 9 and 5
        // give "09:05"; Calendar is lenient, so an hour of 25 rolls over to "01".
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);

        return new SimpleDateFormat(HH_mm, Locale.getDefault()).format(now.getTime());
    }

    /**
     * 将毫秒转换成pace(3'25'' 表示配速为3分25秒，不足十秒的补0，例如5'04''表示配速为5分4秒)
     *
     * @param millis
     * @return
     */
    public static String getPace(long millis) {
        // Adding 500 before dividing rounds to the nearest second: 205400 ms gives 205 seconds,
        // minute 3 and second 25, which prints 3'25''.
        int millisShort = (int) ((millis + 500) / 1000);
        int minute = millisShort / 60;
        int second = millisShort % 60;

        String res = "";
        if (second < 10) {
            res = minute + "'0" + second + "''";
        } else {
            res = minute + "'" + second + "''";
        }
        return res;
    }

    /**
     * 一位数时，前面加0，其余不处理
     *
     * @param time
     * @return
     */
    private static String unitFormat(int time) {
        String timeStr = null;
        // Only the values 0 to 9 get a leading zero; negative numbers and numbers of two or more
        // digits are printed as they are.
        if (0 <= time && time < 10)
            timeStr = "0" + Integer.toString(time);
        else
            timeStr = "" + time;
        return timeStr;
    }

    private static final int READ_BUFFER = 1024;

    /**
     * 通过url下载数据
     *
     * @param url
     * @return
     * @throws Exception
     */
    public static byte[] getBytesFromUrl(String url) throws Exception {
        URL u = new URL(url);
        URLConnection c = u.openConnection();
        // Connecting and each blocking read give up after five seconds, and the failure reaches
        // the caller as an exception.
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        BufferedInputStream bs = null;
        try {
            bs = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[READ_BUFFER];
            // Reads in 1024-byte chunks until read returns -1 and collects everything in memory,
            // so the whole response must fit in the heap.
            for (int r; (r = bs.read(buf, 0, READ_BUFFER)) != -1; ) {
                baos.write(buf, 0, r);
            }
            buf = baos.toByteArray();
            return buf;
        } finally {
            // The stream is closed even when reading fails; an IOException from close is dropped,
            // so it cannot hide the original exception.
            try {
                if (bs != null) {
                    bs.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    private static String getResrourcesString(int id) {
        // Looks strings up through the application context, so every formatter that uses a label
        // needs WJApplication's context to be available when it runs.
        return WJApplication.getAppContext().getResources().getString(id);
    }

    public static String getWrapCount(int count) {
        String countStr;
        // Counts above 999 show as "999+"; zero and negative counts are printed as they are.
        if (count > 999) {
            countStr = "999+";
        } else {
            countStr = String.valueOf(count);
        }
        return countStr;
    }

    public static String getWrapCountNoFlag(int count) {
        String countStr;
        if (count > 999) {
            countStr = "999";
        } else {
            countStr = String.valueOf(count);
        }
        return countStr;
    }


    public static void setSearchTextColor(TextView t, String word,
                                          String allText) {
        // An empty allText clears the view, and an empty word shows the text with no highlighting.
        if (StringUtils.isEmpty(allText)) {
            t.setText("");
            return;
        }
        if (!StringUtils.isEmpty(word)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(allText);
            int i = allText.indexOf(word);
            if (i >= 0) {
                // Each match gets a colored span and a NORMAL style span; the next search starts
                // at the end of the current match, so matches never overlap, and searching for
                // "aa" in "aaa" marks only the first two characters.
                while (i < allText.length() && i >= 0) {
                    builder.setSpan(new ForegroundColorSpan(Color
                                    .parseColor("#3dd1a5")), i, i + word.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.NORMAL), i, i + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The builder is set on the view after each match, so after the loop ends the
                    // view shows every span.
                    t.setText(builder);
                    i = allText.indexOf(word, i + word.length());
                }
            } else {
                t.setText(allText);
            }
        } else {
            t.setText(allText);
        }
    }

    public static void removeDuplicate(List<Object> list) {
        // Duplicates are found with equals and hashCode; the list is refilled in HashSet iteration
        // order, so the original order is not kept.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
    }


    /**
     * 获取活动报名起始时间
     *
     * @return
     */
    public static long getActStartTime() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Seven days from today at 09:00; the lenient Calendar rolls a day past the month end into
        // the next month, for example day 28 + 7 in a 30-day month becomes day 5 of the next
        // month, and the seconds and milliseconds of the current time are kept.
        calendar.set(year, month, day + 7, 9, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取活动报名终止时间
     *
     * @return long
     */
    public static long getActEndTime() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Same date as getActStartTime but at 18:00.
        calendar.set(year, month, day + 7, 18, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 返回开始日期和结束日期相互之间相隔的天数
     *
     * @param startTime
     * @param endTime
     * @return int
     */
    public static int getDayNumber(long startTime, long endTime) {
        int day = 0;
        try {
            String startTimeStr = DateTimeUtils.timeT16(startTime);
            String endTimeStr = DateTimeUtils.timeT16(endTime);

            // Formatting each time as yyyyMMdd and parsing it back moves both times to local
            // midnight, so only the calendar dates count.
            SimpleDateFormat sdf = new SimpleDateFormat(yyyyMMdd, Locale.getDefault());
            Date start = sdf.parse(startTimeStr);
            Date end = sdf.parse(endTimeStr);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(start);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(end);

            long endTimeLong = endCalendar.getTimeInMillis();
            long startTimeLong = startCalendar.getTimeInMillis();


            long diff = endTimeLong - startTimeLong;

            // Rounding absorbs days that are 23 or 25 hours long, and the +1 counts both end
            // dates, so the same day gives 1 and the next day gives 2.
            day = (int) Math.round((double) diff / DAY_IN_MILLISECONDS) + 1;

        } catch (ParseException e) {
            // If parsing fails the method returns 0, which no valid pair of dates can produce when
            // the end date is not before the start.
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 查询运动起始时间
     *
     * @return long
     */
    public static long getSportQueryTime() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Yesterday at 00:00; day - 1 on the first of a month rolls back to the last day of the
        // previous month, and the current seconds and milliseconds are kept.
        calendar.set(year, month, day - 1, 0, 0);
        return calendar.getTimeInMillis();
    }


    public static String changeMetreToKm(double metre) {
        return toTransform(metre);
    }


    public static String toTransform(double meter) {

        String result = null;
        // The precision of the text falls as the distance grows: 1000 km or more gives whole
        // kilometers, 100 km or more gives one decimal, and anything less gives two.
        float t = (float) (meter / 1000);//转换为KM
        if (t >= 1000) {
            DecimalFormat nf = new DecimalFormat("0");
            result = nf.format((int) (t + 0.5f));
        } else if (t >= 100) {
            DecimalFormat nf = new DecimalFormat("0.0");
            // Adding 0.5 before the int cast rounds a non-negative value to the nearest tenth;
            // 150000 m gives 150.0 km, printed as "150.0".
            result = nf.format(((int) (t * 10 + 0.5)) / 10f);
        } else {

            DecimalFormat nf = new DecimalFormat("0.00");
            // 1234.5 m gives 1.2345 km, then (int)(123.45 + 0.5) = 123, which prints "1.23".
            result = nf.format(((int) (t * 100 + 0.5)) / 100f);
        }

        return result;
    }

    public static String changeMetreToKmForMatch(double metre) {
        String result = null;
        String format = "0.00";
        float t = (float) (metre / 1000);//转换为KM
        DecimalFormat nf = new DecimalFormat(format);
        // Always uses two decimals, whatever the size of the distance, with the same
        // round-by-adding-0.5 step.
        result = nf.format(((int) (t * 100 + 0.5)) / 100f);
        return result;
    }


    public static double getRound(double d, int decimal) {//四舍五入的一个方法，decimal是保留的小数位，，d是传入的double值 比如保留两位，就是0。00
        // A decimal count of zero or less returns the input unchanged instead of rounding to an
        // integer.
        if (decimal <= 0) {
            return d;
        } else {
            double factor = (int) Math.pow(10, decimal);
            // Scales by 10 to the power decimal, rounds half up with Math.round and scales back;
            // 3.14159 with 2 decimals gives 314.159, then 314, then 3.14.
            return Math.round(d * factor) * 1.0 / factor;
        }
    }


    /**
     * 时间选择器
     */
    public static class DateTimePickDialogUtil implements
            DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
        /**
         * The pickers are stored by init and read again on every change callback, so a change
         * event that arrives before init would hit null fields.
         */
        private DatePicker datePicker;
        private TimePicker timePicker;
        private AlertDialog alertDialog;// 对话框
        private String initDateTime;// 初始的时间字符串
        private Activity activity;
        /**
         * Holds the latest selection formatted as yyyy年MM月dd日 HH:mm.
         */
        private String dateTime;

        public DateTimePickDialogUtil(Activity activity,
                                      String initDateTime) {
            this.activity = activity;
            this.initDateTime = initDateTime;
        }

        public void init(DatePicker datePicker, TimePicker timePicker) {
            this.datePicker = datePicker;
            this.timePicker = timePicker;
            Calendar calendar = Calendar.getInstance();
            // A non-empty initDateTime must follow the Y年M月D日 H:m layout that
            // getCalendarByInintData splits on; otherwise the current time is used and written
            // back into that layout without zero padding.
            if (null != this.initDateTime && !"".equals(this.initDateTime)) {
                calendar = getCalendarByInintData(initDateTime);
            } else {
                this.initDateTime = calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月"
                        + calendar.get(Calendar.DAY_OF_MONTH) + "日 "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + calendar.get(Calendar.MINUTE);
            }
            // Registers this object as the DatePicker's listener and sets the starting date;
            // Calendar months start at 0, which matches DatePicker.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), this);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // The arguments are ignored; onDateChanged reads both pickers itself, so a change to
            // the time and a change to the date lead to the same result.
            onDateChanged(null, 0, 0, 0);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            // Combines the current values of both pickers instead of using the callback arguments,
            // so a call with null and zeros still produces the right value.
            Calendar calendar = Calendar.getInstance();
            calendar.set(datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
            dateTime = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault()).format(calendar.getTime());
            if (alertDialog != null) {
                alertDialog.setTitle(dateTime);
            }
        }

        public static String getActStartTime() {
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault());

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            // Seven days ahead at 09:00, as a formatted string instead of the epoch value that the
            // outer getActStartTime returns.
            calendar.set(year, month, day + 7, 9, 0);
            return format.format(calendar.getTime());
        }

        public static String getActEndTime() {
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd_HH_mm2, Locale.getDefault());

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            // Seven days ahead at 18:00, formatted the same way.
            calendar.set(year, month, day + 7, 18, 0);
            return format.format(calendar.getTime());
        }

        /**
         * 实现将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分,并赋值给calendar
         *
         * @param initDateTime 初始日期时间值 字符串型
         * @return Calendar
         */
        public static Calendar getCalendarByInintData(String initDateTime) {
            // The text is split at the first 日 into date and time, the date at 年 and 月, and the
            // time at the colon; trim removes the space left before the hour.
            Calendar calendar = Calendar.getInstance();

            // 将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分
            String date = spliteString(initDateTime, "日", "index", "front"); // 日期
            String time = spliteString(initDateTime, "日", "index", "back"); // 时间

            String yearStr = spliteString(date, "年", "index", "front"); // 年份
            String monthAndDay = spliteString(date, "年", "index", "back"); // 月日

            String monthStr = spliteString(monthAndDay, "月", "index", "front"); // 月
            String dayStr = spliteString(monthAndDay, "月", "index", "back"); // 日

            String hourStr = spliteString(time, ":", "index", "front"); // 时
            String minuteStr = spliteString(time, ":", "index", "back"); // 分

            // Integer.valueOf throws NumberFormatException when a piece is empty or not a number,
            // for example when a separator is missing and spliteString returned "".
            int currentYear = Integer.valueOf(yearStr.trim()).intValue();
            // The month is moved to Calendar's zero-based numbering, so 7 becomes 6.
            int currentMonth = Integer.valueOf(monthStr.trim()).intValue() - 1;
            int currentDay = Integer.valueOf(dayStr.trim()).intValue();
            int currentHour = Integer.valueOf(hourStr.trim()).intValue();
            int currentMinute = Integer.valueOf(minuteStr.trim()).intValue();

            calendar.set(currentYear, currentMonth, currentDay, currentHour,
                    currentMinute);
            return calendar;
        }

        /**
         * 截取子串
         *
         * @param srcStr    源串
         * @param pattern   匹配模式
         * @param indexOfStr 开始或结束的index
         * @param direction 一个是从开始处进行截取，一个是从结束处进行截取
         * @return
         */
        public static String spliteString(String srcStr, String pattern,
                                          String indexOfStr, String direction) {
            String result = "";
            int loc = -1;
            // Only the exact text "index" (in any letter case) selects the first match; any other
            // value selects the last match.
            if (indexOfStr.equalsIgnoreCase("index")) {
                loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
            } else {
                loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
            }
            // "front" keeps the text before the match; any other value keeps the text after it,
            // and a pattern that is not found gives "" either way.
            if (direction.equalsIgnoreCase("front")) {// 截取子串
                if (loc != -1) {
                    result = srcStr.substring(0, loc);
                }
            } else {
                if (loc != -1) {
                    // Skips a single character past the match start, which removes the whole
                    // pattern only when the pattern is one character long, as in every call in
                    // getCalendarByInintData.
                    result = srcStr.substring(loc + 1, srcStr.length());
                }
            }
            return result;
        }


    }


}
