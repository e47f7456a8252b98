/*
 * Binds UserActivityInfo items to list rows showing the activity cover, title, time span, price
 * and a manager tag. Rows are recycled through a ViewHolder stored as the view's tag. The price
 * and tag views get their visibility set on both branches, so a reused row does not keep the state
 * of an earlier item.
 */
package com.alrelin.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.user.UserActivityInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class UserActivityAdapter extends BaseAdapter {
	private Context context;
	private List<Object> list;
	private LayoutInflater inflater;

	public UserActivityAdapter(Context context, List<Object> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list is counted as empty, so the list shows no rows rather than failing.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public UserActivityInfo getItem(int position) {
		// Because of this cast, the list may hold only UserActivityInfo elements.
		return (UserActivityInfo) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listitem_user_activity,
					parent, false);
			holder.actImage = (NetImageView) convertView
					.findViewById(R.id.activity_image);
			holder.actTxt = (TextView) convertView
					.findViewById(R.id.activity_title);
			holder.date = (TextView) convertView
					.findViewById(R.id.activity_date);
			holder.tag = (TextView) convertView.findViewById(R.id.activity_tag);
			holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		UserActivityInfo info = getItem(position);

		holder.actImage.load160X160ImageRound(info.cover);
		holder.actTxt.setText(info.title);

		// Begin and end are each formatted with DateTimeUtils.timeT8 and filled into the
		// label_activity_time template in that order.
		String startTime = DateTimeUtils.timeT8(info.begin);
		String endTime = DateTimeUtils.timeT8(info.end);
		String expressTime = context.getString(R.string.label_activity_time,
				startTime, endTime);

		holder.date.setText(expressTime);
		// A price is shown only when howToPay is 2. With more than one ticket the cost goes into
		// string_money_min; with one or none it goes into string_money.
		if (info.howToPay == 2) {
			if (info.ticketCount > 1) {
				holder.tv_cost.setVisibility(View.VISIBLE);
				holder.tv_cost.setText(context.getString(
						R.string.string_money_min,
						StringUtils.subZeroAndDot(info.cost)));
			} else {
				holder.tv_cost.setVisibility(View.VISIBLE);
				holder.tv_cost.setText(context.getString(R.string.string_money,
						StringUtils.subZeroAndDot(info.cost)));
			}
		} else {
			holder.tv_cost.setVisibility(View.GONE);
		}

		// The tag view is visible only when is_manager is exactly 1.
		if (info.is_manager == 1) {
			holder.tag.setVisibility(View.VISIBLE);
		} else {
			holder.tag.setVisibility(View.GONE);

		}
		return convertView;
	}

	public static class ViewHolder {
		private NetImageView actImage;
		private TextView actTxt;
		private TextView date;
		private TextView tag;
		private TextView tv_cost;
	}
}
