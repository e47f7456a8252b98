/*
 * Shows a list of LinkmanInfo entries that mixes letter headers and contact rows, using two row
 * layouts chosen by each entry's isLetter flag. getItemViewType decides both which layout getView
 * inflates and how it binds data, and isEnabled uses the same flag so headers can't be tapped.
 * Contact rows show the avatar and nick, and tapping the avatar opens that user's space through
 * UIHelper.
 */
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

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	public BlackListAdapter(Context context, List<Object> datas) {
		this.context = context;
		
		inflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	/**
	 * Both holders are reassigned on every getView call, so each call only uses the holder it just
	 * created or fetched; they carry nothing from one row to the next.
	 */
	private ViewHolderUserItem vhUserItem;
	private ViewHolderABCIndex vhABCIndex;

	private Context context;
	
	private List<Object> datas;
	

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public boolean isEnabled(int position) {
		// Every entry must be a LinkmanInfo or this cast throws; getItemViewType and getView make
		// the same cast.
		LinkmanInfo item = (LinkmanInfo) datas.get(position);
		return !item.isLetter;
	}

	@Override
	public int getItemViewType(int position) {
		LinkmanInfo item = (LinkmanInfo) datas.get(position);
		// Type 0 is a header and 1 a contact; these match the two layouts in getView and the count
		// of 2 from getViewTypeCount.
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
				convertView = inflater.inflate(R.layout.act_item_linkman_abc, parent, false);
				vhABCIndex = new ViewHolderABCIndex();
				vhABCIndex.tvABCIndex = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(vhABCIndex);
				
				break;
			case 1:
				convertView = inflater.inflate(R.layout.act_item_linkman, parent, false);
				vhUserItem = new ViewHolderUserItem();
				vhUserItem.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				vhUserItem.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(vhUserItem);
				
				break;
			default:
				break;
			}
		} else {
			// ListView only hands back a recycled view for a position of the same view type, so
			// this tag is the holder made for this type.
			switch (type) {
			case 0:
				vhABCIndex = (ViewHolderABCIndex) convertView.getTag();
				break;
			case 1:
				vhUserItem = (ViewHolderUserItem) convertView.getTag();
				break;
			}
		}

		final LinkmanInfo info = (LinkmanInfo) datas.get(position);
		
		// 填充数据到 View
		switch (type) {
		case 0:
			vhABCIndex.tvABCIndex.setText(info.nick);
			
			break;
		case 1:
			vhUserItem.iv_avatar.load160X160Image(info.avatar, 10);
			vhUserItem.tv_name.setText(info.nick);
			
			// A fresh listener replaces the old one on each bind, so a recycled avatar opens the
			// user of its current row.
			vhUserItem.iv_avatar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					UIHelper.startOtherSpaceWjbaActivity(context, info.userID);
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
		public NetImageView  iv_avatar;
		public TextView tv_name;
	}

	public static class ViewHolderABCIndex {
		public TextView tvABCIndex;
	}
}
