/*
 * Builds one page of the sport-goal picker, where the constructor's type chooses the goal kind: 0
 * distance, 1 run time, 2 calories. The layout is inflated once, six preset cells are labelled
 * from a string array, and a tap on a preset builds a SportTargetInfo with that kind and a fixed
 * amount and passes it to the host SportGoalActivity's finishSelect. Two more cells lead
 * elsewhere: one starts the goal picker activity for a result, and one, on the distance page only,
 * opens a dialog that turns a typed kilometre value into a goal in metres.
 */
package com.alrelin.ui.sport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import in.workarounds.bundler.Bundler;

import java.text.DecimalFormat;

public class GoalSportPage extends WJBaseView implements View.OnClickListener {
    /**
     * Holds the views looked up in init, and is null until init runs.
     */
    private ViewHolder vh;
    private View view;
    /**
     * The host context cast to SportGoalActivity, so building the page from any other context
     * throws ClassCastException.
     */
    private SportGoalActivity activity;
    private int type;//0跑步里程,1跑步时间,2燃烧大卡

    public GoalSportPage(Context context, int type) {
        super(context);
        activity = (SportGoalActivity) context;
        this.type = type;
        // getView must run before init, because init looks up every child view on the inflated
        // layout and would dereference a null view otherwise.
        getView();
        init();
    }

    private void init() {
        vh = new ViewHolder();
        vh.tv1 = (TextView) view.findViewById(R.id.tv_1);
        vh.tv1.setOnClickListener(this);
        vh.tv2 = (TextView) view.findViewById(R.id.tv_2);
        vh.tv2.setOnClickListener(this);
        vh.tv3 = (TextView) view.findViewById(R.id.tv_3);
        vh.tv3.setOnClickListener(this);
        vh.tv4 = (TextView) view.findViewById(R.id.tv_4);
        vh.tv4.setOnClickListener(this);
        vh.tv5 = (TextView) view.findViewById(R.id.tv_5);
        vh.tv6 = (TextView) view.findViewById(R.id.tv_6);
        vh.tvSub5 = (TextView) view.findViewById(R.id.tv_sub5);
        vh.tvSub6 = (TextView) view.findViewById(R.id.tv_sub6);
        vh.ll5 = (LinearLayout) view.findViewById(R.id.ll5);
        vh.ll5.setOnClickListener(this);
        vh.ll6 = (LinearLayout) view.findViewById(R.id.ll6);
        vh.ll6.setOnClickListener(this);
        vh.fl7 = (FrameLayout) view.findViewById(R.id.fl7);
        vh.fl7.setOnClickListener(this);
        // The custom-distance cell is looked up, wired and shown only for distance goals; on other
        // pages fl8 stays null and gets no click listener.
        if (type == 0) {
            vh.fl8 = (FrameLayout) view.findViewById(R.id.fl8);
            vh.fl8.setOnClickListener(this);
            vh.fl8.setVisibility(View.VISIBLE);
        }
        setText();
    }

    /**
     * Each goal kind reads its own string array and labels the six cells in order, so each array
     * needs at least six entries or an ArrayIndexOutOfBoundsException follows; any other type
     * leaves the layout's own text.
     */
    private void setText() {
        String[] arrays;
        switch (type) {
            case 0:
                arrays = getContext().getResources().getStringArray(R.array.distance_goal);
                vh.tv1.setText(arrays[0]);
                vh.tv2.setText(arrays[1]);
                vh.tv3.setText(arrays[2]);
                vh.tv4.setText(arrays[3]);
                vh.tv5.setText(arrays[4]);
                vh.tv6.setText(arrays[5]);
                // Only the distance page shows subtitles, marking the fifth and sixth cells as
                // half marathon and marathon.
                vh.tvSub5.setVisibility(View.VISIBLE);
                vh.tvSub6.setVisibility(View.VISIBLE);
                vh.tvSub5.setText(R.string.half_marathon_distance);
                vh.tvSub6.setText(R.string.marathon_distance);
                break;
            case 1:
                arrays = getContext().getResources().getStringArray(R.array.time_goal);
                vh.tv1.setText(arrays[0]);
                vh.tv2.setText(arrays[1]);
                vh.tv3.setText(arrays[2]);
                vh.tv4.setText(arrays[3]);
                vh.tv5.setText(arrays[4]);
                vh.tv6.setText(arrays[5]);
                break;
            case 2:
                arrays = getContext().getResources().getStringArray(R.array.calorie_goal);
                vh.tv1.setText(arrays[0]);
                vh.tv2.setText(arrays[1]);
                vh.tv3.setText(arrays[2]);
                vh.tv4.setText(arrays[3]);
                vh.tv5.setText(arrays[4]);
                vh.tv6.setText(arrays[5]);
                break;
        }
    }

