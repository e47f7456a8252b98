/*
 * Builds recycler rows for club articles. isTarget picks this factory for every ClubTravelInfo,
 * and createAssemblyItem inflates the article row. onSetData fills the category tag, cover, title,
 * author and update time. Tapping the row opens the article using the id and url of the entry
 * currently bound.
 */
package com.alrelin.ui.club.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubTravelInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubTravelItemViewFactory extends AssemblyRecyclerItemFactory<
		ClubTravelItemViewFactory.ClubTravelItemView> {
	@Override
	public boolean isTarget(Object o) {
		// Matches on type alone, so every ClubTravelInfo in the list uses this row, whatever its
		// category.
		return o instanceof ClubTravelInfo;
	}

	@Override
	public ClubTravelItemView createAssemblyItem(ViewGroup viewGroup) {
		View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itme_adapter_trave, viewGroup, false);
		return new ClubTravelItemView(view);
	}

	class ClubTravelItemView extends BaseAssemblyRecyclerItem<ClubTravelInfo> {
		NetImageView itmeTravelIcon;
		ImageView tabFinalists;
		TextView itmeTravelContent;
		CircleImageView ivAvatar;
		TextView itmeTravelUserName;
		TextView itmeTravelUpdateTime;

		public ClubTravelItemView(View itemView) {
			super(itemView);
			itmeTravelIcon = (NetImageView) itemView.findViewById(R.id.itme_travel_icon);
			tabFinalists = (ImageView) itemView.findViewById(R.id.tab_finalists);
			itmeTravelContent = (TextView) itemView.findViewById(R.id.itme_travel_content);
			ivAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
			itmeTravelUserName = (TextView) itemView.findViewById(R.id.itme_travel_userName);
			itmeTravelUpdateTime = (TextView) itemView.findViewById(R.id.itme_travel_updateTime);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Data is read at click time rather than captured in the constructor, so the
					// view always opens the article it is showing now.
					UIHelper.startWatchArticle(itemView.getContext(), 0L, getData().articalID,
							getData().articalUrl, 1);
				}
			});
		}

		@Override
		protected void onSetData(int position, ClubTravelInfo data) {
			super.onSetData(position, data);
			// category picks the tag drawable: 2, 3 and 4 each have their own icon.
			switch (data.category) {
				case 2://资讯
					tabFinalists.setImageResource(R.drawable.tab_information);
					break;
				case 3://达人
					tabFinalists.setImageResource(R.drawable.tab_excellent_people);

					break;
				case 4://目的地
					tabFinalists.setImageResource(R.drawable.tab_destination);
					break;
				default:
					// Resource 0 clears the tag. Without it, a recycled view would keep the
					// previous row's tag for categories outside 2 to 4.
					tabFinalists.setImageResource(0);
					break;
			}

			itmeTravelIcon.load160X160Image(data.cover,0);
			itmeTravelContent.setText(data.title);
			// data.user is dereferenced with no check, so each bound entry needs a user for both
			// the nick and the avatar.
			itmeTravelUserName.setText(data.user.nick);
			itmeTravelUpdateTime.setText(data.getFormatTime());
			ivAvatar.load80X80Image(data.user.avatar,0);
		}
	}
}
