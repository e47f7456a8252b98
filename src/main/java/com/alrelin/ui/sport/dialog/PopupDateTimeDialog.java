/*
 * Shows a popup with a date picker and mirrors the picked date in its title, prefixed by title.
 * When Done is pressed, it passes the picked time in milliseconds to a CallBack. rlPage is
 * assigned only in getView, and btnEvent and tvTitle only in findEventByID and findTitleByID. The
 * constructor therefore relies on the base constructor having run those hooks before its body
 * reads rlPage. After that, the picker reports each change through onDateChange, which rewrites
 * the title.
 */
package com.alrelin.ui.sport.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.DateHourPicker2;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupDateTimeDialog extends BaseEventPopup implements DateHourPicker2.OnChangeListener {

    /**
     * Text put in front of the formatted date whenever the title is written. It is empty by
     * default, so the title shows only the date.
     */
    String title = "";

    public interface CallBack {
        void onDateChange(long milliseconds);
    }

    private DateHourPicker2 dhPicker;
    private View rlPage;

    private CallBack callback;

    public CallBack getCallback() {
        return callback;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public PopupDateTimeDialog(Activity context) {
        super(context);
        // rlPage is null until getView runs, so this lookup depends on super(context) having
        // inflated the layout through getView.
        dhPicker = rlPage.findViewById(R.id.dhPicker2);
        dhPicker.setOnChangeListener(this);

    }

    /**
     * Moves the picker to the given time and writes its date into the title. If the picker was not
     * found, nothing happens, including the delayed title refresh.
     */
    public void setInitTime(final long milliseconds) {
        if (dhPicker != null) {
            dhPicker.setCalendarByMill(milliseconds);
            tvTitle.setText(title + DateTimeUtils.getTimeYYYYMMDD(milliseconds));
            // Writes the title again after 500 ms, using the picker's current time.
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText(title + DateTimeUtils.getTimeYYYYMMDD(dhPicker.getMilliseconds()));
                }
            },500);
            tvTitle.invalidate();
        }
    }

    /**
     * Forwards the upper bound to the picker. It is ignored when the picker is missing.
     */
    public void setMaxTime(long time) {
        if (dhPicker != null) {
            dhPicker.setMaxLimitTime(time);
        }
    }

    /**
     * Forwards the lower bound to the picker. It is ignored when the picker is missing.
     */
    public void setMinTime(long time) {
        if (dhPicker != null) {
            dhPicker.setMinLimitTime(time);
        }
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_date_mmddhh_dialog_view_ymd, null);
        return rlPage;
    }

    @Override
    public void findEventByID() {
        btnEvent = rlPage.findViewById(R.id.btn_done);
        btnEvent.setText(R.string.done);
        // Done reads the picker's current time rather than any cached value. It passes that time
        // to the callback only if one is set, then dismisses in every case.
        btnEvent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback) {
                    callback.onDateChange(dhPicker.getMilliseconds());
                }
                dismiss();
            }
        });
    }

    @Override
    public void findTitleByID() {
        tvTitle = rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    /**
     * Picker listener, called on each change, so the title follows the selection as it moves.
     */
    @Override
    public void onDateChange(long milliseconds) {
        tvTitle.setText(title + DateTimeUtils.getTimeYYYYMMDD(milliseconds));
    }
}
