/*
 * Supplies RecyclerView rows for MatchItemInfo entries, each showing a participant's avatar, name,
 * address, rank and elapsed time. onConfigViews installs one click listener per row holder.
 * onSetData stores the bound entry in info, so the listener acts on whichever entry the row shows
 * at the moment of the tap.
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

public class SpeedMatchFactory extends AssemblyRecyclerItemFactory<SpeedMatchFactory.SpeedMatchItem> {

    @Override
    public boolean isTarget(Object item) {
        return item instanceof MatchItemInfo;
    }

    @Override
    public SpeedMatchItem createAssemblyItem(ViewGroup parent) {
        return new SpeedMatchItem(R.layout.layout_item_speed_match, parent);
    }

    public class SpeedMatchItem extends BaseAssemblyRecyclerItem<MatchItemInfo> {
        /**
         * The entry from the latest onSetData call; it is null until the first bind, which the
         * click handler checks.
         */
        private MatchItemInfo info;
        private NetImageView ivUserIcon;
        private TextView tvUserName;
        private TextView tvUserAddress;
        private TextView tvUserRank;
        private TextView tvSportTime;

        public SpeedMatchItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();

            ivUserIcon = (NetImageView) findViewById(R.id.iv_user_icon);
            tvUserName = (TextView) findViewById(R.id.tv_user_name);
            tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
            tvUserRank = (TextView) findViewById(R.id.tv_user_rank);
            tvSportTime = (TextView) findViewById(R.id.tv_sport_time);
        }

        @Override
        protected void onConfigViews(final Context context) {
            // A tap opens another user's space only when an entry is bound and its id is positive;
            // otherwise the tap does nothing.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info != null && info.id > 0) {
                        UIHelper.startOtherSpaceWjbaActivity(context, info.id);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, MatchItemInfo itemData) {
            // Stored first because the listener set in onConfigViews reads this field rather than
            // the adapter position.
            this.info = itemData;

            ivUserIcon.load80X80Image(itemData.cover, 0);
            tvUserName.setText(itemData.name);
            tvUserAddress.setText(itemData.address);

            // A rank of zero or less is shown as "--" instead of a number.
            if (itemData.rank <= 0) {
                tvUserRank.setText("--");
            } else {
                tvUserRank.setText(String.valueOf(itemData.rank));
            }
            // costTime goes through DateTimeUtils.secToTime with the same flag that MyMatchItem
            // uses for useTime.
            tvSportTime.setText(DateTimeUtils.secToTime(itemData.costTime, true));
        }
    }
}
