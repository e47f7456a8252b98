/*
 * Shows the wallet balance and identity-check status from a server request, and shows badges for
 * pay orders, refunds and coupons that are read from local stores. onCreate binds the views, fills
 * the badges, starts the request and registers on the event bus. onSuccess then fills the balance
 * and makes the identity row tappable only for statuses 1 and 4. The badges are refreshed in
 * onResume and whenever a pay-order-count or refund event arrives; the balance is reloaded in
 * onRestart. onDestroy undoes the bus registration.
 */
package com.alrelin.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.RefundMsgStore;
import com.alrelin.api.data.pay.MoneyAccountInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.MyWalletRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends WJBaseActivity implements View.OnClickListener{

    /**
     * A single request is used both for the first load and for the reload in onRestart.
     */
    private MyWalletRequest request = new MyWalletRequest();
    private ViewHolder viewHolder;
    private MoneyAccountInfo accountInfo;
    private boolean isInitialize = true;

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reaching an activity that is being torn
        // down.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initView();
        initTitleBar();
        addRequest(request);
        // The listener is set before execute so that the reply reaches onSuccess.
        request.setOnResponseListener(this);
        request.execute(true);
        // Registration comes after initView, so event handlers always find bound views.
        BusProvider.getDefault().register(this);
    }

    private void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtn(R.string.transaction_record, this);
        setTitleView(R.string.my_wallet);

    }

    /**
     * Holds view references looked up once in initView, so the update methods and onSuccess never
     * repeat findViewById.
     */
    class ViewHolder{
        RelativeLayout rl_coupon;//优惠券
        RelativeLayout rl_my_order;//我的订单
        RelativeLayout rl_refund;//退款申请
        RelativeLayout rl_my_withdrawals;//我要提现
        RelativeLayout rl_identification;//我要认证
        TextView tv_my_order_msg;
        TextView tv_refund_msg;

        TextView tVmoney;
        TextView tVauthentication;
        ImageView tv_hook_msg;
        ImageView img_id_arrow;

        TextView tv_new_coupons;
        TextView tv_coupon_reddot;
    }
    private void initView() {
        viewHolder = new ViewHolder();
        viewHolder.rl_my_order = (RelativeLayout) findViewById(R.id.rl_my_order);
        viewHolder.rl_my_order.setOnClickListener(this);
        viewHolder.rl_refund = (RelativeLayout) findViewById(R.id.rl_refund);
        viewHolder.rl_refund.setOnClickListener(this);
        viewHolder.rl_my_withdrawals = (RelativeLayout) findViewById(R.id.rl_my_withdrawals);
        viewHolder.rl_my_withdrawals.setOnClickListener(this);
        // This row gets no click listener here; onSuccess attaches one only for identity status 1
        // or 4.
        viewHolder.rl_identification = (RelativeLayout) findViewById(R.id.rl_identification);

        viewHolder.tVmoney = (TextView) findViewById(R.id.tVmoney);
        viewHolder.tVauthentication = (TextView) findViewById(R.id.tVauthentication);
        viewHolder.tv_hook_msg = (ImageView) findViewById(R.id.tv_hook_msg);
        viewHolder.img_id_arrow = (ImageView) findViewById(R.id.img_id_arrow);

        viewHolder.tv_my_order_msg = (TextView) findViewById(R.id.tv_my_order_msg);
        viewHolder.tv_refund_msg = (TextView) findViewById(R.id.tv_refund_msg);

        viewHolder.rl_coupon = (RelativeLayout)findViewById(R.id.rl_coupon);
        viewHolder.rl_coupon.setOnClickListener(this);

        viewHolder.tv_new_coupons = (TextView)findViewById(R.id.tv_new_coupons);

        viewHolder.tv_coupon_reddot = (TextView)findViewById(R.id.tv_coupon_reddot);

        //初始化数量
        updateOrderCount();
        // Badges are filled from local stores right away, without waiting for the server reply.
        upDateWalletRedDot();
        updateRefundCount();
    }

    /**
     * A positive count is shown as text, e.g. 5 shows "5"; zero or a negative count hides the
     * badge with INVISIBLE, which keeps its layout space.
     */
    public void updateOrderCount() {
        int count = LocalStore.shareInstance().getPayOrderTotalCount();
        if (count > 0) {
            viewHolder.tv_my_order_msg.setVisibility(View.VISIBLE);
            viewHolder.tv_my_order_msg.setText(count + "");
        } else {
            viewHolder.tv_my_order_msg.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Works like updateOrderCount, but the count comes from RefundMsgStore.
     */
    public void updateRefundCount() {
        int count = RefundMsgStore.getCount();
        if (count > 0) {
            viewHolder.tv_refund_msg.setVisibility(View.VISIBLE);
            viewHolder.tv_refund_msg.setText(count + "");
        } else {
            viewHolder.tv_refund_msg.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_btn:
                UIHelper.startTransactionRecordActivity(this);
                break;
            case R.id.rl_my_order:
                Bundler.myOrderActivity(-1).start(this);
                break;
            case R.id.rl_coupon:
                UIHelper.startCouPonActivity(this);
                break;
            case R.id.rl_refund:
                UIHelper.startRefundCheckActivity(this);
                break;
            case R.id.rl_identification:
                // This case is reached only after onSuccess has attached the listener, so
                // accountInfo is already set; the status is checked again before opening the
                // identity application.
                if (accountInfo.identityStatus == 1 || accountInfo.identityStatus == 4) {
                    UIHelper.startIdentifyApplyActivity(this);
                }
                break;
            case R.id.rl_my_withdrawals:
                // Taps before the balance loads do nothing; money is a string parsed with
                // Double.valueOf, which throws NumberFormatException if it is not numeric.
                if (accountInfo != null) {
                    UIHelper.startDrawCashApplyActivity(this, Double.valueOf(accountInfo.money));
                }
                break;
        }
    }

    public void upDateWalletRedDot(){
        // The red dot shows when unread activity coupons plus unread mall coupons exceed zero,
        // e.g. 0 + 2 shows it.
        int localCount = LocalStore.shareInstance().getUnreadActCouponCount() + LocalStore.shareInstance().getUnreadMallCouponCount();
        if(localCount > 0){
            viewHolder.tv_coupon_reddot.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_coupon_reddot.setVisibility(View.INVISIBLE);
        }
        int count = LocalStore.shareInstance().getCouponCount();
        // The total coupon count is shown with "张" appended, e.g. 3 gives "3张"; zero or less
        // clears the text.
        viewHolder.tv_new_coupons.setText(count > 0 ? count + "张" : "");
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        isInitialize = false;
        switch (response.getStatus()) {
            case 1:
                accountInfo = (MoneyAccountInfo) response.getData();
                viewHolder.tVmoney.setText(accountInfo.money);
                // Statuses 1 and 4 hide the label, show the arrow and make the row tappable; 2
                // shows identity_label in color_ff7044; 3 shows identitied_label in color_8e8e8e
                // plus the hook image; any other value changes nothing.
                switch (accountInfo.identityStatus){
                    //未认证
                    case 1:
                    case 4:
                        viewHolder.tVauthentication.setVisibility(View.GONE);
                        viewHolder.img_id_arrow.setVisibility(View.VISIBLE);
                        viewHolder.rl_identification.setOnClickListener(this);
                        break;
                    case 2:

                        viewHolder.tVauthentication.setVisibility(View.VISIBLE);
                        viewHolder.img_id_arrow.setVisibility(View.GONE);

                        viewHolder.tVauthentication.setText(R.string.identity_label);
                        viewHolder.tVauthentication.setTextColor(getResources().getColor(R.color.color_ff7044));
                        break;
                    case 3:
                        viewHolder.tVauthentication.setVisibility(View.VISIBLE);
                        viewHolder.tv_hook_msg.setVisibility(View.VISIBLE);
                        viewHolder.img_id_arrow.setVisibility(View.GONE);
                        viewHolder.tVauthentication.setText(R.string.identitied_label);
                        viewHolder.tVauthentication.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                        break;
                }

                break;
            default:
                // Any status other than 1 leaves accountInfo unchanged and toasts a message that
                // ErrorUtils builds from the error code and the server message.
                UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the balance and identity status each time the activity comes back from being
        // stopped.
        request.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        switch (event.type) {
            case ChatObserverUtils.PAY_ORDER_COUNT_UPDATE:
                updateOrderCount();
                upDateWalletRedDot();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.RefundMsgEvent event) {
        updateRefundCount();
    }

    /**
     * Refreshes all three badges from local stores each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateOrderCount();
        upDateWalletRedDot();
        updateRefundCount();
    }
}
