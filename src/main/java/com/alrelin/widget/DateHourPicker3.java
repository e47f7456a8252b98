/*
 * Popup with one NumberPicker that lets the user choose an entry from a supplied list of time
 * labels, keeping the chosen index in previous. getView inflates the layout, and findEventByID
 * finds the picker and makes the confirm button dismiss the popup. initList fills the picker and
 * must run after findEventByID, because mMonthPicker is assigned only there. getMonth and
 * getReqYear read the two parallel lists at that index.
 */
package com.alrelin.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportRankListTimeInfo;
import com.alrelin.api.http.request.sport.SportRankListTimeRequest;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.picker.NumberPicker;
import com.alrelin.widget.popup.BaseEventPopup;

import java.util.ArrayList;
import java.util.Calendar;

public class DateHourPicker3 extends BaseEventPopup {

    private View rl;
    private Button sure;


    private NumberPicker mMonthPicker;

    private String[] mMonthDisplay;


    private Calendar mCalendar;

    SportRankListTimeRequest req;

    /**
     * Parallel lists: entry i of mList is the label shown, and entry i of mDateList is the
     * matching value returned by getReqYear.
     */
    public ArrayList<String> mList = new ArrayList<String>();
    public ArrayList<String> mDateList = new ArrayList<String>();


    /**
     * Index of the selected entry; initList resets it to 0 and the picker listener updates it.
     */
    public int previous=0;
    public int onSuccessType=0;



    public DateHourPicker3(Activity context) {
        super(context);

    }



    /**
     * Replaces both lists and resets the picker to the first entry; mDateList needs at least as
     * many entries as mList for getReqYear to work at every index.
     */
    public void initList(SportRankListTimeInfo info) {
        mList.clear();
        mDateList.clear();
        mList.addAll(info.list);
        mDateList.addAll(info.dateList);
        mMonthDisplay = new String[mList.size()];
        info.list.toArray(mMonthDisplay);
        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(mList.size() - 1);
        mMonthPicker.setDisplayedValues(mMonthDisplay);
        mMonthPicker.setValue(0);
        previous = 0;
        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                previous = newVal;
                KLog.d("===============get==============", getMonth());
            }
        });
    }





    @Override
    public View getView() {
        rl = LayoutInflater.from(getContext()).inflate(R.layout.popup_dialog_mm, null);
        return rl;
    }

    @Override
    public void findEventByID() {
        mCalendar = Calendar.getInstance();
        sure = (Button) rl.findViewById(R.id.btn_sure);
        mMonthPicker = (NumberPicker) rl.findViewById(R.id.picker_month);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }




    /**
     * Throws IndexOutOfBoundsException if called before initList has filled mList.
     */
    public String getMonth() {
        return mList.get(previous);
    }

    public String getReqYear() {
        return mDateList.get(previous);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rl.findViewById(R.id.popup_parent);
    }
}
