/*
 * Shows what a user still owes on an unpaid refund record and collects it through wallet balance,
 * WeChat or Alipay. On create it loads the refund detail for the unpayId extra and converts its
 * cent amounts to yuan in setDetailInfoUI. It then runs isCanUseWallet, setPayMoney, isNeedPay and
 * setPayType, each feeding the next, to settle the amount shown and the selected channel. Tapping
 * pay sends the wallet and cash amounts in cents to the server, whose reply either finishes a
 * wallet-only payment at once or starts the WeChat or Alipay SDK. The WeChat outcome returns as an
 * EventBus PayResultEvent and the Alipay outcome as a Handler message, and every success path
 * opens the result screen and finishes with RESULT_PAY_REFUND. The hasPayInfo flag is set when a
 * payment request arrives and cleared by each outcome, and it makes onStop show a paying dialog
 * while the user is away in the other app.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.pay.AliPayResultInfo;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.api.data.pay.RefundPayDetailInfo;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Handles clicks on its own rows and button. The fields below hold the loaded detail, the yuan
 * amounts derived from it and the current channel choice, and they are read across the request
 * callbacks.
 */
public class PayRefundActivity extends WJBaseRxActivity implements View.OnClickListener{

    public static final int REQUEST_PAY_REFUND = 360;
    public static final int RESULT_PAY_REFUND = 392;
    /**
     * Channel code sent for a payment covered entirely by wallet balance; setPayType and payMoney
     * use 2 for WeChat and 1 for Alipay.
     */
    public static final int TYPE_PAY_WALLET = 3;
    /**
     * Last refund detail from the server, null until payDetailRequest succeeds, which is why
     * payWarningTips and the pay button both check it.
     */
    RefundPayDetailInfo info;
    private long unpayId;
    private Context context;
    private double refundMoney; //退款金额
    private double walletMoney; //钱包余额
    private double needPayMoney;//需要付款金额
    /**
     * Cash amount for the third-party channel, in yuan; setPayMoney recomputes it whenever the
     * detail loads or the wallet toggle changes.
     */
    private double payMoney; //实际付款金额
    /**
     * True from the moment the server returns a payment request until an outcome arrives, so
     * onStop can tell that a payment may be under way in another app.
     */
    private boolean hasPayInfo = false;
    int payType;

    private WJProgressDialog startDlg;
    private boolean isUseWallet = true;
    private PopupDialogWidget mPayingDialog;
    private PopupDialogWidget payInfoGetFailedDialog;
    PayApi payApi;
    /**
     * Opacity given to the WeChat and Alipay rows while they are disabled.
     */
    float alpha = 0.4f;
    private double payRateMoney; //收取的手续费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);

        // A missing extra reads as 0, which leaves nothing to pay, so the screen closes before any
        // view or request is set up.
        unpayId = getIntent().getLongExtra("unpayId", 0);
        if (unpayId == 0)
        {
            this.finish();
            return;
        }
        context = this;
        setContentView(R.layout.activity_pay_refund);
        initView();
        payApi = Api.getInstance().create(PayApi.class);

        // WeChat is the default channel until isNeedPay picks one from the loaded amounts.
        payType = 2;

        payDetailRequest();

        // Registered last so that posted PayResultEvents reach onEventMainThread; onDestroy
        // unregisters.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Redraws the screen from the cached detail without a new request, and does nothing before the
     * first load.
     */
    private void restoreData() {
        if (info != null)
        {
            setDetailInfoUI(info);
        }
    }

    ViewHolder vh;
    /**
     * Looks up each view once into the ViewHolder and routes the wallet, WeChat and Alipay rows
     * and the pay button to onClick.
     */
    private void initView() {
        if (vh == null)
        {
            vh = new ViewHolder();
        }
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.title_pay_refund);

        vh.tv_RefundMoney = (TextView) findViewById(R.id.tv_refund_money);
        vh.tv_RefundDetail = (TextView) findViewById(R.id.tv_refund_detail);
        vh.tv_pay_rate = (TextView) findViewById(R.id.tv_pay_rate);
        vh.ll_WalletPay = (LinearLayout) findViewById(R.id.ll_wallet_pay);
        vh.ll_pay_rate = (LinearLayout) findViewById(R.id.ll_pay_rate);
        vh.iv_WalletPayCheck = (ImageView) findViewById(R.id.iv_wallet_pay_check);
        vh.tv_WalletMoney = (TextView) findViewById(R.id.tv_wallet_money);
        vh.tv_PayMoney = (TextView) findViewById(R.id.tv_pay_money);
        vh.rl_WechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        vh.iv_WechatPayCheck = (ImageView) findViewById(R.id.iv_wechat_pay_check);
        vh.rl_AliPay = (RelativeLayout) findViewById(R.id.rl_alipay);
        vh.iv_AlipayCheck = (ImageView) findViewById(R.id.iv_alipay_check);
        vh.btn_Pay = (Button) findViewById(R.id.btn_pay);

