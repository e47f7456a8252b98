/*
 * Shows a month-day-hour picker in a popup whose title mirrors the selected time, and hands the
 * chosen time to a CallBack when done is pressed. The picker reports each change through
 * onDateChange, which rewrites the title and stores curMillis. setInitTime seeds both the picker
 * and curMillis. The done button reads the picker directly rather than curMillis.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.DateHourPicker;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupDateTimeDialogWidget extends BaseEventPopup implements DateHourPicker.OnChangeListener {
    private View rlPage;
    private CallBack callback;

    private DateHourPicker dhPicker;
    /**
     * Last time set or reported by the picker, in milliseconds; 0 until either happens.
     */
    private long curMillis = 0;


    public CallBack getCallback() {
        return callback;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public PopupDateTimeDialogWidget(Activity eventActivity) {
        super(eventActivity);
        // rlPage is read right after super(...), so the base constructor must already have called
        // getView; otherwise rlPage would still be null here.
        dhPicker = (DateHourPicker) rlPage.findViewById(R.id.dhPicker);
        dhPicker.setOnChangeListener(this);

    }

    public void setInitTime(long milliseconds) {
        if (dhPicker != null) {
            dhPicker.setCalendarByMill(milliseconds);
            updateTitleTime(milliseconds);
            // Writes the picker's current time again after 500 ms.
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // curMillis is assigned below, after the post, so when this runs it holds the
                    // seeded time or any later change from the picker.
                    updateTitleTime(curMillis);
                }
            }, 500);
            tvTitle.invalidate();

        }
        curMillis = milliseconds;
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_date_mmddhh_dialog_view, null);
        return rlPage;
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public void findMessageByID() {
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        btnEvent.setText(R.string.done);
        btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null) {
                    // Reports the picker's own value, so the callback gets the selection even if
                    // onDateChange never fired.
                    callback.onDateChange(dhPicker.getMilliseconds());
                    KLog.d("到了回调-------" + dhPicker.getMilliseconds());

                }
                dismiss();
            }
        });
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    public interface CallBack {
        void onDateChange(long data);
    }

    @Override
    public void onDateChange(long curMillis) {
        updateTitleTime(curMillis);
        this.curMillis = curMillis;
    }

    public long getMillis() {
        return curMillis;
    }

    private void updateTitleTime(long milliseconds) {
        String time1 = DateTimeUtils.timeT17(milliseconds);
        String time2 = DateTimeUtils.timeT18(milliseconds);
        String time3 = DateTimeUtils.timeT19(milliseconds);
        // The pieces are joined in the order T17, T19, T18, with one space between each.
        tvTitle.setText(time1 + " " + time3 + " " + time2);
    }
}
