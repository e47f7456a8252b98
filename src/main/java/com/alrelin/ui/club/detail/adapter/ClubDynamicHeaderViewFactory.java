/*
 * Supplies the recycler row for a sports-info entry whose sportID is 0. The adapter calls isTarget
 * to pick this factory, and createAssemblyItem inflates the header layout. The item then shows the
 * entry's rank and, when tapped, opens the in-club ranking screen for that entry.
 */
package com.alrelin.ui.club.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubDynamicHeaderViewFactory extends AssemblyRecyclerItemFactory<
		ClubDynamicHeaderViewFactory.ClubDynamicHeaderView> {
	@Override
	public boolean isTarget(Object o) {
		// Only sportID 0 matches, so sports-info entries with any other sportID are left to other
		// factories.
		return o instanceof ClubDynamicPageSportsInfo && ((ClubDynamicPageSportsInfo) o).sportID == 0;
	}

	@Override
	public ClubDynamicHeaderView createAssemblyItem(ViewGroup viewGroup) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.club_dynamic_page_header_view, viewGroup, false);
		return new ClubDynamicHeaderView(view);
	}

	class ClubDynamicHeaderView extends BaseAssemblyRecyclerItem<ClubDynamicPageSportsInfo> {
		TextView itemRankingHeader;
		ImageView tvImage;

		public ClubDynamicHeaderView(View itemView) {
			super(itemView);
			itemRankingHeader = (TextView) itemView.findViewById(R.id.item_ranking_header);
			tvImage = (ImageView)itemView.findViewById(R.id.tv_image);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// getData returns the entry last bound in onSetData, so a recycled view opens
					// the ranking for the row it currently shows.
					ClubDynamicPageSportsInfo data = getData();
					UIHelper.startRankingInClubActivity(itemView.getContext(),data.clubId,data.type,1);
				}
			});
		}

		@Override
		protected void onSetData(int position, ClubDynamicPageSportsInfo data) {
			super.onSetData(position, data);
			// Rank is wrapped in fixed text, for example rank 7 becomes "第7名".
			itemRankingHeader.setText("第" + data.rank + "名");
		}
	}
}
