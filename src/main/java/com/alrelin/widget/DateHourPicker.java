package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

import java.util.Calendar;

/**
 * Month, day, hour and minute pickers backed by mCalendar (layout datehour_picker). Each change
 * is reported to the listener in milliseconds. Turning the month from December to January, or
 * back, moves the year.
 */
public class DateHourPicker extends FrameLayout {

    public interface OnChangeListener {
        void onDateChange(long dateline);
    }

    private NumberPicker mMonthPicker;

    private NumberPicker mDayPicker;

    private NumberPicker mHourPicker;

    private NumberPicker mMinutePicker;

    /**
     * Stops updateDate from being re-entered while it pushes values into the pickers.
     */
    private boolean updating = false;

    private Calendar mCalendar;

    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public DateHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCalendar = Calendar.getInstance();
        inflate(context, R.layout.datehour_picker, this);
        mDayPicker = (NumberPicker) findViewById(R.id.date_day);
        mMonthPicker = (NumberPicker) findViewById(R.id.date_month);
        mHourPicker = (NumberPicker) findViewById(R.id.hour);
        mMinutePicker = (NumberPicker) findViewById(R.id.minute);

        String[] monthDisplay = new String[12];
        for (int i = 0; i < 12; i++) {
            monthDisplay[i] = String.format("%02d", i + 1);
        }
        // Values are zero-based like Calendar.MONTH and shown as "01" to "12".
        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setDisplayedValues(monthDisplay);

        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(31);
        mDayPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);

        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mHourPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);

        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);

        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal == 0 && oldVal == 11) {
                    mCalendar.add(Calendar.YEAR, 1);
                } else if (newVal == 11 && oldVal == 0) {
                    mCalendar.add(Calendar.YEAR, -1);
                }
                // Keeps the day inside the new month, e.g. 31 Jan to February gives 28 or 29 Feb.
                int day = mCalendar.get(Calendar.DATE);
                mCalendar.set(Calendar.DATE, 1);
                mCalendar.set(Calendar.MONTH, newVal);
                mCalendar.set(Calendar.DATE, Math.min(day, mCalendar.getActualMaximum(Calendar.DATE)));
                updateDate();
            }
        });
        mDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCalendar.set(Calendar.DATE, newVal);
                updateDate();
            }
        });
        mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCalendar.set(Calendar.HOUR_OF_DAY, newVal);
                updateDate();
            }
        });
        mMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCalendar.set(Calendar.MINUTE, newVal);
                updateDate();
            }
        });

        updateDate();
    }

    /**
     * Copies mCalendar into the pickers, then notifies the listener. Seconds are dropped.
     */
    private void updateDate() {
        if (updating)
            return;
        updating = true;
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH));
        mDayPicker.setMinValue(mCalendar.getActualMinimum(Calendar.DATE));
        mDayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DATE));
        mDayPicker.setValue(mCalendar.get(Calendar.DATE));
        mHourPicker.setValue(mCalendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(mCalendar.get(Calendar.MINUTE));
        if (onChangeListener != null) {
            onChangeListener.onDateChange(mCalendar.getTimeInMillis());
        }
        updating = false;
    }

    public void setCalendarByMill(long milliseconds) {
        this.mCalendar.setTimeInMillis(milliseconds);
        updateDate();
    }

    public long getMilliseconds() {
        return mCalendar.getTimeInMillis();
    }
}
