/*
 * Joins five NumberPickers for year, month, day, hour and minute into one date editor backed by a
 * single Calendar, mCalendar. Each picker's listener writes its field into mCalendar, then undoes
 * or clamps the change against the optional min and max limits and calls updateDate. updateDate
 * pushes the calendar back into every picker, fits the day range to the month's length and reports
 * the time to the OnChangeListener. The updating flag stops updateDate from running again while it
 * is setting picker values.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

import java.util.Calendar;

public class DateHourPicker2 extends FrameLayout {

    /**
     * Receives the calendar's time in milliseconds after each updateDate, with hour, minute and
     * second already set to zero.
     */
    public interface OnChangeListener {
        public void onDateChange(long dateline);
    }

    // For datetime
    private NumberPicker mYearPicker;

    private NumberPicker mMonthPicker;

    private NumberPicker mDayPicker;

    private NumberPicker mHourPicker;

    private NumberPicker mMinutePicker;

    /**
     * Labels for the month picker: indices 0..11 match Calendar.MONTH and are shown as "01".."12".
     */
    private String[] mMonthDisplay;

    /**
     * True while updateDate is pushing values into the pickers; a nested call during that time
     * returns at once.
     */
    private boolean updating = false;

    private Calendar mCalendar;

    private OnChangeListener onChangeListener;

    /**
     * Optional bounds, where null means no limit; the setters fill and reuse one Calendar instance
     * for each.
     */
    private Calendar maxLimitTime;

    private Calendar minLimitTime;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public DateHourPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts from now with the hour cleared; the updateDate call at the end of the constructor
        // then clears minute and second too.
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        initMonthDisplay();
        inflate(context, R.layout.datehour_picker2, this);
        mYearPicker = (NumberPicker) findViewById(R.id.date_year);
        mDayPicker = (NumberPicker) findViewById(R.id.date_day);
        mMonthPicker = (NumberPicker) findViewById(R.id.date_month);
        mHourPicker = (NumberPicker) findViewById(R.id.hour);
        mMinutePicker = (NumberPicker) findViewById(R.id.minute);
        // Year range used until setMinLimitTime or setMaxLimitTime narrows it.
        mYearPicker.setMinValue(1900);
        mYearPicker.setMaxValue(2099);

        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(31);
        // Placeholder only; the final updateDate replaces the day range and value with those of
        // mCalendar.
        mDayPicker.setValue(20);
        mDayPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);

        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setDisplayedValues(mMonthDisplay);
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH));

        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mHourPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        mHourPicker.setValue(mCalendar.get(Calendar.HOUR_OF_DAY));

        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        mMinutePicker.setValue(mCalendar.get(Calendar.MINUTE));

        mYearPicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,
                                              int newVal) {
                        // Applies the new year, then restores the old one if that moves the date
                        // past either limit; updateDate then moves the picker back to the restored
                        // year.
                        mCalendar.set(Calendar.YEAR, newVal);
                        if (maxLimitTime != null) {
                            if (mCalendar.after(maxLimitTime)) {
                                mCalendar.set(Calendar.YEAR, oldVal);
                            }
                        }
                        if (minLimitTime != null) {
                            if (mCalendar.before(minLimitTime)) {
                                mCalendar.set(Calendar.YEAR, oldVal);
                            }
                        }
                        updateDate();

                    }
                });

        mMonthPicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,
                                              int newVal) {
                        //检查闰年2月
                        int iYear = mCalendar.get(Calendar.YEAR);
                        // In a leap year, choosing February (value 1) first sets day 29 in the old
                        // month, so iDay below becomes 29: 15 Jan 2024 turns into 29 Feb 2024.
                        if (((iYear % 4 == 0 && iYear % 100 != 0) || iYear % 400 == 0) && newVal == 1) {
                            mCalendar.set(Calendar.DATE, 29);
                        }

                        //检查12 - 0 情况
                        if (newVal == 0 && oldVal == 11) {
                            // Value 0 after 11 means the picker wrapped forward from December, so
                            // the year advances; 11 after 0 is the backward wrap. For example, Dec
                            // 2023 moved to value 0 gives Jan 2024.
                            mCalendar.set(Calendar.YEAR, getYear() + 1);
                        } else if (newVal == 11 && oldVal == 0) {
                            mCalendar.set(Calendar.YEAR, getYear() - 1);
                        }

                        // Saves the day and moves to the 1st before changing month, so a day the
                        // new month lacks cannot roll into the following month. It then clamps the
                        // day: 31 Mar moved to April gives min(31, 30) = 30 April.
                        int iDay = mCalendar.get(Calendar.DATE);
                        mCalendar.set(Calendar.DATE, 1);
                        mCalendar.set(Calendar.MONTH, newVal);
                        mCalendar.set(Calendar.DATE,
                                Math.min(iDay, mCalendar.getActualMaximum(Calendar.DATE)));
                        // Past a limit, the date snaps to the limit's year, month and day; only
                        // those three fields are copied.
                        if (maxLimitTime != null) {
                            if (mCalendar.after(maxLimitTime)) {
                                mCalendar.set(Calendar.YEAR,
                                        maxLimitTime.get(Calendar.YEAR));
                                mCalendar.set(Calendar.MONTH,
                                        maxLimitTime.get(Calendar.MONTH));
                                mCalendar.set(Calendar.DATE,
                                        maxLimitTime.get(Calendar.DATE));
                            }
                        }
                        if (minLimitTime != null) {
                            if (mCalendar.before(minLimitTime)) {
                                mCalendar.set(Calendar.YEAR,
                                        minLimitTime.get(Calendar.YEAR));
                                mCalendar.set(Calendar.MONTH,
                                        minLimitTime.get(Calendar.MONTH));
                                mCalendar.set(Calendar.DATE,
                                        minLimitTime.get(Calendar.DATE));
                            }
                        }
                        updateDate();
                    }
                });

        mDayPicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,
                                              int newVal) {
                        // Like the year listener, a day outside either limit is put back to the
                        // old day.
                        mCalendar.set(Calendar.DATE, newVal);
                        if (maxLimitTime != null) {
                            if (mCalendar.after(maxLimitTime)) {
                                mCalendar.set(Calendar.DATE, oldVal);
                            }
                        }
                        if (minLimitTime != null) {
                            if (mCalendar.before(minLimitTime)) {
                                mCalendar.set(Calendar.DATE, oldVal);
                            }
                        }
                        updateDate();
                    }
                });

        mHourPicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,
                                              int newVal) {
                        // Hour and minute are not checked against the limits.
                        mCalendar.set(Calendar.HOUR_OF_DAY, newVal);
                        updateDate();
                    }
                });

        mMinutePicker
                .setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,
                                              int newVal) {
                        mCalendar.set(Calendar.MINUTE, newVal);
                        updateDate();
                    }
                });

        updateDate();
    }

    private void initMonthDisplay() {
        mMonthDisplay = new String[12];
        mMonthDisplay[0] = "01";
        mMonthDisplay[1] = "02";
        mMonthDisplay[2] = "03";
        mMonthDisplay[3] = "04";
        mMonthDisplay[4] = "05";
        mMonthDisplay[5] = "06";
        mMonthDisplay[6] = "07";
        mMonthDisplay[7] = "08";
        mMonthDisplay[8] = "09";
        mMonthDisplay[9] = "10";
        mMonthDisplay[10] = "11";
        mMonthDisplay[11] = "12";

    }

    private void updateDate() {
        // If setting a picker value below leads back here, the inner call returns at once instead
        // of recursing.
        if (updating)
            return;
        updating = true;
        mYearPicker.setValue(mCalendar.get(Calendar.YEAR));
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH));

        // Day range follows the current month, e.g. 1..28 for Feb 2023 and 1..29 for Feb 2024.
        mDayPicker.setMinValue(mCalendar.getActualMinimum(Calendar.DATE));
        mDayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DATE));
        mDayPicker.setValue(mCalendar.get(Calendar.DATE));

        mHourPicker.setValue(mCalendar.get(Calendar.HOUR_OF_DAY));

        mMinutePicker.setValue(mCalendar.get(Calendar.MINUTE));
        // After the pickers are set, the calendar is reduced to its date at 00:00:00. The hour and
        // minute pickers keep the chosen values, while getHourOfDay, getMinute and getMilliseconds
        // read the zeroed calendar.
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);


        if (onChangeListener != null) {
            onChangeListener.onDateChange(mCalendar.getTimeInMillis());
        }
        updating = false;
    }

    /**
     * Builds "year-month-day" from the calendar's year and the month and day pickers, with a
     * 1-based month and no zero padding, e.g. 2024-3-5.
     */
    public String getDate() {
        return this.getYear() + "-"
                +( mMonthPicker.getValue()+1)
                + "-" + mDayPicker.getValue();
    }

    public int getDay() {
        return mCalendar.get(Calendar.DATE);
    }

    public int getMonth() {
        return mCalendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return mCalendar.get(Calendar.YEAR);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public int getHourOfDay() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Keeps the caller's Calendar object itself, so later picker changes alter that instance, and
     * updateDate clears its time of day.
     */
    public void setCalendar(Calendar calendar) {
        this.mCalendar = calendar;
        updateDate();
    }

    /**
     * Overwrites the time of the existing calendar; updateDate then clears hour, minute and second
     * again.
     */
    public void setCalendarByMill(long milliseconds) {
        this.mCalendar.setTimeInMillis(milliseconds);
        updateDate();
    }

    /**
     * Caps the year picker at the limit's year; the current date is checked against the new limit
     * only on the next picker change.
     */
    public void setMaxLimitTime(long maxLimitTime) {
        if (this.maxLimitTime == null) {
            this.maxLimitTime = Calendar.getInstance();
        }
        this.maxLimitTime.setTimeInMillis(maxLimitTime);
        mYearPicker.setMaxValue(this.maxLimitTime.get(Calendar.YEAR));
    }

    /**
     * Mirror of setMaxLimitTime for the lower bound, raising the year picker's minimum.
     */
    public void setMinLimitTime(long minLimitTime) {
        if (this.minLimitTime == null) {
            this.minLimitTime = Calendar.getInstance();
        }
        this.minLimitTime.setTimeInMillis(minLimitTime);
        mYearPicker.setMinValue(this.minLimitTime.get(Calendar.YEAR));
    }



    /**
     * Reads mCalendar, whose hour, minute and second the last updateDate set to zero.
     */
    public long getMilliseconds() {
        return mCalendar.getTimeInMillis();
    }
}
