/*
 * Popup with one NumberPicker for choosing an integer, read with getNum after the confirm button
 * dismisses it. numberPicker is assigned only in findEventByID, so setMinAndMax and setNum need to
 * be called after that.
 */
package com.alrelin.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;
import com.alrelin.widget.popup.BaseEventPopup;

public class DayNumberPicker extends BaseEventPopup {
    private View rl;
    private Button sure;
    private NumberPicker numberPicker;
    /**
     * Last chosen value; stays 0 until setNum or a picker change sets it.
     */
    private int previous=0;
    public DayNumberPicker(Activity context) {
        super(context);
    }

    public void setMinAndMax(int min,int max){
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        // The listener records each change so getNum never has to query the picker.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                previous = newVal;
            }
        });
    }

    /**
     * Sets the stored value and the picker together, so getNum returns it even if the user changes
     * nothing.
     */
    public void setNum(int num){
        previous = num;
        numberPicker.setValue(previous);
    }

    public int getNum(){
        return previous;
    }

    @Override
    public View getView() {
        rl = LayoutInflater.from(getContext()).inflate(R.layout.popup_dialog_mm, null);
        return rl;
    }


    @Override
    public void findEventByID() {
        sure = (Button) rl.findViewById(R.id.btn_sure);
        numberPicker = (NumberPicker) rl.findViewById(R.id.picker_month);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View getStartAnimViewGroup() {
        return rl.findViewById(R.id.popup_parent);
    }
}
