/*
 * Lets the user pick a birthday and returns the resulting age. The launching intent must carry a
 * MeInfo under AGE_INFO; its age fills the label and its birthday seeds the date picker. Each
 * accepted date rewrites the label and mBirthDay. goBack is reached from both the back key and the
 * up button; it reads the age back out of the label and returns it with the birthday under result
 * code PersonalDataActivity.AGE.
 */
package com.alrelin.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidgetYYYYMMMDDD;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

/**
 * 年龄选择
 */
public class AgeSelectActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the caller passes the MeInfo.
     */
    public static final String AGE_INFO = "myage";
    private RelativeLayout mAgeSelecte;
    private TextView mAgeText;
    private int mAge = 0;
    private MeInfo mMeInfo;
    /**
     * Birthday picked on this screen. It stays 0 unless a date is accepted, and in that case 0 is
     * what goBack returns.
     */
    private long mBirthDay;
    /**
     * Captured once in onCreate; every age is measured against this moment's year.
     */
    private long curTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_select);

        initTitle();
        Intent intent = getIntent();
        mAgeSelecte = (RelativeLayout) findViewById(R.id.age_select_layout);
        mAgeText = (TextView) findViewById(R.id.age_selected);
        curTime = System.currentTimeMillis();
        mAgeSelecte.setOnClickListener(this);
        if (intent != null) {
            mMeInfo = (MeInfo) intent.getSerializableExtra(AgeSelectActivity.AGE_INFO);
        }
        // mMeInfo is used without a null check, so the MeInfo extra is required.
        mAgeText.setText(mMeInfo.age + getResources().getString(R.string.data_year));
    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.data_age);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.age_select_layout:
                showDateDailog(mMeInfo.birthday, okBack);
                break;
            case R.id.left_btn:
                goBack();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the year-month-day picker at initTime, anchored to the AppWidget view; the chosen time
     * goes to callback.
     */
    public void showDateDailog(long initTime, PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack callback) {

        PopupDateTimeDialogWidgetYYYYMMMDDD dialogWidget = new PopupDateTimeDialogWidgetYYYYMMMDDD(this);
        dialogWidget.setInitTime(initTime);
        dialogWidget.setTitle(R.string.act_datepick_title);
        dialogWidget.setCallback(callback);
        dialogWidget.showPopupWindow(R.id.AppWidget);
    }

    // 生日选择
    private PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack okBack = new PopupDateTimeDialogWidgetYYYYMMMDDD.CallBack() {

        @Override
        public void onDateChange(long t) {
            // Age is the difference of calendar years only, ignoring month and day. A birthday in
            // the year two before the current one gives 2, even if it has not yet come round this
            // year.
            int birthdayTime = Integer.parseInt(DateTimeUtils.getTimeYYYY(t));
            int currentTime = Integer.parseInt(DateTimeUtils.getTimeYYYY(curTime));
            mAge = currentTime - birthdayTime;
            // A future year is rejected and the label keeps its old age, and mBirthDay keeps its
            // old value.
            if(mAge < 0) {
                UIHelper.ToastErrorMessage(getApplicationContext(),
                        getResources().getString(R.string.msg_fail_age_selected, currentTime));
            } else {
                mBirthDay = t;
                mAgeText.setText(mAge + getResources().getString(R.string.data_year));
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here so it goes through goBack and delivers a result instead of the
            // default finish.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        Intent intent = new Intent();
        // The returned age is read from the label text with the data_year suffix removed, so the
        // label and that suffix must stay in step; any other leftover text makes parseInt throw.
        mAge = Integer.parseInt(mAgeText.getText().toString().replace(getResources().getString(R.string.data_year), ""));
        intent.putExtra("age", mAge);
        intent.putExtra("birthday", mBirthDay);
        setResult(PersonalDataActivity.AGE, intent);
        finish();
    }

}
