/*
 * Shows a pull-to-refresh list of coupons fetched by one CouponsInfoRequest built with type 3. A
 * footer and an empty-state link switch that request between status 1 and status 4 by changing its
 * fields, updating the footer text and flags, then calling manualRefresh. Each successful response
 * decides between the list and the empty view, and whether the footer shows.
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
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

/**
 * 保险券
 */
public class InsuranceCouponPage extends WJBaseTableView implements OnResponseListener {

    private View mView;
    private CouponsInfoRequest canUseReq;
    private AssemblyAdapter mAdapter;

    public boolean isCheckExpired = true;
    private TextView tv_foot_msg;
    private View footView;
    public boolean isInExpired = false;
    private TextView tv_no_data, tv_check_expired;

    public InsuranceCouponPage(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.coupon_act_coupon, null);
        // init assigns listView, which the footer, binding and refresh steps below use, so it must
        // run first.
        init();
        initReq();
        mAdapter = new AssemblyAdapter(arrayList);
        mAdapter.addItemFactory(new InsuranceCouponFactory());
        // The footer is attached before the list is bound to the adapter and before the first
        // refresh.
        listView.addFooterView(getFootView(context));
        super.bindPullListViewControl(listView, mAdapter);
        listView.manualRefresh();
    }

    public View getFootView(Context context) {
        footView = LayoutInflater.from(context).inflate(R.layout.page_coupon_footer, null);
        tv_foot_msg = (TextView) footView.findViewById(R.id.tv_foot_msg);
        return footView;
    }


    /**
     * Replaces the footer's click listener; onSuccess calls this on every response that shows the
     * footer. Starting from isCheckExpired true, a first click flips it to false and asks for
     * status 4 with the can-use text; a second click flips it back and asks for status 1.
     */
    public void onChangeFootView() {
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old rows are cleared before the refresh, so rows from the two statuses never
                // share the list.
                arrayList.clear();
                mAdapter.notifyDataSetChanged();
                isCheckExpired = !isCheckExpired;
                if (!isCheckExpired) {
                    canUseReq.coupon_type = 3;
                    canUseReq.coupon_status = 4;
                    tv_foot_msg.setText(R.string.check_can_user_coupons);
                    isInExpired = true;

                } else {

                    canUseReq.coupon_type = 3;
                    canUseReq.coupon_status = 1;
                    tv_foot_msg.setText(R.string.check_over_time_coupons);
                    isInExpired = false;
                }
                listView.manualRefresh();
            }
        });
    }

    private void initReq() {
        canUseReq = new CouponsInfoRequest(3, 1);
        canUseReq.setOnResponseListener(this);
    }

    private void init() {
        tv_no_data = (TextView) mView.findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.insurance_coupon_no_data);
        tv_check_expired = (TextView) mView.findViewById(R.id.tv_check_expired);
        listView = (PullToRefreshListView) mView.findViewById(R.id.lv);
    }

    @Override
    public void reload() {
        // An empty start begins the listing again; loadmore reuses whatever start the request
        // already holds.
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
    public void OnItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onSuccess(BaseResponse obj) {
        super.onSuccess(obj);
        if (arrayList.size() > 0 && arrayList != null) {
            setEmptyView(false, canUseReq.haveExpired);
        } else {
            setEmptyView(true, canUseReq.haveExpired);
        }
        // The footer hides only when the response reports neither expired nor usable coupons and
        // the status 4 list is not showing; with both flags false but isInExpired true it stays,
        // so the user can switch back.
        if (!canUseReq.haveExpired && !canUseReq.haveUseable && !isInExpired) {
            footView.setVisibility(View.GONE);
        } else {
            onChangeFootView();
            footView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * b true means the list is empty: the list hides and the no-data text shows, and the expired
     * link appears only when haveExpired is also reported.
     */
    public void setEmptyView(boolean b, boolean haveExpired) {

        listView.setVisibility(b ? View.GONE : View.VISIBLE);
        tv_no_data.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b && haveExpired) {
            tv_check_expired.setVisibility(View.VISIBLE);
            tv_check_expired.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.setVisibility(View.VISIBLE);
                    // Flipping the initial true to false keeps this flag in step with the footer,
                    // so a later footer click flips it back and restores status 1.
                    isCheckExpired = !isCheckExpired;
                    canUseReq.coupon_type = 3;
                    canUseReq.coupon_status = 4;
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
