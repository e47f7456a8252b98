/*
 * Binds a list of club activity dynamic messages to rows of listitem_club_act_dynamic. getView
 * inflates a row only when no recycled view is passed in, caches its child views in a ViewHolder
 * stored as the row's tag, then hands that holder and the item at the position to bindData2View.
 * Each row shows the poster's avatar, nick and formatted time, then either a comment or a like
 * marker, and either a picture or a text body.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubNewActDynamicMsgInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.Views;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class ClubActDynamicAdapter extends BaseAdapter {
	// inflater
	private LayoutInflater inflater;
	// data set
	private List<ClubNewActDynamicMsgInfo> items;

	public ClubActDynamicAdapter(Context context, List<ClubNewActDynamicMsgInfo> objs) {
		inflater = LayoutInflater.from(context);
		this.items = objs;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows; getItem has no null check of its own.
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public ClubNewActDynamicMsgInfo getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.listitem_club_act_dynamic, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		this.bindData2View(holder, this.getItem(i));
		return view;
	}

	/**
	 * Every branch sets visibility on both views of each pair because rows are recycled: a row
	 * last bound to a comment must hide that comment when it is reused for a like.
	 */
	private void bindData2View(ViewHolder holder, ClubNewActDynamicMsgInfo detail) {
		holder.avator.load160X160Image(detail.user.avatar, 0);
		holder.nick.setText(detail.user.nick);
		holder.time.setText(DateTimeUtils.timeT5(detail.createtime));
		// Type 2 shows the comment text; any other value shows only the like marker.
		if (detail.cType == 2) {
			holder.like.setVisibility(View.GONE);
			holder.comment.setVisibility(View.VISIBLE);
			holder.comment.setText(detail.comment);
		} else {
			holder.like.setVisibility(View.VISIBLE);
			holder.comment.setVisibility(View.GONE);
		}
		// When the message's own avatar field is empty the text body is shown; otherwise that
		// image is loaded and the text hidden.
		if (StringUtils.isEmpty(detail.avatar)) {
			holder.image.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(detail.text);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			holder.content.setVisibility(View.GONE);
			holder.image.load160X160Image(detail.avatar, 0);
		}
	}

	/**
	 * Child views are looked up once per inflated row, so later binds of a recycled row skip
	 * findViewById.
	 */
	static class ViewHolder {
		public NetImageView avator;
		public NetImageView image;
		public TextView content;
		public TextView nick;
		public TextView comment;
		public TextView like;
		public TextView time;
		
		public ViewHolder(View contentView){
			avator = Views.findViewById(contentView, R.id.avator);
			image = Views.findViewById(contentView, R.id.image);
			content = Views.findViewById(contentView, R.id.content);
			nick = Views.findViewById(contentView, R.id.nick);
			comment = Views.findViewById(contentView, R.id.comment);
			like = Views.findViewById(contentView, R.id.like);
			time = Views.findViewById(contentView, R.id.time);
		}
	}

}
