/*
 * Drives the payment screen for one unpaid insurance order. netWork loads the order by unPayId,
 * and then either setSpecialData (coupon-only orders, isFree == 1) or setData fills the views.
 * Taps on coupon, wallet and payment rows update the shared amounts couponMoney, walletMoney and
 * realMoney, and updateMoneyUI redraws them. payMoney picks the final payType and asks the server
 * for a pay request. Its answer is handed to Alipay on a worker thread, to WeChat through
 * WeixinService, or, for wallet or coupon payment, goes straight to the result screen. Results
 * come back through mHandler or the PayResultEvent bus subscriber, and a failure resets the
 * amounts and reloads the order.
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
import com.google.gson.JsonObject;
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
import com.alrelin.base.http.ApiException;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述： 保险支付页面
 */
public class InsurancePayActivity extends WJBaseRxActivity implements View.OnClickListener {

    /**
     * Values stored in payType and sent as the pay-type argument of getInsurancePayRequest;
     * payType 0 means nothing is chosen yet and payMoney refuses to send it.
     */
    public static final int ALIPAY = 1;
    public static final int WECHAT_PAY = 2;
    public static final int WALLET_PAY = 3;
    public static final int COUPON_PAY = 4;

    /**
     * Key of the unpaid order, used for loading, paying and opening the result screen; netWork
     * overwrites it with the server's unpayID on each load.
     */
    long unPayId;
    /**
     * Sent when cancelling the unpaid order on back; nothing else here reads it.
     */
    long activityId;

    private ActivityInsurancePayBinding binding;

    MultiStateView multiStateView;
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
    TextView tvInsuranceFreeCost;
    View contentFreeCost;
    TextView tvOriginalPrice;

    /**
     * Amounts below and in InsurancePayInfo are divided by 100.0 before display, so they are held
     * in hundredths of the shown unit.
     */
    PayApi payApi;
    InsurancePayInfo info;
    private WJProgressDialog startDlg;
    /**
     * Counts failed cancel attempts in backAction; from 2 onward, back leaves the screen without
     * cancelling.
     */
    int backRetry = 0;

    private PopupDialogWidget mPayingDialog;
    /**
     * Set only by weixinPay, so onResume reloads the order when the user returns from WeChat with
     * no result event having cleared it.
     */
    private boolean needRefresh = false;
    /**
     * Amount covered by the coupons picked in SelectInsuranceCouponActivity; 0 until a selection
     * returns.
     */
    private double couponMoney;
    private double walletMoney;
    /**
     * What is left for Alipay or WeChat: sumUnpayMoney minus walletMoney minus couponMoney.
     */
    private double realMoney;
    int payType;

    /**
     * Ids returned by the coupon picker and passed unchanged to getInsurancePayRequest; reset to
     * "" on reload.
     */
    private String selectCouponIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInsurancePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Injection must come before netWork, because the first request reads unPayId.
        Bundler.inject(this);
        // Registered for PayResultEvent from WeChat; onDestroy undoes this.
        BusProvider.getDefault().register(this);
        this.immersiveActionBar.setDisplayHomeAsUp(this);
        payApi = Api.getInstance().create(PayApi.class);
        flSelectCoupon.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        flAlipay.setOnClickListener(this);
        flWechatPay.setOnClickListener(this);
        flWallet.setOnClickListener(this);
        // Tapping the error page retries the load, which is the only retry for a failed netWork.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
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

