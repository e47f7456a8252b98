/*
 * Confirms an SMS purchase by polling the server for the order's pay status. onCreate reads the
 * order id from the "unpayId" extra and asks smsPayCheck; a status of 2 hides the spinner and
 * shows the result panel. Any other status posts a delayed message to mHandler, which asks again.
 * After the third unpaid answer the activity shows a "not paid" dialog that closes it. Back is
 * ignored while the spinner is visible.
 */
package com.alrelin.ui.sms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.sms.item.SmsPayCheckInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * 类描述：支付成功页面
 */
public class SmsPayResultActivity extends WJBaseRxActivity implements View.OnClickListener {
    private View loadingView;
    private LinearLayout ll_pay_result;//支付短信结果
    private TextView tvTip;
    private long unpayId;
    /**
     * Counts the handler's rechecks; it is never reset.
     */
    private int retryCount = 0;
    SmsApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sms_result);
        unpayId = getIntent().getLongExtra("unpayId", 0);
        // An extra that is missing, or set to 0, gives 0, which is treated as no order.
        if (unpayId == 0) {//无订单号
            finish();
            return;
        }
        initView();
        api = Api.getInstance().create(SmsApi.class);
        payCheck();
    }

    private void initView() {
        immersiveActionBar.setTitle("充值成功");
        immersiveActionBar.setDisplayHomeAsUp(this);

        loadingView = findViewById(R.id.loading);
        ll_pay_result = (LinearLayout) findViewById(R.id.ll_pay_result);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        Button btnDone = (Button) findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
    }

    /**
     * 查询支付状态
     */
    private void payCheck() {
        // Runs the request through the io schedulers and stops it when the activity is destroyed.
        api.smsPayCheck(unpayId)
                .compose(RxSchedulers.<SmsPayCheckInfo>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<SmsPayCheckInfo>() {

                    @Override
                    public void onNext(SmsPayCheckInfo smsPayCheckInfo) {
                        super.onNext(smsPayCheckInfo);
                        if (smsPayCheckInfo.payStatus == 2) {//已支付
                            updateUI(smsPayCheckInfo);
                        } else {
                            // Schedules a recheck in 2000 ms; the handler does not read the
                            // message's what value.
                            mHandler.sendEmptyMessageDelayed(262, 2000);
                        }
                    }
                });
    }

    private void updateUI(SmsPayCheckInfo smsPayCheckInfo) {
        loadingView.setVisibility(View.INVISIBLE);
        ll_pay_result.setVisibility(View.VISIBLE);
        // The layout's tip text stays when the server message is null or empty.
        if (smsPayCheckInfo != null && StringUtils.notEmpty(smsPayCheckInfo.message)) {
            tvTip.setText(smsPayCheckInfo.message);
        }
    }

    /**
     * 显示未支付弹框
     */
    private void showUnPayDialog() {
        final PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.msg_order_unpay);
        dialogWidget.setEventText(R.string.confirm);
        dialogWidget.setHiddenCancel(true);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                SmsPayResultActivity.this.finish();
            }
        });
        // 防止触摸消失
        dialogWidget.getView().setOnClickListener(null);
        dialogWidget.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while polling; it works again once updateUI or the retry limit hides the
        // spinner.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending recheck so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 重新查询订单状态，多次仍未支付则弹框提示未支付
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            retryCount++;
            // Trace: the first unpaid answer makes retryCount 1 and triggers another check, the
            // second makes it 2 and triggers a third check. The third makes it 3, which stops
            // polling and shows the dialog, for three queries in total.
            if (retryCount > 2) {
                loadingView.setVisibility(View.INVISIBLE);
                showUnPayDialog();
            } else {
                payCheck();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
            case R.id.left_btn:
                finish();
                break;
        }
    }
}
