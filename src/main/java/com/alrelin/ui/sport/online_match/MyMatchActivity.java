/*
 * Shows the user's own matches in a paged pull-to-refresh list. On creation it first reads the
 * list cached under a fixed key and shows it if it has items. When that read ends, it starts a
 * refresh that fetches pages of 10 from the match API and saves each page back under the same key.
 * A multi-state view switches between loading, content, empty and error, but only in response to
 * page "0", so later pages never replace the list. Tapping a row opens that match's main screen.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sport.MyMatchInfo;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.ActivityOnlineMatchListBinding;
import com.alrelin.ui.sport.item.MyMatchFactory;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MyMatchActivity extends WJBaseRxPageActivity<MyMatchInfo> implements View.OnClickListener {
    
    private ActivityOnlineMatchListBinding binding;

    MatchApi matchApi;
    MultiStateView multiState;
    private String cacheKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineMatchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        multiState = binding.multistate;
        StatusBarUtil.setColor(MyMatchActivity.this, getResources().getColor(R.color.nav_bar_bg), 0);
        requestLightIcon();

        matchApi = Api.getInstance().create(MatchApi.class);

        // Must be set before initView, which reads it for the cache load; getPageSourceCompat
        // saves pages under the same key, so what is saved is what is read next time.
        cacheKey = "MyMatchList";

        initView();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.my_match);
        immersiveActionBar.setDisplayHomeAsUpLight(this);

        // Retry shows the loading state and re-runs the first page through onRefresh; if the
        // layout has no error view, no retry is wired.
        View retry = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    listView.onRefresh();
                }
            });
        }

        View empty = multiState.getView(MultiStateView.VIEW_STATE_EMPTY);
        if (empty != null) {
            TextView tv = (TextView) empty.findViewById(R.id.tv_no_data);
            tv.setCompoundDrawables(null, null, null, null);
            tv.setText(R.string.msg_my_match_no_data);
        }

        // listView must be bound before the cache subscription below, because its onEnd calls
        // listView.onRefresh.
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        bindPage(listView, true, new AssemblyItemFactory[]{new MyMatchFactory(this)});

        Type type = new TypeToken<HttpPageResult<List<MyMatchInfo>>>() {
        }.getType();
        // The cached page is read on the io schedule; whatever it holds, the network refresh
        // starts only once this read ends, so cached rows can appear first and are followed by
        // fresh data.
        RxCache.<HttpPageResult<List<MyMatchInfo>>>load(cacheKey, type).compose(RxSchedulers.<HttpPageResult<List<MyMatchInfo>>>io())
                .subscribe(new BaseSubscriber<HttpPageResult<List<MyMatchInfo>>>() {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        listView.onRefresh();
                    }

                    @Override
                    public void onNext(HttpPageResult<List<MyMatchInfo>> result) {
                        super.onNext(result);
                        // A null or empty cached list leaves the view state as it is, so the
                        // screen waits for page "0" from the network.
                        if (result.data != null && result.data.size() > 0) {
                            getAdapter().addAll(result.data);
                            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                });
    }

    @Override
    public Observable<? extends HttpPageResult<List<MyMatchInfo>>> getPageSourceCompat(String pageIndex) {
        // Fixed page size of 10; pageSave stores each response under cacheKey and pageIndex, and
        // results come back on the main thread because the callbacks touch views.
        return matchApi.getMyMatchList(pageIndex, 10)
                .compose(RxCache.<HttpPageResult<List<MyMatchInfo>>>pageSave(cacheKey, pageIndex))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String pageIndex, HttpPageResult<List<MyMatchInfo>> result) {
        super.onPageFinish(pageIndex, result);
        // Uses the adapter's total count, read after the base class has handled the page, rather
        // than this page's size; e.g. page "0" that yields no rows gives the empty state.
        boolean contentAvailable = getAdapter().getDataCount() > 0;
        if ("0".equals(pageIndex)) {
            multiState.setViewState(contentAvailable ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String pageIndex, Throwable error) {
        super.onPageError(pageIndex, error);
        // Errors on later pages keep the rows already shown instead of switching to the error
        // view.
        if ("0".equals(pageIndex)) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    protected void onItemClick(MyMatchInfo data, int position) {
        super.onItemClick(data, position);
        UIHelper.startMatchMainActivity(this, data.matchId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