    private void netWork() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // takeUntil on DESTROY stops results from reaching the views once the activity is
        // destroyed.
        payApi.getInsurancePayInfo(unPayId).takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<InsurancePayInfo>(this, false) {
            @Override
            public void onNext(InsurancePayInfo insurancePayInfo) {
                super.onNext(insurancePayInfo);
                unPayId = insurancePayInfo.unpayID;
                // isFree == 1 marks an order that can only be settled with coupons, which
                // setSpecialData lays out without wallet or payment rows.
                if (insurancePayInfo.isFree == 1) {
                    setSpecialData(insurancePayInfo);
                } else {
                    setData(insurancePayInfo);
                }
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the error state is set here; the content state stays hidden until a retry
                // succeeds.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onHttpError(int errorCode, String errorMessage) {
                super.onHttpError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Coupon-only layout. The wallet, amount-due and both payment rows are hidden, and all three
     * amounts start at 0, so the submit path can only succeed once onActivityResult supplies
     * couponMoney that reaches sumUnpayMoney.
     */
    private void setSpecialData(InsurancePayInfo insurancePayInfo) {
        flWallet.setVisibility(View.GONE);
        flNeedPay.setVisibility(View.GONE);
        flWechatPay.setVisibility(View.GONE);
        flAlipay.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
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
            // Greys the submit button when no coupon can cover the order; onClick also returns
            // early in that case.
            btnSubmit.setBackgroundResource(R.drawable.bg_gray);
        }
        walletMoney = 0;
        couponMoney = 0;
        realMoney = 0;
        info = insurancePayInfo;
        tvTitle.setText(insurancePayInfo.insuranceName);
        tvInsured.setText(StringHandler.getString(R.string.insurance_person_, insurancePayInfo.insuredPersons));
        tvDate.setText(StringHandler.getString(R.string.insurance_term_, insurancePayInfo.insuranceTerm));
        tvInsuranceTotalCost.setText(StringHandler.getString(R.string.RMB_money, insurancePayInfo.sumUnpayMoney / 100.0));
        tvWalletCost.setText(StringHandler.getString(R.string.remaining_RMB_money, insurancePayInfo.walletBalance / 100.0));
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, insurancePayInfo.sumNeedPayMoney / 100.0));
    }

    /**
     * Normal layout. Both payment icons start unchecked, then setWalletMoney(false) applies the
     * wallet at once when walletBalance is above 0, so the wallet is used by default and
     * updateMoneyUI shows it checked.
     */
    private void setData(InsurancePayInfo insurancePayInfo) {
        info = insurancePayInfo;
        tvTitle.setText(insurancePayInfo.insuranceName);
        tvInsured.setText(StringHandler.getString(R.string.insurance_person_, insurancePayInfo.insuredPersons));
        tvDate.setText(StringHandler.getString(R.string.insurance_term_, insurancePayInfo.insuranceTerm));
        tvInsuranceTotalCost.setText(StringHandler.getString(R.string.RMB_money, insurancePayInfo.sumUnpayMoney / 100.0));
        if (insurancePayInfo.couponMoney > 0) {
            tvCouponCost.setText(R.string.click_to_select_coupon);
        } else {
            tvCouponCost.setText(R.string.no_insurance_coupon);
            tvCouponCost.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
        }
        tvWalletCost.setText(StringHandler.getString(R.string.remaining_RMB_money, insurancePayInfo.walletBalance / 100.0));
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, insurancePayInfo.sumNeedPayMoney / 100.0));
        ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
        ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
        ivUseWallet.setImageResource(R.drawable.ico_unchecked);
        setWalletMoney(false);

        // A positive offerMoney shows the discount and a struck-through original price of
        // offerMoney + sumUnpayMoney; for example 2000 + 8000 passes 100.0 to float_two_money.
        if (insurancePayInfo.offerMoney > 0) {
            contentFreeCost.setVisibility(View.VISIBLE);
            tvInsuranceFreeCost.setText(getString(R.string.float_two_money, insurancePayInfo.offerMoney / 100.0));
            tvOriginalPrice.setText(getString(R.string.float_two_money, (insurancePayInfo.offerMoney + insurancePayInfo.sumUnpayMoney) / 100.0));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Only the check icons are updated. WALLET_PAY and COUPON_PAY leave both external methods
     * unchecked, and COUPON_PAY also unchecks the wallet.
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
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.fl_select_coupon:
                // The picker gets the coupon amount from the order info and returns its choice
                // through onActivityResult with request code 1.
                if (info.couponMoney > 0) {
                    Intent i = new Intent(this, SelectInsuranceCouponActivity.class);
                    i.putExtra("couponMoney", info.couponMoney);
                    startActivityForResult(i, 1);
                } else {
                    UIHelper.ToastErrorMessage(this, R.string.lack_insurance_coupon);
                }
                break;
            case R.id.btn_submit:
                // Taps before the first load finishes do nothing.
                if (info == null) {
                    return;
                }
                // A coupon-only order with no usable coupon cannot be submitted.
                if (info.isFree == 1 && info.couponMoney <= 0) {
                    return;
                }
                // A coupon-only order needs coupons that cover the whole sum; the message tells no
                // selection apart from a selection that is too small.
                if (info.isFree == 1 && couponMoney < info.sumUnpayMoney) {
                    if (couponMoney == 0) {
                        UIHelper.ToastErrorMessage(this, R.string.please_select_coupon_pay);
                    } else {
                        UIHelper.ToastErrorMessage(this, R.string.select_coupon_can_not_pay);
                    }
                    return;
                }

                // payStatus 2 is shown as an order already paid, and no request is sent.
                if (info.payStatus == 2) {
                    UIHelper.ToastErrorMessage(this, R.string.order_has_pay);
                    return;
                }
                payMoney();
                break;
            // The WeChat row selects Alipay and shows a notice. No tap on this screen sets
            // WECHAT_PAY, so the WeChat branches below are reached only if payType is set to it
            // some other way.
            case R.id.fl_wechat_pay:
                setPayType(ALIPAY);
                updateMoneyUI();
                UIHelper.ToastErrorMessage(this, "由于微信规则限制，保险购买暂不支持微信支付。");
                break;
            case R.id.fl_alipay:
                // Alipay is refused when coupon and wallet already cover the sum. For example, sum
                // 5000 with coupon 2000 and wallet 3000 leaves 0; neither part alone reaches 5000,
                // so the combined message is shown.
                if ((info.sumUnpayMoney - couponMoney - walletMoney) <= 0) {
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
            case R.id.fl_wallet:
                setWalletMoney(true);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Each back press first tries to cancel the unpaid order, and only after two failed
        // attempts does it fall through to the normal back behaviour.
        if (backRetry >= 2) {
            super.onBackPressed();
        } else {
            backAction();
        }

    }

    private void backAction() {
        payApi.cancelInsuranceUnPayOrder(activityId).takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(this, true, R.string.cancel_order_tips) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        // The response is expected to hold a numeric "status"; 1 means the cancel
                        // went through and the screen closes.
                        int status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                        if (status == 1) {
                            finish();
                        } else {
                            // Throwing here sends any status other than 1 down the error path, so
                            // it counts toward backRetry like a network failure.
                            throw new ApiException(110, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        backRetry++;
                    }
                });
    }

    /**
     * Toggles the wallet. A second call with walletMoney above 0 removes it, and the first call
     * applies min(walletBalance, sumUnpayMoney - couponMoney). For example, a balance of 10000
     * against a sum of 5000 with a coupon of 1200 gives walletMoney 3800 and realMoney 0. When
     * coupons already cover everything, maxWallet is 0 or below, so only a toast is shown and
     * walletMoney stays 0.
     */
    private void setWalletMoney(boolean showT) {
        // Called before the order has loaded, it changes nothing.
        if (info == null) {
            return;
        }
        // With no balance, walletMoney is left unchanged and only realMoney is recomputed, so a
        // coupon change still updates the amount due; the toast is shown only for a user tap
        // (showT true).
        if (info.walletBalance == 0) {
            if (showT) {
                UIHelper.ToastErrorMessage(this, R.string.insufficient_wallet_balance);
            }
            realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
            updateMoneyUI();
            return;
        }
        if (walletMoney > 0) {
            walletMoney = 0;
            // Removing the wallet also drops a wallet-only selection, so the user must choose
            // another method before paying.
            if (payType == WALLET_PAY) {
                payType = 0;
            }
        } else {
            // For example, sum 5000, coupon 1000 and balance 2000 give maxWallet 4000, so the
            // whole balance of 2000 is used and realMoney becomes 2000.
            double maxWallet = info.sumUnpayMoney - couponMoney;
            if (maxWallet <= 0) {
                UIHelper.ToastErrorMessage(this, R.string.coupon_pay_total);
            } else if (info.walletBalance > maxWallet) {
                walletMoney = maxWallet;
            } else {
                walletMoney = info.walletBalance;
            }
        }
        realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
        updateMoneyUI();
    }

    /**
     * Settles payType from the amounts before sending. A wallet equal to the sum, or coupons of at
     * least the sum, override any chosen method. Sum 5000 with wallet 3000 and coupon 2000 also
     * ends in WALLET_PAY, because realMoney comes to 0. When realMoney is above 0, the method
     * picked by the user is kept, and 0 stops with a prompt.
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
            realMoney = 0;
        } else {
            realMoney = info.sumUnpayMoney - walletMoney - couponMoney;
            if (realMoney == 0) {
                payType = WALLET_PAY;
            }
        }

        if (payType == WECHAT_PAY) {
            String msg = WeixinService.getInstance(this).isWXInstalled();
            if (StringUtils.notEmpty(msg)) {
                UIHelper.ToastErrorMessage(this, msg);
                return;
            }
        }
        if (payType == 0) {
            UIHelper.ToastErrorMessage(this, R.string.msg_select_pay);
            return;
        }
        // The three amounts are cast to long, so any fractional part is dropped before sending.
        payApi.getInsurancePayRequest(unPayId, 3, payType, (long) walletMoney, (long) realMoney, (long) couponMoney, selectCouponIds).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<PayRequestInfo>(InsurancePayActivity.this, true, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Disabling submit between start and end keeps repeated taps from sending
                        // a second request while one is in flight.
                        btnSubmit.setEnabled(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onHttpError(int errorCode, String msg) {
                        // Error code -7101 is shown with the order-already-paid message; other
                        // codes go to the shared request-error toast.
                        if (errorCode == -7101) {
                            UIHelper.ToastErrorMessage(InsurancePayActivity.this, R.string.order_has_pay);
                        } else {
                            UIHelper.ToastErrorRequestMessage(InsurancePayActivity.this, errorCode, msg);
                        }

                    }

                    @Override
                    public void onNext(PayRequestInfo payResult) {
                        super.onNext(payResult);
                        // A response that arrives while the screen is closing is ignored, so no
                        // payment UI is opened for a finished activity.
                        if (isFinishing()) {
                            return;
                        }
                        if (payType == WECHAT_PAY) {
                            PayRequestInfo.PrepayParamsBean prepayParamsBean = payResult.prepayParams;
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
                                weixinPay(req); // 打开微信支付界面
                            }
                        } else if (payType == ALIPAY) {
                            // payCode is the order string handed to the Alipay SDK; alipay returns
                            // early when it is empty.
                            alipay(payResult.payCode);
                        } else {
                            // Wallet or coupon payment needs no outside app, so success goes
                            // straight to the result screen. The bus event lets other screens
                            // reload their insurance orders.
                            Bundler.insurancePayResultActivity(unPayId)
                                    .start(InsurancePayActivity.this);
                            BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from request 1 is the coupon picker returning a selection; data is read
        // without a null check, so that result must carry an Intent.
        if (requestCode == 1 && resultCode == 2) {
            couponMoney = data.getDoubleExtra("couponMoney", 0);
            selectCouponIds = data.getStringExtra("ids");
            // When coupons cover the whole sum, the wallet is dropped and updateMoneyUI switches
            // payType to COUPON_PAY.
            if (couponMoney >= info.sumUnpayMoney) {
                //优惠券已抵扣全部金额
                realMoney = 0;
                walletMoney = 0;
                updateMoneyUI();
            } else {
                // Clearing walletMoney first makes setWalletMoney take its apply branch, so the
                // wallet is reapplied against the new remainder rather than toggled off.
                walletMoney = 0;
                setWalletMoney(false);
                // A coupon-only selection from an earlier, larger coupon no longer fits, so the
                // user has to pick a method again.
                if (payType == COUPON_PAY) {
                    payType = 0;
                }
            }
        }

    }

    /**
     * 支付宝的监听
     */
    private final Handler mHandler = new Handler() {
        // Created with no Looper argument during activity construction, it handles messages on the
        // main thread, where alipay's worker posts the SDK result.
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            needRefresh = false;
            if (getOperatingDialog().isShowing()) {
                getOperatingDialog().dismiss();
            }

            String resultInfo = msg.getData().getString("result"); // 同步返回需要验证的信息
            AliPayResultInfo resultInfoModel = new AliPayResultInfo(resultInfo);
            int status = resultInfoModel.getResultStatus();
            // Status 9000 and 8000 are treated alike and open the result screen; 6001 gets the
            // cancel message, and any other value gets the failure message. Both of these go on to
            // payFaild.
            if (status == 9000) {
                Bundler.insurancePayResultActivity(unPayId).start(InsurancePayActivity.this);
                BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
                finish();
            } else if (status == 8000) {
                Bundler.insurancePayResultActivity(unPayId).start(InsurancePayActivity.this);
                BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
                finish();
            } else if (status == 6001) {
                UIHelper.ToastErrorMessage(InsurancePayActivity.this, R.string.msg_pay_cancel);
                payFaild();
            } else {
                UIHelper.ToastErrorMessage(InsurancePayActivity.this, R.string.msg_pay_fail);
                payFaild();
            }
        }

    };

    private void alipay(final String payParam) {
        if (StringUtils.isEmpty(payParam))
            return;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(InsurancePayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payParam, true);
                // 支付返回时界面已退出则不再处理
                if (isFinishing()) {
                    return;
                }
                // Message.obtain(mHandler) targets the handler, so sendToTarget hands the result
                // string to handleMessage on the main thread.
                Message msg = Message.obtain(mHandler);
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.sendToTarget();
            }
        };

        // 必须异步调用
        ThreadPool.execute(payRunnable);
    }

    private void weixinPay(PayReq req) {
        if (req == null)
            return;
        // The progress dialog stays up until PayResultEvent or onResume dismisses it.
        getOperatingDialog().setMsgText(R.string.lunaching_wechat).show();
        needRefresh = true;
        // The outcome arrives later as BusEvent.PayResultEvent, handled by onEventMainThread.
        WeixinService.getInstance(this).sendPay(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent event) {
        // Clearing needRefresh first stops onResume from reloading over a result that is already
        // handled.
        needRefresh = false;
        int errorCode = event.code;
        if (getOperatingDialog().isShowing()) {
            getOperatingDialog().dismiss();
        }

        switch (errorCode) {
            // Code 0 is handled like Alipay success; -2 gets the cancel message; -1, -3, -4 and -5
            // get the failure message. Any other code only closes the dialog.
            case 0:
                Bundler.insurancePayResultActivity(unPayId).start(InsurancePayActivity.this);
                BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
                finish();
                break;
            case -1:
            case -3:
            case -4:
            case -5:
                UIHelper.ToastErrorMessage(InsurancePayActivity.this, R.string.msg_pay_fail);
                payFaild();
                break;
            case -2:
                UIHelper.ToastErrorMessage(InsurancePayActivity.this, R.string.msg_pay_cancel);
                payFaild();
                break;

            default:
                break;
        }

    }

    /**
     * Creates the dialog on first use and then reuses that one instance, so isShowing and dismiss
     * act on the dialog shown earlier.
     */
    public WJProgressDialog getOperatingDialog() {
        if (startDlg == null) {
            startDlg = new WJProgressDialog(InsurancePayActivity.this);
        }
        return startDlg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);

    }

    /**
     * Redraws the amounts and may change payType. For example, sum 5000 with coupon 6000 gives
     * COUPON_PAY, and wallet 5000 with no coupon gives WALLET_PAY. A realMoney of 0 or below
     * unchecks both external methods. This method reads info, so it must run only after a load.
     */
    private void updateMoneyUI() {
        if (info.couponMoney > 0) {
            if (couponMoney > 0) {
                tvCouponCost.setText("-" + StringHandler.getString(R.string.RMB_money, couponMoney / 100.0));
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
        tvNeedPay.setText(StringHandler.getString(R.string.float_two, realMoney / 100.0));
        // Only the icons are cleared here; payType is changed just by the two checks below, or
        // later by payMoney.
        if (realMoney <= 0) {
            ivCheckWechat.setImageResource(R.drawable.ico_unchecked);
            ivCheckAlipay.setImageResource(R.drawable.ico_unchecked);
        }
        if (walletMoney == info.sumUnpayMoney) {
            setPayType(WALLET_PAY);
        } else if (couponMoney >= info.sumUnpayMoney) {
            setPayType(COUPON_PAY);
        }
    }

    /**
     * Coming back from WeChat with needRefresh still set means no result event arrived. All
     * selections are reset and the order is reloaded, so the screen shows the server's current
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            if (getOperatingDialog().isShowing()) {
                getOperatingDialog().dismiss();
            }
            needRefresh = false;
            walletMoney = 0;
            couponMoney = 0;
            realMoney = 0;
            selectCouponIds = "";
            payType = 0;
            netWork();
        }
    }

    /**
     * Clears needRefresh so onResume cannot reload a second time. The popup's dismiss handler
     * resets every amount, the coupon ids and payType, then reloads the order, so a retry starts
     * from fresh server data.
     */
    private void payFaild() {
        needRefresh = false;
        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        popupDialogWidget.setMessage(R.string.msg_pay_fail_retry);
        popupDialogWidget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                walletMoney = 0;
                couponMoney = 0;
                realMoney = 0;
                selectCouponIds = "";
                payType = 0;
                netWork();
            }
        });
        popupDialogWidget.showPopupWindow();
    }
}
