/*
 * Builds list rows for MatchItemInfo entries in a mileage ranking: cover, name, address, rank and
 * summed distance. Tapping a row opens the user space page for the entry's id. It shares its item
 * layout with MatchClubRankFactory but binds MatchItemInfo fields and runs on the recycler adapter
 * variant.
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

public class MileageMatchFactory extends AssemblyRecyclerItemFactory<MileageMatchFactory.MileageMatchItem> {

    @Override
    public boolean isTarget(Object data) {
        // Accepts every MatchItemInfo, whatever its fields hold.
        return data instanceof MatchItemInfo;
    }

    @Override
    public MileageMatchItem createAssemblyItem(ViewGroup parent) {
        return new MileageMatchItem(R.layout.layout_item_mileage_match,parent);
    }

    public class MileageMatchItem extends BaseAssemblyRecyclerItem<MatchItemInfo>{

        private NetImageView ivUserIcon;
        private TextView tvUserName;
        private TextView tvUserAddress;
        private TextView tvUserRank;
        private TextView tvUserMileage;
        /**
         * Last entry bound. The click listener set once in onConfigViews reads it, so a recycled
         * row opens the user it shows.
         */
        private MatchItemInfo info;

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
                    // Taps before any bind, or on an entry whose id is not positive, do nothing.
                    if(info != null && info.id > 0){
                        UIHelper.startOtherSpaceWjbaActivity(context,info.id);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, final MatchItemInfo info) {
            this.info = info;
            ivUserIcon.load80X80Image(info.cover,0);
            tvUserName.setText(info.name);
            tvUserAddress.setText(info.address);
            // A rank of 0 or below shows as --, so unranked entries do not display 0.
            if(info.rank <= 0){
                tvUserRank.setText("--");
            }else{
                tvUserRank.setText(String.valueOf(info.rank));
            }
            // The sum field is converted by changeMetreToKmForMatch and shown with a km suffix.
            tvUserMileage.setText(DateTimeUtils.changeMetreToKmForMatch(info.sum)+"km");
        }
    }
}
