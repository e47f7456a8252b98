package com.alrelin.widget.calendar.util;

import com.alrelin.widget.calendar.entity.Date;

import java.util.Calendar;

/**
 * 月份计算
 */
public class DateUtil {

    /**
     * 本月（1 号）
     */
    public static Date currentMonth() {
        Calendar calendar = Calendar.getInstance();
        return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * date 的下一个月（1 号），12 月之后是次年 1 月
     */
    public static Date nextMonth(Date date) {
        return addMonth(date, 1);
    }

    /**
     * date 之后第 months 个月（1 号），可为负
     */
    public static Date addMonth(Date date, int months) {
        int index = date.year * 12 + date.month + months;
        return new Date(index / 12, index % 12);
    }

    /**
     * 从 start 到 end 相差的月数
     */
    public static int monthsBetween(Date start, Date end) {
        return (end.year * 12 + end.month) - (start.year * 12 + start.month);
    }
}
