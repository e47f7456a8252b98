/*
 * Shows the account's SMS transaction history as a pull-to-refresh list that loads 15 records per
 * page through the paging base class. onCreate inflates the view binding, creates the SmsApi and
 * then calls initView, which binds the list to an item factory and starts the first refresh. The
 * base class calls getPageSourceCompat for each page and reports back through onPageFinish or
 * onPageError. After the first page, either the list or the empty-data text is shown, depending on
 * whether any record was loaded.
 */
package com.alrelin.ui.sms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.databinding.ActivitySmsRecordBinding;
import com.alrelin.ui.sms.factory.SmsTradeRecordFactory;
import com.alrelin.ui.sms.item.SmsTradeRecordInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.LinearSpaceItemDecoration;
import com.alrelin.widget.pulltorefresh.EmptyRecyclerFooterFactory;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SmsTradeRecordActivity extends WjBaseRxRecyclerPageActivity<SmsTradeRecordInfo> implements View.OnClickListener {
    PullToRefreshRecyclerView prv;
    TextView tvEmptyData;
    /**
     * Created in onCreate before initView, since the first refresh pulls pages from it.
     */
    private SmsApi smsApi;

    private ActivitySmsRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prv = binding.prv;
        tvEmptyData = binding.tvEmptyData;
        Bundler.inject(this);
        smsApi = Api.getInstance().create(SmsApi.class);
        initView();
    }

    private void initView() {
        immersiveActionBar.setTitle("短信记录");
        // This activity is the click listener for both action-bar buttons, and onClick routes the
        // clicks by view id.
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_help, this);

        prv.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a record of trade type 2 shows its tradeInfo as the message text; taps on other
        // types do nothing.
        bindPage(prv, new SmsTradeRecordFactory(this, new Action1<SmsTradeRecordInfo>() {
            @Override
            public void call(SmsTradeRecordInfo smsTradeRecordInfo) {
                if (smsTradeRecordInfo.tradeType == 2) {
                    UIHelper.ToastGoodMessage(SmsTradeRecordActivity.this, "短信内容为:" + smsTradeRecordInfo.tradeInfo);
                }
            }
        }));
        prv.addItemDecoration(new LinearSpaceItemDecoration(30, 0));
        // Adds a spacer item above the records.
        prv.getAdapter().addHeaderItem(new EmptyRecyclerFooterFactory(), 20f);
        // Starts the first page load without a user pull.
        prv.manualRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // Opens the SMS help page in a browser.
                UIHelper.startWebBrowser(SmsTradeRecordActivity.this, "https://help.example/resource/pages/sms_question.html");
                break;
        }
    }

    @Override
    protected void loadPage(String pageNum) {
        super.loadPage(pageNum);
    }

    @Override
    public Observable<HttpPageResult<List<SmsTradeRecordInfo>>> getPageSourceCompat(String pageNum) {
        // Page size is fixed at 15; takeUntil drops the request when the activity is destroyed,
        // and results are delivered on the main thread.
        return smsApi.getSmsTradeRecord(pageNum, 15)
                .takeUntil(RxNavi.observe(SmsTradeRecordActivity.this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String pageNum, HttpPageResult<List<SmsTradeRecordInfo>> listHttpPageResult) {
        super.onPageFinish(pageNum, listHttpPageResult);
        // Read after the base class has handled the page, so it reflects all records loaded so
        // far.
        boolean hasData = getAdapter().getDataCount() > 0;

        // Only the first page, "0", decides between the list and the empty view; later pages leave
        // visibility alone.
        if ("0".equals(pageNum)) {
            prv.setVisibility(hasData ? View.VISIBLE : View.GONE);
            tvEmptyData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPageError(String pageNum, Throwable e) {
        super.onPageError(pageNum, e);
        // Every page failure, first or later, shows the same load-failed toast.
        UIHelper.ToastErrorMessage(SmsTradeRecordActivity.this, R.string.load_failed);
    }
}
