/*
 * Builds list rows for MatchClubRankInfo entries: icon, nickname, address, rank and distance.
 * Tapping a row opens the user space page for the entry's userID. It uses the non-recycler
 * AssemblyItemFactory and BaseAssemblyItem. It inflates the same item layout as
 * MileageMatchFactory but fills it from nick and distance instead of name and sum.
 */
package com.alrelin.ui.sport.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.MatchClubRankInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class MatchClubRankFactory extends AssemblyItemFactory<MatchClubRankFactory.MileageMatchItem> {

    @Override
    public boolean isTarget(Object data) {
        // Accepts every MatchClubRankInfo, whatever its fields hold.
        return data instanceof MatchClubRankInfo;
    }

    @Override
    public MileageMatchItem createAssemblyItem(ViewGroup parent) {
        return new MileageMatchItem(R.layout.layout_item_mileage_match,parent);
    }

    public class MileageMatchItem extends BaseAssemblyItem<MatchClubRankInfo>{

        private NetImageView ivUserIcon;
        private TextView tvUserName;
        private TextView tvUserAddress;
        private TextView tvUserRank;
        private TextView tvUserMileage;
        /**
         * Last entry bound. The click listener set once in onConfigViews reads it, so a reused row
         * opens the member it shows.
         */
        private MatchClubRankInfo info;

        public MileageMatchItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();
            ivUserIcon = (NetImageView) findViewById(R.id.iv_user_icon);
            tvUserName = (TextView) findViewById(R.id.tv_user_name);
            tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
            tvUserRank = (TextView) findViewById(R.id.tv_user_rank);
            tvUserMileage = (TextView) findViewById(R.id.tv_user_mileage);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses userID rather than an entry id. The tap does nothing before a bind or
                    // when userID is not positive.
                    if(info != null && info.userID > 0){
                        UIHelper.startOtherSpaceWjbaActivity(context,info.userID);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, final MatchClubRankInfo info) {
            this.info = info;
            ivUserIcon.load80X80Image(info.cover,0);
            tvUserName.setText(info.nick);
            tvUserAddress.setText(info.address);
            // Only a positive rank is printed. 0 or a negative rank shows as --.
            if(info.rank > 0){
                tvUserRank.setText(String.valueOf(info.rank));
            }else{
                tvUserRank.setText("--");
            }
            // Distance goes through changeMetreToKmForMatch with km appended, the same format as
            // the other match lists.
            tvUserMileage.setText(DateTimeUtils.changeMetreToKmForMatch(info.distance)+"km");
        }
    }
}
