/*
 * Builds one tab page of a club ranking screen: a header showing the user's rank, avatar, distance
 * or step total and like count, above a pull-to-refresh list of ranks for one sport type and date
 * type. The constructor's order matters. It creates the header, fills arrayList and the header
 * from cache, builds the adapter over that list, sets up the request, and then calls manualRefresh
 * for the first load. reload and loadmore execute RankingInClubInfoRequest, clearing its start
 * field to restart paging. onSuccess clears rows on a pull from the start or appends them, then
 * updates canShare and the empty view and calls back into the owning RankingInClubActivity.
 * updateReq and changeSportType change the fields of the same request object in place rather than
 * creating a new one.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sport.RankingInClubInfoRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.adapter.sport.RankPageAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class SportRankPage extends WJBaseTableView {

    /**
     * Key last computed by setDataInMap or getDataInMap; each call overwrites it.
     */
    private String mKey;
    private RankPageAdapter adapter;

    private int sportType;
    private int dateType;
    /**
     * Set by onSuccess: true when the list holds at least one row after a successful load, false
     * otherwise.
     */
    public boolean canShare = false;

    /**
     * Data from the last response with status 1; null until then.
     */
    public RankingInClubInfo info;

    private RankingInClubInfoRequest mInfoRequest;

    public final static int DAY = 1;

    public final static int MOON = 2;

    public final static int WEEK = 3;

    private SportRankDayPageHeader header;
    private View llpage;
    private Button btn;
    private RelativeLayout noData;
    private RankingInClubActivity mActivity;

    /**
     * context must be a RankingInClubActivity; the cast below throws ClassCastException for any
     * other context.
     */
    public SportRankPage(final Context context, int sportType, int dateType,
                         long clubId) {
        super(context);
        mActivity = (RankingInClubActivity) context;
        this.dateType = dateType;
        // Inflated with no parent; this view is the page's root and is what getView() returns.
        llpage = LayoutInflater.from(context).inflate(
                R.layout.layout_rankpage_no_data, null);
        noData = (RelativeLayout) llpage.findViewById(R.id.rank_tab_empty);
        btn = (Button) llpage.findViewById(R.id.btn_found);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startSportMainActivity(getContext());
            }
        });
        this.sportType = sportType;
        // The header must exist before loadByCache, which calls header.setData with cached values.
        header = new SportRankDayPageHeader(context);

        // Cached rows go into arrayList before the adapter is created, so the first draw already
        // shows them.
        loadByCache(sportType, dateType, clubId);
        adapter = new RankPageAdapter(context, arrayList, this.sportType);
        adapter.setDataType(dateType);
        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startHistoryRecordActivity(context, 0L, null);

            }
        });

        // The request is set up before the list is bound and refreshed, because reload and
        // loadmore use mInfoRequest.
        initReq(sportType, dateType, clubId);
        listView = (PullToRefreshListView) llpage.findViewById(R.id.ll);
        listView.addHeaderView(header);
        super.bindPullListViewControl(listView, adapter);
        listView.asListView().setClipToPadding(false);
        listView.asListView().setClipChildren(true);
        // A bottom padding of 50dp, with clipToPadding false, lets rows draw into the padding
        // while the last row can still scroll clear of it.
        listView.asListView().setPadding(0, 0, 0,
                UIHelper.dipToPx(context, 50.0F));
        listView.manualRefresh();
    }

    public void setDataInMap(int sportType, int dateType, RankingInClubInfo info) {
        // Key joins both types around "SaveData"; for example, sportType 1 with dateType 3 gives
        // "1SaveData3". A later put for the same pair replaces the earlier entry.
        mKey = sportType + "SaveData" + dateType;
        map.put(mKey, info);
    }

    public RankingInClubInfo getDataInMap(int sportType, int dateType) {
        mKey = sportType + "SaveData" + dateType;
        // Gives null for a pair never stored; the two branches give the same result as a plain
        // map.get.
        if (map.get(mKey) != null) {
            return map.get(mKey);
        } else {
            return null;
        }
    }

    private Map<String, RankingInClubInfo> map = new HashMap<String, RankingInClubInfo>();

    // 加载缓存数据
    private void loadByCache(int sportType, int dateType, long clubId) {
        RankingInClubInfo rankingInfo = RankingInClubInfoRequest.loadCache(
                sportType, dateType, clubId);
        // A null cache result or null ranks leaves both the list and the header in their empty
        // state.
        if (rankingInfo != null && rankingInfo.ranks != null) {
            arrayList.addAll(rankingInfo.ranks);
            header.setData(rankingInfo.ranked, rankingInfo.avatar,
                    rankingInfo.sumRanges, rankingInfo.sumSteps,
                    rankingInfo.nick, rankingInfo.likeCount);
        }
    }

    public void initReq(int sportType, int dateType, long clubId) {

        // Request type 1; this page registers as the listener, so onStart, onSuccess and onFailure
        // here receive its results.
        mInfoRequest = new RankingInClubInfoRequest(sportType, dateType, clubId);
        mInfoRequest.setRequestType(1);
        mInfoRequest.setOnResponseListener(this);
    }

    // 更新请求；
    public void updateReq(int dateType, long clubId, String range_date) {
        // An empty start makes the next load begin from the first page; manualRefresh then drives
        // the reload.
        mInfoRequest.start = "";
        mInfoRequest.dateType = dateType;
        mInfoRequest.clubID = clubId;
        mInfoRequest.range_date = range_date;
        listView.manualRefresh();
    }

    // 切换运动，切换数据
    public void changeSportType(int sportType) {
        // Choosing the sport type already shown is ignored, so no refetch happens.
        if (sportType != this.sportType) {
            this.sportType = sportType;
            adapter.setSportType(sportType);
            mInfoRequest.sportType = this.sportType;
            mInfoRequest.start = "";
            listView.manualRefresh();
        }
    }

    @Override
    public void reload() {
        // reload always restarts paging from an empty start, while loadmore keeps whatever start
        // the request holds.
        mInfoRequest.start = "";
        mInfoRequest.execute();
    }

    @Override
    public void loadmore() {
        mInfoRequest.execute();
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Only status 1 counts as success; any other status stops the refresh indicator and shows
        // the error message.
        if (response.getStatus() == 1) {
            info = (RankingInClubInfo) response.getData();
            header.setData(info.ranked, info.avatar, info.sumRanges,
                    info.sumSteps, info.nick, info.likeCount);
            // A pull from the start is a full refresh, so old rows are cleared before the new page
            // is added; in any other mode the page is appended after the existing rows.
            if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                arrayList.clear();
            }
            listView.onRefreshComplete();
            listView.setHasMore(info.hasMore);
            arrayList.addAll(info.ranks);
            adapter.notifyDataSetChanged();
            if (arrayList.size() > 0 && arrayList != null) {
                canShare = true;
            } else {
                canShare = false;
            }
            setEmptyView();
            // Reports the date type this page was built with.
            mActivity.updateShare(dateType);
        } else {
            listView.onRefreshComplete();
            UIHelper
                    .ToastErrorMessage(getContext(), response.getError_msg());
        }
    }

    /**
     * When the list is empty, the noData view is shown and the whole list, header included, is
     * hidden.
     */
    private void setEmptyView() {
        if (arrayList == null || arrayList.size() <= 0) {
        	noData.setVisibility(View.VISIBLE);
        	listView.setVisibility(View.GONE);
        } else {
        	noData.setVisibility(View.GONE);
        	listView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public View getView() {
        return llpage;
    }

    /**
     * Inner class, so it reads the outer page's sportType and mActivity.
     */
    public class SportRankDayPageHeader extends RelativeLayout {
        public CircleImageView headlogo;
        public TextView headname;
        public TextView headerRankNo;
        public TextView headdistance;
        public TextView headergongli;
        public LinearLayout ll_headlike;
        public TextView tv_headlike_count;
        public ImageView iv_headlike;
        private Context mcontext;


        public SportRankDayPageHeader(Context context) {
            super(context);
            this.mcontext = context;
            initView();

        }

        /**
         * A rank of zero or below shows blank, and a null avatar keeps the previous image. Sport
         * type 4 shows sumSteps with the step label; every other type shows sumRanges through
         * changeMetreToKm with the kilometre label. The like icon is reset to sport_unlike on
         * every call.
         */
        private void setData(int rankNo, String avaterUrl, double sumRanges,
                             long sumSteps, String nick, int likeCount) {
            if (rankNo > 0) {
                headerRankNo.setText(getContext().getString(R.string.ranked, rankNo));
            } else {
                headerRankNo.setText("");
            }
            if (avaterUrl != null) {
                headlogo.load80X80Image(avaterUrl, 5);
            }
            if (sumRanges > 0 || sumSteps > 0) {
                if (sportType == 4) {
                    headergongli.setText(R.string.step);
                     headdistance.setText(sumSteps + "");
                } else {
                    headergongli.setText(R.string.kilometre);
                    headdistance.setText(DateTimeUtils.changeMetreToKm(sumRanges));
                }
            } else {
                // Reached only when neither total is positive. If both are exactly zero, "0" is
                // shown with the unit; any negative value, for example sumSteps -1 with sumRanges
                // 0, blanks both the number and the unit.
                if (sumRanges == 0 && sumSteps == 0) {
                    headdistance.setText("0");
                    if (sportType == 4) {
                        headergongli.setText(R.string.step);
                    } else {
                        headergongli.setText(R.string.kilometre);
                    }
                } else {
                    headdistance.setText("");
                    headergongli.setText("");
                }

            }
            headname.setText(nick);
            tv_headlike_count.setText(likeCount + "");
            iv_headlike.setImageResource(R.drawable.sport_unlike);
        }

        private void initView() {
            LayoutInflater.from(mcontext).inflate(
                    R.layout.header_rank_day, this);
            headlogo = (CircleImageView) findViewById(R.id.niv_headlogo);
            headname = (TextView) findViewById(R.id.tv_rank_headname);
            headerRankNo = (TextView) findViewById(R.id.tv_headerRankNo);
            headdistance = (TextView) findViewById(R.id.tv_rank_headdistance);
            headergongli = (TextView) findViewById(R.id.tv_rank_km);
            tv_headlike_count = (TextView) findViewById(R.id.tv_rank_headlike_count);
            iv_headlike = (ImageView) findViewById(R.id.iv_rank_headlike);
            ll_headlike = (LinearLayout) findViewById(R.id.ll_headlike);
            // Tapping the like area opens the praise list from the owning activity.
            ll_headlike.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    UIHelper.startSportPraiseListActivity(mActivity);
                }
            });

        }
    }

}
