/*
 * Shows a club's sport leaderboard as a pull-to-refresh list under a ClubPageHeaderView. The
 * constructor inflates the layout, attaches the header, binds ClubSportTopAdapter to the base
 * class's arrayList and fires the first request. req fills one shared ClubSportTopListRequest with
 * the club id, date type, sport type and start value and executes it. onSuccess fills the header
 * from the top-level fields of the response and replaces the list. Both onSuccess and onFailure
 * then switch between the list and a no-data panel depending on whether the list is empty.
 * OnDestory detaches the response listener and onShowToUser attaches it again.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubSportTopInfo;
import com.alrelin.api.data.sport.RankingInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubSportTopListRequest;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class ClubSportTopPage extends WJBaseTableView {
    private View view;
    public PullToRefreshListView pullRefreshListView;
    private ClubSportTopAdapter adapter;
    public boolean refresh = false;
    /**
     * One request object serves reload, load-more and sport changes; its fields are overwritten
     * before each execute.
     */
    public ClubSportTopListRequest mListRequest = new ClubSportTopListRequest();
    /**
     * Set true when the list ends up empty and false when it has rows.
     */
    public boolean isHaveData = false;
    public int sportType;
    public int dataType;
    public int clubId;


    public static final int DAY = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;

    private ViewHolder vh;
    private ClubPageHeaderView header;

    public ClubSportTopPage(Context context, int clubId, int sportType, int dataType) {
        super(context);
        this.sportType = sportType;
        this.dataType = dataType;
        this.clubId = clubId;
        // Inflated with no parent; the resulting view is what getView hands out.
        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_club_leaderboard_no_data, null);
        pullRefreshListView = (PullToRefreshListView)view.findViewById(R.id.lvRefresh);
        vh = new ViewHolder();
        vh.rl_NoDataView = (RelativeLayout)view.findViewById(R.id.rl_no_data_view);
        vh.tv_NoDataTips = (TextView)view.findViewById(R.id.tv_club_no_city_wide);
        vh.btn_CreateAct = (Button)view.findViewById(R.id.btn_create);

        header = new ClubPageHeaderView(getContext());
        pullRefreshListView.addHeaderView(header);


        //加载数据
        TableList tableList = new TableList();
        boolean hasMore = tableList.getHasMore();
        pullRefreshListView.setHasMore(hasMore);
        // The adapter wraps the base class's arrayList, the same list onSuccess clears and
        // refills, so notifyDataSetChanged is enough to redraw it.
        adapter = new ClubSportTopAdapter(getContext(), arrayList);
        bindPullListViewControl(pullRefreshListView, adapter);
        mListRequest.setOnResponseListener(this);
        tableAdapter.notifyDataSetChanged();
        reload();
    }

    /**
     * Only a different sport type triggers a new request from the start; passing the current value
     * is ignored.
     */
    public void changeSportType(int sportType) {
        if (sportType != this.sportType) {
            this.sportType = sportType;
            req("");
        }
    }

    /**
     * An empty tag asks for the list from the beginning; the date type comes from the constructor
     * and never changes here.
     */
    private void req(String newTag){
        mListRequest.clubId = clubId;
        mListRequest.date_type = dataType;
        mListRequest.sport_type = sportType;
        mListRequest.start = newTag;
        mListRequest.execute();
    }

    public void onShowToUser() {
        mListRequest.setOnResponseListener(this);
    }

    @Override
    public void OnDestory() {
        mListRequest.setOnResponseListener(null);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into arrayList; a null entry opens nothing.
        RankingInfo info = (RankingInfo) arrayList.get(position);
        if (info != null) {
            UIHelper.startHistoryRecordActivity(getContext(), info.userID, info.nick);
        }
    }

    @Override
    public void onSuccess(com.alrelin.api.http.BaseResponse data) {
        super.onSuccess(data);
        // On status 1 the payload is cast to ClubSportTopInfo; its own ranked, avatar, sumRanges,
        // nick and userID fill the header, and its rankingInfos replace the whole list rather than
        // being appended.
        if (data.getStatus() == 1) {
            ClubSportTopInfo sportTopInfo = (ClubSportTopInfo)data.getData();
            header.setData(sportTopInfo.ranked, sportTopInfo.avatar, sportTopInfo.sumRanges, sportTopInfo.nick, sportTopInfo.userID);
            arrayList.clear();
            arrayList.addAll(sportTopInfo.rankingInfos);
            adapter.notifyDataSetChanged();

            // With no rows, the no-data panel replaces the list and its button opens the sport
            // main screen; the click listener is set again on each response, replacing the
            // previous one.
            if (arrayList.size() <= 0) {
                isHaveData = true;
                vh.rl_NoDataView.setVisibility(View.VISIBLE);
                pullRefreshListView.setVisibility(View.GONE);
                vh.btn_CreateAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startSportMainActivity(getContext());
                    }
                });
            } else {
                isHaveData = false;
                vh.rl_NoDataView.setVisibility(View.GONE);
                pullRefreshListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(BaseResponse data) {
        super.onFailure(data);
        // A failed request keeps any rows already shown; only an empty list switches to the
        // no-data panel.
        if (arrayList.size() <= 0) {
            isHaveData = true;
            vh.rl_NoDataView.setVisibility(View.VISIBLE);
            pullRefreshListView.setVisibility(View.GONE);
            vh.btn_CreateAct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startSportMainActivity(getContext());
                }
            });
        } else {
            isHaveData = false;
            vh.rl_NoDataView.setVisibility(View.GONE);
            pullRefreshListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reload() {
        req("");
    }

    @Override
    public void loadmore() {
        // Load-more resends the request with the start value already held by mListRequest.
        req(mListRequest.start);
    }

    @Override
    public View getView() {
        return view;
    }

    static class ClubSportTopAdapter extends BaseAdapter {
        private Context mContext;
        public ArrayList<Object> mDatas;
        private LayoutInflater mLayoutInflater;
        ClubLeaderboardItemViewHolder viewHolder;

        public ClubSportTopAdapter(Context context, ArrayList<Object> infos) {
            mContext = context;
            mDatas = infos;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return this.mDatas != null ? this.mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return this.mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: the item holder is created once per inflated row, stored as its
            // tag and reused afterwards.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(
                        R.layout.item_leaderboard_club, parent, false);
                viewHolder = new ClubLeaderboardItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ClubLeaderboardItemViewHolder) convertView.getTag();
            }
            RankingInfo info = (RankingInfo) getItem(position);

            viewHolder.ivPortrait.load80X80Image(info.avatar,0);
            viewHolder.txtNumber.setText(info.sumRanges + "");
            viewHolder.txtRanking.setText(info.ranked + "");
            viewHolder.txtName.setText(info.nick);
            // Positions 0 to 2 replace the rank text with a medal drawable and colour the number
            // and unit with the accent colour; for example position 1 gets the_second with empty
            // rank text. Other rows show the rank number on a white background. Each branch sets
            // the number and unit colours itself because recycled rows keep their earlier colours.
            if (position == 0) {
                viewHolder.txtNumber.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtKm.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtRanking.setText("");
                viewHolder.txtRanking.setBackgroundResource(R.drawable.the_first);
            }else if (position == 1) {
                viewHolder.txtNumber.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtKm.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtRanking.setText("");
                viewHolder.txtRanking.setBackgroundResource(R.drawable.the_second);
            }else if (position == 2) {
                viewHolder.txtNumber.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtKm.setTextColor(mContext.getResources().getColor(R.color.color_c7ad94));
                viewHolder.txtRanking.setText("");
                viewHolder.txtRanking.setBackgroundResource(R.drawable.the_third);
            }else {
                viewHolder.txtNumber.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
                viewHolder.txtKm.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
                viewHolder.txtRanking.setBackgroundColor(Color.WHITE);
                viewHolder.txtRanking.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
            }
            return convertView;
        }

        private DisplayImageOptions getOption() {
            return new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.bg_banner_default)
                    .showImageOnFail(R.drawable.bg_banner_default).cacheInMemory(false)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        /**
         * Finds a row's child views once so getView can reuse them through the row's tag.
         */
        static class ClubLeaderboardItemViewHolder {
            public final RelativeLayout relativeLayout;
            public final CircleImageView ivPortrait;
            public final TextView txtName;
            public final TextView txtRanking;
            public final TextView txtKm;
            public final TextView txtNumber;

            public ClubLeaderboardItemViewHolder(View itemView) {
                relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
                this.ivPortrait = (CircleImageView) itemView.findViewById(R.id.item_club_portrait);
                txtName = (TextView) itemView.findViewById(R.id.item_club_name);
                txtRanking = (TextView) itemView.findViewById(R.id.item_club_ranking);
                txtNumber = (TextView) itemView.findViewById(R.id.item_club_number);
                txtKm = (TextView) itemView.findViewById(R.id.item_club_km);
            }
        }
    }

    /**
     * Views of the no-data panel shown when the leaderboard is empty.
     */
    class ViewHolder {
        RelativeLayout rl_NoDataView;
        TextView tv_NoDataTips;
        Button btn_CreateAct;
    }
}
