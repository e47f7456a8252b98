package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sport.MatchClubRankInfo;
import com.alrelin.api.data.sport.MatchClubRankList;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageActivity;
import com.alrelin.databinding.ActivityOnlineMatchListBinding;
import com.alrelin.ui.sport.item.MatchClubRankFactory;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * The ranking of one club's members in a match. For the user's own club, the user's own entry
 * heads the first page.
 */
public class MatchClubRankActivity extends WJBaseRxPageActivity<MatchClubRankInfo> implements View.OnClickListener {

    long matchID;
    long clubID;
    String clubName;
    boolean isMyClub;

    MultiStateView multiState;
    private ActivityOnlineMatchListBinding binding;
    private MatchApi matchApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        binding = ActivityOnlineMatchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        multiState = binding.multistate;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.nav_bar_bg), 0);
        requestLightIcon();
        matchApi = Api.getInstance().create(MatchApi.class);

        immersiveActionBar.setTitle(clubName);
        immersiveActionBar.setDisplayHomeAsUpLight(this);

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

        bindPage(binding.listView, new AssemblyItemFactory[]{new MatchClubRankFactory()});
        listView.onRefresh();
    }

    @Override
    public Observable<? extends HttpPageResult<List<MatchClubRankInfo>>> getPageSourceCompat(final String start) {
        return matchApi.getMatchClubRankList(matchID, clubID, start)
                .map(new Func1<MatchClubRankList, HttpPageResult<List<MatchClubRankInfo>>>() {
                    @Override
                    public HttpPageResult<List<MatchClubRankInfo>> call(MatchClubRankList rankList) {
                        HttpPageResult<List<MatchClubRankInfo>> page = new HttpPageResult<>();
                        page.status = 1;
                        page.more = rankList.more == 1;
                        page.start = rankList.start;
                        page.data = new ArrayList<>();
                        if (isMyClub && rankList.myRank != null && "0".equals(start)) {
                            page.data.add(rankList.myRank);
                        }
                        if (rankList.ranks != null) {
                            page.data.addAll(rankList.ranks);
                        }
                        return page;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String start, HttpPageResult<List<MatchClubRankInfo>> result) {
        super.onPageFinish(start, result);
        if ("0".equals(start)) {
            multiState.setViewState(getAdapter().getDataCount() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onPageError(String start, Throwable error) {
        super.onPageError(start, error);
        if ("0".equals(start)) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
