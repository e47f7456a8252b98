/*
 * Shows a pull-to-refresh list of coupons from one CouponsInfoRequest built with type 1 and status
 * 1, adapted by ShopCouponAdapter. A switcher text view and a footer change the request's status
 * between 1 and 4 and call manualRefresh; reload and loadmore execute the same request object.
 * Each successful response with status 1 picks the list or the empty view, points the no-data
 * button at the request's inviteURL, and decides whether the footer shows. sysConstantsReq fetches
 * an invite page URL through SysConstantsRequest behind a progress dialog and opens the invite
 * screen with it.
 */
package com.alrelin.ui.pay.coupon;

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

public class ShopCouponPage extends WJBaseTableView implements OnResponseListener {

    private View mView;
    private Button btn_no_data;
    private CouponsInfoRequest canUseReq;
    private TextView tv_no_data;
    private ShopCouponAdapter mAdapter;

    public boolean isCheckExpired = true;
    private TextView tv_foot_msg;
    private View footView;
    private TextView textCouponSwitcher;

    public ShopCouponPage(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.coupon_shop_coupon, null);
        initReq();
        init();
        mAdapter = new ShopCouponAdapter(context, arrayList);
        // The footer is attached before the list is bound to ShopCouponAdapter and before the
        // first refresh.
        listView.addFooterView(getFootView(context));
        super.bindPullListViewControl(listView, mAdapter);
        listView.manualRefresh();

    }

    private void initReq() {
        canUseReq = new CouponsInfoRequest(1, 1);
        canUseReq.setOnResponseListener(this);
    }

    private void init() {
        listView = (PullToRefreshListView) mView.findViewById(R.id.lv);
        tv_no_data = (TextView) mView.findViewById(R.id.tv_no_data);
        btn_no_data = (Button) mView.findViewById(R.id.btn_no_data);

        textCouponSwitcher = (TextView) mView.findViewById(R.id.tv_switch);
        textCouponSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This switches straight to status 4 from the first page. isCheckExpired and the
                // footer text follow the new status.
                isCheckExpired = false;
                tv_foot_msg.setText(R.string.check_can_user_coupons);
                canUseReq.coupon_type = 1;
                canUseReq.coupon_status = 4;
                canUseReq.start = "0";

                listView.manualRefresh();
            }
        });

    }

    public View getFootView(Context context) {
        footView = LayoutInflater.from(context).inflate(R.layout.page_coupon_footer, null);
        tv_foot_msg = (TextView) footView.findViewById(R.id.tv_foot_msg);
        return footView;
    }


    /**
     * Replaces the footer's click listener each time onSuccess shows the footer. With
     * isCheckExpired starting true, a click flips it to false and requests status 4 with the
     * can-use text; the next click returns to status 1 with the expired text.
     */
    public void onChangeFootView() {
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheckExpired = !isCheckExpired;
                // Old rows go before the refresh, so coupons of the two statuses never share the
                // list.
                arrayList.clear();
                mAdapter.notifyDataSetChanged();
                if (!isCheckExpired) {
                    canUseReq.coupon_type = 1;
                    canUseReq.coupon_status = 4;
                    tv_foot_msg.setText(R.string.check_can_user_coupons);
                } else {

                    canUseReq.coupon_type = 1;
                    canUseReq.coupon_status = 1;
                    tv_foot_msg.setText(R.string.check_over_time_coupons);
                }
                // Both branches restart paging at "0", while reload uses an empty start.
                canUseReq.start = "0";
                listView.manualRefresh();
            }
        });
    }

    @Override
    public void reload() {
        // An empty start begins the listing again; loadmore keeps whatever start the request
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
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Responses with any other status leave the list, the empty view and the footer as they
        // were.
        if (response.getStatus() == 1) {
            if (arrayList != null && arrayList.size() > 0) {
                setEmptyView(false);
            } else {
                setEmptyView(true);
            }
            // The listener reads canUseReq.inviteURL when clicked, not when it is attached.
            btn_no_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startWebBrowser(ShopCouponPage.this.getContext(),canUseReq.inviteURL);
                }
            });
            // The footer is offered when the server reports expired or usable coupons, and while
            // the expired ones show, so the user can switch back.
            if (canUseReq.haveExpired || canUseReq.haveUseable || !isCheckExpired) {
                onChangeFootView();
                footView.setVisibility(View.VISIBLE);
            } else {
                footView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * b true means the list came back empty: the list hides, and the no-data text and button show.
     */
    public void setEmptyView(boolean b) {

        listView.setVisibility(b ? View.GONE : View.VISIBLE);
        tv_no_data.setVisibility(b ? View.VISIBLE : View.GONE);
        btn_no_data.setVisibility(b ? View.VISIBLE : View.GONE);
        // The switcher shows only on an empty type 1, status 1 list when expired coupons exist;
        // once the switcher or the footer has moved the request to status 4, the next response
        // hides it.
        if (canUseReq.haveExpired && canUseReq.coupon_type == 1 && canUseReq.coupon_status == 1 && b) {
            textCouponSwitcher.setVisibility(View.VISIBLE);
        } else {
            textCouponSwitcher.setVisibility(View.GONE);
        }
    }

    private void sysConstantsReq(Context context) {
        // The dialog is shown in onStart and dismissed in both onFailure and onSuccess, so either
        // outcome closes it.
        final WJProgressDialog proDlg = new WJProgressDialog(context);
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
                // A failure whose getRequestType() returns 5 gets no toast; the dialog is still
                // dismissed.
                if (response.getRequestType() != 5) {
                    UIHelper.ToastErrorMessage(ShopCouponPage.this.getContext(), response.getError_msg());
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                proDlg.dismiss();

                if (obj.getStatus() == 1) {
                    // The data is cast to TableList, and the URL is read from it under the same
                    // USER_INVITE_PAGE_URL name that setNames requested.
                    TableList sysTables = (TableList) obj.getData();
                    String url = (String) sysTables.getExtData(SysConstantsRequest.USER_INVITE_PAGE_URL);

                    UIHelper.startInviteFriendActivity(ShopCouponPage.this.getContext(), url);
                } else {
                    UIHelper.ToastErrorMessage(ShopCouponPage.this.getContext(), obj.getError_msg());
                }
            }
        });
        req.execute();
    }
}
