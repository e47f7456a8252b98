/*
 * Screen that lists activities available for bulk SMS, with a header row showing the remaining SMS
 * balance. The paging base class loads pages through getPageSourceCompat, passing a string key,
 * and this class treats the key "0" specially. For that key it reloads the balance in loadPage and
 * switches between the list and the empty text in onPageFinish. Tapping an activity opens user
 * selection for its act id, and the right action-bar button opens the SMS trade record screen. The
 * balance is also fetched again on every onResume.
 */
package com.alrelin.ui.sms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivitySmsIndexBinding;
import com.alrelin.ui.sms.factory.SmsActivityListFactory;
import com.alrelin.ui.sms.factory.SmsIndexHeadViewFactory;
import com.alrelin.ui.sms.item.SmsActivityInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.LinearSpaceItemDecoration;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SmsIndexActivity extends WjBaseRxRecyclerPageActivity<SmsActivityInfo> implements View.OnClickListener {

    private ActivitySmsIndexBinding binding;

    private SmsApi smsApi;
    private ActivityApi activityApi;

    PullToRefreshRecyclerView prv;
    TextView tvEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prv = binding.prv;
        tvEmptyData = binding.tvEmptyData;
        Bundler.inject(this);
        smsApi = Api.getInstance().create(SmsApi.class);
        activityApi = Api.getInstance().create(ActivityApi.class);
        initView();
    }

    private void initView() {

        immersiveActionBar.setTitle("群发短信");
        immersiveActionBar.setDisplayHomeAsUp(this);

        immersiveActionBar.setRightBtn("短信记录", this);

        prv.setLayoutManager(new LinearLayoutManager(this));
        // bindPage ties the pull-to-refresh list to the base class's paging with this item
        // factory. The callback receives the tapped activity and forwards its actId.
        bindPage(prv, new SmsActivityListFactory(this, new Action1<SmsActivityInfo>() {
            @Override
            public void call(SmsActivityInfo item) {
                UIHelper.startSendMsgSelectUserActivity(SmsIndexActivity.this, item.actId);
            }
        }));
        prv.addItemDecoration(new LinearSpaceItemDecoration(20, 0));
        // The balance header is registered with key "0" and is read back as header index 0 by
        // getSmsAccount, so it must remain the first header item.
        prv.getAdapter().addHeaderItem(new SmsIndexHeadViewFactory(SmsIndexActivity.this), "0");
        prv.manualRefresh();
    }

    /**
     * Fetches the SMS balance and writes it into the header. takeUntil stops delivery once the
     * activity is destroyed. observeOn moves the result to the main thread because it updates a
     * view.
     */
    private void getSmsAccount() {
        smsApi.getSmsAccount()
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(this, false, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        super.onNext(result);
                        // Reads "balance" as an int; a reply with 120 makes the header data the
                        // string "120".
                        int balance = result.get("balance").getAsInt();// 剩余短信条数
                        prv.getAdapter().getHeaderItemList().get(0).setData("" + balance);
                    }

                    @Override
                    public void onHttpError(int code, String message) {
                        super.onHttpError(code, message);
                        // On an HTTP error the header shows "0" instead of keeping a stale value.
                        prv.getAdapter().getHeaderItemList().get(0).setData("0");
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            Bundler.smsTradeRecordActivity().start(this);
        }
    }

    @Override
    protected void loadPage(String str) {
        // Only the "0" key reloads the balance before the base class loads the list page, so a
        // refresh with that key updates both.
        if (str.equals("0")) {
            getSmsAccount();
        }
        super.loadPage(str);
    }

    @Override
    public Observable<HttpPageResult<List<SmsActivityInfo>>> getPageSourceCompat(String smsFlag) {
        // The page key is sent as smsFlag, with a page size of 15.
        return smsApi.getSmsActivityList(smsFlag, 15)
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String str, HttpPageResult<List<SmsActivityInfo>> result) {
        super.onPageFinish(str, result);
        // The check runs after super has applied the result. Only the "0" key toggles visibility,
        // so an empty later page never hides items already shown.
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
        UIHelper.ToastErrorMessage(SmsIndexActivity.this, R.string.load_failed);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getSmsAccount();
    }
}
