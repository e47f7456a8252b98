/*
 * Lets the user choose the refund rule for an ActivityInfo injected by Bundler: 1 for refund
 * before start, 2 for refund until an assigned time, 3 for no refund. The screen closes at once if
 * there is no info or canChangePayMethod is 0. The initial radio button comes from canRefund, and
 * choosing the assigned-time rule opens a date-time popup that updates the working refundTime.
 * Save writes the choice back into activityInfo and returns RESULT_OK with an "activity" extra.
 * Back compares the choice with the values on entry and asks whether to save.
 */
package com.alrelin.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidget;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class ActCostRefundActivity extends WJBaseActivity {

    /**
     * The three radio buttons, so the check-mark drawable can be moved to whichever one is
     * selected.
     */
    private List<RadioButton> checkViews = new ArrayList<>();
    private RadioGroup selectionRefund;
    private RadioButton radioBeforeStart;
    private RadioButton radioAssignTime;
    private RadioButton radioNoRefund;
    private TextView textAssignTime;
    private View buttonAssignTime;
    private Drawable checkDrawable;
    /**
     * Set to false once during onCreate, so the initial programmatic check of the assigned-time
     * option shows the stored time instead of opening the picker; the listener sets it back to
     * true.
     */
    private boolean showDateDialog = true;
    /**
     * Values on entry, which onBackPressed compares against to decide whether to ask about saving.
     */
    private int preCanRefund = 0;
    private long preRefundTime = 0;
    /**
     * Working value changed by the picker; it reaches activityInfo only when saving.
     */
    private long refundTime = 0;

    ActivityInfo activityInfo;

    public static final int REQUEST_REFUND = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_refund);
        // Fills activityInfo from the intent extras.
        Bundler.inject(this);
        if (activityInfo == null || activityInfo.canChangePayMethod == 0) {
            finish();
            return;
        }
        preCanRefund = activityInfo.canRefund;
        preRefundTime = activityInfo.refundTime;
        refundTime = activityInfo.refundTime;
        initView();
        // Any canRefund other than 2 or 3, including 0 and 1, starts on the before-start option.
        int checkId = R.id.choice_before_start;
        if (activityInfo.canRefund == 2) {
            checkId = R.id.choice_assign_time;
            showDateDialog = false;
            if(activityInfo.refundTime != 0){
                textAssignTime.setText(DateTimeUtils.timeT10(activityInfo.refundTime));
            }
        }else if(activityInfo.canRefund == 3){
            checkId = R.id.choice_no_refund;
        }
        // Runs after initView has attached the listener, so this check also draws the check mark
        // and sets the time row's visibility.
        selectionRefund.check(checkId);
    }

    private void initView() {
        setTitleView(R.string.label_refund_setting);
        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        immersiveActionBar.setRightBtn(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the selected button to 1, 2 or 3; only option 2 carries the working
                // refundTime, and the others save a time of 0.
                int id = selectionRefund.getCheckedRadioButtonId();
                int refundValue = 1;
                long refundTime = 0;
                if(id == R.id.choice_assign_time){
                    refundValue = 2;
                    refundTime = ActCostRefundActivity.this.refundTime;
                }else if(id == R.id.choice_no_refund){
                    refundValue = 3;
                }
                activityInfo.canRefund = refundValue;
                activityInfo.refundTime = refundTime;
                Intent intent = new Intent();
                intent.putExtra("activity", activityInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        checkDrawable = ImageUtils.getDrawable(this,R.drawable.duigou);
        selectionRefund = (RadioGroup) findViewById(R.id.selection_refund);
        radioBeforeStart = (RadioButton) findViewById(R.id.choice_before_start);
        radioAssignTime = (RadioButton) findViewById(R.id.choice_assign_time);
        radioNoRefund = (RadioButton) findViewById(R.id.choice_no_refund);
        checkViews.add(radioBeforeStart);
        checkViews.add(radioAssignTime);
        checkViews.add(radioNoRefund);
        textAssignTime = (TextView) findViewById(R.id.text_refund_time);
        buttonAssignTime = findViewById(R.id.item_refund_time);
        buttonAssignTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assignRefundTime();
            }
        });
        selectionRefund.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (RadioButton item : checkViews) {
                    if (item.getId() == checkedId) {
                        item.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null);
                    } else {
                        item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                // A user selection of the assigned-time option shows any existing time and opens
                // the picker right away, unless the flag suppressed it for this one check.
                if(checkedId == R.id.choice_assign_time){
                    if(showDateDialog){
                        if(refundTime != 0){
                            textAssignTime.setText(DateTimeUtils.timeT10(refundTime));
                        }
                        assignRefundTime();
                    }
                    showDateDialog = true;
                }
                // The time row is shown only while the assigned-time option is selected.
                buttonAssignTime.setVisibility(checkedId == R.id.choice_assign_time? View.VISIBLE:View.GONE);
            }
        });
    }

    private void assignRefundTime(){
        PopupDateTimeDialogWidget widget = new PopupDateTimeDialogWidget(this);
        // The picker starts at the working refundTime when the activity already had a refund time,
        // otherwise at the activity's begin time, otherwise at the widget's own default.
        if(activityInfo.refundTime != 0){
            widget.setInitTime(refundTime);
        }else if(activityInfo.begin != 0){
            widget.setInitTime(activityInfo.begin);
        }
        widget.setCallback(new PopupDateTimeDialogWidget.CallBack() {
            @Override
            public void onDateChange(long time) {
                // Only the working value and label change here; activityInfo is untouched until
                // saved.
                refundTime = time;
                textAssignTime.setText(DateTimeUtils.timeT10(refundTime));
            }
        });
        widget.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onBackPressed() {
        int id = selectionRefund.getCheckedRadioButtonId();
        int refundValue = 1;
        long refundTime = 0;
        if(id == R.id.choice_assign_time){
            refundValue = 2;
            refundTime = ActCostRefundActivity.this.refundTime;
        }else if(id == R.id.choice_no_refund){
            refundValue = 3;
        }
        // Changing the rule always prompts, and keeping rule 2 prompts only if its time changed.
        // For example, entering with 2 and time T and leaving with 2 and time T2 opens the dialog,
        // while entering and leaving with 1 goes straight back.
        if(refundValue != preCanRefund || (refundValue == 2 && refundTime != preRefundTime))
        {
            showSaveDialog(refundValue, refundTime);
            return;
        }
        super.onBackPressed();
    }

    /**
     * onEventClick stores the values and returns RESULT_OK, like Save; onDoubleEventClick just
     * finishes, so the caller gets the default RESULT_CANCELED.
     */
    private void showSaveDialog(final int canRefund, final long refundTime){
        PopupDialogWidget popupDialogButtonWidget = new PopupDialogWidget(this);
        popupDialogButtonWidget.setMessage("设置有改动，是否保存？");
        popupDialogButtonWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                activityInfo.canRefund = canRefund;
                activityInfo.refundTime = refundTime;
                Intent intent = new Intent();
                intent.putExtra("activity", activityInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        popupDialogButtonWidget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                finish();
            }
        });
        popupDialogButtonWidget.showPopupWindow(android.R.id.content);
    }

}
