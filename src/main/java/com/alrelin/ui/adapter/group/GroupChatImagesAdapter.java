package com.alrelin.ui.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

import java.util.List;

/**
 * The pictures sent in a group chat, one grid cell each.
 */
public class GroupChatImagesAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<String> images;

	public GroupChatImagesAdapter(Context context, List<String> images) {
		this.inflater = LayoutInflater.from(context);
		this.images = images;
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_chat_image, parent, false);
		}
		NetImageView image = (NetImageView) convertView.findViewById(R.id.image);
		image.loaderImage(images.get(position));
		return convertView;
	}
}
