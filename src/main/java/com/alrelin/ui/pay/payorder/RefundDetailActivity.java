/*
 * Loads and shows the refund details of one order. onCreate takes orderId from the launch extras
 * and closes at once if none was given. init binds the views and then calls netWork, whose
 * response reaches updateUi on the main thread. updateUi picks the icon, the status text and
 * whether the cancellation block is visible from refundStatus, and fills the other fields for any
 * status. The action bar's right button opens a refund help web page.
 */
package com.alrelin.ui.pay.payorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import in.workarounds.bundler.Bundler;

import rx.android.schedulers.AndroidSchedulers;

public class RefundDetailActivity extends WJBaseRxActivity implements
        View.OnClickListener {
    /**
     * Filled from the order_id extra during injection; it stays 0 when the extra is absent.
     */
    long orderId;
    PayApi api;

    ImageView ico;
    TextView tvStatus;

    LinearLayout llRefundReason;
    TextView tvCancleReason;
    TextView tvRejectReason;
    TextView tvCancleTime;

    TextView tvSponsor;
    TextView tvShoukuanAccent;
    TextView tvApplyPerson;
    TextView tvApplyMoney;

    TextView tvRefundType;
    TextView tvRefundStatus;
    TextView tvRefundMoney;
    TextView tvRefundReason;
    TextView tvRefundExplain;
    TextView tvRefundNum;
    TextView tvApplyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the orderId check below, otherwise orderId would still be
        // 0 and the screen would close.
        Bundler.inject(this);
        setContentView(R.layout.activity_refund_detail);

        api = Api.getInstance().create(PayApi.class);

        // 0 counts as no order id, so the activity logs an error and finishes without binding
        // views or calling the API.
        if (orderId == 0) {
            KLog.e("ljq", "订单ID为空");
            finish();
            return;
        }
        init();
    }

    private void init() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.refund_details);
        immersiveActionBar.setRightBtn(R.string.refund_help, this);

        ico = (ImageView) findViewById(R.id.ico);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        llRefundReason = (LinearLayout) findViewById(R.id.ll_refund_reason);
        tvCancleReason = (TextView) findViewById(R.id.tv_cancle_reason);
        tvRejectReason = (TextView) findViewById(R.id.tv_reject_reason);
        tvCancleTime = (TextView) findViewById(R.id.tv_cancle_time);
        tvSponsor = (TextView) findViewById(R.id.tv_sponsor);
        tvShoukuanAccent = (TextView) findViewById(R.id.tv_shoukuan_account);
        tvApplyPerson = (TextView) findViewById(R.id.tv_apply_person);
        tvApplyMoney = (TextView) findViewById(R.id.tv_apply_money);
        tvRefundType = (TextView) findViewById(R.id.tv_refund_type);
        tvRefundStatus = (TextView) findViewById(R.id.tv_refund_status);
        tvRefundMoney = (TextView) findViewById(R.id.tv_refund_money);
        tvRefundReason = (TextView) findViewById(R.id.tv_refund_reason);
        tvRefundExplain = (TextView) findViewById(R.id.tv_refund_explain);
        tvRefundNum = (TextView) findViewById(R.id.tv_refund_num);
        tvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
        // The request is sent only after every view is looked up, because updateUi writes to all
        // of them.
        netWork();
    }

    private void netWork() {
        api.getRefundDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<RefundDetailInfo>(this, true) {
                    @Override
                    public void onNext(RefundDetailInfo refundDetailInfo) {
                        super.onNext(refundDetailInfo);
                        updateUi(refundDetailInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request leaves the layout's default texts in place and only
                        // shows a loading_fail toast.
                        UIHelper.ToastErrorMessage(RefundDetailActivity.this, R.string.loading_fail);
                    }
                });
    }

    private void updateUi(RefundDetailInfo info) {
        // Assumes refundInfo is present in the response; every status-dependent field below reads
        // from it.
        tvStatus.setText(info.refundInfo.statusName);

        // Status 1 shows the waiting icon and the auditing text. Status 2 shows the cancel icon
        // and text, plus the close reason, refusal reason and close date. Status 3 shows the
        // success icon and text. Any other value keeps the icon and status text from the layout,
        // while the rest is still filled.
        switch (info.refundInfo.refundStatus) {
            case 1:
                ico.setImageResource(R.drawable.ic_pay_wait);
                tvRefundStatus.setText(R.string.auditing);
                llRefundReason.setVisibility(View.GONE);
                break;
            case 2:
                ico.setImageResource(R.drawable.ico_refund_cacle);
                tvRefundStatus.setText(R.string.cancle_refund);
                llRefundReason.setVisibility(View.VISIBLE);
                // Each reason line comes from a format resource, so the label and the value end up
                // as one string.
                tvCancleReason.setText(StringHandler.getString(R.string.cancle_reason_, info.refundInfo.closeReason));
                tvRejectReason.setText(StringHandler.getString(R.string.reject_reason_, info.refundInfo.refuseReason));
                tvCancleTime.setText(StringHandler.getString(R.string.cancel_time_, DateTimeUtils.getTiemYYYYMMDD(info.refundInfo.closeTime)));
                break;
            case 3://退款成功
                ico.setImageResource(R.drawable.ic_pay_success);
                tvRefundStatus.setText(R.string.refund_success);
                llRefundReason.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        tvSponsor.setText(info.clubTitle);
        tvShoukuanAccent.setText(info.account);
        tvApplyPerson.setText(info.userName);
        tvApplyMoney.setText(info.ticketName);
        tvRefundType.setText(info.refundType);
        // refundMoney is formatted through the RMB_money resource rather than shown as a bare
        // number.
        tvRefundMoney.setText(StringHandler.getString(R.string.RMB_money, info.refundMoney));
        tvRefundReason.setText(info.refundInfo.refundReason);
        tvRefundExplain.setText(info.refundInfo.refundDesc);
        tvRefundNum.setText(info.refundInfo.refundId);
        // The apply time includes hours and minutes, while the close time above shows only the
        // date.
        tvApplyTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.applyTime));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn://退款帮助
                try {
                    UIHelper.startWebBrowser(this, GlobalUrls.getInstance().userRefundIssue().build());
                } catch (NullPointerException e) {
                    UIHelper.ToastErrorMessage(this, R.string.url_empty);
                }
                break;
        }
    }
}
