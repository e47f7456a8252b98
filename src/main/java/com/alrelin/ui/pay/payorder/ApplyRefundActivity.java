/*
 * Lets the user request a refund for one order. On creation it loads refund details for orderId,
 * shows the amount and explanation, and builds a reason picker from the returned reasons. A
 * MultiStateView switches between loading, error and content, and tapping it in the error state
 * reloads. Submitting needs a chosen reason and the loaded info. On a status of 1 the screen
 * either closes at once or closes after the user dismisses a popup showing info.resultMsg, and it
 * posts ApplyRefundEvent on the bus in both cases.
 */
package com.alrelin.ui.pay.payorder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import rx.android.schedulers.AndroidSchedulers;

public class ApplyRefundActivity extends WJBaseRxActivity implements View.OnClickListener {
    MultiStateView multiStateView;
    FrameLayout flRefundReason;
    TextView tvReason;
    TextView tvMoney;
    TextView tvExplain;
    Button btnSubmit;

    PayApi api;
    /**
     * Read by getDetail; ApplyRefundActivityBundler.Parser.into writes it from the launch extras
     * when the order_id key is present.
     */
    long orderId;

    PopupListDialogWidget reasonPopup;
    PopupDialogWidget tipPopup;

    /**
     * Null until the detail request succeeds; updateUi, initReasonPopup and applyRequest all read
     * it.
     */
    ApplyRefundDetailInfo info;
    /**
     * Set only from the reason popup's selection; applyRequest refuses to submit while it is
     * empty.
     */
    String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getDetail so that launch extras can be placed into fields such as orderId
        // before they are read.
        Bundler.inject(this);
        api = Api.getInstance().create(PayApi.class);
        setContentView(R.layout.activity_cancle_apply);
        initView();
        getDetail();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.apply_refund);
        immersiveActionBar.setDisplayHomeAsUp(this);

        flRefundReason = (FrameLayout) findViewById(R.id.fl_refund_reason);
        flRefundReason.setOnClickListener(this);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvExplain = (TextView) findViewById(R.id.tv_explain);

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        multiStateView = (MultiStateView) findViewById(R.id.multistate);
        multiStateView.setOnClickListener(this);
    }

    private void getDetail() {
        api.applyRefundOrCancleApplyDetail(0, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ApplyRefundDetailInfo>(this, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        // ApiException errors get no toast here; any other failure shows the
                        // generic load-failed message, and the error state lets the user retry.
                        if (!(e instanceof ApiException)) {
                            UIHelper.ToastErrorMessage(ApplyRefundActivity.this, R.string.get_order_detail_failed);
                        }
                    }

                    @Override
                    public void onNext(ApplyRefundDetailInfo applyRefundDetailInfo) {
                        super.onNext(applyRefundDetailInfo);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        info = applyRefundDetailInfo;
                        updateUi();
                        // The popup is rebuilt on every successful load, so a retry after an error
                        // uses the latest reasons list.
                        initReasonPopup();
                    }
                });
    }

    private void updateUi() {
        if (info == null) return;
        // refundMoney is divided by 100.0 before formatting, e.g. 1250 is passed to RMB_money as
        // 12.5.
        tvMoney.setText(getString(R.string.RMB_money, info.refundMoney / 100.0));
        tvExplain.setText(info.desc);
    }

    private void initReasonPopup() {
        reasonPopup = new PopupListDialogWidget(this);
        reasonPopup.setAdapter(info.reasons.toArray(new String[0]));
        reasonPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                reason = object.getValue();
                tvReason.setText(reason);
            }
        });
    }

    private void applyRequest() {
        if (StringUtils.isEmpty(reason)) {
            UIHelper.ToastErrorMessage(this, R.string.please_select_refund_reason);
            return;
        }

        // Sends info.orderID from the loaded detail, not the launch orderId.
        api.applyRefundOrCancleApply(0, info.orderID, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<HttpResult>(this, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!(e instanceof ApiException)) {
                            UIHelper.ToastErrorMessage(ApplyRefundActivity.this, R.string.opera_failed);
                        }
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // Only status 1 counts as success; any other value shows the generic
                        // failure toast and the screen stays open for another try.
                        if (httpResult.status != 1) {
                            UIHelper.ToastErrorMessage(ApplyRefundActivity.this, R.string.opera_failed);
                        } else {
                            // With no resultMsg the screen closes at once with a success toast;
                            // otherwise closing waits until the message popup is dismissed.
                            if (!StringUtils.notEmpty(info.resultMsg)) { // 没有提示信息，直接结束
                                finish();
                                BusProvider.getDefault().post(new BusEvent.ApplyRefundEvent());
                                UIHelper.ToastGoodMessage(ApplyRefundActivity.this, R.string.opera_success);
                            } else {
                                showTipPopup();
                            }
                        }
                    }
                });
    }

    private void showTipPopup() {

        // The popup is created once and reused; its message and dismiss listener are set again on
        // each call.
        if (tipPopup == null) tipPopup = new PopupDialogWidget(this);
        tipPopup.setMessage(info.resultMsg);
        tipPopup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                // Dismissing the popup is the only exit on this path, and it posts the same
                // ApplyRefundEvent as the direct-finish branch, without the success toast.
                finish();
                BusProvider.getDefault().post(new BusEvent.ApplyRefundEvent());
            }
        });
        tipPopup.showPopupWindow();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;

            case R.id.multistate:
                // Taps on the state view reload only while it shows the error state; taps during
                // loading or content are ignored.
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR)
                    getDetail();
                break;

            case R.id.fl_refund_reason:
                reasonPopup.showPopupWindow();
                break;

            case R.id.btn_submit:
                applyRequest();
                break;
        }
    }
}
