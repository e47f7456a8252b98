/*
 * Feeds a list of club subscription settings. Each row shows a club's title, a level label and a
 * level icon, both derived from its userBadge through LevelUtil, and a toggle image that reflects
 * whether the club is subscribed. Rows are recycled through a ViewHolder kept in the row view's
 * tag.
 */
package com.alrelin.ui.adapter.moments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.SettingClubInfo;
import com.alrelin.utils.LevelUtil;

import java.util.List;

public class MomentsSettingClubListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Every element must be a SettingClubInfo, because getView casts getItem's result to that
	 * type.
	 */
	private List<Object> datas;

	private ViewHolder vh;

	public MomentsSettingClubListAdapter(Context context, List<Object> datas) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A fresh holder is built on each call but is replaced by the tagged one when a row is
		// recycled, so findViewById runs only for newly inflated rows.
		vh = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_moments_setting_club, parent, false);
			vh.tv_ClubName = (TextView) convertView.findViewById(R.id.tv_club_name);
			vh.tv_Level = (TextView) convertView.findViewById(R.id.tv_level);
			vh.iv_Level = (ImageView) convertView.findViewById(R.id.iv_level);
			vh.iv_Moments = (ImageView) convertView.findViewById(R.id.iv_moments);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		SettingClubInfo info = (SettingClubInfo) getItem(position);

		vh.tv_ClubName.setText(info.title);
		vh.tv_Level.setText(LevelUtil.getUserLevelLabelResId(info.userBadge));
		vh.iv_Level.setImageResource(LevelUtil.getUserLevelResId(info.userBadge));
		
		// The toggle image only mirrors hasSubscribed; this adapter attaches no click handling to
		// it.
		if(info.hasSubscribed) {
			vh.iv_Moments.setImageResource(R.drawable.toggle_on);
		}else {
			vh.iv_Moments.setImageResource(R.drawable.toggle_off);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_ClubName;
		TextView tv_Level;
		ImageView iv_Level;
		ImageView iv_Moments;
	}
}
