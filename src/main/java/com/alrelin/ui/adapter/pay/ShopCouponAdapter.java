/*
 * Binds coupon records to list rows that show title, a currency sign, price and a validity line,
 * using a holder cached in each row view's tag so lookups happen only at inflation. The expiry
 * time is formatted by DateTimeUtils.getTiemYYYYMMDD and appended to a string resource. Text
 * colors are then set from the coupon status, with one accent color for status 1 and one grey for
 * status 4.
 */
package com.alrelin.ui.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.CouponsInfo;
import com.alrelin.api.utils.DateTimeUtils;

import java.util.ArrayList;

public class ShopCouponAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<Object> datas;
	private Context mContext;
	/**
	 * Reassigned on every getView call before use, so it keeps no state between rows.
	 */
	private ViewHolder vh;

	public ShopCouponAdapter(Context context, ArrayList<Object> datas) {
		this.mContext = context;
		this.datas = datas;
		inflater = LayoutInflater.from(mContext);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views skip inflation and reuse the holder stored as their tag.
		if(convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_shop_coupon, parent, false);
			vh.tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);
			vh.tv_use_time = (TextView) convertView.findViewById(R.id.tv_use_time);
			vh.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			vh.tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		CouponsInfo couponsInfo = (CouponsInfo) datas.get(position);
		vh.tv_msg.setText(couponsInfo.title);
		vh.tv_rmb.setText("￥");
		// The empty-string prefix converts the price to text for setText.
		vh.tv_money.setText("" + couponsInfo.price);

		vh.tv_use_time.setText(mContext.getResources().getString(R.string.term_of_validity_to) +
				DateTimeUtils.getTiemYYYYMMDD(couponsInfo.expiredTime));

		// Statuses other than 1 and 4 change no colors, so such a row keeps the colors its
		// recycled view last had.
		switch (couponsInfo.status) {
			case 1:
				// Declared in case 1 but, by Java switch scoping, also visible in case 4, which
				// assigns it before reading it.
				int color = mContext.getResources().getColor(R.color.color_ff7044);
				vh.tv_msg.setTextColor(mContext.getResources().getColor(R.color.color_000000));
				vh.tv_money.setTextColor(color);
				vh.tv_rmb.setTextColor(color);
				vh.tv_use_time.setTextColor(color);
				break;
			case 4:
				color = mContext.getResources().getColor(R.color.color_bfbfbf);
				vh.tv_msg.setTextColor(color);
				vh.tv_money.setTextColor(color);
				vh.tv_rmb.setTextColor(color);
				vh.tv_use_time.setTextColor(color);
				break;
		}

		return convertView;
	}

	  static class ViewHolder {
        TextView tv_msg;
        TextView tv_use_time;
        TextView tv_money;
        TextView tv_rmb;

    }
}
