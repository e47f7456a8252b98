/*
 * Builds list rows for clubs in a group match. The factory holds the match id and the viewer's
 * club id and shares them with every row it creates. Binding flags an entry as isMyClub when its
 * id equals clubID. That flag decides the spacing of the first row and is passed on when the row
 * is tapped. A tap opens the club rank page with the match id, club id, club name and flag. Each
 * row also shows the club's rank, entrant count and summed distance.
 */
package com.alrelin.ui.sport.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.MatchItemInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class GroupMatchFactory extends AssemblyRecyclerItemFactory<GroupMatchFactory.GroupMatchItem> {

    /**
     * Passed to the rank page on every tap. Taps are ignored while it is not positive.
     */
    private long matchID;
    /**
     * Compared with each bound entry's id to mark the viewer's own club.
     */
    private long clubID;

    public GroupMatchFactory(long matchID,long clubID) {
        this.matchID = matchID;
        this.clubID = clubID;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof MatchItemInfo;
    }

    @Override
    public GroupMatchItem createAssemblyItem(ViewGroup parent) {
        return new GroupMatchItem(R.layout.layout_item_group_match,parent);
    }

    public class GroupMatchItem extends BaseAssemblyRecyclerItem<MatchItemInfo>{

        private NetImageView ivClubIcon;
        private TextView tvClubName;
        private TextView tvMatchNumber;
        private TextView tvClubAddress;
        private TextView tvClubRank;
        private TextView tvClubMileage;
        private View divider;
        private View view_header_interval;
        private MatchItemInfo info;

        public GroupMatchItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();
            ivClubIcon = (NetImageView) findViewById(R.id.iv_club_icon);
            tvClubName = (TextView) findViewById(R.id.tv_club_name);
            tvMatchNumber = (TextView) findViewById(R.id.tv_match_number);
            tvClubAddress = (TextView) findViewById(R.id.tv_club_address);
            tvClubRank = (TextView) findViewById(R.id.tv_club_rank);
            tvClubMileage = (TextView) findViewById(R.id.tv_club_mileage);
            divider = findViewById(R.id.divider);
            view_header_interval = findViewById(R.id.view_header_interval);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a bound club with a positive id and a positive matchID; otherwise the
                    // tap is dropped.
                    if(info != null && info.id > 0 && matchID > 0){
                        UIHelper.startMatchClubRankActivity(context,matchID,info.id,info.name,info.isMyClub);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, final MatchItemInfo info) {
            this.info = info;
            // Sets the flag on the entry object that was passed in. The click handler later reads
            // this same object and passes the flag on.
            this.info.isMyClub = info.id == clubID ? true : false;
            // Only the viewer's club at position 0 gets the header gap in place of the divider.
            // The same club at row 3, or another club at row 0, shows the divider.
            if (position == 0 && info.isMyClub){
               divider.setVisibility(View.GONE);
               view_header_interval.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.VISIBLE);
                view_header_interval.setVisibility(View.GONE);
            }
            ivClubIcon.load80X80Image(info.cover,10);
            tvClubName.setText(info.name);
            // Entrant count followed by 人挑战, for example 12人挑战.
            tvMatchNumber.setText(info.applyNum + "人挑战");
            tvClubAddress.setText(info.address);
            // A rank of 0 or below shows as --.
            if(info.rank <= 0){
                tvClubRank.setText("--");
            }else{
                tvClubRank.setText(String.valueOf(info.rank));
            }
            // Sums are converted by changeMetreToKmForMatch and shown with a km suffix.
            tvClubMileage.setText(DateTimeUtils.changeMetreToKmForMatch(info.sum)+"km");
        }
    }
}
