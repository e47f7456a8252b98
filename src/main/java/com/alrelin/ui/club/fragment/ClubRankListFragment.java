/*
 * Shows one page-loaded club ranking list for a ranking type taken from the host activity and a
 * date type taken from the arguments. On lazy load it builds the header and binds the list, shows
 * any cached first data from a key shared with the network cache, then starts a refresh. Each page
 * request maps the response to its result list, keeps the user's own club info as a side effect
 * and saves the page under that key. When page "0" finishes, the header is filled from that club
 * info and the state view switches to content or empty; a page "0" error shows the error state.
 */
package com.alrelin.ui.club.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubRankInfo;
import com.alrelin.api.data.club.ClubRankListInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WJBaseRxPageFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.club.ClubRankListActivity;
import com.alrelin.ui.club.item.ClubRankItemFactory;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 俱乐部排行榜界面
 */
public class ClubRankListFragment extends WJBaseRxPageFragment<ClubRankInfo> {

    /**
     * Root view inflated in initViews.
     */
    private View view;

    /**
     * State container; its indexes are used as 0 content, 1 error, 2 empty, 3 loading.
     */
    private MultiStateView multiState;

    // 我的俱乐部信息（查询完成后，在setHeaderViewVisibility()中使用）
    private ClubRankListInfo.MyClubInfo myClubInfo;

    /**
     * Header view references, filled by initHeaderView before setHeaderViewVisibility reads them.
     */
    private ViewHolder vh;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Host activity, cast in initViews; its type selects the ranking list.
     */
    private ClubRankListActivity activity;

    /**
     * Date type from the arguments; stays 0 when no arguments were given.
     */
    int dateType;

    /**
     * Cache key, for example type 1 and date type 2 give "ClubRankList_1_2", so each list has its
     * own cache.
     */
    private String key;

    private View headerView;

    /**
     * Arguments to pass to this fragment; initData reads the same "dateType" key.
     */
    public static Bundle createBundle(int dateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("dateType", dateType);

        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        dateType = bundle.getInt("dateType");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initData();
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_club_rank_list, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.lvRefresh);

