/*
 * Renders transaction records as list rows showing type name, amount, description, channel remark
 * and formatted creation time, with the balance view hidden on every bound row. The amount's text
 * color is picked from the trade type. The item list can be swapped through setItems, and a null
 * list simply yields no rows. The adapter also serves as a click listener that opens a web page
 * for a view tagged with a badge value, and it stores an item-click callback that it only hands
 * back through its getter.
 */
package com.alrelin.ui.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.pay.TransactionInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class TransactionListItemAdapter extends BaseAdapter implements View.OnClickListener {

	private Context mContext;
	private List<TransactionInfo> items;
	private LayoutInflater inflater;
	private OnItemCliker onItemClicker;

	/**
	 * Pixel sizes resolved once from dimension resources in the constructor.
	 */
	private int marginWithBadge, marginWithoutBadge;

	public TransactionListItemAdapter(Context context, ArrayList<TransactionInfo> items) {
		this.mContext = context;
		this.items = items;
		inflater = LayoutInflater.from(mContext);

		marginWithBadge = mContext.getResources().getDimensionPixelSize(R.dimen.dp_40);
		marginWithoutBadge = mContext.getResources().getDimensionPixelSize(R.dimen.dp_16);
	}

	public List<TransactionInfo> getItems() {
		return items;
	}

	/**
	 * Only the reference is replaced; the list view redraws after notifyDataSetChanged is called.
	 */
	public void setItems(List<TransactionInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view does not ask getItem for a position.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is allocated on each call; for a recycled view it is discarded in favour
		// of the holder in the tag.
		ViewHolder holder=new ViewHolder();
		if(convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record,null);
			holder.item_title = (TextView)convertView.findViewById(R.id.item_title);
			holder.item_textContext = (TextView)convertView.findViewById(R.id.item_textContext);
			holder.item_dateTime=(TextView)convertView.findViewById(R.id.item_dateTime);
			holder.item_moneyNum=(TextView)convertView.findViewById(R.id.item_moneyNum);
			holder.item_channel=(TextView)convertView.findViewById(R.id.item_channel);
			holder.itemBalance=(TextView)convertView.findViewById(R.id.item_balance);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		TransactionInfo transactionInfo = (TransactionInfo) getItem(position);
		// A null record leaves the texts from the recycled view in place and falls through to the
		// color switch with type 0.
		if (transactionInfo != null) {
			holder.item_title.setText(transactionInfo.tradeTypeName);

			holder.item_moneyNum.setText(transactionInfo.tradeMoney);
			holder.item_textContext.setText(transactionInfo.tradeInfo);

			holder.item_channel.setText(transactionInfo.tradeMoneyRemark);

			holder.item_dateTime.setText(DateTimeUtils.timeT10(transactionInfo.createTime));
			holder.itemBalance.setVisibility(View.GONE);
		}


		// Zero means no trade type matched; the amount then keeps the color from the view's
		// previous binding, e.g. type 6 or 9 changes nothing while types 3, 7, 8, 10, 11 and 12
		// share one color.
		int colorRes = 0;
		switch (transactionInfo != null ? transactionInfo.tradeType : 0) {
			case 1:
				colorRes = R.color.huodong_fukuan_color;
				break;
			case 2:
				colorRes = R.color.huodong_tuikuan_color;
				break;
			case 3:
				colorRes = R.color.shoukuan_color;
				break;
			case 5:
				colorRes = R.color.tixian_color;
				break;
			case 4:
				colorRes = R.color.tuikuan_color;
				break;
			case 7:
			case 8:
			case 10:
			case 11:
			case 12:
				colorRes = R.color.shoukuan_color;
				break;
		}
		if (colorRes > 0) {
			holder.item_moneyNum.setTextColor(mContext.getResources().getColor(colorRes));
		}

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Only the badge1 view is handled, and its tag must be a String or the cast throws.
		switch (view.getId()) {
			case R.id.badge1:
				String badgeNum = (String)view.getTag();
				UIHelper.startWeb4LevelInfo(mContext, badgeNum);
				break;
		}
	}

	public OnItemCliker getOnItemClicker() {
		return onItemClicker;
	}
	public void setOnItemClicker(OnItemCliker onItemClicker) {
		this.onItemClicker = onItemClicker;
	}
	static class ViewHolder {

		TextView item_title;
		TextView item_textContext;
		TextView item_dateTime;
		TextView item_moneyNum;
		TextView item_channel;
		TextView itemBalance;

    }

	/**
	 * Callback stored by setOnItemClicker; it receives a ClubInfo.
	 */
	public interface OnItemCliker {
		void onItemClick(ClubInfo clubInfo);
	}
}
