/*
 * Shows a list of coupons taken from Common.o and lets the user pick at most one, reporting each
 * change back to the caller as a result. getData takes the list and reduces any preselection to a
 * single coupon. init wires the list with a header, a footer and CouponAdapter. onItemClick
 * toggles the selection and refreshes the adapter. The selection lives both in the selected flags
 * of the shared CouponInfo objects and in the selectCoupon field, which the click handler keeps in
 * step, while the adapter only reads those flags when drawing rows.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.pay.CouponInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseActivity;

import java.util.ArrayList;

public class PaySelectCouponActivity extends WJBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private ViewHolder vh;

	private ArrayList<CouponInfo> couponInfos;
	/**
	 * The one coupon whose selected flag is true, or null when none is; onItemClick relies on it
	 * to clear the previous choice.
	 */
	private CouponInfo selectCoupon;
	private CouponAdapter adapter;


	private View header;
	private View footer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_select_coupon);
		// getData must run before init, because init builds the adapter from couponInfos and picks
		// between the list and the empty view by its size.
		getData();
		vh = new ViewHolder(getWindow().getDecorView());
		init();

	}

	/**
	 * Takes the list out of Common.o and then sets that field to null, so a later read gets
	 * nothing; a missing list becomes an empty one, so couponInfos is never null after this.
	 */
	private  void getData(){
		couponInfos = (ArrayList<CouponInfo>) Common.o;
		Common.o = null;
		if(couponInfos == null){
			couponInfos = new ArrayList<>();
			return;
		}
		// Only the first selected coupon stays selected
		for(CouponInfo couponInfo: couponInfos){
			if(couponInfo.selected){
				// Example: with flags [true, false, true], the first coupon becomes selectCoupon
				// and the third is reset to false.
				if(selectCoupon == null){
					selectCoupon = couponInfo;
				}else{
					couponInfo.selected = false;
				}
			}
		}
	}
	
	class ViewHolder {
		public ViewHolder(View sourceView) {
			llNoCoupon = (LinearLayout) sourceView.findViewById (R.id.ll_no_coupon);
			listView = (ListView)sourceView.findViewById(R.id.listview);
		}

		LinearLayout llNoCoupon;
		ListView listView;
	}

	private void init() {
		immersiveActionBar.setDisplayHomeAsUp(this);

		immersiveActionBar.setTitle(R.string.select_coupon);
		adapter = new CouponAdapter(this, couponInfos);
		vh.listView.addHeaderView(getHeaderView());
		vh.listView.setAdapter(adapter);
		vh.listView.addFooterView(getFooterView());
		vh.listView.setOnItemClickListener(this);
		// Only data rows count here, so the empty layout replaces the list whenever there are no
		// coupons, even though the header and footer exist.
		if (couponInfos != null && couponInfos.size() > 0) {
			vh.llNoCoupon.setVisibility(View.GONE);
			vh.listView.setVisibility(View.VISIBLE);
		} else {
			vh.llNoCoupon.setVisibility(View.VISIBLE);
			vh.listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflated lazily and cached in header, so repeated calls return the same view.
	 */
	private View getHeaderView(){
		if(header == null){
			header = LayoutInflater.from(this).inflate(R.layout.header_pay_select_coupon, null, false);
		}
		return header;
	}

	private View getFooterView(){
		if(footer == null){
			footer = LayoutInflater.from(this).inflate(R.layout.footer_tv_50height, null, false);
		}
		return footer;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.left_btn:
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is offset by the list header; header and footer rows have no coupon
		int index = position - 1;
		// With three coupons the list has rows 0 to 4: row 0 (the header) gives index -1 and row 4
		// (the footer) gives index 3, and both are rejected here.
		if(index < 0 || index >= couponInfos.size()){
			return;
		}
		CouponInfo couponInfo = couponInfos.get(index);
		// Only coupons whose isValid is 1 react to taps; all others are ignored, including the
		// half-transparent isValid 2 rows.
		if(couponInfo.isValid == 1){
			couponInfo.selected = !couponInfo.selected;
			// Coupons are compared by id rather than by identity. Tapping the selected coupon A
			// turns it off, and selectCoupon still points at A until the branch below sets it to
			// null. Tapping B while A is selected turns A off and makes B the selection.
			if(selectCoupon != null && selectCoupon.id != couponInfo.id){
				selectCoupon.selected = false;
			}
			if(couponInfo.selected){
				selectCoupon = couponInfo;
			}else{
				selectCoupon = null;
			}
			Intent intent = new Intent();
			// The result is set again on every valid tap, so the caller receives the latest state
			// with result code 288; after a deselect the selectCoupon extra is null.
			intent.putExtra("selectCoupon", selectCoupon);
			setResult(288, intent);

			// Redraws the rows so the check icons follow the new selected flags.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders each coupon row from the list it was given, which is the same list the activity
	 * edits, so notifyDataSetChanged is enough to show selection changes.
	 */
	static class CouponAdapter extends BaseAdapter {
		public CouponAdapter(Context context, ArrayList<CouponInfo> datas) {
			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
			this.datas = datas;
		}

		private Context mContext;
		private LayoutInflater inflater;
		private ArrayList<CouponInfo> datas;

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
			// The row position doubles as the id; onItemClick works from position and does not use
			// it.
			return position;
		}

		private AdapterViewHolder avh;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: the view is inflated and its children looked up only once, then
			// the holder is stored as the tag and reused.
			if(null == convertView) {
				avh = new AdapterViewHolder();

				convertView = inflater.inflate(R.layout.adapter_act_coupon, parent, false);
				avh.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
				avh.tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
				avh.tv_kind_of_money = (TextView) convertView.findViewById(R.id.tv_kind_of_money);
				avh.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
				avh.tv_coupon_rule = (TextView) convertView.findViewById(R.id.tv_coupon_rule);
				avh.tv_use_time = (TextView) convertView.findViewById(R.id.tv_use_time);
				avh.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
				convertView.setTag(avh);
			} else {
				avh = (AdapterViewHolder) convertView.getTag();
			}

			CouponInfo data = (CouponInfo) getItem(position);

			// Every property below is set in both branches, so a recycled row never keeps the look
			// of the coupon it showed before.
			convertView.setPadding(0, 0, 0, 0);
			avh.tv_rmb.setText("￥");
			avh.tv_kind_of_money.setText(data.price+"");
			avh.tv_coupon_name.setText(data.title);
			avh.tv_coupon_rule.setText(data.rule);
			avh.tv_use_time.setText(mContext.getResources().getString(R.string.term_of_validity_to) + DateTimeUtils.getTiemYYYYMMDD(data.expiredTime));

			// expiredTime is compared with the current time in milliseconds. A coupon that has not
			// expired gets the usable background and colours, and is drawn at half opacity when
			// isValid is 2. An expired coupon gets grey text at full opacity.
			if (data.expiredTime > System.currentTimeMillis()) {
				avh.rl_bg.setBackgroundResource(R.drawable.coupon_can_use2);
				avh.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_010101));
				avh.tv_coupon_rule.setTextColor(mContext.getResources().getColor(R.color.color_8e8e8e));
				avh.tv_use_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7044));
				if(data.isValid == 2){
					convertView.setAlpha(0.5f);
				}else{
					convertView.setAlpha(1f);
				}
			} else {
				avh.rl_bg.setBackgroundResource(R.drawable.coupon_un_use);
				avh.tv_coupon_rule.setTextColor(mContext.getResources().getColor(R.color.color_bfbfbf));
				avh.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_bfbfbf));
				avh.tv_use_time.setTextColor(mContext.getResources().getColor(R.color.color_bfbfbf));
				convertView.setAlpha(1f);
			}

			// The check icon follows the selected flag alone, whatever the expiry state.
			avh.iv_select.setVisibility(data.selected ? View.VISIBLE : View.GONE);

			return convertView;
		}

		class AdapterViewHolder {
			RelativeLayout rl_bg;
			TextView tv_rmb;
			TextView tv_kind_of_money;
			TextView tv_coupon_name;
			TextView tv_coupon_rule;
			TextView tv_use_time;
			ImageView iv_select;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
