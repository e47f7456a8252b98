/*
 * Shows a pull-to-refresh list of activity coupons. The coupons come from one CouponsInfoRequest,
 * and its type and status fields are rewritten to switch between usable and expired coupons. The
 * base table view calls reload and loadmore, and both run that request. The inherited arrayList is
 * read after super.onSuccess, and onSuccess then chooses between the list and the empty view and
 * decides whether the footer toggle shows. isCheckExpired and isInExpired record which set is on
 * screen, and both click listeners change them.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.CouponsInfoRequest;
import com.alrelin.ui.adapter.pay.ActCouponAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

/**
 * 活动优惠券
 */
public class ActCouponPage extends WJBaseTableView implements OnResponseListener {
	
	private View mView;

	private ActCouponAdapter mAdapter;
	private CouponsInfoRequest canUseReq; 	// 可使用优惠券请求
	
	private View footView;
	private TextView tv_foot_msg;

	/** 检查过期优惠券 */
	private TextView tv_check_expired;

	/** 无数据显示 */
	private TextView tv_no_data;
	
	/** 是否是已过期优惠券 */
	public boolean isCheckExpired = true;
	
	/** 是否在选择过期优惠券 */
	public boolean isInExpired = false;
	
	public ActCouponPage(Context context) {
		super(context);

		// The layout must be inflated and init must run before listView is used, and the adapter
		// must wrap the inherited arrayList before the list is bound.
		mView = LayoutInflater.from(context).inflate(R.layout.coupon_act_coupon,
				null);
		init();
		initReq();
		mAdapter = new ActCouponAdapter(context, arrayList);
		listView.addFooterView(getFootView(context));
		super.bindPullListViewControl(listView, mAdapter);
		// canUseReq is already built by initReq at this point, so the first refresh has a request
		// to run.
		listView.manualRefresh();
	}
	
	/**
	 * Also stores the footer and its label in fields, because onChangeFootView, onSuccess and the
	 * empty-view listener change them later.
	 */
	public View getFootView(Context context) {
		footView = LayoutInflater.from(context).inflate(
				R.layout.page_coupon_footer, null);
		tv_foot_msg = (TextView) footView.findViewById(R.id.tv_foot_msg);

		return footView;
	}
	
	public void onChangeFootView() {
		// setOnClickListener replaces any earlier listener, so calling this after every success
		// still leaves one toggle.
		footView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				arrayList.clear();
				mAdapter.notifyDataSetChanged();

				// From the initial true, the first click gives false and requests COUPON_UN_USE
				// with isInExpired true, and a second click goes back to COUPON_CAN_USE.
				isCheckExpired = !isCheckExpired;
				if(!isCheckExpired) {
					canUseReq.coupon_type = CouponActivity.ACT_COUPON_TYPE;
					canUseReq.coupon_status = CouponActivity.COUPON_UN_USE;

					tv_foot_msg.setText(R.string.check_can_user_coupons);

					isInExpired = true;
				} else {
					canUseReq.coupon_type = CouponActivity.ACT_COUPON_TYPE;
					canUseReq.coupon_status = CouponActivity.COUPON_CAN_USE;

					tv_foot_msg.setText(R.string.check_over_time_coupons);

					isInExpired = false;
				}
				listView.manualRefresh();
			}
		});
	}
	
	private void initReq() {
		canUseReq = new CouponsInfoRequest(
				CouponActivity.ACT_COUPON_TYPE,
				CouponActivity.COUPON_CAN_USE);
		canUseReq.setOnResponseListener(this);
	}
	
	private void init() {
		tv_no_data = (TextView) mView.findViewById(R.id.tv_no_data);
		tv_check_expired = (TextView) mView.findViewById(R.id.tv_check_expired);

		listView = (PullToRefreshListView) mView.findViewById(R.id.lv);
	}
	
	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void reload() {
		// Clearing start makes reload fetch from the beginning, while loadmore leaves start as it
		// is.
		canUseReq.start = "";
		canUseReq.execute();
	}

	@Override
	public void loadmore() {
		
		canUseReq.execute();
	}

	@Override
	public View getView() {
		return mView;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		
		if(arrayList.size() > 0 && arrayList != null) {
			setEmptyView(false,canUseReq.haveExpired);
		} else {
			setEmptyView(true,canUseReq.haveExpired);
		}
		
		// isInExpired keeps the footer visible while expired coupons are shown, even if the
		// response reports neither kind, so the user can switch back.
		if(canUseReq.haveExpired || canUseReq.haveUseable || isInExpired) {
			onChangeFootView();
			footView.setVisibility(View.VISIBLE);
		} else {
			footView.setVisibility(View.GONE);
		}
	}
	
	public void setEmptyView(boolean isShowEmpty,boolean isExpired) {
		listView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
		tv_no_data.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
		// The shortcut to expired coupons appears only when the list is empty and the response
		// reports expired coupons.
		if(isShowEmpty && isExpired) {
			tv_check_expired.setVisibility(View.VISIBLE);
			tv_check_expired.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listView.setVisibility(View.VISIBLE);
					// This flips isCheckExpired rather than setting it, so from the initial true
					// it becomes false and matches the footer state used for COUPON_UN_USE.
					isCheckExpired = !isCheckExpired;
					
					canUseReq.coupon_type = CouponActivity.ACT_COUPON_TYPE;
					canUseReq.coupon_status = CouponActivity.COUPON_UN_USE;
					tv_foot_msg.setText(R.string.check_can_user_coupons);
					isInExpired = true;
					listView.manualRefresh();
				}
			});
			
		} else {
			tv_check_expired.setVisibility(View.GONE);
		}
	}
}
