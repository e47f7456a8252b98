package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

/**
 * Contact list with letter header rows. Every element of items must be a LinkmanInfo, or the casts
 * throw.
 */
public class LinkmanListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private ViewHolderUserItem vhUserItem;
	private ViewHolderABCIndex vhABCIndex;
	private Context context;
	private ArrayList<Object> items;

	public LinkmanListAdapter(Context context, ArrayList<Object> items) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Header rows (isLetter) cannot be clicked.
	 */
	@Override
	public boolean isEnabled(int position) {
		LinkmanInfo item = (LinkmanInfo) items.get(position);
		return !item.isLetter;
	}

	@Override
	public int getItemViewType(int position) {
		LinkmanInfo item = (LinkmanInfo) items.get(position);
		// 0 is a letter header and 1 is a contact, matching getViewTypeCount() of 2.
		return (item.isLetter ? 0 : 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获取 item 的类型
		int type = getItemViewType(position);
		// 生成 convertView
		if (convertView == null) {
			switch (type) {
			case 0:
				// Inflated without a parent, so the root's layout_* attributes from the XML are
				// ignored.
				convertView = inflater.inflate(R.layout.act_item_linkman_abc,
						null);
				vhABCIndex = new ViewHolderABCIndex();
				vhABCIndex.tvABCIndex = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(vhABCIndex);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.act_item_linkman, null);
				vhUserItem = new ViewHolderUserItem();
				vhUserItem.iv_avatar = (NetImageView) convertView
						.findViewById(R.id.iv_avatar);
				vhUserItem.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(vhUserItem);
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case 0:
				vhABCIndex = (ViewHolderABCIndex) convertView.getTag();
				break;
			case 1:
				vhUserItem = (ViewHolderUserItem) convertView.getTag();
				break;
			}
		}
		final LinkmanInfo info = (LinkmanInfo) items.get(position);
		// 填充数据到 View
		switch (type) {
		case 0:
			vhABCIndex.tvABCIndex.setText(info.nick);
			break;
		case 1:
			vhUserItem.iv_avatar.load160X160Image(info.avatar, 10);
			vhUserItem.tv_name.setText(info.nick);
			// Tapping the avatar opens the user's space, and tapping the rest of the row opens a
			// chat.
			vhUserItem.iv_avatar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					UIHelper.startOtherSpaceWjbaActivity(context, info.userID);
				}
			});
			// The row handles its own clicks, so the ListView's item click listener gets no taps
			// on contact rows. It is re-set on every bind to capture the current info.
			convertView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					UIHelper.startChatActivity(context, info.userID);
					
				}
			});
			break;
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public static class ViewHolderUserItem {
		public NetImageView iv_avatar;
		public TextView tv_name;
	}

	public static class ViewHolderABCIndex {
		public TextView tvABCIndex;
	}
}
