/*
 * Shows the outcome of an order payment identified by an unpay id, and polls the server until the
 * result is ready. onCreate sends one check request. onSuccess then either redirects to a result
 * URL and closes, renders the payment summary, or schedules a retry through mHandler when the
 * server answers with error code 106. retryCount, the loading view and whereFrom are shared
 * between onSuccess, the handler and onBackPressed: whereFrom decides how a redirect and a final
 * give-up are handled, and the visible loading view blocks the back key. onDestroy clears pending
 * handler messages so no retry fires after the activity is gone.
 */
package com.alrelin.ui.pay.payorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.pay.PayResultDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.OrderUnpayCheckRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.act.ActDetailActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.pay.PayApplyInfoView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * 付款结果详情
 */
public class PayResultDetailActivity extends WJBaseActivity {
    /**
     * The message code posted for a delayed retry; handleMessage treats every message it receives
     * as a retry without reading its code.
     */
    public static final int sRetry = 0x01;

    private View loadingView;
    private View scroll;
    /**
     * Counts the handler messages received so far; it is never reset, so the limit applies across
     * the activity's whole lifetime.
     */
    private int retryCount = 0;
    private OrderUnpayCheckRequest mDetailRequest;
    private PayResultDetailInfo mDetailInfo;
    private ImageView ivIndicator;
    private TextView tvTip;
    private TextView tvActivityTitle;
    private LinearLayout content;
    private View btnTicket;
    private TextView tvTipTicketSend;

    private View llTeamInfo;
    private TextView tvTeamName;
    private TextView tvTeamCode;

    private long unpayId;
    /**
     * Read from the intent, default 0. The value 1 opens a redirect URL in ActDetailActivity and
     * finishes quietly after the last retry; any other value uses the web browser and shows the
     * unpaid dialog.
     */
    private int whereFrom;

