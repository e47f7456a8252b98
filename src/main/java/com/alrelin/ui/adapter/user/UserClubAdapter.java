/*
 * Binds UserClubInfo items to rows showing the club number, name and level badge, plus the user's
 * role badge and label. The adapter is also the click listener for both badge images: getView
 * stores each badge's URL as the image's tag, and onClick reads it back to open that URL in a web
 * browser. Icons and labels come from LevelUtil, and a result of zero or less clears the view so a
 * recycled row drops the previous item's badge.
 */
package com.alrelin.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.List;

public class UserClubAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private List<Object> list;
	private LayoutInflater inflater;

	public UserClubAdapter(Context context, List<Object> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public UserClubInfo getItem(int position) {
		// Because of this cast, every element of the list must be a UserClubInfo.
		return (UserClubInfo) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listitem_user_club, parent,
					false);
			holder.clubId = (TextView) convertView.findViewById(R.id.club_id);
			holder.clubName = (TextView) convertView
					.findViewById(R.id.club_name);
			holder.roleImage = (ImageView) convertView.findViewById(R.id.role_imag);
			holder.roleTxt = (TextView) convertView
					.findViewById(R.id.role_text);
			holder.lvImage = (ImageView) convertView
					.findViewById(R.id.club_lv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		UserClubInfo info = getItem(position);
		// The club number is shown with the prefix "ID:".
		holder.clubId.setText("ID:"+info.getClubNo());
		holder.clubName.setText(info.getTitle());
		
		int clubLevelResId = LevelUtil.getClubLevelResId(info.getBadge());
		if (clubLevelResId > 0) {
			holder.lvImage.setImageResource(clubLevelResId);
		} else {
			holder.lvImage.setImageDrawable(null);
		}
		// The tag carries the URL that onClick opens. It is set again on every bind so a recycled
		// row does not keep the URL of an earlier item.
		holder.lvImage.setTag(info.getBadgeUrl());
		holder.lvImage.setOnClickListener(this);
		
		// The same user badge value chooses both the big role icon here and the role text label
		// below.
		int userLevelBigResId = LevelUtil.getUserLevelBigResId(info.getUserBadge());
		if (userLevelBigResId > 0) {
			holder.roleImage.setImageResource(userLevelBigResId);
		} else {
			holder.roleImage.setImageDrawable(null);
		}
		holder.roleImage.setTag(info.getUserBadgeUrl());
		holder.roleImage.setOnClickListener(this);
		
		int userLevelLabelResId = LevelUtil.getUserLevelLabelResId(info.getUserBadge());
		if (userLevelLabelResId > 0) {
			holder.roleTxt.setText(userLevelLabelResId);
		} else {
			holder.roleTxt.setText("");
		}
		
		return convertView;
	}

	public static class ViewHolder {
		private TextView clubId;
		private TextView clubName;
		private ImageView lvImage;
		private ImageView roleImage;
		private TextView roleTxt;
	}

	@Override
	public void onClick(View v) {
		// The tag is cast to String, matching what getView stores. An empty or missing URL makes
		// the tap do nothing.
		String url = (String) v.getTag();
		if (StringUtils.notEmpty(url)) {
			UIHelper.startWebBrowser(context, url);
		}
	}
}
