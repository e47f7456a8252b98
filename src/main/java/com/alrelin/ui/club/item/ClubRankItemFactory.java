/*
 * Binds one club ranking entry per row of an assembly adapter list: the factory claims
 * ClubRankInfo objects and inflates the rank row layout, and its inner item finds the row's views
 * once and then refills them on each bind. The rank badge is chosen from the numeric rise value,
 * and the club's logo, name, city, member count and detail text fill the rest of the row.
 */
package com.alrelin.ui.club.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubRankInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class ClubRankItemFactory extends AssemblyItemFactory<ClubRankItemFactory.ClubRankItem> {

    /**
     * Used only to resolve the rank text colors from resources while binding.
     */
    private Context context;

    public ClubRankItemFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ClubRankInfo;
    }

    @Override
    public ClubRankItem createAssemblyItem(ViewGroup viewGroup) {
        return new ClubRankItem(R.layout.layout_item_club_rank, viewGroup);
    }

    public class ClubRankItem extends BaseAssemblyItem<ClubRankInfo> {

        private NetImageView ivClubCover;
        private TextView tvClubName;
        private TextView tvClubPlace;
        private TextView tvClubMember;
        private TextView tvRankContent;
        private TextView tvRanking;
        private ImageView ivRanking;

        public ClubRankItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            ivClubCover = (NetImageView) findViewById(R.id.iv_club_cover);
            tvClubName = (TextView) findViewById(R.id.tv_club_name);
            tvClubPlace = (TextView) findViewById(R.id.tv_club_place);
            tvClubMember = (TextView) findViewById(R.id.tv_club_member);
            tvRankContent = (TextView) findViewById(R.id.tv_rank_content);
            tvRanking = (TextView) findViewById(R.id.tv_rank_ranking);
            ivRanking = (ImageView) findViewById(R.id.iv_rank_ranking);

        }

        @Override
        protected void onSetData(int i, ClubRankInfo clubRankInfo) {
            // Every branch sets the visibility of both badge views, because a row reused for
            // another entry would otherwise keep the previous entry's badge. Values 1 to 3 show
            // only an image, 4 to 10 put the number over a background image, and anything else,
            // including zero or negatives, shows plain number text. For example, rise 7 shows "7"
            // on ic_club_rank_bg in color_858585, while rise 12 hides the image and shows "12" in
            // color_adadad.
            int rise = clubRankInfo.rise;
            if (rise == 1) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.drawable.ic_club_rank_first);
            } else if (rise == 2) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.drawable.ic_club_rank_second);
            } else if (rise == 3) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.drawable.ic_club_rank_third);
            } else if (rise > 3 && rise <= 10) {
                tvRanking.setVisibility(View.VISIBLE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.drawable.ic_club_rank_bg);
                tvRanking.setTextColor(context.getResources().getColor(R.color.color_858585));
                tvRanking.setText(rise+"");
            } else {
                tvRanking.setVisibility(View.VISIBLE);
                ivRanking.setVisibility(View.GONE);
                tvRanking.setTextColor(context.getResources().getColor(R.color.color_adadad));
                tvRanking.setText(rise+"");
            }

            ivClubCover.load160X160Image(clubRankInfo.logo, 14);
            tvClubName.setText(clubRankInfo.title);
            tvClubPlace.setText(clubRankInfo.CityName);
            tvClubMember.setText(clubRankInfo.MemberCount);

            tvRankContent.setText(clubRankInfo.detail);
        }
    }
}
