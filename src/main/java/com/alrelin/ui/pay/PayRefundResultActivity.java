/*
 * Polls the server for the result of one wallet refund, identified by the unpayId extra, and then
 * shows either the result panel or a dialog. onCreate checks the id, builds the views and the
 * PayApi, and makes the first payCheck call. Each pending answer schedules a message on mHandler,
 * whose handleMessage either calls payCheck again or gives up. retryCount and loadingView are
 * shared by the handler and the request callbacks. onDestroy drops queued messages, and takeUntil
 * drops results that arrive after destroy.
 */
package com.alrelin.ui.pay;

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
import com.alrelin.api.data.pay.PayRefundResultInfo;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * 钱包退款处理结果
 */
public class PayRefundResultActivity extends WJBaseRxActivity implements View.OnClickListener {
    /**
     * Id read from the intent; 0 means the extra is absent, and onCreate then finishes before any
     * view or request is set up.
     */
    private long unpayId;
    private View loadingView;
    private LinearLayout ll_pay_result;
    private TextView tvTip;
    PayApi api;

    /**
     * Counts the handler messages handled so far. With the limit of 2 in handleMessage there are
     * at most three requests: the first from onCreate and two retries. A third pending answer
     * leads to the dialog about 2 s later.
     */
    private int retryCount = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message can still arrive while the activity is closing; this check stops a new
            // request or dialog at that point.
            if (isFinishing()) return;
            retryCount++;
            if (retryCount > 2) {
                loadingView.setVisibility(View.INVISIBLE);
                showUnPayDialog();
            } else {
                payCheck();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_refund_result);
        unpayId = getIntent().getLongExtra("unpayId", 0);
        if (unpayId == 0) {
            finish();
            return;
        }
        initView();
        api = Api.getInstance().create(PayApi.class);
        payCheck();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.refund_success);
        immersiveActionBar.setDisplayHomeAsUp(this);
        loadingView = findViewById(R.id.loading);
        ll_pay_result = (LinearLayout) findViewById(R.id.ll_pay_result);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        Button btn_done = (Button) findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);
    }

    private void payCheck() {
        api.getPayRefundCheck(unpayId)
                .compose(RxSchedulers.io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<PayRefundResultInfo>() {

                    @Override
                    public void onNext(PayRefundResultInfo result) {
                        super.onNext(result);
                        // Status 1 shows the result panel. Code 106 keeps the loading view up and
                        // asks the handler to check again after 2000 ms. Any other answer hides
                        // the loading view and toasts the server message.
                        if (result.status == 1) {
                            updateUI(result);
                        } else if (result.code == 106){
                            mHandler.sendEmptyMessageDelayed(262, 2000);
                        } else {
                            loadingView.setVisibility(View.INVISIBLE);
                            UIHelper.ToastErrorMessage(PayRefundResultActivity.this, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Hiding the loading view here also re-enables the back key, which
                        // onBackPressed blocks while the view is visible.
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void updateUI(PayRefundResultInfo result) {
        loadingView.setVisibility(View.INVISIBLE);
        ll_pay_result.setVisibility(View.VISIBLE);
        // The panel is shown even when result is null or desc is empty; in those cases tvTip keeps
        // the text from its layout.
        if (result != null) {
            if (StringUtils.notEmpty(result.desc)) {
                tvTip.setText(result.desc);
            }
        }
    }

    private void showUnPayDialog() {
        PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setMessage(R.string.msg_order_unpay);
        dialog.setEventText(R.string.confirm);
        // Only the confirm button is left, and its listener finishes the activity.
        dialog.setHiddenCancel(true);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject targetObject) {
                finish();
            }
        });
        dialog.getView().setOnClickListener(null);
        dialog.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while loading is visible, which covers the whole polling wait, since
        // code 106 never hides it.
        if (loadingView.getVisibility() == View.VISIBLE) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending retry so that handleMessage is not run for a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_done || id == R.id.left_btn) {
            finish();
        }
    }
}
