/*
 * Fills each calendar cell's tv_day_of_month TextView with its day number. The start- and
 * end-overflow hooks write the number and, when overFlowAlpha is on, fade it to half opacity. The
 * three vague hooks run the VagueAdapter behaviour first and then, when lightWeekend is on,
 * recolour Saturdays and Sundays. A single Calendar field is reused for every weekday lookup, so
 * each lookup sets year, month and day before reading.
 */
package com.alrelin.widget.calendar.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.alrelin.widget.calendar.R;

import java.util.Calendar;

public class SampleVagueAdapter extends VagueAdapter {

    private final boolean overFlowAlpha;
    private final boolean lightWeekend;
    private final ColorStateList color;
    private final Calendar calendar;

    /**
     * Defaults are def_date_layout, overflow days faded and weekend colouring off, so the null
     * colour is never applied.
     */
    public SampleVagueAdapter() {
        this(R.layout.def_date_layout, true, false, null);
    }

    public SampleVagueAdapter(
            int layout, boolean overFlowAlpha, boolean lightWeekend, ColorStateList color) {
        super(layout);
        this.overFlowAlpha = overFlowAlpha;
        this.lightWeekend = lightWeekend;
        this.color = color;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public void onBindStartOverflowDate(View v, int year, int month, int day) {
        // A layout without tv_day_of_month makes findViewById return null and setText throw; the
        // catch turns that into a RuntimeException naming the missing id.
        try {

            TextView tvDayOfMonth = (TextView) v.findViewById(R.id.tv_day_of_month);

            tvDayOfMonth.setText(String.valueOf(day));

            if (overFlowAlpha) {
                tvDayOfMonth.setAlpha(0.5f);
            }
        } catch (NullPointerException e) {
            throw new RuntimeException("Missing ID is tv_day_of_month's TextView!");
        }
    }

    @Override
    public void onBindEndOverflowDate(View v, int year, int month, int day) {
        try {
            TextView tvDayOfMonth = (TextView) v.findViewById(R.id.tv_day_of_month);

            tvDayOfMonth.setText(String.valueOf(day));

            if (overFlowAlpha) {
                tvDayOfMonth.setAlpha(0.5f);
            }
        } catch (NullPointerException e) {
            throw new RuntimeException("Missing ID is tv_day_of_month's TextView!");
        }
    }

    @Override
    public void onBindVagueOfStartOverflowDate(View v, int year, int month, int day) {
        // Weekend colour is set after the superclass binding, so it is applied on top of whatever
        // that binding did.
        super.onBindVagueOfStartOverflowDate(v, year, month, day);

        if (lightWeekend) {
            lightWeekend(v, year, month, day);
        }
    }

    @Override
    public void onBindVague(View v, int year, int month, int day) {
        super.onBindVague(v, year, month, day);
        if (lightWeekend) {
            lightWeekend(v, year, month, day);
        }
    }

    @Override
    public void onBindVagueOfEndOverflowDate(View v, int year, int month, int day) {
        super.onBindVagueOfEndOverflowDate(v, year, month, day);
        if (lightWeekend) {
            lightWeekend(v, year, month, day);
        }
    }

    /**
     * 周末设置颜色
     */
    private void lightWeekend(View v, int year, int month, int day) {
        // month is zero-based as in Calendar.MONTH: year 2024, month 0, day 6 is 6 January 2024, a
        // Saturday, so that cell is coloured.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);

        // Weekdays are left untouched and keep whatever colour the view already has.
        if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
            TextView tvDayOfMonth = (TextView) v.findViewById(R.id.tv_day_of_month);
            tvDayOfMonth.setTextColor(this.color);
        }
    }
}
