/*
 * Shows an unpaid SMS-package order and pays it through Alipay (type 1) or WeChat (type 2).
 * onCreate fills unpayId from the launch extras, registers on the event bus, selects WeChat by
 * default and loads the order detail. Tapping pay asks the server for payment parameters and hands
 * them to the chosen SDK. WeChat results come back as a bus PayResultEvent, and Alipay results
 * come back through mHandler. The hasPayInfo flag links those callbacks to onStop, which shows a
 * "paying" dialog when parameters were issued but no result has arrived yet.
 */
package com.alrelin.ui.sms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.pay.AliPayResultInfo;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.api.data.sms.SmsPayDetailInfo;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.Api;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivitySmsPayBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述：支付短信包
 */
public class SmsPayActivity extends WJBaseActivity implements View.OnClickListener {

    public static final int REQUEST_PAY_SMS = 0x138;//支付请求码
    public static final int RESULT_PAY_SMS = 0x139;//支付结果码

    /**
     * Package-private so SmsPayActivityBundler.Parser.into, in the same package, can assign it. It
     * is sent with the detail and pay requests and passed to both result screens.
     */
    long unpayId;//未支付单唯一标识

    TextView tvName;
    TextView tvPayMoney;
    TextView tvDesc;

    ImageView ivSelectWechat;
    ImageView ivSelectAlipay;
    Button btnPay;

    RelativeLayout rlAliPay;
    RelativeLayout rlWechatPay;

    /**
     * Null until getUnpayDetail succeeds; payMoney refuses to pay and payWarningTips finishes
     * straight away while it is null.
     */
    private SmsPayDetailInfo payDetailInfo;
    /**
     * True from the moment pay parameters arrive until a pay result is handled or the paying
     * dialog is hidden; onStop reads it to decide whether to show the paying dialog.
     */
    private boolean hasPayInfo = false;
    private WJProgressDialog startDlg;
    private PopupDialogWidget payInfoGetFailedDialog;
    private SmsPayActivity that = this;
    /**
     * Sent unchanged to the server in smsPay, and it also picks the SDK branch in onNext.
     */
    private int payType;//支付类型：1 支付宝，2 微信

    private SmsApi smsApi;//短信接口服务类

