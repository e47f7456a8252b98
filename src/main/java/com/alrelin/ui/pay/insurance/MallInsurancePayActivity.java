/*
 * Drives the payment screen for an unpaid insurance order. It loads the order by id and shows its
 * amounts, then lets the user combine coupons, wallet balance and a third-party method before
 * asking the server for a payment request and finishing it through Alipay, WeChat or directly.
 * Money is held as doubles in hundredths and divided by 100 only for display. The fields
 * walletMoney, couponMoney, realMoney and payType are shared by the click handlers,
 * onActivityResult and updateMoneyUI, and a payType of 0 means no method is chosen. Alipay results
 * come back through mHandler and WeChat results through a bus event. Success opens the result
 * screen, while failure offers a retry that resets the selection and reloads.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.kennyc.view.MultiStateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.pay.AliPayResultInfo;
import com.alrelin.api.data.pay.PayRequestInfo;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityInsurancePayBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements OnClickListener itself, so one switch in onClick handles the payment rows, the coupon
 * row and the submit button.
 */
public class MallInsurancePayActivity extends WJBaseRxActivity implements View.OnClickListener {

    TextView tvTitle;
    TextView tvInsured;
    TextView tvDate;
    TextView tvInsuranceTotalCost;
    TextView tvCouponCost;
    ImageView ivUseWallet;
    TextView tvWalletCost;
    TextView tvNeedPay;
    FrameLayout flWechatPay;
    FrameLayout flAlipay;
    ImageView ivCheckWechat;
    ImageView ivCheckAlipay;
    Button btnSubmit;
    FrameLayout flSelectCoupon;
    FrameLayout flWallet;
    FrameLayout flNeedPay;
    View line1;
    View line2;
    View line3;
    View line4;
    View line5;
    View line6;
    MultiStateView multiStateView;

    PayApi payApi;
    TextView tvInsuranceFreeCost;
    View contentFreeCost;
    /**
     * Share of the order paid from the wallet, in hundredths; 0 while the wallet row is unchecked.
     */
    private double walletMoney;
    /**
     * Total value of the coupons returned by the coupon picker, in hundredths; 0 until coupons are
     * chosen.
     */
    private double couponMoney;
    /**
     * Coupon ids returned by the picker, passed unchanged to the pay request.
     */
    private String selectCouponIds;
    /**
     * Remainder left for the third-party method: sumUnpayMoney minus walletMoney minus
     * couponMoney.
     */
    private double realMoney;

    /**
     * Values stored in payType and sent as the pay type of the request; 0 stands for no method
     * selected.
     */
    public final static int ALIPAY = 1;
    public final static int WECHAT_PAY = 2;
    public final static int WALLET_PAY = 3;
    public final static int COUPON_PAY = 4;
    private ActivityInsurancePayBinding binding;
    private PopupDialogWidget mPayingDialog;
    private WJProgressDialog startDlg;
    /**
     * Set when the WeChat client is launched; if onResume still sees it set, no result event
     * arrived and the screen reloads the order.
     */
    private boolean needRefresh = false;
    TextView tvOriginalPrice;

