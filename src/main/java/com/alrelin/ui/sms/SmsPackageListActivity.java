/*
 * Lists SMS top-up packages and turns a tapped package into a purchase. The paging base class
 * loads the list through getPageSourceCompat, which ignores the page key and fetches every package
 * in one call. A tap calls createOrder with the package id. smsBuy returns an order id, which
 * starts the SMS pay screen. The right action-bar button opens a help page in a browser, and the
 * "0" key controls whether the list or the empty text is shown.
 */
package com.alrelin.ui.sms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sms.SmsPackageInfo;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivitySmsPackageListBinding;
import com.alrelin.ui.sms.factory.SmsPackageListFactory;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.LinearSpaceItemDecoration;
import com.alrelin.widget.pulltorefresh.EmptyRecyclerFooterFactory;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SmsPackageListActivity extends WjBaseRxRecyclerPageActivity<SmsPackageInfo> implements View.OnClickListener {

    private ActivitySmsPackageListBinding binding;
    private SmsApi smsApi;

    PullToRefreshRecyclerView prv;
    TextView tvEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsPackageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prv = binding.prv;
        tvEmptyData = binding.tvEmptyData;
        Bundler.inject(this);
        smsApi = Api.getInstance().create(SmsApi.class);
        initView();
    }


    private void initView() {
        immersiveActionBar.setTitle("短信充值");
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_help, this);
        prv.setLayoutManager(new LinearLayoutManager(this));
        // The item callback passes only the package id on to createOrder.
        bindPage(prv, new SmsPackageListFactory(SmsPackageListActivity.this, new Action1<SmsPackageInfo>() {
            @Override
            public void call(SmsPackageInfo info) {
                createOrder(info.id);
            }
        }));
        prv.addItemDecoration(new LinearSpaceItemDecoration(30, 0));
        prv.getAdapter().addHeaderItem(new EmptyRecyclerFooterFactory(), 20f);
        prv.manualRefresh();
    }

    // 生成订单
    private void createOrder(final int smsId) {
        // Requests a new order for the package and, on success, opens the pay screen with the
        // returned Long id. takeUntil drops the reply if the activity is destroyed first, and
        // observeOn delivers it on the main thread before navigation.
        smsApi.smsBuy(smsId)
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<Long>(this, true, true) {
                    @Override
                    public void onNext(Long result) {
                        super.onNext(result);
                        // Logs the returned order id before starting the pay screen.
                        KLog.i("ljq", "-------unpayId：" + result);
                        Bundler.smsPayActivity(result).start(SmsPackageListActivity.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();

        } else if (id == R.id.right_btn) {
            // The help button opens a fixed web page in a browser instead of an in-app screen.
            UIHelper.startWebBrowser(SmsPackageListActivity.this, "https://im.app-host.example/resource/pages/sms_question.html");
        }
    }

    /**
     * No extra work is done per key here; loading is left entirely to the base class.
     */
    @Override
    protected void loadPage(String str) {
        super.loadPage(str);
    }

    @Override
    public Observable<HttpPageResult<List<SmsPackageInfo>>> getPageSourceCompat(String param) {
        // The param key is not used, so every page request returns the same full package list.
        return smsApi.getSmsPackageList()
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String str, HttpPageResult<List<SmsPackageInfo>> result) {
        super.onPageFinish(str, result);
        // The check runs after super has applied the result, and only the "0" key switches between
        // the list and the empty text.
        boolean isEmpty = getAdapter().getDataCount() <= 0;
        if ("0".equals(str)) {
            prv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            tvEmptyData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageError(String str, Throwable e) {
        super.onPageError(str, e);
        // A failure toast is shown for every page key, after the base class has handled the error.
        UIHelper.ToastErrorMessage(SmsPackageListActivity.this, R.string.load_failed);
    }

}
