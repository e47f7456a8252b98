/*
 * Month constants numbered 0 to 11 with January first, the same zero-based scheme
 * java.util.Calendar uses for its MONTH field; kept only in source.
 */
package com.alrelin.widget.calendar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Month {
    int JANUARY = 0;

    int FEBRUARY = 1;

    int MARCH = 2;

    int APRIL = 3;

    int MAY = 4;

    int JUNE = 5;

    int JULY = 6;

    int AUGUST = 7;

    int SEPTEMBER = 8;

    int OCTOBER = 9;

    int NOVEMBER = 10;

    int DECEMBER = 11;

}
