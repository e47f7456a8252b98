/*
 * Tree-view item factory that renders WJUserBaseInfo nodes as club member rows. isTreeTarget
 * accepts only WJUserBaseInfo objects, and createAssemblyItem inflates listitem_club_member into a
 * ClubMemberItemView. The view's constructor uses the child views assigned in onFindViews, so
 * those must be found before its body runs. onSetContent fills a row each time a member is bound
 * to it. Both click handlers read getContent() when the click happens, so a reused row acts on the
 * member it currently shows.
 */
package com.alrelin.ui.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.lib.widget.tree.TreeNode;
import com.alrelin.lib.widget.tree.TreeViewItem;
import com.alrelin.lib.widget.tree.TreeViewItemFactory;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

public class ClubMemberItemFactory extends TreeViewItemFactory<ClubMemberItemFactory.ClubMemberItemView> {

	@Override
	public boolean isTreeTarget(Object t) {
		return t instanceof WJUserBaseInfo;
	}

	@Override
	public ClubMemberItemView createAssemblyItem(ViewGroup group) {
		return new ClubMemberItemView(R.layout.listitem_club_member, group);
	}

	class ClubMemberItemView extends TreeViewItem<WJUserBaseInfo> {
		NetImageView userIcon;
		ImageView lvIcon;
		UserLebel userLebel;
		TextView idItemText;
		CheckBox cb;
		ImageView idItemIcon;

		public ClubMemberItemView(int layoutResource, ViewGroup parent) {
			super(layoutResource, parent);

			// 隐藏这两个控件.
			idItemIcon.setVisibility(View.GONE);
			// The icon and checkbox from the shared layout are never shown for member rows.
			cb.setVisibility(View.GONE);

			// Opens the badge URL of the member bound at click time, not of the member bound when
			// the view was created.
			lvIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击跳转徽章网页.
					UIHelper.startWebBrowser(getItemView().getContext(), getContent().badgeUrl);
				}
			});

			// Tapping anywhere on the row opens that member's space by userID.
			getItemView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳转用户信息界面.
					UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(),
							getContent().userID);
				}
			});
		}

		@Override
		protected void onFindViews() {
			userIcon = (NetImageView) findViewById(R.id.user_icon);
			lvIcon = (ImageView) findViewById(R.id.lvIcon);
			idItemText = (TextView) findViewById(R.id.id_item_text);
			userLebel = (UserLebel) findViewById(R.id.user_lebel);
			idItemIcon = (ImageView) findViewById(R.id.id_item_icon);
			cb = (CheckBox) findViewById(R.id.cb);
		}

		@Override
		public void onSetContent(int level, TreeNode parent, WJUserBaseInfo info) {
			// 用户徽章.
			lvIcon.setImageResource(LevelUtil.getUserLevelResId(info.badge));

			idItemText.setText(info.nick);

			userIcon.load160X160Image(info.avatar, 10);

			// The role label comes straight from the member's roleType.
			userLebel.setLabel(info.roleType);
		}
	}
}