    @Override
    public View getView() {
        // Inflation is lazy and happens once, so the constructor's call and every later call
        // return the same view.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_goal_sport_distance, null,
                    false);
        }
        return view;
    }

    /**
     * Last goal built, shared by onClick and the input dialog's callback, and handed to
     * finishSelect.
     */
    private SportTargetInfo info;

    @Override
    public void onClick(View v) {
        // Each preset cell maps the page type to a kind code equal to that type plus a fixed
        // amount. Distance amounts are in metres, the same scale the custom dialog produces from
        // kilometres, so tv_1 gives 800 and ll6 gives 42190.
        switch (v.getId()) {
            case R.id.tv_1:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 800);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 600000);
                        break;
                    case 2:
                        info = new SportTargetInfo(2, 300);
                        break;
                }
                activity.finishSelect(info);
                break;
            case R.id.tv_2:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 1000);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 900000);
                        break;
                    case 2:
                        info = new SportTargetInfo(2, 600);
                        break;
                }
                activity.finishSelect(info);
                break;
            case R.id.tv_3:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 5000);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 1800000);
                        break;
                    case 2:
                        info = new SportTargetInfo(2, 900);
                        break;
                }

                activity.finishSelect(info);
                break;
            case R.id.tv_4:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 10000);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 3600000);
                        break;
                    case 2:
                        info = new SportTargetInfo(2, 1200);
                        break;
                }

                activity.finishSelect(info);
                break;
            case R.id.ll5:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 21090);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 7200000);
                        break;
                    // Calorie presets rise in steps of 300, from 300 on tv_1 through 1500 on ll5
                    // to 1800 on ll6.
                    case 2:
                        info = new SportTargetInfo(2, 1500);
                        break;
                }
                activity.finishSelect(info);
                break;
            case R.id.ll6:
                switch (type) {
                    case 0:
                        info = new SportTargetInfo(0, 42190);
                        break;
                    case 1:
                        info = new SportTargetInfo(1, 10800000);
                        break;
                    case 2:
                        info = new SportTargetInfo(2, 1800);
                        break;
                }
                activity.finishSelect(info);
                break;
            case R.id.fl7:
                // The picker receives the page type and is started for a result with request code
                // 0, and this page does not call finishSelect on this path.
                Intent intent = Bundler.sportGoalPickerActivity(type).intent(getContext());
                ((Activity) getContext()).startActivityForResult(intent, 0);
                break;
            case R.id.fl8:
                showInputDialog();
                break;
        }
    }

    private void showInputDialog() {
        PopupInputDialogWidget d = new PopupInputDialogWidget(activity);
        d.setIsEmpty(true);
        d.setMessage("输入目标里程(公里)");
        // Only digits and a decimal point can be typed, and the watcher below caps the fraction at
        // two digits.
        d.edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        d.edt.setHint("可输入小数点后两位");
        d.edt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                if (str.contains(".")) {
                    int pos = str.indexOf(".");
                    if (pos == -1) return;
                    // 字符串的长度减去小数点出现的位置-1，得到小数点后面的位数
                    if (str.length() - pos > 3) {// 只能输入两位小数
                        // For "3.456", pos is 1 and the length is 5, so 5 - 1 = 4 is above 3; the
                        // text becomes subSequence(0, 4), "3.45", and the cursor moves to its end.
                        CharSequence sequence = s.subSequence(0, pos + 3);
                        // Setting the text fires this watcher again, but the shortened string is
                        // no longer over the limit, so it stops after one more pass.
                        d.edt.setText(sequence);
                        d.edt.setSelection(sequence.length());
                    }
                }
            }
        });
        d.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject content) {
                String value = content.getValue();
                // Empty input and text that Double.parseDouble rejects, such as a lone ".", both
                // show the same error and pass false to setClosePopup, which the success path
                // never calls.
                if (StringUtils.isEmpty(value)) {
                    UIHelper.ToastErrorMessage(getContext(), "请输入目标里程");
                    content.setClosePopup(false);
                } else {
                    double km;
                    try {
                        km = Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        UIHelper.ToastErrorMessage(getContext(), "请输入目标里程");
                        content.setClosePopup(false);
                        return;
                    }
                    // US symbols make the format write a '.' separator so parseDouble can read the
                    // result back; a locale that uses a comma would make that second parse throw.
                    DecimalFormat df = new DecimalFormat("0.00", new java.text.DecimalFormatSymbols(java.util.Locale.US));
                    km = Double.parseDouble(df.format(km));//保留两位小数
                    // Checked after rounding, so inputs such as "0" and "0.00" are rejected here
                    // instead of becoming a zero-metre goal.
                    if (km == 0) {
                        UIHelper.ToastErrorMessage(getContext(), "目标距离不能为0");
                        content.setClosePopup(false);
                        return;
                    }
                    // Kilometres become metres through a truncating cast: "5.5" formats to "5.50",
                    // parses back to 5.5 and gives 5500.
                    info = new SportTargetInfo(0, (int) (km * 1000));
                    UIHelper.ToastGoodMessage(getContext(), "目标设置成功");
                    activity.finishSelect(info);
                }
            }
        });
        // The dialog is anchored to the activity's content root view.
        d.showPopupWindow(android.R.id.content);
    }

    /**
     * Views for the six presets, their two subtitles, the picker cell and the custom-distance
     * cell, where fl8 is set only when type is 0.
     */
    class ViewHolder {
        TextView tv1, tv2, tv3, tv4, tv5, tv6, tvSub5, tvSub6;
        LinearLayout ll5, ll6;
        FrameLayout fl7, fl8;
    }
}
