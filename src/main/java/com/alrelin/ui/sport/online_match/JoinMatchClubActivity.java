/*
 * Lists the clubs entered in one online match and lets the user join one; the match comes from
 * matchId, injected from the launching intent. onCreate wires a paged recycler whose pages come
 * from getPageSourceCompat. Tapping join on a row opens a confirm dialog, then either a
 * request-message dialog or a direct request, and finally joinClubNetWork. onPageFinish and
 * onPageError change the multi-state view only for the first page, showing the empty, content or
 * tap-to-retry error state.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityJoinMatchBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JoinMatchClubActivity extends WjBaseRxRecyclerPageActivity<OnlineMatchEnrollInfo.ApplyClub> implements View.OnClickListener {

    long matchId;

    MatchApi api;
    ClubApi clubApi;
    MultiStateView multiStateView;

    PullToRefreshRecyclerView prv;
    private ActivityJoinMatchBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        // Must run before any page is requested, because matchId is read from the intent here and
        // sent with every page request.
        Bundler.inject(this);
        binding = ActivityJoinMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.prv = binding.prv;
        this.multiStateView = binding.multistate;


        setTitle(R.string.join_match_club);
        immersiveActionBar.setDisplayHomeAsUp(this);
        api = Api.getInstance().create(MatchApi.class);
        clubApi = Api.getInstance().create(ClubApi.class);

        prv.setLayoutManager(new LinearLayoutManager(this));
        prv.addItemDecoration(new DividerItemDecoration.LinearBuilder(this).withDefault().build());

        // Row click callback handed to the adapter factory; it receives the club of the tapped row
        // and starts the join flow.
        Action1<OnlineMatchEnrollInfo.ApplyClub> joinClick = new Action1<OnlineMatchEnrollInfo.ApplyClub>() {
            @Override public void call(OnlineMatchEnrollInfo.ApplyClub applyClub) {
                showJoinTipsDialog(applyClub);
            }
        };
        MatchClubFactory factory = new MatchClubFactory(joinClick);

        bindPage(prv,factory);

        // Starts loading the first page; the results arrive through onPageFinish or onPageError.
        prv.manualRefresh();

    }


    /**
     * Pages are keyed by a string offset. An empty start means the first page and is sent as "0".
     * Results are moved to the main thread so the base class can update the list.
     */
    @Override public Observable<HttpPageResult<List<OnlineMatchEnrollInfo.ApplyClub>>> getPageSourceCompat(String start) {
        if(StringUtils.isEmpty(start)){
            start = "0";
        }
        return api.getMatchClub(matchId,start)
            .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 加入球队提醒框
     */
    private void showJoinTipsDialog(final OnlineMatchEnrollInfo.ApplyClub  applyClub) {
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.join_match_club_dialog_tips);//设置提示内容
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override public void onEventClick(PopupObject object) {
                showPopupInputDialog(applyClub);
            }
        });
        dialogWidget.showPopupWindow();
    }

    private void showPopupInputDialog(final OnlineMatchEnrollInfo.ApplyClub  applyClub) {
        // Clubs that need approval ask for a request message first; any other value sends the
        // request at once with an empty remark.
        if(applyClub.needCheck == ClubInfo.TYPE_NEED_CHECK) {
            PopupInputDialogWidget mInputDialog = new PopupInputDialogWidget(this);
            mInputDialog.setTitle(R.string.club_check_msg);
            mInputDialog.setMessage(R.string.join_club_check_tips);
            mInputDialog.setInputHint(R.string.enter_request_info);
            mInputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject object) {
                    // The input is trimmed before the check, so a whitespace-only message is
                    // rejected with a toast and nothing is sent; for example "  hi " is sent as
                    // "hi".
                    String remark = object.getValue().toString().trim();
                    if (remark == null || StringUtils.isEmpty(remark)) {
                        UIHelper.ToastErrorMessage(JoinMatchClubActivity.this, R.string.enter_request_info);
                    } else {
                        joinClubNetWork(applyClub,remark);
                    }
                }
            });
            mInputDialog.showPopupWindow();
        }else{
            joinClubNetWork(applyClub,"");//直接申请加入球队
        }
    }


    /**
     * 加入球队网络请求
     * @param applyClub
     * @param remark
     */
    private void joinClubNetWork(final OnlineMatchEnrollInfo.ApplyClub applyClub,String remark){
        final long clubId = applyClub.clubID;
        // takeUntil on DESTROY drops the response if the activity is destroyed first, so no toast
        // or navigation runs on a finished screen.
        clubApi.joinClubRequest(clubId,remark)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(RxNavi.observe(this, Event.DESTROY))
            .subscribe(new HttpSubscriber<HttpResult<Void>>(this,true) {
                @Override
                public void onHttpError(int code, String message) {
                    UIHelper.ToastErrorRequestMessage(JoinMatchClubActivity.this, code, message);
                }

                @Override
                public void onNext(HttpResult<Void> httpResult) {
                    // For approval clubs only a pending request exists, so the screen stays open
                    // and a club event goes out on the bus. Open clubs join immediately: the user
                    // moves on to the match apply screen for this match and this screen closes.
                    if(applyClub.needCheck == ClubInfo.TYPE_NEED_CHECK){
                        BusProvider.getDefault().post(new BusEvent.ClubEvent((int) clubId, 1));
                        UIHelper.ToastGoodMessage(JoinMatchClubActivity.this, R.string.apply_join_club_tips);
                    }else{
                        UIHelper.ToastGoodMessage(JoinMatchClubActivity.this, R.string.join_success);
                        Bundler.onlineMatchApplyActivity(2,matchId)
                                .start(JoinMatchClubActivity.this);
                        finish();
                    }
                }
            });

    }

    @Override public void onPageFinish(String start, HttpPageResult<List<OnlineMatchEnrollInfo.ApplyClub>> result) {
        // Counts all loaded rows, not just this page, so an empty later page never shows the empty
        // state.
        boolean hasPage = getAdapter().getDataCount() > 0;
        // Only the first-page load decides between the empty and content views; later pages leave
        // the view state as it is.
        if("0".equals(start) || StringUtils.isEmpty(start)){
            if(!hasPage){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                TextView textView = multiStateView.findViewById(R.id.tv_tips);
                textView.setText(R.string.no_club_match);
            }else{
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        }
    }

    @Override public void onPageError(String start, Throwable e) {
        super.onPageError(start, e);
        // Errors on later pages keep the current list visible. Only a failed first load switches
        // to the error view, where a tap reloads from the start.
        if("0".equals(start) || StringUtils.isEmpty(start)){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    prv.manualRefresh();
                }
            });
        }
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

}
