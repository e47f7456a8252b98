/*
 * Loads one unpaid order by the id passed in the intent, renders its activity, applicant rows,
 * coupons and amount due, and lets the user pay it by Alipay, WeChat or a third "other" way before
 * a deadline. The detail request answers in onSuccess, and setDetailInfoUI then fills the views,
 * counts coupons, and starts a button-label stream and a one-second countdown. The pay button may
 * first open a voice check, then payMoney sends a PayRequest. An Alipay result returns through
 * mHandler and a WeChat result through a bus PayResultEvent; both end in paySuccess, which opens
 * the result screen. payType, couponInfo, info and hasPayInfo are shared across these paths, and
 * initView must run before setPayType because setPayType writes into the view holder.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.pay.AliPayResultInfo;
import com.alrelin.api.data.pay.CouponInfo;
import com.alrelin.api.data.pay.DaifuOrderDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.DaifuOrderDetailRequest;
import com.alrelin.api.http.request.pay.PayRequest;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pay.DaifuUserDetailView;
import com.alrelin.widget.pay.UnpayManager;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * 代付订单
 */
public class DaifuOrderDetailActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Holds every view looked up in initView; it is created once and reused across restores.
     */
    private ViewHolder vh;
    private ImmersiveActionBar immersiveActionBar;
    /**
     * Id of the order to pay; 0 means none was passed, and onCreate then finishes at once.
     */
    long unpayId;
    private Context context;
    /**
     * Coupon currently applied, or null. It is set from the detail (used == 1) or from the coupon
     * picker, and cleared before a refetch.
     */
    CouponInfo couponInfo;
    /**
     * Latest order detail from the server; most handlers return early while it is null.
     */
    DaifuOrderDetailInfo info;
    /**
     * Number of coupons with isValid == 1 in the latest detail; it decides whether coupon text
     * shows and whether choosing "other" asks for confirmation.
     */
    private int couponCount = 0;
    /**
     * One request object is reused for every pay attempt; payMoney cancels any previous run before
     * re-arming it.
     */
    private PayRequest payReq = new PayRequest();
    private WJProgressDialog startDlg;
    private DaifuOrderDetailRequest request = new DaifuOrderDetailRequest();
    private PopupDialogWidget payInfoGetFailedDialog;

    /**
     * True from the moment payment data arrives until a result comes back. While it is true,
     * onStop shows the "paying" dialog so a user returning from the payment app sees it.
     */
    private boolean hasPayInfo = false;
    /**
     * Set when the pay call answers with a non-1 status, so the back key then finishes without the
     * abandon warning.
     */
    private boolean finishWithoutPopup = false;
    /**
     * Button label source, seeded with the literal so combineLatest in setDetailInfoUI has a first
     * label even before setPayType runs.
     */
    private BehaviorRelay<String> payTypeChange = BehaviorRelay.create("确认支付");
    /**
     * Formatted amount due; setDetailInfoUI and setCouponAvaiable push into it.
     */
    private BehaviorRelay<String> priceChange = BehaviorRelay.create();
    /**
     * Countdown text, or an empty string once the deadline has passed.
     */
    private BehaviorRelay<String> leftTimeChange = BehaviorRelay.create();

    private PopupDialogWidget mPayingDialog;
    /**
     * Caller context: 0 shows the order-detail title and enables the activity link, 1 shows the
     * apply-money title and hides the arrow.
     */
    private int whereComeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
        // A missing extra reads as 0L, which the next check treats as no order.
        unpayId = getIntent().getLongExtra("unpayId", 0L);
        whereComeFrom = getIntent().getIntExtra("whereComeFrom", 0);
        if (unpayId == 0L) {
            finish();
            return;
        }
        context = this;
        setContentView(R.layout.activity_daifu_order_detail);
        initView();
        // A fresh start defaults to WeChat; a restore takes back the saved state. Both fetch the
        // detail.
        if (savedInstanceState == null) {
            payType = 2;
            setPayType(payType);
        } else {
            restoreData();
        }
        // The detail request is registered with the activity and uses the activity itself as
        // listener, so its answers arrive in this class's onSuccess and onFailure.
        addRequest(request);
        request.setOnResponseListener(this);
        request.unpayId = unpayId;
        request.execute(true);
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    /**
     * Uses whatever payType and info hold after Bundler.restoreState in onCreate: it re-marks the
     * chosen way and, if a detail was kept, redraws it before the fresh fetch answers.
     */
    private void restoreData() {
        setPayType(payType);
        if (info != null) {
            setDetailInfoUI(info);
        }
    }

    /**
     * Looks up all views and wires the clicks. The activity-info row only gets a listener when
     * whereComeFrom is 0, so with 1 tapping it does nothing.
     */
    private void initView() {
        if (immersiveActionBar == null) {
            immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        }
        if (vh == null) {
            vh = new ViewHolder();
        }
        immersiveActionBar.setDisplayHomeAsUp(this);
        // Any whereComeFrom other than 0 or 1 leaves the action bar title unchanged.
        switch (whereComeFrom) {
            case 0:
                immersiveActionBar.setTitle(R.string.order_detail);
                break;
            case 1:
                immersiveActionBar.setTitle(R.string.pay_apply_money);
                break;
        }
        vh.tv_time_remaining = (TextView) findViewById(R.id.tv_time_remaining);
        vh.rl_ActInfo = (RelativeLayout) findViewById(R.id.rl_act_info);
        vh.tv_ActName = (TextView) findViewById(R.id.tv_act_name);
        vh.tv_ActStartTime = (TextView) findViewById(R.id.tv_act_start_time);
        vh.ll_ApplyInfos = (LinearLayout) findViewById(R.id.ll_apply_infos);
        vh.tv_ApplyMoney = (TextView) findViewById(R.id.tv_apply_money);
        vh.tv_PayMoney = (TextView) findViewById(R.id.tv_pay_money);
        vh.rl_WechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        vh.iv_WechatPayCheck = (ImageView) findViewById(R.id.iv_wechat_pay_check);
        vh.rl_AliPay = (RelativeLayout) findViewById(R.id.rl_alipay);
        vh.rl_OtherPayWay = (RelativeLayout) findViewById(R.id.rl_other_pay_way);
        vh.iv_AlipayCheck = (ImageView) findViewById(R.id.iv_alipay_check);
        vh.iv_OtherPayCheck = (ImageView) findViewById(R.id.iv_other_pay_check);
        vh.iv_PayAgreement = (ImageView) findViewById(R.id.iv_pay_agreement_check);
        vh.rl_PayAgreement = (RelativeLayout) findViewById(R.id.rl_pay_agreement);
        vh.tv_PayAgreement = (TextView) findViewById(R.id.tv_pay_agreement);
        vh.btn_Pay = (Button) findViewById(R.id.btn_pay);
        vh.tv_CanUseCoupon = (TextView) findViewById(R.id.tv_can_use_coupon_count);
        vh.tv_UseCoupon = (TextView) findViewById(R.id.tv_use_coupon);
        vh.rl_Coupon = (RelativeLayout) findViewById(R.id.rl_coupon);


        vh.rl_Coupon.setOnClickListener(this);
        vh.rl_WechatPay.setOnClickListener(this);
        vh.rl_AliPay.setOnClickListener(this);
        vh.rl_OtherPayWay.setOnClickListener(this);
        SpannableStringBuilder agreement = new SpannableStringBuilder(getResources().getString(R.string.pay_agreement_tips));
        // Only characters 3 to 14 of the resource text are clickable; changing the string's
        // wording means moving these offsets.
        agreement.setSpan(new PayAgreementClickSpan(), 3 , 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_PayAgreement.setText(agreement);
        vh.tv_PayAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        vh.rl_PayAgreement.setOnClickListener(this);
        vh.tv_PayAgreement.setOnClickListener(this);
        // Passing null here leaves the row untappable for the apply-money entry.
        vh.rl_ActInfo.setOnClickListener(whereComeFrom == 0 ? this : null);


        vh.btn_Pay.setOnClickListener(this);

        vh.arrowActDetail = findViewById(R.id.arrow_act_detail);
        vh.arrowActDetail.setVisibility(whereComeFrom == 0 ? View.VISIBLE : View.GONE);

        vh.buttonApplyEdit = findViewById(R.id.button_edit);
        vh.buttonApplyEdit.setOnClickListener(this);
    }


    /**
     * Routes every wired view. Pay-way rows set payType and redraw through setPayType; the pay
     * button needs a loaded detail first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the activity id, narrowed to int, and the edit URL to whoever handles
            // ActApplyEditEvent, then leaves this screen.
            case R.id.button_edit:
                if (info == null) {
                    return;
                }
                BusEvent.ActApplyEditEvent editEvent = new BusEvent.ActApplyEditEvent((int) info.actId, info.applyModifyUrl);
                BusProvider.getDefault().post(editEvent);
                finish();
                break;
            case R.id.left_btn:
                payWarningTips();
                break;
            case R.id.rl_act_info:
                if (info != null) {
                    UIHelper.startActViewDetailFromPayActivity(this, (int) info.actId, info.actDetailUrl);
                }
                break;

            case R.id.btn_pay:
                if (info == null) {
                    return;
                }
                // The voice check is asked only for a detail with voiceAuth still 0, a payment
                // other than way 3, and a coupon applied. Once setVoiceAuth sets voiceAuth to 1,
                // later taps go straight to payMoney.
                if (info.voiceAuth == 0 && payType != 3 && couponInfo != null) {
                    voiceAuth();
                } else {
                    payMoney();
                }
                break;
            case R.id.rl_wechat_pay:
                payType = 2;
                setPayType(payType);
                break;
            case R.id.rl_alipay:
                payType = 1;
                setPayType(payType);
                break;
            case R.id.rl_other_pay_way:
                // When coupons exist, switching to way 3 is confirmed in a dialog first, because
                // way 3 drops the coupon (see rl_coupon and payMoney). Without coupons it switches
                // directly.
                if (couponCount > 0) {
                    PopupDialogWidget otherPayDialog = new PopupDialogWidget(this);
                    otherPayDialog.setMessage(R.string.select_other_pay_way_tips);
                    otherPayDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject popupObject) {
                            payType = 3;
                            setPayType(payType);
                        }
                    });
                    otherPayDialog.showPopupWindow();
                } else {
                    payType = 3;
                    setPayType(payType);
                }
                break;
            case R.id.rl_coupon:
                if (payType == 3) {
                    UIHelper.ToastErrorMessage(this, R.string.other_pay_way_can_not_use_coupon);
                } else if (info != null) {
                    // The coupon list is handed to the picker through the static Common.o field;
                    // the picker's choice comes back in onActivityResult.
                    Common.o = info.couponInfos;
                    UIHelper.startPaySelectCouponActivity(this);
                }
                break;
        }
    }

    /**
     * Leaving the screen always hides the progress dialog. If payment data was already handed to
     * Alipay or WeChat, the paying dialog is shown so it is waiting when the user comes back.
     */
    @Override
    public void onStop() {
        super.onStop();
        getOperatingDialog().dismiss();
        if (hasPayInfo) {
            showPayingDialog();
        }
    }

    public WJProgressDialog getOperatingDialog() {
        if (startDlg == null) {
            startDlg = new WJProgressDialog(this);
        }
        return startDlg;
    }

    /**
     * Entry point once the voice check yields text. Non-empty text marks the detail as verified
     * and starts payment; empty text does nothing.
     */
    public void setVoiceAuth(String txt) {
        if (StringUtils.notEmpty(txt)) {
            info.voiceAuth = 1;
            payMoney();
        }
    }

    private void voiceAuth() {
        Bundler
                .payCheckDialog(info.voiceInfo, info.voicePhone)
                .create()
                .show(getFragmentManager(), "PayCheckDialog");

    }

    /**
     * Maps payType to a request type: 1 Alipay, 2 WeChat, 3 other, and anything else stays 0 with
     * a toast. WeChat also aborts when the install check returns a non-empty error. The listener
     * turns a status-1 answer into a direct success for way 3, or into launching the payment app
     * for ways 1 and 2.
     */
    private void payMoney() {
        // Resetting to 0 first makes the "no way chosen" case fall through to the early return
        // below.
        payReq.type = 0;
        switch (payType) {
            case 1://支付宝
                payReq.type = 1;
                break;
            case 2://微信
                payReq.type = 2;

                String error = WeixinService.getInstance(DaifuOrderDetailActivity.this).isWXInstalled();
                if (StringUtils.notEmpty(error)) {
                    UIHelper.ToastErrorMessage(this, error);
                    return;
                }
                break;
            case 3://其他支付
                payReq.type = 3;
                break;
            default:
                UIHelper.ToastErrorMessage(this, R.string.msg_select_pay);
                break;
        }

        if (payReq.type == 0) {
            return;
        }

        // The coupon id is sent as 0 when there is no coupon, when its id is not positive, or for
        // way 3. For example, couponInfo.id 17 with Alipay sends 17, but the same coupon with way
        // 3 sends 0.
        if (couponInfo == null || couponInfo.id <= 0 || payReq.type == 3) {
            payReq.coupon_id = 0;
        } else {
            payReq.coupon_id = (int) couponInfo.id;
        }

        // Stops a still-running earlier attempt before the same object is re-registered and
        // re-executed.
        payReq.cancel();
        addRequest(payReq);
        payReq.orderID = unpayId;
        payReq.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onStart(BaseResponse response) {
                super.onStart(response);

                // The button stays disabled while the request runs and is re-enabled on both
                // failure and success, so repeated taps cannot stack calls.
                vh.btn_Pay.setEnabled(false);
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(getApplicationContext(), R.string.msg_pay_fail);
                vh.btn_Pay.setEnabled(true);
            }

            @Override
            public void onSuccess(final BaseResponse response) {
                super.onSuccess(response);
                vh.btn_Pay.setEnabled(true);
                if (response.getStatus() != 1) {
                    // A rejected pay call (status other than 1) disables the abandon warning, so
                    // the next back press simply finishes.
                    finishWithoutPopup = true;
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                    return;
                }
                if (payReq.type == 3) {
                    UIHelper.ToastGoodMessage(DaifuOrderDetailActivity.this, R.string.act_apply_sucess_tip);
                    paySuccess();
                } else {
                    if (DaifuOrderDetailActivity.this.isFinishing()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response data type depends on the way: a String order code for
                            // Alipay and a PayReq for WeChat; the casts below rely on that.
                            hasPayInfo = true;
                            if (payReq.type == 1) {
                                String payCode = (String) response.getData();
                                alipay(payCode);
                            } else if (payReq.type == 2) {
                                PayReq req = (PayReq) response.getData();
                                weixinPay(req);
                            }
                        }
                    });
                }

            }
        });
        payReq.execute(true);
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on the thread pool. Its raw result
     * string is sent to mHandler for main-thread handling. An empty code or a finishing activity
     * sends nothing.
     */
    private void alipay(final String payCode) {
        if (StringUtils.isEmpty(payCode)) {
            return;
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(DaifuOrderDetailActivity.this);
                String result = alipay.pay(payCode, true);

                if (DaifuOrderDetailActivity.this.isFinishing()) {
                    return;
                }

                Message msg = Message.obtain(mHandler);
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.sendToTarget();
            }
        });
    }

    /**
     * Shows the launching progress text and hands the request to WeixinService; the outcome
     * arrives later as a PayResultEvent on the bus.
     */
    private void weixinPay(PayReq payReq) {
        if (payReq == null) {
            return;
        }

        getOperatingDialog().setMsgText(R.string.lunaching_wechat).show();
        WeixinService.getInstance(context).sendPay(payReq);
    }

    /**
     * Handles WeChat-style result codes on the main thread: 0 succeeds, -2 counts as cancel, and
     * -1, -3, -4, -5 count as failure. Any other code, including the 9000 that mHandler posts,
     * only clears hasPayInfo here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent event) {
        final int code = event.code;
        hasPayInfo = false;
        switch (code) {
            case 0:
                paySuccess();
                break;
            case -1:
            case -3:
            case -4:
            case -5:
                UIHelper.ToastErrorMessage(DaifuOrderDetailActivity.this, R.string.msg_pay_fail);
                hidePayingDialog();
                break;
            case -2:
                UIHelper.ToastErrorMessage(DaifuOrderDetailActivity.this, R.string.msg_pay_cancel);
                hidePayingDialog();
                break;
        }
    }

    /**
     * Marks exactly one of the three check icons and pushes the matching button label. Ways 1 and
     * 2 use the pay label and way 3 the submit label. Other values change nothing but still rerun
     * the coupon and price refresh.
     */
    private void setPayType(int type) {
        switch (type) {
            case 1://支付宝支付
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_checked);
                vh.iv_OtherPayCheck.setImageResource(R.drawable.ico_unchecked);
                payTypeChange.call(getString(R.string.sure_to_pay));
                break;
            case 2://微信支付
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_checked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_OtherPayCheck.setImageResource(R.drawable.ico_unchecked);
                payTypeChange.call(getString(R.string.sure_to_pay));
                break;
            case 3:
                vh.iv_WechatPayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_AlipayCheck.setImageResource(R.drawable.ico_unchecked);
                vh.iv_OtherPayCheck.setImageResource(R.drawable.ico_checked);
                payTypeChange.call(this.getString(R.string.submit_apply_info));
                break;
            default:
                break;
        }
        // Recomputed on every switch because way 3 hides coupons and restores the full amount.
        setCouponAvaiable();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the bus subscriber registered in onCreate and resets the shared
        // UnpayManager.time counter to 0.
        BusProvider.getDefault().unregister(this);
        hidePayingDialog();
        UnpayManager.time = 0;
        super.onDestroy();
    }

    /**
     * Detail fetch failure: drops the inherited loading dialog if shown and opens the retry dialog
     * with its default message.
     */
    @Override
    public void onFailure(BaseResponse response) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        showPayInfoFailedDialog(null);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            info = (DaifuOrderDetailInfo) response.getData();
            // A payStatus of 2 means the order is already paid, so the screen jumps straight to
            // the result page instead of rendering.
            if (info != null && info.payStatus == 2) {
                UIHelper.ToastGoodMessage(this, R.string.msg_pay_success);
                paySuccess();
            } else {
                setDetailInfoUI(info);
            }
        } else {
            showPayInfoFailedDialog(response.getError_msg());
        }
    }

    /**
     * Redraws the whole order. The amount labels, applicant rows and optional insurance agreement
     * are rebuilt, coupons are recounted, the visibility of the other-pay row is set, and then the
     * label stream and countdown are subscribed. Each call adds a new pair of subscriptions; all
     * of them end at the DESTROY event.
     */
    private void setDetailInfoUI(final DaifuOrderDetailInfo info) {
        vh.tv_ActName.setText(info.actName);
        vh.tv_ActStartTime.setText(StringHandler.getString(R.string.act_begin_time, DateTimeUtils.timeT8(info.actBeginTime)));
        vh.tv_ApplyMoney.setText(StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney));
        String payMountText = StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney);
        vh.tv_PayMoney.setText(payMountText);
        priceChange.call(payMountText);
        // Clearing first keeps repeated renders (restore plus fetch, or a refetch after editing)
        // from stacking duplicate rows.
        if (vh.ll_ApplyInfos.getChildCount() > 0) {
            vh.ll_ApplyInfos.removeAllViews();
        }
        boolean mustPayedByWeixin = false;
        for (int i = 0; i < info.actInsuranceInfos.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DaifuUserDetailView view = new DaifuUserDetailView(this);
            DaifuOrderDetailInfo.ActInsuranceInfo insuranceInfo = info.actInsuranceInfos.get(i);
            view.updateData(insuranceInfo);
            vh.ll_ApplyInfos.addView(view, layoutParams);

            // Dividers go only between rows, so n rows get n−1 dividers; 3 applicants give 2
            // lines.
            if (i != info.actInsuranceInfos.size() - 1) {
                getLayoutInflater().inflate(R.layout.include_divider_line, vh.ll_ApplyInfos, true);
            }
            // Any applicant with a positive insurance price switches the agreement text to the
            // two-link version below.
            if (insuranceInfo.insurancePrice > 0) {
                mustPayedByWeixin = true;
            }
        }
        if (mustPayedByWeixin) {
            SpannableStringBuilder agreementBuilder = new SpannableStringBuilder("我同意《超级俱乐部服务协议》和《投保声明》，并确认活动真实性，同意支付报名费。");
            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = GlobalUrls
                            .getInstance()
                            .ApplyDisclaimer()
                            .build();
                    if (StringUtils.notEmpty(url)) {
                        UIHelper.startWebBrowser(DaifuOrderDetailActivity.this, url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan insuranceSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = GlobalUrls
                            .getInstance()
                            .insuranceHelper();
                    if (StringUtils.notEmpty(url)) {
                        UIHelper.startWebBrowser(DaifuOrderDetailActivity.this, url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // The two links cover character ranges 3 to 14 and 15 to 21 of the literal above, so
            // editing that text requires moving both ranges.
            agreementBuilder.setSpan(agreementSpan, 3, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementBuilder.setSpan(insuranceSpan, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tv_PayAgreement.setText(agreementBuilder);
        }

        couponCount = 0;
        // If several coupons have used == 1, the last one in the list becomes the applied coupon.
        for (CouponInfo cpInfo : info.couponInfos) {
            if (cpInfo.isValid == 1) {
                couponCount++;
            }
            if (cpInfo.used == 1) {
                couponInfo = cpInfo;
                cpInfo.selected = true;
            }
        }

        // The other-pay row is only offered when the detail's howToPay is 3.
        if (info.howToPay == 3) {
            vh.rl_OtherPayWay.setVisibility(View.VISIBLE);
        } else {
            vh.rl_OtherPayWay.setVisibility(View.GONE);
        }
        setCouponAvaiable();

        // combineLatest emits only after all three relays have a value, so the label first appears
        // on the first countdown tick (or the empty string if already expired). The price is
        // appended only when the label equals the literal, with spaces removed. For example, label
        // "确认支付", price "¥ 50" and countdown "还剩2分5秒" give "确认支付: ¥50  (还剩2分5秒)".
        Observable.combineLatest(payTypeChange, priceChange, leftTimeChange, new Func3<String, String,
                String, String>() {
            @Override
            public String call(String label, String price, String countdown) {
                StringBuilder stringBuilder = new StringBuilder(label);
                if (label.equals("确认支付")) {
                    stringBuilder.append(": ").append(price.replace(" ", ""));
                }
                if (!TextUtils.isEmpty(countdown)) {
                    stringBuilder.append("  ");
                    stringBuilder.append("(").append(countdown).append(")");
                }
                return stringBuilder.toString();
            }
        })
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        vh.btn_Pay.setText(s);
                    }
                });

        // Ticks at 0 s and then every second on the main thread, and stops as soon as the expiry
        // time is not in the future. Completion pushes an empty countdown so the label drops its
        // bracket.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return info.applyExpiredTime > System.currentTimeMillis();
                    }
                })
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        long leftTime = info.applyExpiredTime - System.currentTimeMillis();
                        // Formats the remaining milliseconds as a UTC time so the m and s fields
                        // read as a duration: 125000 ms becomes "还剩2分5秒".
                        SimpleDateFormat format = new SimpleDateFormat("还剩m分s秒", Locale.getDefault());
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String text = format.format(new Date(leftTime));
                        leftTimeChange.call(text);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        leftTimeChange.call("");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                payWarningTips();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving while an order is loaded and no rejected pay call has been seen.
     * Otherwise it finishes at once. Only the main dialog button is wired to finish.
     */
    private void payWarningTips() {


        if (info != null && !finishWithoutPopup) {
            boolean priceNotZero = false;
            // The loop variable shadows the field; the field is read only once, in the loop
            // header, to get the list. The alternate texts are chosen when some applicant has
            // insurance but a zero ticket price.
            for (DaifuOrderDetailInfo.ActInsuranceInfo info : info.actInsuranceInfos) {
                if (info.insurancePrice > 0 && info.ticketPrice == 0) {
                    priceNotZero = true;
                    break;
                }
            }
            PopupDialogWidget warningDialog = new PopupDialogWidget(this);
            warningDialog.setMessage(priceNotZero ? R.string.msg_free_act_unpay_to_finish : R.string.msg_act_unpay_to_finish);
            warningDialog.setEventText(priceNotZero ? R.string.sure_finish : R.string.abandon_apply);
            warningDialog.setDoubleEventText(R.string.continue_pay);
            warningDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    finish();
                }
            });
            warningDialog.showPopupWindow();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This pair of codes brings back a possibly new order id: a positive id clears the coupon
        // and refetches, while a missing or zero id only overwrites unpayId. The second pair
        // delivers the coupon chosen in the picker and redraws the price.
        if (requestCode == 272 && resultCode == 273) {
            if (request != null) {
                long unpayID = data.getLongExtra("unPayId", 0L);
                unpayId = unpayID;
                if (unpayID > 0L) {
                    couponInfo = null;
                    request.unpayId = unpayID;
                    request.execute(true);
                }
            }
        } else if (requestCode == 281 && resultCode == 288) {
            couponInfo = (CouponInfo) data.getParcelableExtra("selectCoupon");
            setCouponAvaiable();
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Chosen payment way: 1 Alipay, 2 WeChat, 3 other, 0 before any choice.
     */
    int payType;

    class ViewHolder {
        TextView tv_time_remaining;
        RelativeLayout rl_ActInfo;
        TextView tv_ActName;
        TextView tv_ActStartTime;
        TextView tv_UseCoupon;
        LinearLayout ll_ApplyInfos;
        TextView tv_ApplyMoney;
        TextView tv_PayMoney;
        RelativeLayout rl_WechatPay;
        ImageView iv_WechatPayCheck;
        RelativeLayout rl_AliPay;
        RelativeLayout rl_OtherPayWay;
        ImageView iv_AlipayCheck;
        ImageView iv_OtherPayCheck;
        ImageView iv_PayAgreement;
        RelativeLayout rl_PayAgreement;
        TextView tv_PayAgreement;
        Button btn_Pay;
        TextView tv_CanUseCoupon;
        RelativeLayout rl_Coupon;
        View arrowActDetail;
        View buttonApplyEdit;
    }

    /**
     * Click span for the default agreement text: opens the disclaimer URL when it is non-empty and
     * draws in a fixed link color without underline.
     */
    class PayAgreementClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            String url = GlobalUrls.getInstance().ApplyDisclaimer().build();
            if (StringUtils.notEmpty(url)) {
                UIHelper.startWebBrowser(DaifuOrderDetailActivity.this, url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_517fae));
            ds.setUnderlineText(false);
        }
    }


    /**
     * Built once and reused. It has no cancel button and its root view's click listener is
     * cleared, so confirming is the only action, and confirming goes to the result page.
     */
    private void showPayingDialog() {
        if (mPayingDialog == null) {
            mPayingDialog = new PopupDialogWidget(this);
            mPayingDialog.setMessage(R.string.action_paying);
            mPayingDialog.setEventText(R.string.confirm);
            mPayingDialog.setHiddenCancel(true);
            mPayingDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    paySuccess();
                }
            });
            mPayingDialog.getView().setOnClickListener(null);
        }
        // Shown anchored to the content view.
        mPayingDialog.showPopupWindow(android.R.id.content);
    }

    /**
     * Also clears hasPayInfo, but only if the paying dialog was ever created.
     */
    private void hidePayingDialog() {
        if (mPayingDialog != null) {
            hasPayInfo = false;
            mPayingDialog.dismiss();
        }

    }

    /**
     * Common end of every successful path: it closes the paying dialog, opens the result screen
     * with this order and caller context, and finishes this one.
     */
    private void paySuccess() {
        hidePayingDialog();
        UIHelper.startPayResultActivity(DaifuOrderDetailActivity.this, unpayId, whereComeFrom);
        DaifuOrderDetailActivity.this.finish();
    }

    /**
     * Created during construction on the main thread, so messages from the Alipay worker are
     * handled there. The result string is parsed into a status: 9000 counts as success and is also
     * broadcast, 8000 only toasts that payment is being processed, 6001 counts as cancel, and
     * anything else as failure.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            hasPayInfo = false;
            String resultStatus = msg.getData().getString("result");
            AliPayResultInfo result = new AliPayResultInfo(resultStatus);
            int code = result.getResultStatus();
            switch (code) {
                case 9000:
                    BusProvider.getDefault().post(new BusEvent.PayResultEvent(9000));
                    paySuccess();
                    break;
                case 8000:
                    UIHelper.ToastGoodMessage(DaifuOrderDetailActivity.this, R.string.msg_pay_handling);
                    break;
                case 6001:
                    hidePayingDialog();
                    UIHelper.ToastErrorMessage(DaifuOrderDetailActivity.this, R.string.msg_pay_cancel);
                    break;
                default:
                    hidePayingDialog();
                    UIHelper.ToastErrorMessage(DaifuOrderDetailActivity.this, R.string.msg_pay_fail);
                    break;
            }
        }
    };

    /**
     * Refreshes the coupon row and amount for the current way. Way 3 shows the full sum, and so
     * does having coupons with none applied. An applied coupon subtracts its value with a floor of
     * 0.01: sum 50 with a coupon worth 60 gives −10, shown as 0.01. With no valid coupons the
     * amount is left as last drawn.
     */
    private void setCouponAvaiable() {
        if (info == null) {
            return;
        }

        if (payType == 3) {
            vh.tv_CanUseCoupon.setVisibility(View.GONE);
            vh.tv_UseCoupon.setText(R.string.not_available);
            String textPayMoney = StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney);
            vh.tv_PayMoney.setText(textPayMoney);
            priceChange.call(textPayMoney);
        } else {
            if (couponCount > 0) {
                vh.tv_CanUseCoupon.setVisibility(View.VISIBLE);
                vh.tv_CanUseCoupon.setText(R.string.one_coupon_can_user);
                if (couponInfo == null) {
                    vh.tv_UseCoupon.setText(R.string.unused);
                    String textPayMoney = StringHandler.getString(R.string.RMB_money, info.sumUnpayMoney);
                    vh.tv_PayMoney.setText(textPayMoney);
                    priceChange.call(textPayMoney);
                } else {
                    vh.tv_UseCoupon.setText(StringHandler.getString(R.string.have_use_coupon, couponInfo.price));

                    double price = info.sumUnpayMoney - couponInfo.getCouponPrice();
                    String priceText = StringHandler.getString(R.string.RMB_money, price <= 0 ? 0.01 : price);
                    vh.tv_PayMoney.setText(priceText);
                    priceChange.call(priceText);
                }
            } else {
                vh.tv_CanUseCoupon.setVisibility(View.GONE);
                vh.tv_UseCoupon.setText(R.string.none_available);
            }
        }
    }

    /**
     * The retry dialog is created once. Its main button re-executes the detail request and its
     * second button finishes. A non-empty message replaces the text; a null or empty one leaves
     * whatever text it last showed. It is not opened twice while already showing.
     */
    private void showPayInfoFailedDialog(String errorMsg) {
        if (payInfoGetFailedDialog == null) {
            payInfoGetFailedDialog = new PopupDialogWidget(this);
            payInfoGetFailedDialog.setMessage(R.string.pay_info_get_failed);
            payInfoGetFailedDialog.setEventText(R.string.done);
            payInfoGetFailedDialog.setHiddenCancel(true);
            payInfoGetFailedDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    request.execute();
                }
            });
            payInfoGetFailedDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                @Override
                public void onDoubleEventClick(PopupObject popupObject) {
                    finish();
                }
            });
        }
        if (StringUtils.notEmpty(errorMsg)) {
            payInfoGetFailedDialog.setMessage(errorMsg);
        }
        if (!payInfoGetFailedDialog.isShowPopup()) {
            payInfoGetFailedDialog.showPopupWindow();
        }

    }
}
