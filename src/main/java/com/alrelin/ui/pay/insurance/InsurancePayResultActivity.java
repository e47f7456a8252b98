/*
 * Shows the result of an insurance payment identified by unPayId. onCreate binds the views and
 * wires the submit button and the error view's retry, then calls netWork. netWork fetches the
 * result and moves the MultiStateView through loading, content or error. When the server answers
 * with error code 106, netWork calls itself again after 2000 ms, so the screen keeps polling until
 * another answer arrives or the activity is destroyed. setDate shows the result and stores it, and
 * the submit handler later uses its actId.
 */
package com.alrelin.ui.pay.insurance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityInsurancePaySuccessBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 保险支付结果
 */
public class InsurancePayResultActivity extends WJBaseRxActivity implements View.OnClickListener {
    MultiStateView multiStateView;
    ImageView ivResult;
    TextView tvPayMsg;
    TextView tvDesc;
    TextView textWarn;
    Button btnSubmit;

    /**
     * Package-private so that InsurancePayResultActivityBundler.Parser.into, in the same package,
     * can assign unPayId and myInsuranceUrl.
     */
    long unPayId;
    String myInsuranceUrl;
    PayApi payApi;

    /**
     * Null until the first successful load; onClick reads its actId.
     */
    InsurancePayResultInfo info;
    private ActivityInsurancePaySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundler.inject(this);

        binding = ActivityInsurancePaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        multiStateView = binding.multistate;
        ivResult = binding.ivResult;
        tvPayMsg = binding.tvPayMsg;
        tvDesc = binding.tvDesc;
        btnSubmit = binding.btnSubmit;
        textWarn = binding.tvWarn;

        immersiveActionBar.setDisplayHomeAsUp(this);

        payApi = Api.getInstance().create(PayApi.class);

        // Tapping the error view retries at once, without the 2000 ms delay used for code 106.
        multiStateView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netWork(0);
            }
        });

        btnSubmit.setOnClickListener(this);

        netWork(0);
    }

    /**
     * 获取支付信息
     */
    private void netWork(long delay) {
        // delaySubscription holds back the request, and takeUntil on DESTROY drops it, a pending
        // retry included, once the activity is destroyed. observeOn moves the callbacks onto the
        // main thread, where the views are touched.
        payApi.getInsurancePayResult(unPayId)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<InsurancePayResultInfo>(this, false) {
                    @Override
                    public void onStart() {
                        super.onStart();

                        multiStateView.showLoadingView();
                    }

                    @Override
                    public void onNext(InsurancePayResultInfo result) {
                        super.onNext(result);

                        setDate(result);
                        multiStateView.showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        multiStateView.showErrorView();
                    }

                    @Override
                    public void onHttpError(int errorCode, String message) {
                        // super is not called here. Each 106 starts a fresh netWork with a 2000 ms
                        // delay, whose onStart shows the loading view again, while any other code
                        // only shows a toast.
                        if (errorCode == 106) {
                            netWork(2 * 1000);
                        } else {
                            UIHelper.ToastErrorRequestMessage(InsurancePayResultActivity.this, errorCode, message);
                        }
                    }
                });
    }

    private void setDate(InsurancePayResultInfo info) {
        this.info = info;

        immersiveActionBar.setTitle("下单成功");
        tvPayMsg.setText(info.desc);
        tvDesc.setText(info.message);

        // Concatenates each entry whose text and color are both non-empty. start is the offset
        // where that entry's text begins, so with "Paid" then "Note" the spans cover 0 to 4 and 4
        // to 8. The color must be a string Color.parseColor accepts, such as #RRGGBB. A null list
        // leaves textWarn with its current text.
        if (info.warnningList != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int start = 0;
            for (Map<String, String> map : info.warnningList) {
                String clr = map.get("text");
                String color = map.get("color");
                if (StringUtils.isEmpty(clr) || StringUtils.isEmpty(color)) {
                    continue;
                }
                ssb.append(clr);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, start + clr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += clr.length();
            }

            textWarn.setText(ssb);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: {
                //完成支付，刷新来源页面的保险订单列表
                if (StringUtils.notEmpty(myInsuranceUrl)) {
                    BusEvent.InsuranceOrderPayEvent insuranceOrderPayEvent = new BusEvent.InsuranceOrderPayEvent();
                    insuranceOrderPayEvent.event = 1;
                    BusProvider.getDefault().post(insuranceOrderPayEvent);
                } else {
                    Bundler.myInsuranceActivity(info.actId).start(this);
                }
                finish();
            }
            break;

            case R.id.left_btn: {
                finish();
            }
            break;
            default:
                break;
        }
    }
}
