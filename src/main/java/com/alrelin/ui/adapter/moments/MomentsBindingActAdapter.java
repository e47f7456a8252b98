package com.alrelin.ui.adapter.moments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.LatestMonthActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.NetImageView;

import java.util.List;

/**
 * 绑定活动列表: the activities of the last month a moment can be bound to, with cover, title and
 * start time. The list is the caller's own, so its changes show after notifyDataSetChanged.
 */
public class MomentsBindingActAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<Object> datas;

	public MomentsBindingActAdapter(Context context, List<Object> datas) {
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_moments_binding_act, parent, false);
			holder = new ViewHolder();
			holder.cover = (NetImageView) convertView.findViewById(R.id.niv_act_cover);
			holder.title = (TextView) convertView.findViewById(R.id.tv_act_title);
			holder.time = (TextView) convertView.findViewById(R.id.tv_act_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LatestMonthActInfo info = (LatestMonthActInfo) getItem(position);
		holder.cover.load160X160Image(info.cover, 5);
		holder.title.setText(info.title);
		holder.time.setText(DateTimeUtils.timeT5(info.begin));
		return convertView;
	}

	static class ViewHolder {
		NetImageView cover;
		TextView title;
		TextView time;
	}
}
