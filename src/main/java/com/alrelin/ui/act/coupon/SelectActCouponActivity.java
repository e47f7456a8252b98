/*
 * Lets the user pick several of the activities they manage from a paged list. The base page class
 * asks getPageSourceCompat for each page and then calls onPageFinish or onPageError, which adjust
 * the empty view and show errors. Tapping a row flips that item's selected flag and redraws the
 * list. The confirm button joins the selected IDs into a comma-separated string and returns it
 * under "actIds" with result code 111.
 */
package com.alrelin.ui.act.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.databinding.ActivitySelectActCouponBinding;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.LinearSpaceItemDecoration;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SelectActCouponActivity extends WjBaseRxRecyclerPageActivity<MyManagerActInfo> implements View.OnClickListener {


    private ActivitySelectActCouponBinding binding;

    PullToRefreshRecyclerView prv;
    TextView tvEmptyData;
    ActivityApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);

        binding = ActivitySelectActCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prv = binding.prv;
        tvEmptyData = binding.tvEmptyData;

        // immersiveActionBar comes from the base class; it is not taken from the binding here.
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn("确定", this);

        prv.setLayoutManager(new LinearLayoutManager(this));
        // Selection is stored on the data objects themselves, so it survives scrolling and
        // rebinding. notifyDataSetChanged redraws every row so the clicked row's icon updates.
        bindPage(prv, new SelectActFactory(new Action1<MyManagerActInfo>() {
            @Override public void call(MyManagerActInfo myManagerActInfo) {
                myManagerActInfo.selected = !myManagerActInfo.selected;
                prv.getAdapter().notifyDataSetChanged();
            }
        }));

        prv.addItemDecoration(new LinearSpaceItemDecoration(20, 0));

        api = Api.getInstance().create(ActivityApi.class);
        // The first load starts here. It must come after bindPage and after api is set, because
        // getPageSourceCompat uses api.
        prv.manualRefresh();
    }
    /**
     * start is the page cursor. "0" marks the first page, as onPageFinish checks, and later values
     * come from the previous result's start.
     */
    @Override public Observable<HttpPageResult<List<MyManagerActInfo>>> getPageSourceCompat(final String start) {
        // The arguments 1, 5 and 200 are passed as they are. takeUntil drops the request once the
        // activity is destroyed, and observeOn runs the mapping and the base class's callbacks on
        // the main thread.
        return api.getManagerActList(WJSession.sharedWJSession().getUserid(), 1, 5, start, 200)
                  .takeUntil(RxNavi.observe(this, Event.DESTROY))
                  .observeOn(AndroidSchedulers.mainThread())
                  .map(new Func1<JsonObject, HttpPageResult<List<MyManagerActInfo>>>() {
                      @Override public HttpPageResult<List<MyManagerActInfo>> call(JsonObject object) {
                          List<MyManagerActInfo> data = new ArrayList<MyManagerActInfo>();

                          // If "activities" is missing, getAsJsonArray returns null and the loop
                          // throws. The same happens if "start", "more" or "status" is absent. The
                          // exception then goes down the Rx chain to onPageError.
                          JsonArray actArray = object.getAsJsonArray("activities");
                          for (JsonElement jsonElement : actArray) {
                              MyManagerActInfo parse = new MyManagerActInfo(jsonElement);
                              data.add(parse);
                          }

                          HttpPageResult<List<MyManagerActInfo>> result = new HttpPageResult<List<MyManagerActInfo>>();

                          result.data = data;
                          // This value becomes the cursor for the next page request.
                          result.start = object.get("start").getAsString();
                          result.more = object.get("more").getAsBoolean();
                          result.status = object.get("status").getAsInt();

                          return result;
                      }
                  });
    }

    @Override public void onPageFinish(String start, HttpPageResult<List<MyManagerActInfo>> result) {
        super.onPageFinish(start, result);
        // This runs after super, so the count already includes the page just loaded.
        boolean hasData = getAdapter().getDataCount() > 0;
        // Only the first page switches between the list and the empty text. An empty later page
        // leaves the rows already loaded on screen.
        if ("0".equals(start)) {
            prv.setVisibility(hasData ? View.VISIBLE : View.GONE);
            tvEmptyData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    @Override public void onPageError(String start, Throwable e) {
        super.onPageError(start, e);
        UIHelper.ToastErrorMessage(this, R.string.load_failed);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // IDs are joined in list order, with no comma before the first one. For example,
                // selecting 12 then 30 gives "12,30". If nothing is selected, the result is still
                // returned, with an empty string.
                String actIds = "";
                List<MyManagerActInfo> actInfos = (List<MyManagerActInfo>) prv.getAdapter().getDataList();

                for (MyManagerActInfo actInfo : actInfos) {
                    if (actInfo.selected) {
                        if (StringUtils.isEmpty(actIds)) {
                            actIds += actInfo.activityID;
                        } else {
                            actIds += "," + actInfo.activityID;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("actIds", actIds);

                // Result code 111 tells the caller the selection was confirmed. Leaving by the
                // back button sets no result.
                setResult(111, intent);

                finish();
                break;
            default:
                break;
        }
    }
}