    /**
     * payType, unPayId and myInsuranceUrl are filled from the launch extras by Bundler.inject;
     * info is optional and is replaced by whatever netWork loads.
     */
    @Arg
    int payType;
    @Arg
    long unPayId;
    @Arg
    String myInsuranceUrl;
    @Arg(optional = true)
    InsurancePayInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInsurancePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before netWork, which reads unPayId.
        Bundler.inject(this);
        // Registration lets onEventMainThread receive pay results; onDestroy undoes it.
        BusProvider.getDefault().register(this);
        // Binds the view fields, which are null until this runs, so it has to come before the
        // listeners below.
        initView();
        immersiveActionBar.setDisplayHomeAsUp(this);
        payApi = Api.getInstance().create(PayApi.class);
        flSelectCoupon.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        flAlipay.setOnClickListener(this);
        flWechatPay.setOnClickListener(this);
        flWallet.setOnClickListener(this);
        // A tap on the error view retries the load.
        multiStateView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netWork();
            }
        });
        netWork();
    }

    private void initView() {
        multiStateView = binding.multistate;
        tvTitle = binding.tvTitle;
        tvInsured = binding.tvInsured;
        tvDate = binding.tvDate;
        tvInsuranceTotalCost = binding.tvInsuranceTotalCost;
        tvCouponCost = binding.tvCouponCost;
        ivUseWallet = binding.ivUseWallet;
        tvWalletCost = binding.tvWalletCost;
        tvNeedPay = binding.tvNeedPay;
        flWechatPay = binding.flWechatPay;
        flAlipay = binding.flAlipay;
        ivCheckWechat = binding.ivCheckWechat;
        ivCheckAlipay = binding.ivCheckAlipay;
        btnSubmit = binding.btnSubmit;
        flSelectCoupon = binding.flSelectCoupon;
        flWallet = binding.flWallet;
        flNeedPay = binding.flNeedPay;
        line1 = binding.line1;
        line2 = binding.line2;
        line3 = binding.line3;
        line4 = binding.line4;
        line5 = binding.line5;
        line6 = binding.line6;
        tvInsuranceFreeCost = binding.tvInsuranceFreeCost;
        contentFreeCost = binding.contentFreeCost;
        tvOriginalPrice = binding.tvOriginalPrice;
    }

    /**
     * Shows the loading view and fetches the order's pay info, dropping the request when the
     * activity is destroyed. On success it picks the free or normal layout by isFree and then
     * shows the content. Any error switches to the error view so a tap can retry.
     */
    private void netWork() {
        multiStateView.showLoadingView();
        payApi.getInsurancePayInfo(unPayId).takeUntil(RxNavi.observe(this, Event.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<InsurancePayInfo>(this, false) {
                    @Override
                    public void onNext(InsurancePayInfo insurancePayInfo) {
                        super.onNext(insurancePayInfo);
                        // The server's unpayID replaces the launch value, so later cancel and pay
                        // requests use it.
                        unPayId = insurancePayInfo.unpayID;
                        if (insurancePayInfo.isFree == 1) {

                            setSpecialData(insurancePayInfo);
                        } else {
                            setData(insurancePayInfo);
                        }
                        multiStateView.showContentView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        multiStateView.showErrorView();

                    }

                    @Override
                    public void onHttpError(int errorNo, String strMsg) {
                        super.onHttpError(errorNo, strMsg);
                    }
                });
    }

    /**
     * Free-order layout: hides the wallet row, the amount due, both payment rows and all dividers,
     * so the order can be settled only with coupons. With no coupon balance, the submit button is
     * greyed, and onClick also returns early in that case.
     */
    private void setSpecialData(InsurancePayInfo insurancePayInfo) {
        flWallet.setVisibility(View.GONE);
        flNeedPay.setVisibility(View.GONE);
        flWechatPay.setVisibility(View.GONE);
        flAlipay.setVisibility(View.GONE);

        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        if (insurancePayInfo.couponMoney > 0) {
            tvCouponCost.setText(R.string.click_to_select_coupon);
        } else {
            tvCouponCost.setText(R.string.no_insurance_coupon);
            tvCouponCost.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            btnSubmit.setBackgroundResource(R.drawable.bg_gray);

        }
        // Zeroing the money fields means a free order starts with nothing applied, so only coupons
        // picked later count.
        walletMoney = 0d;
        couponMoney = 0d;
        realMoney = 0d;

        info = insurancePayInfo;
        tvTitle.setText(info.insuranceName);
        tvInsured.setText(StringHandler.getString(R.string.insurance_person_, info.insuredPersons));
        tvDate.setText(StringHandler.getString(R.string.insurance_term_, info.insuranceTerm));
        tvInsuranceTotalCost.setText(StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney / 100.0));
        tvWalletCost.setText(StringHandler.getString(R.string.remaining_RMB_money, info.walletBalance / 100.0));
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, info.sumNeedPayMoney / 100.0));
    }

    /**
     * Normal layout: fills the texts, clears all three check marks, then calls
     * setWalletMoney(false). When walletMoney is 0 on entry, that call applies as much wallet
     * balance as the total allows and recomputes realMoney.
     */
    private void setData(InsurancePayInfo insurancePayInfo) {
        info = insurancePayInfo;
        tvTitle.setText(info.insuranceName);
        tvInsured.setText(StringHandler.getString(R.string.insurance_person_, info.insuredPersons));
        tvDate.setText(StringHandler.getString(R.string.insurance_term_, info.insuranceTerm));
        tvInsuranceTotalCost.setText(StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney / 100.0));
        if (insurancePayInfo.couponMoney > 0) {
            tvCouponCost.setText(R.string.click_to_select_coupon);
        } else {
            tvCouponCost.setText(R.string.no_insurance_coupon);
            tvCouponCost.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
        }
        tvWalletCost.setText(StringHandler.getString(R.string.remaining_RMB_money, info.walletBalance / 100.0));
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, info.sumNeedPayMoney / 100.0));
        ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
        ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
        ivUseWallet.setImageResource(R.drawable.ico_unchecked);
        // With walletMoney at 0, this turns the wallet on, so the screen opens with the balance
        // already in use if there is one.
        setWalletMoney(false);

        //免费活动


        if (info.offerMoney > 0) {
            // Shows the offer amount and a struck-through original price equal to offerMoney plus
            // sumUnpayMoney; for example, 2000 and 8000 show an original price of 100.00.
            contentFreeCost.setVisibility(View.VISIBLE);
            tvInsuranceFreeCost.setText(getString(R.string.float_two_money, info.offerMoney / 100d));
            tvOriginalPrice.setText(getString(R.string.float_two_money, (info.offerMoney + info.sumUnpayMoney) / 100d));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中线
        }


    }

    /**
     * Stores the type and updates the check marks. WALLET_PAY and COUPON_PAY clear both
     * third-party marks; WALLET_PAY checks the wallet icon and COUPON_PAY unchecks it. For WeChat
     * and Alipay, the wallet icon is left as it is.
     */
    private void setPayType(int type) {
        payType = type;
        if (type == WECHAT_PAY) {
            ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
            ivCheckWechat.setImageResource(R.drawable.ico_checked);
        } else if (type == ALIPAY) {
            ivCheckAlipay.setImageResource(R.drawable.ico_checked);
            ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
        } else if (type == WALLET_PAY) {
            ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
            ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
            ivUseWallet.setImageResource(R.drawable.ico_checked);
        } else if (type == COUPON_PAY) {
            ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
            ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
            ivUseWallet.setImageResource(R.drawable.ico_unchecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit checks, in order: no order loaded; a free order with no coupon balance,
                // which returns silently; selected coupons short of a free order's total; an order
                // already paid. Only then does payMoney run.
                if (info == null) {
                    return;
                }

                if (info.isFree == 1) {
                    if (info.couponMoney <= 0) {
                        return;
                    }
                }
                // For example, a free order of 5000 with coupons worth 3000 is refused; the toast
                // asks for a coupon when none is selected and says the selection cannot pay when
                // some are.
                if (info.isFree == 1 && couponMoney < info.sumUnpayMoney) {
                    if (couponMoney == 0d) {
                        UIHelper.ToastErrorMessage(this, R.string.please_select_coupon_pay);
                    } else {
                        UIHelper.ToastErrorMessage(this, R.string.select_coupon_can_not_pay);
                    }
                    return;
                }
                if (info.payStatus == 2) {
                    UIHelper.ToastErrorMessage(this, R.string.order_has_pay);
                    return;
                }
                payMoney();
                break;
            case R.id.fl_wechat_pay:
                // WeChat Pay is not offered here, so Alipay is selected instead
                setPayType(ALIPAY);
                updateMoneyUI();
                UIHelper.ToastErrorMessage(this, "由于微信规则限制，保险购买暂不支持微信支付。");
                break;
            case R.id.fl_alipay:
                // Alipay cannot be picked once coupons and wallet already cover the total. The
                // toast checks coupons alone first, then the wallet alone, then both. For example,
                // a total of 5000 with 3000 in coupons and 2000 from the wallet reaches 0, and
                // since neither alone reaches 5000, the combined message is shown.
                if (info.sumUnpayMoney - couponMoney - walletMoney <= 0) {
                    if (info.sumUnpayMoney <= couponMoney) {

                        UIHelper.ToastErrorMessage(this, R.string.coupon_pay_total);
                    } else if (info.sumUnpayMoney <= walletMoney) {
                        UIHelper.ToastErrorMessage(this, R.string.wallet_pay_total);
                    } else {
                        UIHelper.ToastErrorMessage(this, R.string.coupon_wallet_pay_total);
                    }
                    return;
                }
                setPayType(ALIPAY);
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.fl_wallet:
                // A user tap toggles the wallet, with a toast if the balance is zero.
                setWalletMoney(true);
                break;
            case R.id.fl_select_coupon:
                // Opens the coupon picker with request code 1 and passes the available coupon
                // balance; onActivityResult reads its result.
                if (info.couponMoney > 0) {
                    Intent intent = new Intent(this, SelectInsuranceCouponActivity.class);
                    intent.putExtra("couponMoney", info.couponMoney);
                    startActivityForResult(intent, 1);
                } else {
                    UIHelper.ToastErrorMessage(this, R.string.lack_insurance_coupon);
                }
                break;

        }
    }

    /**
     * Counts failed cancel requests; once it reaches 2, back leaves without trying to cancel
     * again.
     */
    int backRetry = 0;

    @Override
    public void onBackPressed() {
        // The event posted on this exit carries event -1, unlike the one sent by paySuccess.
        if (backRetry >= 2) {
            BusEvent.InsuranceOrderPayEvent insuranceOrderPayEvent = new BusEvent.InsuranceOrderPayEvent();
            insuranceOrderPayEvent.event = -1;
            BusProvider.getDefault().post(insuranceOrderPayEvent);
            super.onBackPressed();
        } else {
            backAction();
        }

    }

    /**
     * Asks the server to cancel the order, with a progress message, and finishes once the cancel
     * completes. An error only increments backRetry, so after two failures the third back press
     * leaves through onBackPressed.
     */
    private void backAction() {
        payApi.cancelMallInsuranceOrder(unPayId).takeUntil(RxNavi.observe(MallInsurancePayActivity.this, Event.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<String>(this, true, R.string.cancel_order_tips) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        backRetry++;
                    }
                });
    }

    /**
     * Toggles the wallet share. Turning it off clears walletMoney and resets a WALLET_PAY choice
     * to 0. Turning it on uses the smaller of the balance and what the coupons leave to pay. For
     * example, a total of 5000, coupons of 1000 and a balance of 2500 leave 4000 to pay, so the
     * wallet takes 2500 and realMoney is 1500, shown as 15.00. With a balance of 6000, the wallet
     * takes 4000 and realMoney becomes 0.
     */
    private void setWalletMoney(boolean needToast) {
        if (info == null) {
            return;
        }
        // With a zero balance nothing is toggled; only realMoney and the display are refreshed,
        // and the toast appears only for a user tap.
        if (info.walletBalance == 0d) {
            if (needToast) {
                UIHelper.ToastErrorMessage(this, R.string.insufficient_wallet_balance);
            }

            realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
            updateMoneyUI();
            return;
        }
        if (walletMoney > 0) {
            walletMoney = 0d;
            if (payType == WALLET_PAY) {
                payType = 0;
            }
        } else {
            double mustPayMoney = info.sumUnpayMoney - couponMoney;
            // When coupons already cover the total, the wallet stays at 0 and only the toast is
            // shown.
            if (mustPayMoney <= 0d) {
                UIHelper.ToastErrorMessage(this, R.string.coupon_pay_total);
            } else if (info.walletBalance > mustPayMoney) {
                walletMoney = mustPayMoney;
            } else {
                walletMoney = info.walletBalance;
            }
        }

        realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
        updateMoneyUI();
    }

    /**
     * Derives the pay type from the amounts before requesting payment. If the wallet alone equals
     * the total, it is WALLET_PAY; if the coupons reach the total, it is COUPON_PAY. Otherwise
     * realMoney is recomputed, and a zero remainder from coupons plus wallet also counts as
     * WALLET_PAY. In any other case the user's earlier choice stands.
     */
    private void payMoney() {
        if (info.isFree == 1 && couponMoney < info.sumUnpayMoney) {
            UIHelper.ToastErrorMessage(this, R.string.select_coupon_can_not_pay);
            return;
        }
        if (info.sumUnpayMoney == walletMoney) {
            payType = WALLET_PAY;
            realMoney = 0;

        } else if (info.sumUnpayMoney <= couponMoney) {
            payType = COUPON_PAY;
            realMoney = 0d;

        } else {
            realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
            if (realMoney == 0) {
                payType = WALLET_PAY;
            }
        }
        // WeChat goes ahead only when the installation check returns an empty message; any text it
        // returns is shown instead.
        if (payType == WECHAT_PAY) {
            String retCode = WeixinService.getInstance(this).isWXInstalled();
            if (StringUtils.notEmpty(retCode)) {
                UIHelper.ToastErrorMessage(this, retCode);
                return;
            }
        }
        // No method chosen and nothing covering the total, so the user is prompted to pick one.
        if (payType == 0) {
            UIHelper.ToastErrorMessage(this, R.string.msg_select_pay);
            return;
        }
        // The amounts are cast to long for the request. The submit button stays disabled from
        // onStart to onEnd, so a second tap cannot send another request while one is pending.
        payApi.getInsurancePayRequest(unPayId, 11, payType, (long) walletMoney, (long) realMoney, (long) couponMoney, selectCouponIds)
                .observeOn(AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<PayRequestInfo>(this, true, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        btnSubmit.setEnabled(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onHttpError(int errorNo, String strMsg) {
                        // -7101 shows the already-paid message; any other code goes to the generic
                        // request-error toast.
                        if (errorNo == -7101) {
                            UIHelper.ToastErrorMessage(MallInsurancePayActivity.this, R.string.order_has_pay);
                        } else {
                            UIHelper.ToastErrorRequestMessage(MallInsurancePayActivity.this, errorNo, strMsg);
                        }
                    }

                    @Override
                    public void onNext(PayRequestInfo payRequestInfo) {
                        super.onNext(payRequestInfo);
                        // Nothing more is done if the screen is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        // Dispatches on payType. WeChat builds a PayReq from the prepay params and
                        // does nothing if they are missing. Alipay hands payCode to alipay. Wallet
                        // or coupon payments need no third party and go straight to paySuccess.
                        if (payType == WECHAT_PAY) {
                            // 微信
                            PayRequestInfo.PrepayParamsBean prepayParamsBean = payRequestInfo.prepayParams;
                            if (prepayParamsBean != null) {
                                PayReq req = new PayReq();
                                req.appId = prepayParamsBean.appID;
                                req.partnerId = prepayParamsBean.partnerID;
                                req.prepayId = prepayParamsBean.prepayID;
                                req.nonceStr = prepayParamsBean.nonceStr;
                                req.timeStamp = String.valueOf(prepayParamsBean.timestamp);
                                req.packageValue = prepayParamsBean.superclubPackage;
                                req.sign = prepayParamsBean.sign;
                                req.extData = "app data"; // optional
                                weixinPay(req);
                            }


                        } else if (payType == ALIPAY) {
                            //支付宝
                            alipay(payRequestInfo.payCode);


                        } else {
                            /**
                             * 不需要第三方支付的情况
                             */
                            paySuccess();
                        }
                    }
                });
    }


    /**
     * Only request 1 returning result code 2 is handled. If the coupons cover the total, the
     * wallet and remainder drop to 0. Otherwise the wallet is cleared and reapplied through
     * setWalletMoney, so it fills exactly what the new coupons leave, and an outdated COUPON_PAY
     * is reset to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            couponMoney = data.getDoubleExtra("couponMoney", 0);
            selectCouponIds = data.getStringExtra("ids");
            if (couponMoney >= info.sumUnpayMoney) {
                realMoney = 0d;
                walletMoney = 0d;
                updateMoneyUI();
            } else {
                walletMoney = 0d;
                setWalletMoney(false);
                if (payType == COUPON_PAY) {
                    payType = 0;
                }
            }
        }

    }

    /**
     * An empty order string does nothing. PayTask.pay blocks until the Alipay flow ends, so it
     * runs on ThreadPool. The result string reaches the main thread through mHandler in a Bundle
     * under "result".
     */
    private void alipay(final String orderInfo) {
        if (StringUtils.isEmpty(orderInfo)) {
            return;
        }
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(MallInsurancePayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                // The result is dropped if the screen closed while the Alipay flow was open.
                if (isFinishing()) {
                    return;
                }
                Message msg = Message.obtain(mHandler);
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.sendToTarget();
            }
        });

    }

    /**
     * Created with the main thread's looper, since the activity builds its fields there. It parses
     * the Alipay result: 9000 and 8000 both lead to paySuccess, 6001 shows the cancel message, and
     * any other status shows the failure message. Both non-success branches then offer the retry
     * popup.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            needRefresh = false;
            if (getOperatingDialog().isShowing()) {
                getOperatingDialog().dismiss();
            }
            String result = msg.getData().getString("result");
            AliPayResultInfo aliPayResultInfo = new AliPayResultInfo(result);
            int payResult = aliPayResultInfo.getResultStatus();
            if (payResult == 9000) {
                paySuccess();
            } else if (payResult == 8000) {
                paySuccess();
            } else if (payResult == 6001) {
                UIHelper.ToastErrorMessage(MallInsurancePayActivity.this, R.string.msg_pay_cancel);
                payFailed();

            } else {
                UIHelper.ToastErrorMessage(MallInsurancePayActivity.this, R.string.msg_pay_fail);
                payFailed();
            }
        }
    };

    /**
     * Shows a launching dialog and sets needRefresh before handing the request to the WeChat
     * service; the result event or onResume later dismisses the dialog.
     */
    private void weixinPay(PayReq req) {
        if (req == null) {
            return;
        }
        getOperatingDialog().setMsgText(R.string.lunaching_wechat).show();
        needRefresh = true;
        // 微信
        WeixinService.getInstance(this).sendPay(req);
    }

    /**
     * 支付结果 回调
     *
     * @param payResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent payResult) {
        // Clearing needRefresh first stops onResume from reloading the order over this result. -2
        // shows the cancel toast and -1, -3, -4 and -5 the failure toast, each followed by the
        // retry popup; 0 is success. Any other code only closes the dialog.
        needRefresh = false;
        int payResultCode = payResult.code;
        if (getOperatingDialog().isShowing()) {
            getOperatingDialog().dismiss();
        }
        if (payResultCode == -5 || payResultCode == -4 || payResultCode == -3 // 失败
                || payResultCode == -2 /* 已取消 */ || payResultCode == -1) {
            UIHelper.ToastErrorMessage(this, payResultCode == -2 ? R.string.msg_pay_cancel : R.string.msg_pay_fail);
            payFailed();
        } else if (payResultCode == 0) {
            paySuccess();
        }
    }

    /**
     * Built lazily and then reused, so callers show and dismiss the same dialog instance.
     */
    public WJProgressDialog getOperatingDialog() {
        if (startDlg == null) {
            startDlg = new WJProgressDialog(this);
        }
        return startDlg;
    }

    private void paySuccess() {
        // Opens the result screen for this order and posts an InsuranceOrderPayEvent with default
        // fields before finishing.
        Bundler.insurancePayResultActivity(unPayId).myInsuranceUrl(myInsuranceUrl).start(this);
        BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no bus events reach a destroyed activity.
        BusProvider.getDefault().unregister(this);
    }

    /**
     * 更新钱包，红包等
     */
    private void updateMoneyUI() {

        // Redraws from the money fields: the coupon row shows the negative coupon amount once one
        // is chosen, the wallet icon follows walletMoney, the amount due shows realMoney, and the
        // third-party marks clear when nothing remains to pay.
        if (info.couponMoney > 0) {
            if (couponMoney > 0) {
                tvCouponCost.setText("-" + StringHandler.getString(R.string.RMB_money, couponMoney / 100d));
            } else {
                tvCouponCost.setText(R.string.click_to_select_coupon);
            }
        } else {
            tvCouponCost.setText(R.string.no_insurance_coupon);
            tvCouponCost.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
        }

        if (walletMoney > 0) {
            ivUseWallet.setImageResource(R.drawable.ico_checked);
        } else {
            ivUseWallet.setImageResource(R.drawable.ico_unchecked);
        }
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, realMoney / 100d));//实际还需付
        if (realMoney <= 0) {
            ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
            ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
        }
        // The pay type is then forced to WALLET_PAY when the wallet equals the total, or to
        // COUPON_PAY when the coupons reach it; the wallet test wins if both hold.
        if (walletMoney == info.sumUnpayMoney) {
            setPayType(WALLET_PAY);
        } else if (couponMoney >= info.sumUnpayMoney) {
            setPayType(COUPON_PAY);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Still set only after WeChat was launched and no result event cleared it. The choices are
        // discarded and the order is reloaded, so the screen shows the server's state.
        if (needRefresh) {
            if (getOperatingDialog().isShowing()) {
                getOperatingDialog().dismiss();
            }
            needRefresh = false;
            walletMoney = 0d;
            couponMoney = 0d;
            realMoney = 0d;
            selectCouponIds = "";
            payType = 0;
            netWork();
        }
    }

    /**
     * Shows a retry popup; when it is dismissed, the selection is wiped and the order is reloaded,
     * and setData then reapplies the wallet.
     */
    private void payFailed() {
        needRefresh = false;
        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        popupDialogWidget.setMessage(R.string.msg_pay_fail_retry);
        popupDialogWidget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                walletMoney = 0d;
                couponMoney = 0d;
                realMoney = 0d;
                selectCouponIds = "";
                payType = 0;
                netWork();
            }
        });
        popupDialogWidget.showPopupWindow();
    }
}
