/*
 * Shows the top three entries of four club rankings (activity, hiking, cycling and running) from a
 * single request, and opens the full ranking list when a row is tapped. onNext stores the response
 * in info, and onEnd draws it and switches the multi-state view to content, or to error if nothing
 * arrived. Tapping the error view shows the loading state and sends the request again. takeUntil
 * ends the subscription when the activity is destroyed.
 */
package com.alrelin.ui.club;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubRankIndexInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.UIHelper;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 说明：俱乐部RankActivity
 */
public class ClubRankIndexActivity extends WJBaseRxActivity implements View.OnClickListener {

    /**
     * The last ranking received. It is never cleared, so after one successful load a later retry
     * that returns nothing still shows the earlier data as content.
     */
    private ClubRankIndexInfo info;
    private ViewHolder vh;
    MultiStateView multiState;

    ClubApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_rank_index);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.title_club_ranking);
        immersiveActionBar.setDisplayHomeAsUp(this);
        multiState = (MultiStateView) findViewById(R.id.multistate);
        // The error state may have no view, so the retry listener is attached only when one
        // exists.
        View view = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    listRequest();
                }
            });
        vh = new ViewHolder();
//活动
        vh.ll_act_ranking = (LinearLayout) findViewById(R.id.ll_act_ranking);
        vh.tv_act_rank_first = (TextView) findViewById(R.id.tv_act_rank_first);
        vh.tv_act_rank_two = (TextView) findViewById(R.id.tv_act_rank_two);
        vh.tv_act_rank_three = (TextView) findViewById(R.id.tv_act_rank_three);
//徒步
        vh.ll_walk_ranking = (LinearLayout) findViewById(R.id.ll_walk_ranking);
        vh.tv_walk_rank_first = (TextView) findViewById(R.id.tv_walk_rank_first);
        vh.tv_walk_rank_two = (TextView) findViewById(R.id.tv_walk_rank_two);
        vh.tv_walk_rank_three = (TextView) findViewById(R.id.tv_walk_rank_three);
//骑行
        vh.ll_ride_ranking = (LinearLayout) findViewById(R.id.ll_ride_ranking);
        vh.tv_ride_rank_first = (TextView) findViewById(R.id.tv_ride_rank_first);
        vh.tv_ride_rank_two = (TextView) findViewById(R.id.tv_ride_rank_two);
        vh.tv_ride_rank_three = (TextView) findViewById(R.id.tv_ride_rank_three);
//跑步
        vh.ll_run_ranking = (LinearLayout) findViewById(R.id.ll_run_ranking);
        vh.tv_run_rank_first = (TextView) findViewById(R.id.tv_run_rank_first);
        vh.tv_run_rank_two = (TextView) findViewById(R.id.tv_run_rank_two);
        vh.tv_run_rank_three = (TextView) findViewById(R.id.tv_run_rank_three);

    }

    private void setListener() {
        vh.ll_act_ranking.setOnClickListener(this);
        vh.ll_walk_ranking.setOnClickListener(this);
        vh.ll_ride_ranking.setOnClickListener(this);
        vh.ll_run_ranking.setOnClickListener(this);
    }

    private void initData() {
        // The API must exist before listRequest runs, including retries from the error view, which
        // call listRequest directly.
        api = Api.getInstance().create(ClubApi.class);
        listRequest();
    }

    private void listRequest() {
        // Results are observed on the main thread because the callbacks update views. The
        // subscription stops at the DESTROY event, so no view is touched after the activity is
        // gone.
        api.getClubRankIndexInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ClubRankIndexInfo>(this, false, true) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // A null info here means no data has arrived, so the error state, with its
                        // retry tap, is shown.
                        if (info == null) {
                            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        } else {
                            updateUI(info);
                            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }

                    @Override
                    public void onNext(ClubRankIndexInfo clubRankIndexInfo) {
                        super.onNext(clubRankIndexInfo);
                        info = clubRankIndexInfo;
                    }
                });

    }

    private void updateUI(ClubRankIndexInfo info) {
        // Each of the four rankings supplies three strings, first to third place, written into the
        // matching row.
        if (info == null)
            return;

        vh.tv_act_rank_first.setText(info.ActivityList.risefirst);
        vh.tv_act_rank_two.setText(info.ActivityList.risetwo);
        vh.tv_act_rank_three.setText(info.ActivityList.risethree);

        vh.tv_walk_rank_first.setText(info.HikeList.risefirst);
        vh.tv_walk_rank_two.setText(info.HikeList.risetwo);
        vh.tv_walk_rank_three.setText(info.HikeList.risethree);

        vh.tv_ride_rank_first.setText(info.BikeList.risefirst);
        vh.tv_ride_rank_two.setText(info.BikeList.risetwo);
        vh.tv_ride_rank_three.setText(info.BikeList.risethree);

        vh.tv_run_rank_first.setText(info.RunList.risefirst);
        vh.tv_run_rank_two.setText(info.RunList.risetwo);
        vh.tv_run_rank_three.setText(info.RunList.risethree);
    }

    @Override
    public void onClick(View v) {
        // Each row opens the full list with a type code: 5 activity, 2 hiking, 3 cycling, 1
        // running. ClubRankListActivity uses the same codes to pick its title.
        switch (v.getId()) {
            case R.id.ll_act_ranking:
                UIHelper.startClubRankListActivity(this, 5);
                break;
            case R.id.ll_walk_ranking:
                UIHelper.startClubRankListActivity(this, 2);
                break;
            case R.id.ll_ride_ranking:
                UIHelper.startClubRankListActivity(this, 3);
                break;
            case R.id.ll_run_ranking:
                UIHelper.startClubRankListActivity(this, 1);
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }


    class ViewHolder {
        public LinearLayout ll_act_ranking;
        public TextView tv_act_rank_first;
        public TextView tv_act_rank_two;
        public TextView tv_act_rank_three;

        public LinearLayout ll_walk_ranking;
        public TextView tv_walk_rank_first;
        public TextView tv_walk_rank_two;
        public TextView tv_walk_rank_three;

        public LinearLayout ll_ride_ranking;
        public TextView tv_ride_rank_first;
        public TextView tv_ride_rank_two;
        public TextView tv_ride_rank_three;

        public LinearLayout ll_run_ranking;
        public TextView tv_run_rank_first;
        public TextView tv_run_rank_two;
        public TextView tv_run_rank_three;

    }
}
