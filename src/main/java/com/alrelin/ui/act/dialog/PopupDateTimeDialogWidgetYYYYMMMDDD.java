/*
 * Shows a year-month-day picker in a popup whose title is a prefix string followed by the selected
 * date, and passes the picked date to a CallBack when done is pressed. The prefix starts as a
 * string resource and either setTitle overload can replace it. Changes in the picker go through
 * onDateChange, which rewrites the title and stores curMillis. setInitTime seeds the picker, the
 * title and curMillis, and the done button reports the picker's value.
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
import com.alrelin.widget.DateHourPicker2;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupDateTimeDialogWidgetYYYYMMMDDD extends BaseEventPopup implements DateHourPicker2.OnChangeListener {
    private View rlPage;
    private PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack callback;
    String title;

    private DateHourPicker2 dhPicker;
    private long curMillis = 0;


    public PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack getCallback() {
        return callback;
    }

    public void setCallback(PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack callback) {
        this.callback = callback;
    }

    public PopupDateTimeDialogWidgetYYYYMMMDDD(Activity eventActivity) {
        super(eventActivity);
        title = eventActivity.getResources().getString(R.string.act_datepick_title);
        // Relies on rlPage having been inflated by getView during the base constructor; the picker
        // lookup would fail on null otherwise.
        dhPicker = (DateHourPicker2) rlPage.findViewById(R.id.dhPicker2);
        dhPicker.setOnChangeListener(this);


    }

    public void setInitTime(long milliseconds) {
        if (dhPicker != null) {
            dhPicker.setCalendarByMill(milliseconds);
            tvTitle.setText(title +  DateTimeUtils.getTimeYYYYMMDD(milliseconds));
            // Writes the title again after 500 ms, using the current selection.
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads curMillis when it runs; curMillis is assigned after this post, so it
                    // holds the seeded date unless the picker has changed since.
                    tvTitle.setText(title + DateTimeUtils.getTimeYYYYMMDD(curMillis));
                }
            }, 500);
            tvTitle.invalidate();

        }
        curMillis = milliseconds;
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_date_mmddhh_dialog_view_ymd, null);
        return rlPage;
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        btnEvent.setText(R.string.done);
        btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null) {
                    // The value comes from the picker itself, not from curMillis, and the popup
                    // closes whether or not a callback is set.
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
        System.out.println("-------------------"+DateTimeUtils.getTimeYYYYMMDD(curMillis));

        tvTitle.setText(title +  DateTimeUtils.getTimeYYYYMMDD(curMillis));
        this.curMillis = curMillis;
    }

    public void setHiddCancel() {
    }

    public void setDisplayConfirm() {
    }

    public long getMillis() {
        return curMillis;
    }

    @Override
    public void setTitle(int titleStrID) {

         // Only the stored prefix changes; the visible title keeps its text until setInitTime or a
         // change in the picker rewrites it.
         this.title = getContext().getResources().getString(titleStrID);

    }
    @Override
    public void setTitle(String title) {
        // As with the resource overload, the new prefix takes effect from the next title update.
        this.title = title;
    }
}