        vh.ll_WalletPay.setOnClickListener(this);
        vh.rl_WechatPay.setOnClickListener(this);
        vh.rl_AliPay.setOnClickListener(this);
        vh.btn_Pay.setOnClickListener(this);
    }

    /**
     * Fetches the refund detail, observes it on the main thread and drops the result if the
     * activity is destroyed first. A failure opens a retry dialog instead of leaving an empty
     * screen.
     */
    private void payDetailRequest() {
        payApi.getRefundPayDetail(unpayId)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<RefundPayDetailInfo>(this, true, true, false){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showPayInfoFailedDialog();
                    }

                    @Override
                    public void onNext(RefundPayDetailInfo info) {
                        super.onNext(info);
                        PayRefundActivity.this.info = info;
                        // A status of 2 is handled as already paid, as the success toast shows, so
                        // the user goes straight to the result screen instead of paying again.
                        if (PayRefundActivity.this.info.unpay.payStatus == 2)
                        {
                            UIHelper.ToastGoodMessage(PayRefundActivity.this, R.string.msg_pay_success);
                            UIHelper.startPayRefundResultActivity(PayRefundActivity.this, PayRefundActivity.this.info.unpay.unpayID);
                            payResultFinish();
                            return;
                        }

                        setDetailInfoUI(PayRefundActivity.this.info);
                    }
                });
    }

    /**
     * Server amounts are in cents, so dividing by 100.0 gives yuan: a sumUnpayMoney of 5000
     * becomes 50.0. The order of calls matters, because isCanUseWallet sets isUseWallet,
     * setPayMoney reads it, and setPayMoney then lets isNeedPay choose the channel.
     */
    private void setDetailInfoUI(RefundPayDetailInfo info) {
        refundMoney = info.unpay.sumUnpayMoney / 100.0;
        walletMoney = info.walletBalance / 100.0;
        needPayMoney = info.unpay.sumNeedPayMoney / 100.0;
        payRateMoney = info.unpay.thirdPartyMoney / 100.0;
        KLog.d("需要减支的费率是"+"---0-"+payRateMoney);

        vh.tv_RefundMoney.setText(getString(R.string.RMB_money, refundMoney));
        vh.tv_WalletMoney.setText(getString(R.string.remaining_RMB_money, walletMoney));

        KLog.d("需要减支的费率是"+"--xxx--"+LocalStore.shareInstance().getPayRate());
        // The fee row is shown only when the stored pay rate flag is 1, but setPayMoney subtracts
        // payRateMoney either way.
        if (LocalStore.shareInstance().getPayRate() == 1)
        {
            vh.ll_pay_rate.setVisibility(View.VISIBLE);
            vh.tv_pay_rate.setText(getString(R.string.RMB_money, payRateMoney));
        } else
        {
            vh.ll_pay_rate.setVisibility(View.GONE);
        }

        isCanUseWallet();

        setPayMoney();
        // With no apply lines, the detail text keeps whatever the layout gives it.
        if (info.unpay.applyInfos == null)
        {
            return;
        }
        // Joins the apply lines one per row, so [a, b] becomes "a\nb" once the trailing break is
        // cut.
        StringBuilder sb = new StringBuilder();
        for (String applyInfo : info.unpay.applyInfos)
        {
            sb.append(applyInfo).append("\n");
        }
        // drop the trailing line break
        vh.tv_RefundDetail.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
    }

    /**
     * Preselects the wallet whenever any balance exists. When the balance is zero or less it
     * disables the row, so the toggle cannot be turned on with nothing to spend.
     */
    private void isCanUseWallet()
    {
        if (walletMoney > 0.f)
        {
            vh.ll_WalletPay.setEnabled(true);
            isUseWallet = true;
            vh.iv_WalletPayCheck.setImageResource(R.drawable.ico_checked);
        } else {
            vh.ll_WalletPay.setEnabled(false);
            isUseWallet = false;
            vh.iv_WalletPayCheck.setImageResource(R.drawable.ico_unchecked);
        }
    }

    /**
     * With the wallet on, the cash due is needPayMoney minus the fee, floored at zero: 30.0 minus
     * 0.5 gives 29.5, while 0.3 minus 0.5 gives 0 and makes the payment wallet-only. With the
     * wallet off, it is the whole refund minus the fee, with no floor.
     */
    private void setPayMoney()
    {
        if (isUseWallet)
        {
            payMoney = needPayMoney - payRateMoney;
            if (payMoney < 0.0) {payMoney = 0.0;}
        } else {
            payMoney = refundMoney - payRateMoney;
        }
        KLog.d("需要减支的费率是"+"---00-"+payMoney);
        vh.tv_PayMoney.setText(getString(R.string.RMB_money, payMoney));
        isNeedPay();
    }

    /**
     * When the wallet is on and no cash is due, this switches to the wallet channel and dims the
     * other rows. Every other case re-enables them and resets the choice to WeChat, so toggling
     * the wallet discards an earlier Alipay pick.
     */
    private void isNeedPay()
    {
        if (isUseWallet && !(payMoney > 0.0))
        {
            vh.rl_WechatPay.setEnabled(false);
            vh.rl_AliPay.setEnabled(false);
            vh.rl_WechatPay.setAlpha(alpha);
            vh.rl_AliPay.setAlpha(alpha);
            payType = TYPE_PAY_WALLET;
            setPayType(payType);
        } else {
            vh.rl_WechatPay.setEnabled(true);
            vh.rl_AliPay.setEnabled(true);
            vh.rl_WechatPay.setAlpha(1.f);
            vh.rl_AliPay.setAlpha(1.f);
            payType = 2;
            setPayType(payType);
        }
    }

    /**
     * Only moves the check marks. The wallet row's own mark is set by its toggle, and the wallet
     * type clears both channel marks.
     */
    private void setPayType(int payType)
    {
        switch (payType)
        {
            case 2: // wechat
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_checked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_unchecked);
                break;
            case 1: // alipay
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_checked);
                break;
            case TYPE_PAY_WALLET:
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_unchecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left_btn id is routed to the same exit confirmation as the back key.
            case R.id.left_btn:
                payWarningTips();
                break;
            // Flipping the wallet recomputes the cash due, which can also change the selected
            // channel.
            case R.id.ll_wallet_pay:
                if (isUseWallet)
                {
                    isUseWallet = false;
                    vh.iv_WalletPayCheck.setImageResource(R.drawable.ico_unchecked);
                } else {
                    isUseWallet = true;
                    vh.iv_WalletPayCheck.setImageResource(R.drawable.ico_checked);
                }
                setPayMoney();
                break;
            case R.id.rl_wechat_pay:
                payType = 2;
                setPayType(payType);
                break;
            case R.id.rl_alipay:
                payType = 1;
                setPayType(payType);
                break;
            case R.id.btn_pay:
                // Ignores taps before the detail has loaded, since the request needs its unpayID.
                if (info == null)
                {
                    return;
                }
                payMoney();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getOperatingDialog().dismiss();

        if (hasPayInfo)
        {
            showPayingDialog();
        }
    }

    /**
     * Creates the shared progress dialog lazily and reuses it for the WeChat launch message and
     * the Alipay result.
     */
    public WJProgressDialog getOperatingDialog() {
        if (startDlg == null) {
            startDlg = new WJProgressDialog(this);
        }
        return startDlg;
    }

    /**
     * Builds the amounts in cents and asks the server for a payment request. For a wallet-only
     * payment the wallet part is refundMoney minus the fee, so 50.0 minus 0.5 gives 4950. With a
     * third-party channel it is the full balance when the wallet is on and 0 otherwise.
     */
    private void payMoney() {
        if (payType == 0)
        {
            UIHelper.ToastErrorMessage(this, R.string.msg_select_pay);
            return;
        }

        if (payType == 2)
        {
            // WeChat is checked before the request; a non-empty message means it cannot be used,
            // and that message is shown as is.
            String errInfo = WeixinService.getInstance(PayRefundActivity.this).isWXInstalled();
            if (StringUtils.notEmpty(errInfo)) {
                UIHelper.ToastErrorMessage(this, errInfo);
                return;
            }
        }

        int walletAmount = 0;
        if (payType == TYPE_PAY_WALLET)
        {
            walletAmount = BigDecimal.valueOf(refundMoney).subtract(BigDecimal.valueOf(payRateMoney)).multiply(BigDecimal.valueOf(100)).intValue();
        } else {
            if (isUseWallet)
            {
                walletAmount = BigDecimal.valueOf(walletMoney).multiply(BigDecimal.valueOf(100)).intValue();
            }
        }
        // BigDecimal.valueOf uses each double's decimal text, so 29.5 becomes exactly 2950, and
        // intValue drops any fraction below a cent.
        BigDecimal amount = BigDecimal.valueOf(payMoney).multiply(BigDecimal.valueOf(100)); //实际付款金额 (分)
        payApi.getPayRefundRequest(info.unpay.unpayID, 11, payType, walletAmount, amount.intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<PayRequestInfo>(this, true, true){
                    // The pay button stays disabled from start to end, so a second tap cannot send
                    // another request while one is running.
                    @Override
                    public void onStart() {
                        super.onStart();
                        vh.btn_Pay.setEnabled(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        vh.btn_Pay.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (StringUtils.isEmpty(e.getMessage()))
                        {
                            UIHelper.ToastErrorMessage(getApplicationContext(), R.string.msg_pay_fail);
                        } else {
                            UIHelper.ToastErrorMessage(getApplicationContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PayRequestInfo info) {
                        super.onNext(info);
                        // The activity may have begun closing while the request ran, and in that
                        // case nothing is launched.
                        if (isFinishing()) return;

                        // Set before launching so that onStop shows the paying dialog once the
                        // user is switched to the payment app.
                        hasPayInfo = true;
                        if (payType == 2)
                        {
                            // The WeChat request is filled field by field from the server's prepay
                            // parameters; without them nothing is sent.
                            PayRequestInfo.PrepayParamsBean params = info.prepayParams;
                            if (params == null)
                            {
                                return;
                            }

                            PayReq req = new PayReq();
                            req.appId 	  = params.appID;
                            req.partnerId = params.partnerID;
                            req.prepayId  = params.prepayID;
                            req.nonceStr  = params.nonceStr;
                            req.timeStamp = String.valueOf(params.timestamp);
                            req.packageValue = params.superclubPackage;
                            req.sign = params.sign;
                            req.extData = "app data";
                            weixinPay(req);
                        }
                        else if (payType == 1)
                        {
                            alipay(info.payCode);
                        } else if (payType == TYPE_PAY_WALLET)
                        {
                            hasPayInfo = false;
                            hidePayingDialog();
                            UIHelper.ToastGoodMessage(PayRefundActivity.this, R.string.msg_pay_success);
                            UIHelper.startPayRefundResultActivity(PayRefundActivity.this, PayRefundActivity.this.info.unpay.unpayID);
                            payResultFinish();
                        }
                    }
                });

    }

    // 支付宝支付异步返回
    private final Handler mHandler = new Handler() {
        // Runs on the main thread, because the no-argument Handler binds to the looper of the
        // thread that constructs the activity. It maps the Alipay result status: 9000 succeeds,
        // 8000 leaves the paying dialog up with a processing toast, 6001 reports a cancel, and
        // anything else reports failure.
        @Override
        public void handleMessage(Message msg) {

            getOperatingDialog().dismiss();
            hasPayInfo = false;
            Bundle data = msg.getData();
            // The key matches the one the runnable in alipay writes.
            String result = data.getString("result");
            AliPayResultInfo resultInfo = new AliPayResultInfo(result);
            int payStatu = resultInfo.getResultStatus();
            if (payStatu == 9000)
            {
                hidePayingDialog();
                UIHelper.ToastGoodMessage(PayRefundActivity.this, R.string.msg_pay_success);
                UIHelper.startPayRefundResultActivity(PayRefundActivity.this, unpayId);
                payResultFinish();
                return;
            }

            // Processing keeps the paying dialog visible, so the user can still confirm through it
            // to reach the result screen.
            if (payStatu == 8000)
            {
                UIHelper.ToastGoodMessage(PayRefundActivity.this, R.string.msg_pay_handling);
                return;
            }

            if (payStatu == 6001)
            {
                hidePayingDialog();
                UIHelper.ToastErrorMessage(PayRefundActivity.this, R.string.msg_pay_cancel);
                return;
            }

            hidePayingDialog();
            UIHelper.ToastErrorMessage(PayRefundActivity.this, R.string.msg_pay_fail);
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on the thread pool and hands its
     * result back through mHandler. An empty payCode launches nothing.
     */
    private void alipay(final String payCode) {
        if (StringUtils.isEmpty(payCode))
        {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayRefundActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payCode, true);

                // Skips posting when the activity is closing, so the handler does not open screens
                // from an activity that is going away.
                if (isFinishing()) return;
                Message msg = Message.obtain(mHandler);
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.sendToTarget();
            }
        };
        // 必须异步调用
        ThreadPool.execute(payRunnable);
    }

    /**
     * Only shows the launch message and starts the WeChat SDK; the outcome arrives later as a
     * PayResultEvent.
     */
    private void weixinPay(PayReq req) {
        if (req == null) {
            return;
        }

        getOperatingDialog().setMsgText(R.string.lunaching_wechat).show();

        WeixinService service = WeixinService.getInstance(context);
        service.sendPay(req);
    }

    /**
     * Handles the WeChat outcome on the main thread. Code 0 opens the result screen, -2 reports a
     * cancel, and -1 and -3 to -5 report failure; any other code only clears hasPayInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent event) {
        int code = event.code;
        hasPayInfo = false;
        switch (code) {
            case 0:
                hidePayingDialog();
                UIHelper.ToastGoodMessage(this, R.string.msg_pay_success);
                UIHelper.startPayRefundResultActivity(this, info.unpay.unpayID);
                payResultFinish();
                break;
            case -1:
            case -3:
            case -4:
            case -5:
                hidePayingDialog();
                UIHelper.ToastErrorMessage(this, R.string.msg_pay_fail);
                break;
            case -2:
                hidePayingDialog();
                UIHelper.ToastErrorMessage(this, R.string.msg_pay_cancel);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the super call so no bus event reaches a destroyed activity, and the
        // paying popup is dismissed as well.
        BusProvider.getDefault().unregister(this);
        hidePayingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                payWarningTips();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Before the detail has loaded there is nothing to pay, so the screen closes at once.
     * Otherwise only the confirm button gets a listener, which finishes; the other button gets
     * none here.
     */
    private void payWarningTips()
    {

        if (info == null)
        {
            finish();
            return;
        }
        PopupDialogWidget popup = new PopupDialogWidget(this);
        popup.setMessage(R.string.msg_no_pay_to_finish);
        popup.setEventText(R.string.sure_finish);
        popup.setDoubleEventText(R.string.continue_pay);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                finish();
            }
        });
        popup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 退款结束
     */
    private void payResultFinish()
    {
        // Reports RESULT_PAY_REFUND to the caller for every completed payment, including a detail
        // that was already paid when it loaded.
        setResult(RESULT_PAY_REFUND);
        finish();
    }

    /**
     * Built once and reused. Its only button opens the result screen for unpayId and closes,
     * whatever outcome the payment app has reported.
     */
    private void showPayingDialog() {
        if (mPayingDialog == null) {
            mPayingDialog = new PopupDialogWidget(this);
            mPayingDialog.setMessage(R.string.action_paying);
            mPayingDialog.setEventText(R.string.confirm);
            mPayingDialog.setHiddenCancel(true);
            mPayingDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject event) {
                    UIHelper.startPayRefundResultActivity(PayRefundActivity.this, unpayId);
                    payResultFinish();
                }
            });

            View view = mPayingDialog.getView();
            view.setOnClickListener(null);
        }

        mPayingDialog.showPopupWindow();
    }

    /**
     * Clears hasPayInfo only once the dialog has been built; before that the flag is left as it
     * is.
     */
    private void hidePayingDialog() {
        if (mPayingDialog != null) {
            hasPayInfo = false;
            mPayingDialog.dismiss();
        }
    }


    /**
     * The confirm button reissues payDetailRequest and the second button closes the screen. The
     * visibility check keeps repeated failures from stacking the popup.
     */
    private void showPayInfoFailedDialog() {
        if (payInfoGetFailedDialog == null) {
            payInfoGetFailedDialog = new PopupDialogWidget(this);
            payInfoGetFailedDialog.setMessage(R.string.pay_info_get_failed);
            payInfoGetFailedDialog.setEventText(R.string.done);
            payInfoGetFailedDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject event) {
                    payDetailRequest();
                }
            });

            payInfoGetFailedDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                @Override
                public void onDoubleEventClick(PopupObject popupObject) {
                    finish();
                }
            });

            View view = payInfoGetFailedDialog.getView();
            view.setOnClickListener(null);
        }

        if (!payInfoGetFailedDialog.isShowPopup())
        {
            payInfoGetFailedDialog.showPopupWindow();
        }
    }

    /**
     * Holds the views found in initView so the update methods need no repeated lookups.
     */
    class ViewHolder {
        TextView tv_RefundMoney;
        TextView tv_RefundDetail;
        LinearLayout ll_WalletPay;
        LinearLayout ll_pay_rate;
        ImageView iv_WalletPayCheck;
        TextView tv_WalletMoney;
        TextView tv_pay_rate;
        TextView tv_PayMoney;
        RelativeLayout rl_WechatPay;
        ImageView iv_WechatPayCheck;
        RelativeLayout rl_AliPay;
        ImageView iv_AlipayCheck;
        Button btn_Pay;
    }
}
