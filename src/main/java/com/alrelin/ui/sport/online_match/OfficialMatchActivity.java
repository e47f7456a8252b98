/*
 * Lists official matches in a paged pull-to-refresh list and keeps a local countdown for each one,
 * with a title-bar button that opens the user's own matches. Pages of 10 come straight from the
 * match API with no cache, and page "0" drives the loading, content, empty and error states. A
 * 30-second timer, ended on destroy, advances every row's nowDate by 30000 ms and refreshes the
 * list when a match should have started or ended. The countDown flag, set in onPageFinish, gates
 * that timer. Tapping a match that has not begun opens its detail page in a browser; any other
 * status opens the match main screen.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sport.OfficialMatchInfo;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityOnlineMatchListBinding;
import com.alrelin.ui.sport.item.OfficialMatchFactory;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OfficialMatchActivity extends WJBaseRxPageActivity<OfficialMatchInfo> implements View.OnClickListener {

    private ActivityOnlineMatchListBinding binding;

    MatchApi matchApi;
    MultiStateView multiState;

    /**
     * Stays false until a page finishes with rows in the adapter; timer ticks do nothing before
     * that.
     */
    private boolean countDown = false;
    private String cacheKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineMatchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        multiState = binding.multistate;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.nav_bar_bg), 0);
        requestLightIcon();

        matchApi = Api.getInstance().create(MatchApi.class);

        cacheKey = "OfficialMatchList";

        initView();
        // Started after initView so listView and the adapter exist by the time ticks arrive.
        startCountDown();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.official_match);
        immersiveActionBar.setDisplayHomeAsUpLight(this);
        immersiveActionBar.setRightBtn(R.string.my_match, this);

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

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        bindPage(listView, true, new AssemblyItemFactory[]{new OfficialMatchFactory(this)});
        // Unlike the user's own list there is no cache, so the first page is requested here
        // directly.
        listView.onRefresh();
    }

    @Override
    public Observable<? extends HttpPageResult<List<OfficialMatchInfo>>> getPageSourceCompat(String pageIndex) {
        return matchApi.getOfficialMatchList(pageIndex, 10)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String pageIndex, HttpPageResult<List<OfficialMatchInfo>> result) {
        super.onPageFinish(pageIndex, result);

        boolean contentAvailable = getAdapter().getDataCount() > 0;
        // Taken from the adapter's total count, so a refresh that leaves the list empty also stops
        // the countdown until a later page brings rows.
        this.countDown = contentAvailable;
        if ("0".equals(pageIndex)) {
            multiState.setViewState(contentAvailable ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String pageIndex, Throwable error) {
        super.onPageError(pageIndex, error);
        if ("0".equals(pageIndex)) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    private void startCountDown() {
        // interval emits first after 30 s and then every 30 s; ticks are handled on the main
        // thread and stop at the DESTROY event.
        Observable.interval(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        if (!countDown) return;
                        if (getAdapter().getDataCount() <= 0) return;
                        // A tick is skipped whole when the list is not in Mode.BOTH, so nowDate
                        // does not advance for that tick.
                        if (listView.getCurrentMode() != Mode.BOTH) return;

                        boolean needRefresh = false;
                        for (int i = 0; i < getAdapter().getDataCount(); i++) {
                            OfficialMatchInfo bean = (OfficialMatchInfo) getAdapter().getItem(i);
                            // Adds the tick length in milliseconds; e.g. a match whose beginTime
                            // is 60000 past nowDate reaches beginTime - nowDate <= 0 on the second
                            // tick.
                            bean.nowDate = bean.nowDate + 30000;
                            // Status 0 whose begin time is reached, or status 1 whose end time is
                            // reached, asks for a refresh; the loop still runs to the end so every
                            // row's nowDate advances.
                            if ((bean.beginStatus == 0 && (bean.beginTime - bean.nowDate <= 0)) ||
                                    (bean.beginStatus == 1 && (bean.endTime - bean.nowDate <= 0))) {
                                needRefresh = true;
                            }
                        }
                        if (needRefresh) {
                            listView.onRefresh();
                        }
                        // Runs on every counted tick so rows redraw with the new nowDate, even
                        // when a refresh was also started.
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onItemClick(OfficialMatchInfo data, int position) {
        super.onItemClick(data, position);
        if (data == null) return;

        // Status 0 opens detailUrl in the sport browser with argument 2; any other status goes to
        // the match main screen.
        if (data.beginStatus == 0) {
            UIHelper.startSportWebBrowserActivity(this, data.detailUrl, 2);
        } else {
            UIHelper.startMatchMainActivity(this, data.matchId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                UIHelper.startMyMatchActivity(this);
                break;
        }
    }
}
