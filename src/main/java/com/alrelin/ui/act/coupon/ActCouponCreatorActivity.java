/*
 * Form screen for creating a cash coupon. The user enters an amount, a minimum spend and a total
 * count, picks a per-person limit and begin and end times, and chooses whether the coupon covers
 * every activity or only ones picked on a second screen. onCreate binds the views, then sets up
 * the title bar and the pickers, whose callbacks store each choice in a field. submitFrom
 * validates the form, converts the amounts to cents and sends everything to the coupon API; on
 * success the screen closes with result code 111. The chosen activity ids come back through
 * onActivityResult.
 */
package com.alrelin.ui.act.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityActCouponCreatorBinding;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidget;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class ActCouponCreatorActivity extends WJBaseRxActivity implements View.OnClickListener {

    private ActivityActCouponCreatorBinding binding;

    ActivityApi api;

    /**
     * 1 covers every activity and 2 covers only the activities in act_ids; selectActChange redraws
     * the toggle from this value.
     */
    int type = 1;

    /**
     * Amounts in hundredths, parsed from the money fields when the form is submitted.
     */
    long price;
    long min_price;
    int count;
    /**
     * Starts at 1, the first choice in the limit list, so submitting without opening the list
     * sends a limit of one.
     */
    int limit_count = 1;
    /**
     * Epoch milliseconds set by the picker callbacks; these stay zero until a time is chosen.
     */
    long begin_time;
    long end_time;

    //title bar
    ImmersiveActionBar immersiveActionBar;


    //view
    EditText etMoney;
    EditText etMinCost;
    EditText etTotalCount;

    TextView tvLimit;
    TextView tvBeginTime;
    TextView tvEndTime;
    Button btnSubmit;

    //活动选择
    View llSelectAct;
    TextView selectActCount;
    TextView tvToSelectAct;
    TextView tvAllAct;
    TextView tvSpecAct;


    TextView test;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        binding = ActivityActCouponCreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        api = Api.getInstance().create(ActivityApi.class);
        // initView must run first, because initActionBar uses the action-bar reference that
        // initView reads from the binding.
        initView();
        initActionBar();
        initDateDialog();
    }

    private void initActionBar(){
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn("使用教程", this);
    }

    private void initView(){
        immersiveActionBar = binding.immersiveActionBar;

        etMoney = binding.etMoney;
        etMinCost = binding.etMinCost;
        etTotalCount = binding.etTotalCount;

        tvLimit = binding.tvLimit;
        tvBeginTime= binding.tvBeginTime;
        tvEndTime= binding.tvEndTime;

        btnSubmit= binding.submit;

        llSelectAct = binding.llSelectAct;
        tvToSelectAct = binding.tvToSelectAct;
        tvAllAct = binding.tvAllAct;
        tvSpecAct = binding.tvSpecAct;

        test = binding.test;
        selectActCount = binding.selectActCount;

        btnSubmit.setOnClickListener(this);
        tvBeginTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvLimit.setOnClickListener(this);
        tvSpecAct.setOnClickListener(this);
        tvAllAct.setOnClickListener(this);
        tvToSelectAct.setOnClickListener(this);
    }

    PopupDateTimeDialogWidget beginTimePicker;
    PopupDateTimeDialogWidget endTimePicker;
    PopupListDialogWidget limitDailog;

    private void initDateDialog(){
        // Both pickers open on today's date at midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long initTime = cal.getTimeInMillis();

        beginTimePicker = new PopupDateTimeDialogWidget(this);
        beginTimePicker.setInitTime(initTime);
        beginTimePicker.setTitle(R.string.start_time);
        beginTimePicker.setCallback(beginCallBack);

        endTimePicker = new PopupDateTimeDialogWidget(this);
        endTimePicker.setInitTime(initTime);
        endTimePicker.setTitle(R.string.end_time);
        endTimePicker.setCallback(endCallBack);

        limitDailog = new PopupListDialogWidget(this);
        limitDailog.setTitle("每人限领");
        String[] items = {"1张", "2张", "3张", "4张", "5张", "6张", "7张", "8张"};
        limitDailog.setAdapter(items);
        limitDailog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                tvLimit.setText(object.getValue());
                // Adds one to getWhat(), so a value of 0 stores a limit of 1 and a value of 7
                // stores 8. The label shows the picked item's text.
                limit_count = object.getWhat() + 1;
                limitDailog.dismiss();
            }
        });

    }

    PopupDateTimeDialogWidget.CallBack beginCallBack = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            begin_time = time;
            tvBeginTime.setText(DateTimeUtils.timeT20(time));
        }
    };

    PopupDateTimeDialogWidget.CallBack endCallBack = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            end_time = time;
            tvEndTime.setText(DateTimeUtils.timeT20(time));
        }
    };

    /**
     * Type 1 highlights the all-activities option and hides the selection row; type 2 highlights
     * the specific option and shows that row. Any other value leaves the views unchanged.
     */
    private void selectActChange(){
        switch (type){
            case 1:
                tvAllAct.setBackgroundResource(R.drawable.bg_3radius_3dd1a5);
                tvAllAct.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                tvSpecAct.setBackgroundResource(R.drawable.bg_2radius_1a1a1a);
                tvSpecAct.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                llSelectAct.setVisibility(View.GONE);
                break;
            case 2:
                tvAllAct.setBackgroundResource(R.drawable.bg_2radius_1a1a1a);
                tvAllAct.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                tvSpecAct.setBackgroundResource(R.drawable.bg_3radius_3dd1a5);
                tvSpecAct.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                llSelectAct.setVisibility(View.VISIBLE);
                break;
        }
    }

    String act_ids;
    private void submitFrom(){
        String moneyStr = etMoney.getText().toString().trim();
        String minCostStr = etMinCost.getText().toString().trim();
        String totalCountStr = etTotalCount.getText().toString().trim();
        if (StringUtils.isEmpty(moneyStr)) {
            UIHelper.ToastErrorMessage(this, "请输入金额");
            return;
        }
        if (StringUtils.isEmpty(minCostStr)) {
            // An empty minimum spend means no threshold and becomes 0 cents.
            minCostStr = "0";
        }
        if (StringUtils.isEmpty(totalCountStr)) {
            UIHelper.ToastErrorMessage(this, "请输入数量");
            return;
        }

        // Goes through a BigDecimal built from the decimal string, so 12.34 becomes exactly 1234
        // cents. longValue drops any further fraction, so 1.005 becomes 100. A parse result of -1
        // becomes -100 and fails the price check below.
        price = new BigDecimal(String.valueOf(NumberUtils.parseDouble(moneyStr, -1))).multiply(new BigDecimal(String.valueOf(100))).longValue();
        min_price = new BigDecimal(String.valueOf(NumberUtils.parseDouble(minCostStr, -1))).multiply(new BigDecimal(String.valueOf(100))).longValue();
        try {
            // Integer.valueOf rejects decimals and non-digits, so an input of 2.5 shows the count
            // error.
            count = Integer.valueOf(totalCountStr);
        } catch (NumberFormatException e) {
            UIHelper.ToastErrorMessage(this, "请输入数量");
            return;
        }

        // This check runs before the missing-time checks. With neither time picked, both values
        // are 0, so this message appears first.
        if(end_time <= begin_time){
            UIHelper.ToastErrorMessage(this, "结束时间必须大于开始时间");
            return;
        }
        // The checks run in this order and stop at the first failure, so only one message shows
        // per tap.
        if(price <= 0){
            UIHelper.ToastErrorMessage(this, "请输入金额");
            return;
        }
        else if(min_price < 0){
            UIHelper.ToastErrorMessage(this, "请使用条件");
            return;
        }
        else if(count <= 0){
            UIHelper.ToastErrorMessage(this, "请输入数量");
            return;
        }
        else if(limit_count <= 0){
            UIHelper.ToastErrorMessage(this, "请输入每人限领数量");
            return;
        }
        else if(type == 2 && StringUtils.isEmpty(act_ids)){
            UIHelper.ToastErrorMessage(this, "请选择适用范围");
            return;
        }
        else if(begin_time <= 0){
            UIHelper.ToastErrorMessage(this, "请选择开始时间");
            return;
        }
        else if(end_time <= 0){
            UIHelper.ToastErrorMessage(this, "请选择结束时间");
            return;
        }
        // Writes the final values into the test view before the request is sent.
        test.setText(StringUtils.getString("type:%d;price:%d;minPrice:%d;count:%d;limitCount:%d;beginTime:%d;endTime:%d",
                type, price, min_price, count, limit_count, begin_time, end_time));
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("price", "" + price);
        params.put("min_price", "" + min_price);
        params.put("count", "" + count);
        params.put("limit_count", "" + limit_count);
        params.put("begin_time", "" + begin_time);
        params.put("end_time", "" + end_time);
        params.put("act_ids", "" + act_ids);

        // takeUntil ends the request when the activity is destroyed, and observeOn moves the
        // callbacks to the main thread, where they can update views.
        api.createActCoupon(params).takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(this, false, true) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        UIHelper.ToastGoodMessage(ActCouponCreatorActivity.this, "创建成功，可向会员发放现金券");
                        // Result code 111 tells the calling screen that a coupon was created.
                        ActCouponCreatorActivity.this.setResult(111);
                        ActCouponCreatorActivity.this.finish();
                    }

                    @Override
                    public void onHttpError(int errorCode, String resultInfo) {
                        super.onHttpError(errorCode, resultInfo);
                        // Shows the server's message, or a generic failure text when that message
                        // is empty.
                        UIHelper.ToastErrorMessage(ActCouponCreatorActivity.this, StringUtils.isEmpty(resultInfo) ? "添加失败" : resultInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.submit:
                submitFrom();
                break;
            case R.id.tv_begin_time:
                beginTimePicker.showPopupWindow();
                break;
            case R.id.tv_end_time:
                endTimePicker.showPopupWindow();
                break;
            case R.id.tv_limit:
                View focus = getCurrentFocus();
                // Hides the soft keyboard first so it does not cover the list popup.
                if (focus != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                limitDailog.showPopupWindow();
                break;
            case R.id.tv_spec_act:
                type = 2;
                selectActChange();
                break;
            case R.id.tv_all_act:
                type = 1;
                selectActChange();
                break;
            case R.id.tv_to_select_act:
                Intent intent = Bundler.selectActCouponActivity().intent(this);
                // Request code 110 is the one matched in onActivityResult.
                startActivityForResult(intent, 110);
                break;
            case R.id.right_btn:
                UIHelper.startExWebUrlActivity(this, "https://help.example/resource/pages/informationdetail.html?id=100020296&ts=1529391235078");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads only a result of 111 coming back from request 110; any other result leaves the
        // selection unchanged.
        if(requestCode == 110 && resultCode == 111){
            String actIdsStr = data.getStringExtra("actIds");
            act_ids = actIdsStr;
            // Picking activities switches the coupon to specific-activity mode, so submitting then
            // requires act_ids.
            type = 2;
            // Splitting an empty string yields one empty element, so the check below swaps in an
            // empty array. The string 3,7,9 counts as 3 activities and an empty string counts as
            // 0.
            String[] actIds = actIdsStr.split(",");
            if(StringUtils.isEmpty(actIdsStr)){
                actIds = new String[0];
            }
            selectActCount.setText(StringUtils.getString("%d个活动", actIds.length));
        }
    }
}
