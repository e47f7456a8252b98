/*
 * Shows share targets in one ListView that mixes section label rows with avatar-and-name rows.
 * mType decides how items are read: for 1 and 6 they are LinkmanInfo, where isLetter marks a label
 * row, and for 5 they are ClubGroupInfo, where type 0 marks a content row. getItemViewType picks
 * the row kind, isEnabled blocks taps on label rows, and getView inflates and binds each row to
 * match.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

/**
 * @Description: 分享选择
 */

public class ShareSelectAdapter extends BaseAdapter {

	public static final int TYPE_SELECT_CLUB_MEMBERS = 23;//俱乐部选人
	public static final int TYPE_SELECT_CONTACT = 2;//微聚吧好友
	public static final int TYPE_SELECT_GROUPCHAT = 233;//微聚吧群聊
	
	private LayoutInflater inflater;
	private ArrayList<Object> items;
	private Context context;
	/**
	 * Only 1, 5 and 6 are handled. Any other value makes every row a label row that is enabled and
	 * has no text bound.
	 */
	private int mType;

	/**
	 * These hold the holder for the row being bound in the current getView call; each call
	 * replaces them.
	 */
	private ViewHolderContent vhContent;
	private ViewHolderLabel vhLabelIndex;

	public ShareSelectAdapter(Context context, ArrayList<Object> items, int mType) {
		super();
		this.context = context;
		this.items = items;
		this.mType = mType;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null item list is counted as empty.
		return items != null ? items.size() : 0;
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
	public int getViewTypeCount() {
		
		// Two kinds match the 0 and 1 returned by getItemViewType, so the list recycles label rows
		// and content rows separately.
		return 2;
	}

	// 0: 字母索引行, 1: 内容行
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		switch (mType) {
		case 1:
			type = ((LinkmanInfo) items.get(position)).isLetter ? 0 : 1;
			break;

		case 6:
			type = ((LinkmanInfo) items.get(position)).isLetter ? 0 : 1;
			break;
		case 5:
			// For club items, type 0 is a content row and any other type is a label row.
			type = ((ClubGroupInfo) items.get(position)).type == 0 ? 1 : 0;
			break;
		}
		return type;
	}
	
	@Override
	public boolean isEnabled(int position){
		
		switch (mType) {
		case 1:
			 return !((LinkmanInfo) items.get(position)).isLetter;
		case 6:
			 return !((LinkmanInfo) items.get(position)).isLetter;

		case 5:
			// For club items, only type 1 is disabled.
			return ((ClubGroupInfo) items.get(position)).type == 1 ? false : true;
		}
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);
		// The list only passes back a recycled view of the same kind, so its tag holds the
		// matching holder class.
		if (convertView == null) {
			switch (viewType) {
			case 0: {
				convertView = inflater.inflate(R.layout.act_item_linkman_abc, null);
				vhLabelIndex = new ViewHolderLabel();
				vhLabelIndex.tv_label = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(vhLabelIndex);
				break;
			}

			case 1: {
				convertView = inflater.inflate(R.layout.act_item_linkman, null);
                vhContent = new ViewHolderContent();
                vhContent.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                vhContent.tv_content = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vhContent);
                break;
			}
			}
		} else {
			switch (viewType) {
			case 0:
				vhLabelIndex = (ViewHolderLabel) convertView.getTag();
				break;

			case 1:
				vhContent = (ViewHolderContent) convertView.getTag();
				break;
			}
		}
		// The row kind and mType together decide which field is shown: nick for contacts, title
		// for club entries.
		switch (viewType) {
		case 0:
			switch (mType) {
			case 1:
				LinkmanInfo linkmanInfo = (LinkmanInfo)items.get(position);
				vhLabelIndex.tv_label.setText(linkmanInfo.nick);
				break;

			case 6:
				LinkmanInfo linkmanInfo2 = (LinkmanInfo) items.get(position);
				vhLabelIndex.tv_label.setText(linkmanInfo2.nick);
				break;

			case 5:
				ClubGroupInfo c = (ClubGroupInfo) items.get(position);
				vhLabelIndex.tv_label.setText(c.title);
				break;
			}
			break;

		case 1:
			switch (mType) {
			case 1:
				LinkmanInfo linkmanInfo = (LinkmanInfo)items.get(position);
				vhContent.iv_avatar.setDefaultRes(R.drawable.default_avatar);
                vhContent.iv_avatar.load160X160Image(linkmanInfo.avatar, 10);
				vhContent.tv_content.setText(linkmanInfo.nick);
				break;
			case 6:
				LinkmanInfo linkmanInfo2 = (LinkmanInfo)items.get(position);
				vhContent.iv_avatar.setDefaultRes(R.drawable.default_avatar);
                vhContent.iv_avatar.load160X160Image(linkmanInfo2.avatar, 10);
				vhContent.tv_content.setText(linkmanInfo2.nick);
				break;

			case 5:
				ClubGroupInfo c = (ClubGroupInfo) items.get(position);
				vhContent.iv_avatar.setDefaultRes(R.drawable.default_avatar);
                vhContent.iv_avatar.load160X160Image(c.avatar, 10);
				vhContent.tv_content.setText(c.title);
				break;

			}
			break;
		}
		return convertView;
	}

	public static class ViewHolderLabel {
		public TextView tv_label;
	}

	public static class ViewHolderContent {
		public NetImageView iv_avatar;
		public TextView tv_content;
	}
	
	
}
