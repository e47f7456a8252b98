/*
 * Shows a popup with two wheels, hour 0–23 and minute 0–59, shown as two digits and starting at
 * the device's current time. The chosen values live in the hour and minute fields. The wheels'
 * change listeners keep these fields current, and setTime sets both fields and wheels together.
 * Done reads only the fields, hands them to an Action2 callback as (hour, minute) and closes the
 * popup. setTime and setCallBack return this, so calls can be chained.
 */
package com.alrelin.ui.sport.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;
import com.alrelin.widget.popup.BaseEventPopup;

import java.util.Calendar;

import rx.functions.Action2;

public class PopupHourDialog extends BaseEventPopup{
    TextView tvTitle;
    NumberPicker hourPicker;
    NumberPicker minutePicker;
    Button btnDone;
    private View contentView;
    /**
     * Source of the values reported by selectTime. They must be kept in step with the wheels
     * wherever a wheel value is set.
     */
    private int hour, minute;

    private Action2<Integer,Integer> callBack;
    public PopupHourDialog(Activity context) {
        super(context);
        // getView inflates only once and caches the result, so these four lookups all search the
        // same layout.
        tvTitle = (TextView) getView().findViewById(com.alrelin.R.id.tv_title);
        hourPicker = (NumberPicker) getView().findViewById(com.alrelin.R.id.date_hour);
        minutePicker = (NumberPicker) getView().findViewById(com.alrelin.R.id.date_minute);
        btnDone = (Button) getView().findViewById(com.alrelin.R.id.btn_done);
        btnDone.setOnClickListener(this::selectTime);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hour = newVal;
            }
        });

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minute = newVal;
            }
        });

        // The fields are set alongside the wheels, so Done reports the shown time even if the user
        // never turns a wheel.
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        hourPicker.setValue(hour);
        minute = c.get(Calendar.MINUTE);
        minutePicker.setValue(minute);
    }

    /**
     * Takes only the hour and minute of the given epoch time in the default time zone and drops
     * the date. For example, a time that is 14:05 local sets the wheels to 14 and 05.
     */
    public PopupHourDialog setTime(long milliseconds){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        hour = c.get(Calendar.HOUR_OF_DAY);
        hourPicker.setValue(hour);
        minute = c.get(Calendar.MINUTE );
        minutePicker.setValue(minute);
        return this;
    }

    @Override
    public View getView() {
        // Inflates only on the first call. Later calls return the same view, so the constructor
        // and the base class work on one layout.
        if (contentView == null){
            contentView = LayoutInflater.from(getContext()).inflate(
                    R.layout.popup_date_ddhh_dialog_view, null);
        }
        return contentView;
    }

    /**
     * Bound to Done. It reports, for example, (9, 30) when one is set, and dismisses whether or
     * not a callback exists.
     */
    void selectTime(View v){
        if (callBack != null){
            callBack.call(hour,minute);
        }
        dismiss();
    }

    public PopupHourDialog setCallBack(Action2<Integer, Integer> callBack) {
        this.callBack = callBack;
        return this;
    }
}