    private ActivitySmsPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initView, because initView starts the detail request that reads unpayId.
        Bundler.inject(this);
        // Registered before any payment can start so a WeChat PayResultEvent is never missed; it
        // is unregistered in onDestroy.
        BusProvider.getDefault().register(this);
        smsApi = Api.getInstance().create(SmsApi.class);
        initView();
    }

    private void initView() {
        tvName = binding.tvName;
        tvPayMoney = binding.tvPayMoney;
        tvDesc = binding.tvDesc;
        ivSelectWechat = binding.ivSelectWechat;
        ivSelectAlipay = binding.ivSelectAlipay;
        btnPay = binding.btnPay;
        rlAliPay = binding.rlAlipay;
        rlWechatPay = binding.rlWechatPay;

        immersiveActionBar.setTitle("短信购买");
        immersiveActionBar.setDisplayHomeAsUp(this);

        rlAliPay.setOnClickListener(this);
        rlWechatPay.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        // WeChat is preselected before the detail loads, so payType is never 0 when pay is tapped.
        selectPayWay(2);
        getUnpayDetail();
    }

    /**
     * 获取订单详情
     */
    private void getUnpayDetail() {
        // takeUntil ends the request when the activity is destroyed, and observeOn keeps
        // setPayDetail's TextView updates on the main thread.
        smsApi.getSmsUnpayDetail(unpayId)
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<SmsPayDetailInfo>(this, true, true, true) {

                    @Override
                    public void onNext(SmsPayDetailInfo payDetailInfo) {
                        super.onNext(payDetailInfo);
                        setPayDetail(payDetailInfo);
                    }

                    @Override
                    public void onHttpError(int errorNo, String strMsg) {
                        super.onHttpError(errorNo, strMsg);
                        // The failure dialog's event button calls getUnpayDetail again, and its
                        // second button finishes the activity.
                        showPayInfoFailedDialog(strMsg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * 购买短信付款
     */
    private void payMoney() {
        // The amount is in cents and must be positive; a missing detail or a zero amount only
        // shows a toast and sends no request.
        if (payDetailInfo != null && payDetailInfo.needPayMoney > 0) {
            smsApi.smsPay(unpayId, 11, payType, payDetailInfo.needPayMoney)
                    .takeUntil(RxNavi.observe(this, Event.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<PayRequestInfo>(this, true, true, false) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The button stays disabled until onEnd, so repeated taps cannot send
                            // a second pay request while one is pending.
                            btnPay.setEnabled(false);
                        }

                        @Override
                        public void onNext(PayRequestInfo payRequestInfo) {
                            super.onNext(payRequestInfo);
                            if (isFinishing()) {
                                return;
                            }
                            // Set before the SDK opens, so the onStop that follows when the
                            // payment app comes to the front shows the paying dialog.
                            hasPayInfo = true;
                            // For WeChat the server's prepay fields are copied into a PayReq, and
                            // the numeric timestamp is turned into the String the request field
                            // holds. If prepayParams is null nothing opens, but hasPayInfo stays
                            // true.
                            if (payType == 2) {
                                PayRequestInfo.PrepayParamsBean prepayInfo = payRequestInfo.prepayParams;
                                if (prepayInfo == null) {
                                    return;
                                }
                                PayReq req = new PayReq();
                                req.appId = prepayInfo.appID;
                                req.partnerId = prepayInfo.partnerID;
                                req.prepayId = prepayInfo.prepayID;
                                req.nonceStr = prepayInfo.nonceStr;
                                req.timeStamp = String.valueOf(prepayInfo.timestamp);
                                req.packageValue = prepayInfo.superclubPackage;
                                req.sign = prepayInfo.sign;
                                req.extData = "app data"; // optional
                                weixinPay(req);
                            } else if (payType == 1) {
                                // For Alipay the server's payCode string is passed to alipay,
                                // which ignores it when empty.
                                alipay(payRequestInfo.payCode);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A throwable with no message falls back to the generic pay-failed
                            // string.
                            if (StringUtils.isEmpty(e.getMessage())) {
                                UIHelper.ToastErrorMessage(getApplicationContext(), R.string.msg_pay_fail);
                            } else {
                                UIHelper.ToastErrorMessage(getApplicationContext(), e.getMessage());
                            }
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            btnPay.setEnabled(true);
                        }
                    });
        } else {
            UIHelper.ToastGoodMessage(this, "订单信息错误");
        }
    }

    /**
     * 处理获取到的订单数据设置
     */
    private void setPayDetail(SmsPayDetailInfo detailInfo) {
        // Stored so that later taps on pay and the back key can see the loaded order.
        this.payDetailInfo = detailInfo;
        tvName.setText(detailInfo.smsPackageEntity.name);
        tvDesc.setText(StringUtils.getString("包含%d条短信", detailInfo.smsPackageEntity.number));
        // 金额单位为分，显示为元
        String payMoney = StringHandler.getString(R.string.RMB_money, Long.valueOf(detailInfo.needPayMoney).doubleValue() / 100.0);
        tvPayMoney.setText(payMoney);
    }

    /**
     * 选择支付方式
     */
    private void selectPayWay(int value) {
        this.payType = value;
        // Any value other than 1 or 2 calls again with 2. For example, 5 briefly sets payType to 5
        // and ends with payType 2 and the WeChat tick shown.
        switch (payType) {
            case 1:
                ivSelectAlipay.setVisibility(View.VISIBLE);
                ivSelectWechat.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivSelectAlipay.setVisibility(View.INVISIBLE);
                ivSelectWechat.setVisibility(View.VISIBLE);
                break;
            default:
                selectPayWay(2);
                break;
        }
    }

    private void payResultFinish() {
        // Reports RESULT_PAY_SMS to whichever activity started this one for a result, then closes.
        setResult(RESULT_PAY_SMS);
        finish();
    }

    private PopupDialogWidget mPayingDialog;

    /**
     * 正在支付中提示框
     */
    private void showPayingDialog() {
        // Created once and reused each time onStop shows it.
        if (mPayingDialog == null) {
            mPayingDialog = new PopupDialogWidget(this);
            mPayingDialog.setMessage(R.string.action_paying);
            mPayingDialog.setEventText(R.string.confirm);
            mPayingDialog.setHiddenCancel(true);
            mPayingDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    // Confirming opens the pay result screen for this order and closes this
                    // activity, with no wait for an SDK result.
                    UIHelper.startPayRefundResultActivity(SmsPayActivity.this, unpayId);
                    payResultFinish();
                }
            });
            // 防止触摸关闭
            mPayingDialog.getView().setOnClickListener(null);
        }
        mPayingDialog.showPopupWindow();
    }
    //**********************支付相关**************************

    private void alipay(final String payInfo) {
        if (StringUtils.isEmpty(payInfo)) {
            return;
        }
        // 在子线程中调用支付
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SmsPayActivity.this);
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on a pool
                // thread rather than the main thread.
                String result = alipay.pay(payInfo, true);
                if (isFinishing()) {
                    return;
                }
                // The message targets mHandler, so the raw result string, stored under "result",
                // is handled on mHandler's thread.
                Message msg = Message.obtain(mHandler);
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.sendToTarget();
            }
        });
    }

    private void weixinPay(PayReq req) {
        if (req == null) {
            return;
        }
        // This "launching WeChat" progress dialog is dismissed in onStop once WeChat takes the
        // foreground.
        getOperatingDialog().setMsgText(R.string.lunaching_wechat).show();
        WeixinService.getInstance(this).sendPay(req);
    }

    public WJProgressDialog getOperatingDialog() {
        // Lazily created on first use and then reused.
        if (startDlg == null) {
            startDlg = new WJProgressDialog(this);
        }
        return startDlg;
    }

    private void hidePayingDialog() {
        // hasPayInfo is cleared only if the paying dialog has been created at least once.
        if (mPayingDialog != null) {
            hasPayInfo = false;
            mPayingDialog.dismiss();
        }
    }

    private void showPayInfoFailedDialog(String strMsg) {
        // Built once and reused for repeated detail-load failures.
        if (payInfoGetFailedDialog == null) {
            payInfoGetFailedDialog = new PopupDialogWidget(this);
            payInfoGetFailedDialog.setMessage(R.string.pay_info_get_failed);
            payInfoGetFailedDialog.setEventText(R.string.done);
            payInfoGetFailedDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    getUnpayDetail();
                }
            });
            payInfoGetFailedDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                @Override
                public void onDoubleEventClick(PopupObject popupObject) {
                    finish();
                }
            });
            payInfoGetFailedDialog.getView().setOnClickListener(null);
        }
        // Avoids showing the dialog again when a retry also fails while it is still visible.
        if (!payInfoGetFailedDialog.isShowPopup()) {
            payInfoGetFailedDialog.showPopupWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent payResultEvent) {
        int payCode = payResultEvent.code;
        // Cleared before the switch, so any later onStop will not pop the paying dialog, even for
        // unhandled codes.
        hasPayInfo = false;
        switch (payCode) {
            // Same success path as Alipay status 9000: toast, open the SMS result screen with
            // unpayId, then report the result and finish.
            case BaseResp.ErrCode.ERR_OK://付款成功
                hidePayingDialog();
                UIHelper.ToastGoodMessage(that, R.string.msg_pay_success);
                UIHelper.startSmsPayResultActivity(that, unpayId);
                payResultFinish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                hidePayingDialog();
                UIHelper.ToastErrorMessage(that, R.string.msg_pay_cancel);
                break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //服务器签名错误
                //未注册APP-ID
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //微信不支持
                hidePayingDialog();
                UIHelper.ToastErrorMessage(that, R.string.msg_pay_fail);
                break;
            // Any other code leaves the paying dialog as it is.
            default:
                break;
        }
    }

    /**
     * Created with the default constructor during activity construction, so it is bound to the
     * main thread and may touch views here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            hasPayInfo = false;
            String strRet = msg.getData().getString("result");
            // The raw Alipay result string is parsed here; its status picks the branch below.
            AliPayResultInfo resultInfo = new AliPayResultInfo(strRet);

            int resultStatus = resultInfo.getResultStatus();
            if (resultStatus == 9000) {//支付成功
                hidePayingDialog();
                UIHelper.ToastGoodMessage(that, R.string.msg_pay_success);
                UIHelper.startSmsPayResultActivity(that, unpayId);
                payResultFinish();
            } else if (resultStatus == 8000) {//正在处理中 待验证是否真的支付成功
                UIHelper.ToastGoodMessage(that, R.string.msg_pay_handling);
            } else if (resultStatus == 6001) {//取消
                hidePayingDialog();
                UIHelper.ToastErrorMessage(that, R.string.msg_pay_cancel);
            } else {//失败
                hidePayingDialog();
                UIHelper.ToastErrorMessage(that, R.string.msg_pay_fail);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // left_btn has no listener set in this file, so this case runs only if another part of
            // the screen registers this activity for it.
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_alipay:
                selectPayWay(1);
                break;
            case R.id.rl_wechat_pay:
                selectPayWay(2);
                break;
            case R.id.btn_pay:
                payMoney();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the launching dialog when the screen leaves the foreground. If pay parameters
        // were issued with no result yet, the paying dialog is shown, so returning from the
        // payment app lands on it.
        getOperatingDialog().dismiss();
        if (hasPayInfo) {
            showPayingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no more bus events arrive, and hides the paying dialog so it
        // does not outlive the activity.
        BusProvider.getDefault().unregister(this);
        hidePayingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and payWarningTips decides whether to leave.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                payWarningTips();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 说明：购买结束提醒填写
     */
    private void payWarningTips() {
        // If no order was loaded there is nothing to warn about, so the activity just finishes.
        if (payDetailInfo == null) {
            finish();
            return;
        }
        // A new dialog is built on every back press. Its event button finishes the activity, and
        // the second button is labelled "continue pay".
        final PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.msg_no_pay_to_finish);
        dialogWidget.setEventText(R.string.sure_finish);
        dialogWidget.setDoubleEventText(R.string.continue_pay);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                finish();
            }
        });
        dialogWidget.showPopupWindow();
    }
}
