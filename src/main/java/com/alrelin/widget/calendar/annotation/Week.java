/*
 * Weekday constants from Sunday as 0 to Saturday as 6; Calendar.DAY_OF_WEEK runs 1 to 7, so the
 * values differ by one.
 */
package com.alrelin.widget.calendar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 星期一 ~ 星期日值
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Week {
    int SUNDAY = 0;

    int MONDAY = 1;

    int TUESDAY = 2;

    int WEDNESDAY = 3;

    int THURSDAY = 4;

    int FRIDAY = 5;

    int SATURDAY = 6;

}
