/*
 * Shows the members picked for a club role, plus a placeholder entry named "+" that acts as the
 * add tile. doType chooses the add label and enables a cap on vice presidents. Taps go to the
 * OnItemCliker: add() for the placeholder and onRemove for a real member.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.OrgBean;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.ui.club.ClubMemberListActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class ClubSelectedUserItemAdapter extends BaseAdapter {

	public List<OrgBean> getItems() {
		return items;
	}

	public void setItems(List<OrgBean> items) {
		// The list reference is replaced without redrawing, so the caller must call
		// notifyDataSetChanged.
		this.items = items;
	}

	private LayoutInflater inflater;
	private List<OrgBean> items;
	private OnItemCliker onItemClicker;
	/**
	 * doType is compared with ClubMemberListActivity.GRANT_VP for the label and with
	 * ClubRoleType.TYPE_VP for the count limit.
	 */
	private int doType;
	private Context ctx;

	public ClubSelectedUserItemAdapter(Context ctx, int doType, List<OrgBean> items) {
		this.items = items;
		this.doType = doType;
		this.ctx = ctx;
		this.inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return items.size();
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
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.club_item_user_view, null);
			holder = new ViewHolder();
			holder.avater = (NetImageView) convertView.findViewById(R.id.avater);
			holder.userName = (TextView) convertView.findViewById(R.id.userName);
			holder.del = (TextView) convertView.findViewById(R.id.del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OrgBean info = (OrgBean) getItem(position);

		// For display, any item named "+" in any letter case is treated as the add tile. The click
		// handler below also requires _id == -1.
		if (info.name.equalsIgnoreCase("+")) {
			holder.avater.setImageResource(R.drawable.add_manager);

			if (doType == ClubMemberListActivity.GRANT_VP) {
				holder.del.setText(R.string.club_add_vp);
			} else {
				holder.del.setText(R.string.club_add_manager);
			}

			holder.userName.setVisibility(View.GONE);
		} else {
			holder.avater.setRoundPx(5);
			holder.avater.load160X160Image(info.logo, 10);
			holder.userName.setText(info.name);
			holder.del.setText(R.string.remove);
			holder.userName.setVisibility(View.VISIBLE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, taps on both the placeholder and the members do nothing.
				if (onItemClicker != null) {
					if (info.name.equals("+") && info._id == -1) {
						// The size includes the placeholder. For example, [member, "+"] has size 2
						// and shows the ex_club_max_vp_count toast, while ["+"] alone has size 1
						// and calls add().
						if (ClubSelectedUserItemAdapter.this.doType == ClubRoleType.TYPE_VP && items.size() > 1) {
							UIHelper.ToastMessage(ctx, R.string.ex_club_max_vp_count);
						} else {
							onItemClicker.add();
						}
					} else {
						onItemClicker.onRemove(info);
					}
				}
			}
		});

		return convertView;
	}

	public OnItemCliker getOnItemClicker() {
		return onItemClicker;
	}

	public void setOnItemClicker(OnItemCliker onItemClicker) {
		this.onItemClicker = onItemClicker;
	}

	static class ViewHolder {

		public NetImageView avater;
		public TextView userName, del;
	}

	/**
	 * Receives the add-tile tap and the removal of a chosen member.
	 */
	public interface OnItemCliker {

		public void add();

		public void onRemove(OrgBean info);
	}
}
