package com.alrelin.widget.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.widget.calendar.R;

/**
 * Binds the cells of a CalendarView. Every cell is inflated from the layout given here. A day of
 * the shown month gets onBindDate and then onBindVague; a day of the previous month shown before
 * the 1st gets onBindStartOverflowDate and onBindVagueOfStartOverflowDate; a day of the next month
 * after the last day gets onBindEndOverflowDate and onBindVagueOfEndOverflowDate. Months are
 * zero-based.
 */
public abstract class VagueAdapter {

    private final int dayLayout;

    public VagueAdapter(int dayLayout) {
        this.dayLayout = dayLayout;
    }

    public int getDayLayout() {
        return dayLayout;
    }

    /**
     * 月份内的日期：把日数写入 tv_day_of_month
     */
    public void onBindDate(View v, int year, int month, int day) {
        TextView tvDayOfMonth = (TextView) v.findViewById(R.id.tv_day_of_month);
        if (tvDayOfMonth != null) {
            tvDayOfMonth.setText(String.valueOf(day));
        }
    }

    /**
     * 每月 1 号之前的日期
     */
    public void onBindStartOverflowDate(View v, int year, int month, int day) {
        onBindDate(v, year, month, day);
    }

    /**
     * 每月最后一天之后的日期
     */
    public void onBindEndOverflowDate(View v, int year, int month, int day) {
        onBindDate(v, year, month, day);
    }

    /**
     * 月份内日期的附加数据
     */
    public void onBindVague(View v, int year, int month, int day) {
    }

    public void onBindVagueOfStartOverflowDate(View v, int year, int month, int day) {
    }

    public void onBindVagueOfEndOverflowDate(View v, int year, int month, int day) {
    }
}
