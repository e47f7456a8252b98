/*
 * Binds club-discovery list rows: the factory matches ClubInfo data and builds a holder from the
 * item_club_discovery layout. Each holder finds its views once, reads two slogan margins from
 * resources, and attaches click handlers that read the holder's current data when tapped.
 * onSetData fills the views for each bound club, then shows or hides the level badge and picks the
 * slogan's top margin from the badge and the tag row's visibility.
 */
package com.alrelin.ui.club.discovery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.SingleLineTagFlowLayout;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubDiscoveryItemFactory extends AssemblyRecyclerItemFactory<ClubDiscoveryItemFactory.ClubDiscoveryItemView> {

    /**
     * Only ClubInfo data is matched by this factory.
     */
    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ClubInfo;
    }

    @Override
    public ClubDiscoveryItemView createAssemblyItem(ViewGroup parent) {
        return new ClubDiscoveryItemView(R.layout.item_club_discovery, parent);
    }

    class ClubDiscoveryItemView extends BaseAssemblyRecyclerItem<ClubInfo> {

        NetImageView logo;

        TextView memberCount;

        MedalTextView clubName;

        ImageView badgeView1;

        SingleLineTagFlowLayout flowLayout;

        TextView slogan;

        /**
         * Slogan top margins, converted to pixels once per holder so onSetData only has to choose
         * between them.
         */
        int marginWithBadge;

        int marginWithoutBadge;

        public ClubDiscoveryItemView(int itemLayoutResId, ViewGroup parent) {
            super(itemLayoutResId, parent);
            marginWithBadge = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);

            marginWithoutBadge = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);

            getItemView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getData() is read when the tap happens, so a recycled holder opens the club
                    // it shows now; the context is cast to Activity, so the list must be hosted in
                    // an Activity.
                    UIHelper.startClubDetail((Activity) v.getContext(), getData());
                }

            });

            // badgeView1 has to be assigned by onFindViews before the constructor reaches this
            // line, or this call fails.
            badgeView1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UIHelper.startWeb4LevelInfo(v.getContext(), getData().badgeUrl);
                }

            });
        }


        @Override
        protected void onFindViews() {
            logo = (NetImageView) itemView.findViewById(R.id.logo);
            memberCount = (TextView) itemView.findViewById(R.id.memberCount);
            clubName = (MedalTextView) itemView.findViewById(R.id.clubName);
            badgeView1 = (ImageView) itemView.findViewById(R.id.badge1);
            flowLayout = (SingleLineTagFlowLayout) itemView.findViewById(R.id.flowLayout);
            slogan = (TextView) itemView.findViewById(R.id.slogan);
        }

        @SuppressWarnings("deprecation") @Override
        protected void onSetData(int i, final ClubInfo clubinfo) {
            super.onSetData(i, clubinfo);

            flowLayout.setTags(clubinfo.features);
            logo.load160X160Image(clubinfo.logo, 10);
            clubName.setText(clubinfo.title, clubinfo.markUrl);
            // Count plus suffix, for example 25 becomes "25人".
            memberCount.setText(clubinfo.memberCount + "人");
            slogan.setText(clubinfo.slogan);

            // A result above 0 is a level drawable; 0 or less hides the badge.
            int badgeResId = LevelUtil.getClubLevelResId(clubinfo.badge);
            if (badgeResId > 0) {
                badgeView1.setVisibility(View.VISIBLE);
                badgeView1.setImageResource(badgeResId);
            } else {
                badgeView1.setVisibility(View.GONE);
            }

            // The tag row's visibility is read only after setTags has run for this item. Both
            // branches set the margin because holders are reused and the layout params keep the
            // previous row's margin; for example, a club with no badge and a hidden tag row gets
            // the smaller margin.
            if (badgeResId > 0 || flowLayout.getVisibility() == View.VISIBLE) {
                // 有徽章或者有标签
                ((RelativeLayout.LayoutParams) slogan.getLayoutParams()).setMargins(0, marginWithBadge, 0, 0);
            } else {
                // 无徽章并且无标签
                ((RelativeLayout.LayoutParams) slogan.getLayoutParams()).setMargins(0, marginWithoutBadge, 0, 0);
            }
        }
    }
}
