/*
 * Shows a pull-to-refresh list of shop coupons, fetched by one CouponsInfoRequest whose
 * coupon_type, coupon_status and start fields are rewritten to switch between usable and expired
 * coupons. The base table view calls reload and loadmore, which run the request, and onSuccess
 * handles the result. A status of 1 updates the list or empty view, links the empty-state button
 * to the request's inviteURL and shows or hides the footer toggle. Three controls change the
 * request before a refresh: the footer, the switcher shown on an empty list, and reload.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.CouponsInfoRequest;
import com.alrelin.api.http.request.sys.SysConstantsRequest;
import com.alrelin.ui.adapter.pay.ShopCouponAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class ShopCouponPage extends WJBaseTableView implements OnResponseListener{
	
	private View mView;
	private ShopCouponAdapter mAdapter;
	private CouponsInfoRequest canUseReq; 	// 可使用优惠券请求
	
	/** 无数据显示 */
	private TextView tv_no_data;
	
	/** 点击跳转 */
	private Button btn_no_data;
	
	/** 优惠券切换 */
	private TextView textCouponSwitcher;
	private TextView tv_foot_msg;
	private View footView;
	
	/** 是否是已过期优惠券 */
	public boolean isCheckExpired = true;
	
	public ShopCouponPage(Context context) {
		super(context);

		// initReq runs before init so canUseReq exists before any listener can touch it. The
		// footer label those listeners use is created later in this constructor, which is still
		// before any click can arrive.
		mView = LayoutInflater.from(context).inflate(R.layout.coupon_shop_coupon, null);
		initReq();
		init();
		mAdapter = new ShopCouponAdapter(context, arrayList);
		listView.addFooterView(getFootView(context));
		bindPullListViewControl(listView, mAdapter);
		listView.manualRefresh();
	}

	private void initReq() {
		canUseReq = new CouponsInfoRequest(
				CouponActivity.SHOP_COUPON_TYPE,
				CouponActivity.COUPON_CAN_USE);
		canUseReq.setOnResponseListener(this);
	}
	
	private void init() {
		listView = (PullToRefreshListView) mView.findViewById(R.id.lv);
		tv_no_data = (TextView) mView.findViewById(R.id.tv_no_data);
		btn_no_data = (Button) mView.findViewById(R.id.btn_no_data);

		// 已过期优惠券切换
		textCouponSwitcher = (TextView)mView.findViewById(R.id.tv_switch);

		textCouponSwitcher.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sets the literal type and status pair that differs from the one setEmptyView
				// checks, so once these values are in place the switcher stays hidden on later
				// empty results.
				canUseReq.coupon_type = 1;
				canUseReq.coupon_status = 4;
				// Resetting start to "0" makes the refresh fetch the first page of the newly
				// chosen set.
				canUseReq.start = "0";
				// Setting false here instead of toggling keeps the footer's next click switching
				// back to usable coupons.
				isCheckExpired = false;
				tv_foot_msg.setText(R.string.check_can_user_coupons);

				listView.manualRefresh();
			}
		});
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	/**
	 * 已过期优惠券item尾部视图
	 */
	public View getFootView(Context context) {
		footView = LayoutInflater.from(context).inflate(
				R.layout.page_coupon_footer, null);
		tv_foot_msg = (TextView) footView.findViewById(R.id.tv_foot_msg);

		return footView;
	}
	
	public void onChangeFootView() {
		// setOnClickListener replaces the earlier listener, so repeated successes leave a single
		// toggle.
		footView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag flips before the request is rewritten. From the initial true, the first
				// click asks for COUPON_UN_USE and the next one asks for COUPON_CAN_USE.
				isCheckExpired = !isCheckExpired;
				arrayList.clear();		// 清除适配器中已有数据
				mAdapter.notifyDataSetChanged();
				
				if(!isCheckExpired) {
					// 不可使用优惠券
					canUseReq.coupon_type = CouponActivity.SHOP_COUPON_TYPE;
					canUseReq.coupon_status = CouponActivity.COUPON_UN_USE;

					tv_foot_msg.setText(R.string.check_can_user_coupons);
				} else {
					// 可使用优惠券
					canUseReq.coupon_type = CouponActivity.SHOP_COUPON_TYPE;
					canUseReq.coupon_status = CouponActivity.COUPON_CAN_USE;

					tv_foot_msg.setText(R.string.check_over_time_coupons);
				}
				canUseReq.start = "0";
				listView.manualRefresh();
			}
		});
	}

	@Override
	public void reload() {
		// Clearing start makes reload fetch from the beginning, while loadmore leaves start as it
		// is so paging continues.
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
		
		// Responses with any other status leave the list, empty view and footer as they were.
		if(response.getStatus() == 1) {
			if(arrayList != null && arrayList.size() > 0) {
				setEmptyView(false);
			} else {
				setEmptyView(true);
			}
			
			// The listener reads canUseReq.inviteURL when clicked, so it uses the value from the
			// latest response.
			btn_no_data.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					UIHelper.startWebBrowser(getContext(),canUseReq.inviteURL);
				}
			});

			// The footer hides when the response reports neither usable nor expired coupons,
			// unless the expired list is showing, so the user can switch back.
			if(canUseReq.haveExpired || canUseReq.haveUseable || !isCheckExpired) {
				onChangeFootView();
				footView.setVisibility(View.VISIBLE);
			} else {
				footView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * The button is shown and hidden together with the no-data text.
	 */
	public void setEmptyView(boolean isShowEmpty) {
		listView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
		tv_no_data.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
		btn_no_data.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
		
		// All four conditions must hold: the response reports expired coupons, the request still
		// has type 1 and status 1, and the list is empty. If any one fails, the switcher is
		// hidden.
		if(canUseReq.haveExpired && canUseReq.coupon_type == 1 && canUseReq.coupon_status == 1 && isShowEmpty) {
			textCouponSwitcher.setVisibility(View.VISIBLE);
		} else {
			textCouponSwitcher.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取分享链接地址
	 */
	private void sysConstantsReq(Context context) {
		// The dialog is shown in onStart and dismissed in both onFailure and onSuccess, so it
		// closes whichever way the request ends.
		WJProgressDialog proDlg = new WJProgressDialog(context);
		SysConstantsRequest req = new SysConstantsRequest();
		req.setNames(SysConstantsRequest.USER_INVITE_PAGE_URL);
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				proDlg.setTitle("");
				proDlg.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				proDlg.dismiss();
				// Failures with request type 5 close the dialog without a toast.
				if (response.getRequestType() != 5) {
					UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
				}
			}

			@Override
			public void onSuccess(BaseResponse response) {
				proDlg.dismiss();
				if (response.getStatus() == 1) {
					// The invite page URL is read from the response's TableList extra data under
					// the same key that was requested.
					TableList tabList = ((TableList) response.getData());
					String url = (String) tabList
							.getExtData(SysConstantsRequest.USER_INVITE_PAGE_URL);
					UIHelper.startInviteFriendActivity(getContext(), url);
				} else {
					UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
				}
			}
		});
		req.execute();
	}
}
