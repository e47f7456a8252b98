/*
 * Runs payments requested by a web page shown in a WJBaseWebActivity. mallToPay parses a JSON
 * string, stores its redirect URL, and starts an Alipay payment for type 1 or a WeChat payment for
 * type 2. The Alipay result comes back through an Rx subscription. The WeChat result arrives later
 * as a PayResultEvent on the event bus, which this object joins just before sending the request.
 * In both paths, success opens redirectUrl in the activity, while failure or cancel calls the
 * page's mallPayFailHandler JavaScript function.
 */
package com.alrelin.ui.main;

import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.data.pay.AliPayResultInfo;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class WebJsComponent {

    private final WJBaseWebActivity activity;
    private final WebView webView;
    /**
     * Shared by mallToPay and the asynchronous result handlers; a second mallToPay before a result
     * arrives replaces the URL the earlier payment will open.
     */
    private  String redirectUrl;

    /**
     * 资源释放
     */
    public final Listener<Void> DESTROY = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            // Registration happens only once a WeChat payment starts, so the bus is checked before
            // unregistering.
            if (BusProvider.getDefault().isRegistered(WebJsComponent.this)) {
                BusProvider.getDefault().unregister(WebJsComponent.this);
            }
            // clear unsubscribes any pending Alipay chain, so its onNext no longer reaches the
            // activity, and the composite stays usable afterwards.
            subscriptions.clear();
        }
    };
    /**
     * 订阅者
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WebJsComponent(WJBaseWebActivity activity_,WebView webView_)
    {
        activity = activity_;
        webView = webView_;
    }

    public void mallToPay(String string) {
        // Empty input and unparseable JSON both end with the same pay_info_error toast and start
        // no payment.
        if(StringUtils.isEmpty(string)){
            UIHelper.ToastErrorMessage(activity, R.string.pay_info_error);
            return;
        }
        JSONObject jsonObject = null;
        try{
            jsonObject = new JSONObject(string);
        }catch(JSONException e){
            UIHelper.ToastErrorMessage(activity, R.string.pay_info_error);
            return;
        }
        // optInt yields 0 when "type" is absent, so neither branch runs and nothing is shown; a
        // missing redirect_url becomes an empty string.
        int type = jsonObject.optInt("type");
        redirectUrl = jsonObject.optString("redirect_url");
        if (type == 2) {
            JSONObject wechat = jsonObject.optJSONObject("payStr");
            // A type-2 request without a payStr object is silently skipped.
            if(wechat!=null){
                PayReq request = new PayReq();
                request.appId = wechat.optString("appID");
                request.partnerId = wechat.optString("partnerID");
                request.prepayId = wechat.optString("prepayID");
                request.nonceStr = wechat.optString("nonceStr");
                request.timeStamp = wechat.optString("timestamp");
                request.packageValue = wechat.optString("superclubPackage");
                request.sign = wechat.optString("sign");
                request.extData = "app data";
                weixinPay(request);
            }
        }else if(type == 1){
            String aliPayStr = jsonObject.optString("payStr");
            aliPay(aliPayStr);
        }
    }

    private void aliPay(String payStr) {
        UIHelper.ToastGoodMessage(activity, R.string.msg_launching_alipay);
        // PayTask.pay runs inside map, so the payment call happens on the scheduler that
        // RxSchedulers.io() applies, not directly in this method.
        subscriptions.add(Observable.just(payStr).map(new Func1<String, AliPayResultInfo>() {
            @Override
            public AliPayResultInfo call(String s) {
                PayTask alipay = new PayTask(activity);// 构造支付对象
                String result = alipay.pay(payStr, true);// 调用支付接口，获取支付结果
                return new AliPayResultInfo(result);
            }
        }).compose(RxSchedulers.<AliPayResultInfo>io()).subscribe(new BaseSubscriber<AliPayResultInfo>() {
            @Override
            public void onNext(AliPayResultInfo aliPayResultInfo) {
                super.onNext(aliPayResultInfo);
                int status = aliPayResultInfo.getResultStatus();
                // Codes other than 9000, 8000 and 6001 fall to the last branch; for example, 4000
                // shows the failure toast and calls mallPayFailHandler. A status of 8000 neither
                // navigates nor notifies the page.
                if (status == 9000) {
                    // 支付成功
                    UIHelper.ToastGoodMessage(activity, R.string.msg_pay_success);
                    activity.gotoURL(redirectUrl);
                } else if (status == 8000) {
                    // 等待处理
                    UIHelper.ToastGoodMessage(activity, R.string.msg_pay_handling);
                } else if(status == 6001) {
                    // 中途取消
                    UIHelper.ToastErrorMessage(activity, R.string.msg_pay_cancel);
                    if(webView != null){
                        // Loading a javascript: URL runs that function in the page currently
                        // loaded in the WebView.
                        webView.loadUrl("javascript:mallPayFailHandler()");
                    }
                } else {
                    // 支付失败
                    UIHelper.ToastErrorMessage(activity, R.string.msg_pay_fail);
                    if(webView != null){
                        webView.loadUrl("javascript:mallPayFailHandler()");
                    }
                }
            }
        }));

    }


    private void weixinPay(PayReq request) {
        // The guard keeps repeated WeChat payments from registering this object twice.
        if (!BusProvider.getDefault().isRegistered(this))
            BusProvider.getDefault().register(this);
        activity.showDialogWithText(R.string.lunaching_wechat);
        // 如果没有安装微信
        String wxInstalled = WeixinService.getInstance(activity).isWXInstalled();
        // A non-empty string from isWXInstalled is treated as the error text to show, and the
        // progress dialog is closed because no result event will follow.
        if (StringUtils.notEmpty(wxInstalled)) {
            UIHelper.ToastErrorMessage(activity, wxInstalled);
            activity.dismissDialog();
        } else {
            // 微信支付
            WeixinService.getInstance(activity).sendPay(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent event) {
        activity.dismissDialog();
        if (activity.dialog != null) {
            activity.dialog.setMsgText(R.string.msg_handling);
        }
        // 0: success, -2: cancelled, -1/-3/-4/-5: failure
        switch (event.code) {
            case 0:
                UIHelper.ToastGoodMessage(activity, R.string.msg_pay_success);
                activity.gotoURL(redirectUrl);
                break;
            case -1:
            case -3:
            case -4:
            case -5:
                UIHelper.ToastErrorMessage(activity, R.string.msg_pay_fail);
                if(webView != null){
                    webView.loadUrl("javascript:mallPayFailHandler()");
                }
                break;
            case -2:
                UIHelper.ToastErrorMessage(activity, R.string.msg_pay_cancel);
                if(webView != null){
                    webView.loadUrl("javascript:mallPayFailHandler()");
                }
                break;
        }
    }

}
