/*
 * Builds list rows for MatchItemInfo entries, showing the entrant's cover, name and address. An
 * entry with userMatchStatus 2 shows its finish time. Any other entry shows sign-in progress as a
 * bar, a percentage and a count. Tapping a row opens the user space page for the entry's id. The
 * click listener is attached once per view and reads the info field, which onSetData replaces on
 * every bind.
 */
package com.alrelin.ui.sport.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.MatchItemInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class EnduranceMatchFactory extends AssemblyRecyclerItemFactory<EnduranceMatchFactory.EnduranceMatchItem> {


    @Override
    public boolean isTarget(Object data) {
        // Accepts every MatchItemInfo, whatever its fields hold.
        return data instanceof MatchItemInfo;
    }

    @Override
    public EnduranceMatchItem createAssemblyItem(ViewGroup parent) {
        return new EnduranceMatchItem(R.layout.layout_item_endurance_match,parent);
    }

    public class EnduranceMatchItem extends BaseAssemblyRecyclerItem<MatchItemInfo>{

        private NetImageView ivUserIcon;
        private TextView tvUserName;
        private TextView tvUserAddress;
        private TextView tvMatchFinishTime;
        private RelativeLayout flMatchProgress;
        private ProgressBar pbMatchProgress;
        private TextView tvMatchProgress;
        private TextView tvMatchProportion;
        /**
         * Last entry bound to this row. Because the click listener reads it, a recycled row opens
         * the entry it currently shows.
         */
        private MatchItemInfo info;

        public EnduranceMatchItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();
            ivUserIcon = (NetImageView) findViewById(R.id.iv_user_icon);
            tvUserName = (TextView) findViewById(R.id.tv_user_name);
            tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
            tvMatchFinishTime = (TextView) findViewById(R.id.tv_match_finish_time);
            flMatchProgress = (RelativeLayout) findViewById(R.id.fl_match_progress);
            pbMatchProgress = (ProgressBar) findViewById(R.id.pb_match_progress);
            tvMatchProgress = (TextView) findViewById(R.id.tv_match_progress);
            tvMatchProportion = (TextView) findViewById(R.id.tv_match_proportion);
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
            // Status 2 shows only the finish time. Every other status hides it and shows progress
            // instead.
            if(info.userMatchStatus == 2){
                tvMatchFinishTime.setVisibility(View.VISIBLE);
                flMatchProgress.setVisibility(View.GONE);
                tvMatchFinishTime.setText(StringHandler.getString(R.string.time_finished,DateTimeUtils.timeT9(info.finishTime)));
            }else{
                tvMatchFinishTime.setVisibility(View.GONE);
                flMatchProgress.setVisibility(View.VISIBLE);
                // Truncated percentage: 3 of 7 sign-ins gives 0.4286 × 100 = 42.86, shown as 42.
                // Float division means a needed count of 0 does not throw. The cast turns the
                // resulting infinity into Integer.MAX_VALUE, or NaN (0 of 0) into 0.
                int progress = (int)((info.signInCount * 1.0f / info.needSignInCount) * 100);
                pbMatchProgress.setProgress(progress);
                tvMatchProgress.setText(progress + "%");
                StringBuilder sb = new StringBuilder();
                // Label reads 打卡 followed by done/needed, for example 打卡3/7.
                sb.append("打卡").append(info.signInCount).append("/").append(info.needSignInCount);
                tvMatchProportion.setText(sb);
            }
        }
    }
}
