package com.alrelin.widget.calendar.entity;

/**
 * A calendar month or day. month is zero-based like java.util.Calendar (0 is January).
 */
public class Date {

    public int year;
    public int month;
    public int dayOfMonth;

    public Date(int year, int month) {
        this(year, month, 1);
    }

    public Date(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1) + "-" + dayOfMonth;
    }
}
