/*
 * List adapter that shows search results of one kind, activities or articles, chosen by the type
 * passed to the constructor. Each row reuses its inflated layout through a ViewHolder kept in the
 * view tag. Rows bind title, time and intro from an ActInfo or ArticleInfo, and a tap is forwarded
 * to the OnItemCliker with the item's id and detail URL. Title and intro are written together with
 * the keyword text set by setKeyWords.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.MoreSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreSearchItemAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Search words used when writing title and intro; while this is null those two views are not
	 * written at all, so setKeyWords has to be called before rows bind.
	 */
	private String keywrods;

	public void setKeyWords(String value) {
		keywrods = value;
	}

	private OnItemCliker onItemClicker;

	public OnItemCliker getOnItemClicker() {
		return onItemClicker;
	}

	public void setOnItemClicker(OnItemCliker onItemClicker) {
		this.onItemClicker = onItemClicker;
	}

	public interface OnItemCliker {
		public void onItemClick(int id, String url);
	}

	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself, not a copy; a null list shows zero rows.
	 */
	private List<Object> items;
	/**
	 * 搜索类型：活动搜索或文章搜索
	 */
	private int type;

	public MoreSearchItemAdapter(Context context, int _type,
			ArrayList<java.lang.Object> arrayList) {
		inflater = LayoutInflater.from(context);
		items = arrayList;
		type = _type;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Recycled rows carry their ViewHolder in the tag, so the views are looked up by id once
		// per inflated row.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listitem_search_act_view, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The cast must match type: an ArticleInfo in an activity adapter throws
		// ClassCastException. For any other type the row is returned unbound and keeps its old
		// listener.
		if (type == MoreSearchActivity.TYPE_SEARCH_ACT) {
			final ActInfo info = (ActInfo) getItem(position);
			bindActData2View(info, viewHolder);
			// A new listener is set on every bind because a recycled row must report the item now
			// at this position, which is captured in info.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onItemClicker != null) {
						onItemClicker.onItemClick(info.activityID,
								info.detailUrl);
					}
				}
			});
		} else if (type == MoreSearchActivity.TYPE_SEARCH_ARTICLE) {
			final ArticleInfo info = (ArticleInfo) getItem(position);
			bindArticleData2View(info, viewHolder);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onItemClicker != null) {
						onItemClicker.onItemClick(info.articleID,
								info.detailUrl);
					}
				}
			});
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView title;
		public TextView time;
		public TextView desc;

		public ViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.title);
			time = (TextView) v.findViewById(R.id.time);
			desc = (TextView) v.findViewById(R.id.desc);
		}
	}

	private void bindActData2View(ActInfo info, ViewHolder viewHolder) {
		setText(viewHolder.title, info.title);
		viewHolder.time
				.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.begin));
		setText(viewHolder.desc, info.intro);
	}

	private void bindArticleData2View(ArticleInfo info, ViewHolder viewHolder) {
		setText(viewHolder.title, info.title);
		viewHolder.time
				.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.time));
		setText(viewHolder.desc, info.intro);
	}

	private void setText(TextView tv, String value) {
		if (tv != null && keywrods != null) {
			DateTimeUtils.setSearchTextColor(tv, keywrods, value);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
