package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.widget.NetImageView;

import java.util.List;

/**
 * Avatars of the club members holding one role (vice presidents or managers), one per grid
 * cell. Taps are handled by the grid's owner.
 */
public class ClubRoleUserItemAdapter extends BaseAdapter {

	private final Context ctx;
	private final List<UserInfo> items;

	public ClubRoleUserItemAdapter(Context ctx, List<UserInfo> items) {
		this.ctx = ctx;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NetImageView avatar;
		if (convertView instanceof NetImageView) {
			avatar = (NetImageView) convertView;
		} else {
			avatar = new NetImageView(ctx);
			int size = ctx.getResources().getDimensionPixelSize(R.dimen.dp_35);
			avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		avatar.load160X160Image(items.get(position).avatar, 10);
		return avatar;
	}
}