        multiState = (MultiStateView) view.findViewById(R.id.multistate);
        // 1: 错误状态
        View errView = multiState.getView(1);
        if (errView != null) {
            errView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 3: 加载中状态
                    multiState.setViewState(3);
                    listView.onRefresh();
                }
            });
        }

        // The cast requires the fragment to be hosted by ClubRankListActivity.
        activity = (ClubRankListActivity) getActivity();
        key = "ClubRankList_" + activity.type + "_" + dateType;

        return view;
    }

    ClubApi clubApi;

    @Override
    protected void onLazyLoad() {
        // The API is created here, so getPageSourceCompat can only run after onLazyLoad.
        clubApi = Api.getInstance().create(ClubApi.class);
        // listview添加头部View
        initHeaderView();
        // The header is added before bindPage, which receives the list.
        listView.addHeaderView(headerView);
        bindPage(listView, true, new AssemblyItemFactory[]{new ClubRankItemFactory(getActivity())});// 初始化page等

        Type type = new TypeToken<HttpPageResult<List<ClubRankInfo>>>() {
        }.getType();

        RxCache.<HttpPageResult<List<ClubRankInfo>>>load(key, type)// 加载缓存
                .compose(RxSchedulers.<HttpPageResult<List<ClubRankInfo>>>io()) // 缓存任务在子线程
                .subscribe(new BaseSubscriber<HttpPageResult<List<ClubRankInfo>>>() {
                    // 回调回来
                    @Override
                    public void onNext(HttpPageResult<List<ClubRankInfo>> rankInfos) {
                        super.onNext(rankInfos);
                        // Empty or missing cached data leaves the state view as it is.
                        if (rankInfos.data != null && rankInfos.data.size() > 0) {// 缓存中有数据
                            getAdapter().addAll(rankInfos.data);// 添加缓存
                            // 0: 内容状态
                            multiState.setViewState(0);
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // The refresh is started from onEnd, so the network request comes after
                        // the cache load.
                        listView.onRefresh();
                    }
                });

    }

    @Override
    public Observable<HttpPageResult<List<ClubRankInfo>>> getPageSourceCompat(final String page) {
        // Requests 20 items per page; the first page is "0", as onPageFinish checks.
        return clubApi.getClubRankList(activity.type, dateType, page, 20)
                .map(new Func1<ClubRankListInfo, HttpPageResult<List<ClubRankInfo>>>() {
                     // 转换为HttpPageResult<List<ClubRankInfo>>

                        @Override
                        public HttpPageResult<List<ClubRankInfo>> call(ClubRankListInfo clubRankListInfo) {
                            // Kept for setHeaderViewVisibility, which runs when the first page
                            // finishes.
                            myClubInfo = clubRankListInfo.club;
                            return clubRankListInfo.result;
                        }
                    })
                .compose(RxCache.<HttpPageResult<List<ClubRankInfo>>>pageSave(key, page)) // 缓存结果
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onPageFinish(String page, HttpPageResult<List<ClubRankInfo>> data) {
        super.onPageFinish(page, data);
        // 请求完成
        boolean hasData = getAdapter().getDataCount() > 0;
        // 是第一页，设置头部和内容显示状态
        if ("0".equals(page)) {
            setHeaderViewVisibility();
            // 0: 内容状态, 2: 空状态
            multiState
                    .setViewState(hasData ? 0 : 2);
        }
    }

    @Override
    protected void onPageError(String page, Throwable e) {
        super.onPageError(page, e);
        // 请求错误
        if ("0".equals(page)) {
            multiState.setViewState(1);
        }
    }

    /**
     * 初始化转头部View，并绑定对象
     */
    private View initHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.head_club_rank_list, null);
        vh = new ViewHolder();
        vh.rl_ranking = (RelativeLayout) headerView.findViewById(R.id.rl_ranking);
        vh.tv_club_name = (TextView) headerView.findViewById(R.id.tv_club_name);
        vh.ll_has_ranking = (LinearLayout) headerView.findViewById(R.id.ll_has_ranking);
        vh.tv_club_ranking = (TextView) headerView.findViewById(R.id.tv_club_ranking);
        vh.iv_rank_statu = (ImageView) headerView.findViewById(R.id.iv_rank_statu);
        vh.tv_rank_statu = (TextView) headerView.findViewById(R.id.tv_rank_statu);
        vh.tv_no_ranking = (TextView) headerView.findViewById(R.id.tv_no_ranking);

        return headerView;
    }

    /**
     * 根据本地存储和从后台获得的数据，设置头部View中排名变化状态的显示
     */
    private void setHeaderViewVisibility() {
        // Nothing happens until a response has set myClubInfo.
        if (myClubInfo == null || headerView == null)
            return;

        vh.rl_ranking.setVisibility(View.VISIBLE);
        vh.tv_club_name.setText(myClubInfo.title);

        // The club's place is taken from the rise field.
        int ranking = myClubInfo.rise;
        if (ranking > 500 || ranking <= 0) {
            // 无排名或排名超出500名
            vh.ll_has_ranking.setVisibility(View.GONE);
            vh.tv_no_ranking.setVisibility(View.VISIBLE);
        } else {
            vh.ll_has_ranking.setVisibility(View.VISIBLE);
            vh.tv_no_ranking.setVisibility(View.GONE);
            vh.tv_club_ranking.setText("排名" + ranking);

            // Previous place stored for this club, type and date type; 0 or less means none was
            // stored.
            int lastRanking = LocalStore.shareInstance().getMyClubRanking(myClubInfo.clubID, activity.type, dateType);
            // 之前从未排名
            if (lastRanking <= 0) {
                vh.tv_rank_statu.setVisibility(View.INVISIBLE);
                vh.iv_rank_statu.setVisibility(View.INVISIBLE);
            } else {// 排名有变化
                vh.tv_rank_statu.setVisibility(View.VISIBLE);
                vh.iv_rank_statu.setVisibility(View.VISIBLE);
                // Example: last place 12 and now 15 shows the down icon with "3"; last 15 and now
                // 12 shows the up icon with "3".
                if (ranking > lastRanking) {// 下滑
                    vh.iv_rank_statu.setImageResource(R.drawable.icon_club_rank_down);
                    vh.tv_rank_statu.setText("" + (ranking - lastRanking));
                } else if (ranking == lastRanking) { // 排名无变化
                    vh.iv_rank_statu.setImageResource(R.drawable.icon_club_rank_same);
                    vh.tv_rank_statu.setText("");
                } else { // 上升
                    vh.iv_rank_statu.setImageResource(R.drawable.icon_club_rank_up);
                    vh.tv_rank_statu.setText("" + (lastRanking - ranking));
                }
            }
        }

        // 存储本次排名
        LocalStore.shareInstance().setMyClubRanking(myClubInfo.clubID, activity.type, dateType, ranking);
    }

    @Override
    protected void onItemClick(ClubRankInfo rankInfo, int position) {
        super.onItemClick(rankInfo, position);

        // Rows without a positive club ID do not open the detail screen.
        if (rankInfo == null || rankInfo.clubID <= 0)
            return;

        // 跳转至俱乐部详情界面
        UIHelper.startClubDetail(getActivity(), rankInfo.clubID);
    }

    /**
     * Holds the header's views so they are looked up only once.
     */
    class ViewHolder {
        RelativeLayout rl_ranking;
        TextView tv_club_name;
        LinearLayout ll_has_ranking;
        TextView tv_club_ranking;
        ImageView iv_rank_statu;
        TextView tv_rank_statu;
        TextView tv_no_ranking;
    }
}