    /**
     * The 8dp top margin in pixels applied to each line that generateTextView creates.
     */
    private int topMargin;
    private TextView tvPayResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        unpayId = getIntent().getLongExtra("unpayId", 0);
        whereFrom = getIntent().getIntExtra("whereFrom",0);
        // Without an unpay id nothing can be queried, so the activity closes before any view is
        // bound or any request is made.
        if (unpayId == 0) {
            finish();
            return;
        }
        initViews();
        topMargin = UIHelper.dipToPx(this, 8);
        mDetailRequest = new OrderUnpayCheckRequest();
        addRequest(mDetailRequest);
        mDetailRequest.setOnResponseListener(this);
        mDetailRequest.unpay_id = unpayId;
        mDetailRequest.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed retry so that handleMessage cannot run execute or touch views
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initViews() {
        immersiveActionBar.setDisplayHomeAsUp();
        loadingView = findViewById(R.id.loading);
        scroll = findViewById(R.id.scroll);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvActivityTitle = (TextView) findViewById(R.id.tv_activity_title);
        content = (LinearLayout) findViewById(R.id.content);
        btnTicket = findViewById(R.id.btn_check_ticket);
        tvTipTicketSend = (TextView) findViewById(R.id.tv_tip_ticket_send);
        llTeamInfo = findViewById(R.id.ll_team_info);
        tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        tvTeamCode = (TextView) findViewById(R.id.tv_team_code);
        tvPayResult = (TextView) findViewById(R.id.tv_pay_result);
        btnTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket button does nothing until a detail with an activity has loaded and
                // that activity has a positive id.
                if (mDetailInfo != null && mDetailInfo.activity != null) {
                    int actId = mDetailInfo.activity.activityId;
                    if (actId > 0) {
                        UIHelper.startActSignMessageActivity(PayResultDetailActivity.this, actId,1);
                    }
                }
            }
        });
    }

    @Override
    public void onStart(BaseResponse request) {
        super.onStart(request);
        // The content stays hidden while a request runs; renderView makes it visible again only
        // after a successful response.
        scroll.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            loadingView.setVisibility(View.INVISIBLE);
            mDetailInfo = (PayResultDetailInfo) response.getData();
            // A non-empty result URL replaces the native summary. The activity finishes right
            // after starting the next screen, so renderView is skipped entirely.
            if (StringUtils.notEmpty(mDetailInfo.applyResultUrl)) {
                if (whereFrom == 1) {
                    Intent intent = new Intent(this, ActDetailActivity.class);
                    intent.putExtra("url", mDetailInfo.applyResultUrl);
                    // CLEAR_TOP brings back an existing ActDetailActivity instance in the task,
                    // clearing the activities above it instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    UIHelper.startWebBrowser(this,mDetailInfo.applyResultUrl);
                }
                finish();
            } else {
                renderView(mDetailInfo);
            }

        } else {
            // Code 106 keeps the loading view visible and asks again after 2000 ms; any other
            // error hides the loading view and shows the server's message.
            if (response.getError_code() == 106) {
                mHandler.sendEmptyMessageDelayed(sRetry,2000);
            } else {
                loadingView.setVisibility(View.INVISIBLE);
                UIHelper.ToastErrorMessage(this, response.getError_msg());
            }
        }
    }

    private void renderView(PayResultDetailInfo data) {
    	// Nothing is shown without activity data, so the scroll view stays hidden from onStart.
    	if(data == null || data.activity == null) return;
        findViewById(R.id.scroll).setVisibility(View.VISIBLE);
        if(data.activity.apply_check == 1) {
            immersiveActionBar.setTitle(R.string.submit_success);
        } else {
            immersiveActionBar.setTitleBar(R.string.pay_apply_money);
        }

        ActivityDetailInfo act = data.activity;
        int apply_check = act.apply_check;

        // Four outcomes are chosen from the audit flag and the pay way. In review mode, payWay 3
        // gets a warning and any other way gets a waiting icon and hides the ticket button.
        // Without review, payWay 3 gets a warning and any other way gets a success icon and shows
        // the ticket button. In the review-mode payWay 3 branch the ticket button's visibility is
        // left as it was.
        if(apply_check == 1) {//审核模式
            if (data.payWay == 3) {
                ivIndicator.setImageResource(R.drawable.ic_pay_warning);
                tvPayResult.setText(R.string.other_pay_with_audit);
                tvTip.setText(R.string.other_pay_result_tips);
                tvTip.setTextColor(getResources().getColor(R.color.color_8e8e8e));
            } else {
                ivIndicator.setImageResource(R.drawable.ic_pay_wait);
                tvPayResult.setText(R.string.submit_success);
                tvTip.setText(R.string.msg_apply_wait_check);
                tvTip.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                btnTicket.setVisibility(View.GONE);
            }
        } else {
            if (data.payWay == 3) {
                ivIndicator.setImageResource(R.drawable.ic_pay_warning);
                tvPayResult.setText(R.string.other_pay_without_audit);
                tvTip.setText(R.string.other_pay_result_tips);
                tvTip.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                btnTicket.setVisibility(View.VISIBLE);
            } else {
                ivIndicator.setImageResource(R.drawable.ic_pay_success);
                tvPayResult.setText(R.string.act_apply_sucess_tip);
                tvTip.setText(R.string.msg_created_ticket);
                btnTicket.setVisibility(View.VISIBLE);
                // The ticket-sending hint appears when the payer did not apply for themselves, or
                // when more than one order form was submitted.
                if (data.selfApply == 0 ||(data.orderForms != null && data.orderForms.size() > 1)) {
                    tvTipTicketSend.setVisibility(View.VISIBLE);
                }
            }
        }

        tvActivityTitle.setText(act.title);
        // Lines are appended to content in this order: activity start time, the order-form block,
        // the pay way, and then the payment number for every pay way except 3.
        content.addView(generateTextView(getString(R.string.msg_pay_order_time, DateTimeUtils.timeT8(act.begin))));
        PayApplyInfoView infoView = new PayApplyInfoView(this, data.orderForms);
        content.addView(infoView);
        content.addView(generateTextView(getString(R.string.msg_pay_order_way,data.payWayName)));
        if (data.payWay != 3) {
            content.addView(generateTextView(getString(R.string.msg_pay_order_num,data.payNo)));
        }

        if (data.isGroupApply == 1) {
            llTeamInfo.setVisibility(View.VISIBLE);
            tvTeamCode.setText(data.groupNum);
            tvTeamName.setText(data.groupName);
        } else {
            llTeamInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request or a retry is pending, because the loading view stays
        // visible during that time.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            // With 106 answers the counter goes 1 and 2 and re-executes each time. On the third
            // message it reaches 3 and the screen gives up, so at most three requests are sent in
            // total.
            retryCount ++;
            if (retryCount > 2) {
                loadingView.setVisibility(View.INVISIBLE);
                if (whereFrom==1) {
                    finish();
                } else {
                    showUnPayDialog();
                }
            } else {
                mDetailRequest.execute();
            }
        }
    };

    /**
     * A dialog with only a confirm button, which closes the activity; the cancel button is hidden.
     */
    private void showUnPayDialog() {
        final PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.msg_order_unpay);
        dialogWidget.setEventText(R.string.confirm);
        dialogWidget.setHiddenCancel(true);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                finish();
            }
        });
        dialogWidget.getView().setOnClickListener(null);
        dialogWidget.showPopupWindow(android.R.id.content);
    }

    /**
     * Builds one full-width detail line in gray at text size 12 (scaled units by default), limited
     * to two lines, using the shared top margin.
     */
    private TextView generateTextView(String str) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        tv.setLayoutParams(params);
        tv.setText(str);
        tv.setTextSize(12);
        tv.setMaxLines(2);
        tv.setTextColor(getResources().getColor(R.color.color_8e8e8e));
        return tv;
    }
}
