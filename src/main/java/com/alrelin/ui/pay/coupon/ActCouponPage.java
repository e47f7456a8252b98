/*
 * Activity-coupon tab page: a pull-to-refresh list of coupons loaded by one CouponsInfoRequest
 * that starts on the can-use status. After each response the page shows either the list or a
 * no-data text. A footer, or a check-expired link shown on an empty page, switches the same
 * request between the can-use and un-use statuses and refreshes. isCheckExpired and isInExpired
 * track which of the two statuses is showing.
 */
package com.alrelin.ui.pay.coupon;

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

public class ActCouponPage extends WJBaseTableView implements OnResponseListener {
    /**
     * True while the can-use list is shown; each footer tap flips it, and the new value picks the
     * status.
     */
    public boolean isCheckExpired = true;
    /**
     * Becomes true once the un-use list is shown, which keeps the footer visible even when a
     * response reports neither expired nor usable coupons.
     */
    public boolean isInExpired = false;
    private View mView;
    private ActCouponAdapter mAdapter;
    private CouponsInfoRequest canUseReq;
    private View footView;
    private TextView tv_foot_msg;
    private TextView tv_no_data;
    private TextView tv_check_expired;

    /**
     * Order matters: init finds listView before the footer is attached and the list is bound, and
     * initReq builds the request before manualRefresh starts the first load.
     */
    public ActCouponPage(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.coupon_act_coupon, null);
        init();
        initReq();
        // arrayList and listView are inherited fields shared with the base table view.
        mAdapter = new ActCouponAdapter(context, arrayList);
        listView.addFooterView(getFootView(context));
        super.bindPullListViewControl(listView, mAdapter);
        listView.manualRefresh();
    }


    public View getFootView(Context context) {
        footView = LayoutInflater.from(context).inflate(R.layout.page_coupon_footer, null);
        tv_foot_msg = footView.findViewById(R.id.tv_foot_msg);
        return footView;
    }

    public void onChangeFootView() {

        // Each tap empties the list, flips isCheckExpired, points the request at un-use when the
        // value becomes false or can-use when it becomes true, relabels the footer to offer the
        // other list, and refreshes.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                mAdapter.notifyDataSetChanged();
                isCheckExpired = !isCheckExpired;
                if (!isCheckExpired) {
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
        canUseReq = new CouponsInfoRequest(CouponActivity.ACT_COUPON_TYPE,
            CouponActivity.COUPON_CAN_USE);
        canUseReq.setOnResponseListener(this);
    }

    private void init() {
        tv_no_data = (TextView) mView.findViewById(R.id.tv_no_data);
        tv_check_expired = (TextView) mView.findViewById(R.id.tv_check_expired);
        listView = (PullToRefreshListView) mView.findViewById(R.id.lv);

    }


    @Override
    public void reload() {
        // Refresh clears start before executing; loadmore sends start unchanged.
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
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // An empty list shows the no-data text in place of the list, and the request's haveExpired
        // decides whether the check-expired link appears.
        if (arrayList.size() > 0 && arrayList != null) {
            setEmptyView(false,canUseReq.haveExpired);
        } else {
            setEmptyView(true,canUseReq.haveExpired);
        }
        // The footer is hidden only when the request reports no expired and no usable coupons and
        // the can-use list is showing; otherwise the toggle listener is attached and the footer
        // shown.
        if (!canUseReq.haveExpired && !canUseReq.haveUseable && !isInExpired) {
            footView.setVisibility(View.GONE);
        } else {
            onChangeFootView();
            footView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置空视图 有的优惠券类型 没有可用优惠，只有不可用优惠券，这里引导去查看
     * @param isEmpty
     * @param isExpired
     */
    public void setEmptyView(boolean isEmpty, boolean isExpired) {
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tv_no_data.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The link appears only on an empty page that has expired coupons. Tapping it shows the
        // list and loads the un-use status, the same switch a footer tap makes from the can-use
        // state.
        if (isEmpty & isExpired) {
            tv_check_expired.setVisibility(View.VISIBLE);
            tv_check_expired.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.setVisibility(View.VISIBLE);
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
