/*
 * Binds a list of coupon records to list rows, inflating the row layout only for new views and
 * caching its child views in a holder kept as the view's tag. Each bind fills a currency sign, the
 * price, title and rule, plus a validity line made of a string resource followed by the formatted
 * expiry time. The row background and text colors are then chosen from the coupon status. The list
 * is kept by reference, and every element must be a CouponsInfo or the cast in getView throws.
 */
package com.alrelin.ui.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.CouponsInfo;
import com.alrelin.api.utils.DateTimeUtils;

import java.util.ArrayList;

public class ActCouponAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<Object> datas;
	private Context mContext;
	/**
	 * Holds the holder of the row being bound; getView reassigns it before each use, so it carries
	 * nothing from one call to the next.
	 */
	private ViewHolder vh;

	public ActCouponAdapter(Context context, ArrayList<Object> datas) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder is built only on first inflation; a recycled view hands back its holder
		// through the tag, so the findViewById lookups run once per row view.
		if(convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_act_coupon, parent, false);

			vh.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);

			vh.tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);

			vh.tv_kind_of_money = (TextView) convertView
					.findViewById(R.id.tv_kind_of_money);

			vh.tv_coupon_name = (TextView) convertView
					.findViewById(R.id.tv_coupon_name);

			vh.tv_coupon_rule = (TextView) convertView
					.findViewById(R.id.tv_coupon_rule);

			vh.tv_use_time = (TextView) convertView
					.findViewById(R.id.tv_use_time);

			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		final CouponsInfo couponsInfo = (CouponsInfo) datas.get(position);

		convertView.setPadding(0,0,0,0);
		vh.tv_rmb.setText("￥");
		// Prefixing an empty string turns the price into its text form before it reaches setText.
		vh.tv_kind_of_money.setText("" +  couponsInfo.price);
		vh.tv_coupon_name.setText(couponsInfo.title);
		vh.tv_coupon_rule.setText(couponsInfo.rule);
		vh.tv_use_time.setText(mContext.getResources().getString(R.string.term_of_validity_to) +
				DateTimeUtils.timeT20(couponsInfo.expiredTime));

		// Only statuses 1 and 4 restyle the row; any other status leaves the background and colors
		// that the recycled view last had.
		switch (couponsInfo.status) {
			case 1://可用
				vh.rl_bg.setBackgroundResource(R.drawable.coupon_can_use_new);
				vh.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_010101));
				vh.tv_coupon_rule.setTextColor(mContext.getResources().getColor(R.color.color_8e8e8e));
				vh.tv_use_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7044));
				break;
			// Status 4 greys the row: a separate background, and one shared grey for the rule,
			// name and validity text.
			case 4:
				vh.rl_bg.setBackgroundResource(R.drawable.coupon_un_use_new);
				int color= mContext.getResources().getColor(R.color.color_bfbfbf);
				vh.tv_coupon_rule.setTextColor(color);
				vh.tv_coupon_name.setTextColor(color);
				vh.tv_use_time.setTextColor(color);
				break;
		}

		return convertView;
	}

	  /**
	   * Caches the row's child views so a recycled row is rebound without looking them up again.
	   */
	  static class ViewHolder {
        TextView tv_kind_of_money;
		TextView tv_use_time;
		TextView tv_coupon_rule;
		TextView tv_coupon_name;
		TextView tv_rmb;
		RelativeLayout rl_bg;

    }
}
