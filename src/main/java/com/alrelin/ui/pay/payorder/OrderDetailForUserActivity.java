/*
 * Shows the detail of one payment order for the applying user. onCreate reads the order id from
 * the intent, binds every view into a ViewHolder through initView and then sends one detail
 * request. The response arrives in onSuccess, which stores it in info and fills the views. The
 * same field info then gates the avatar-row click, which does nothing until a successful response
 * has been stored. Order status 3 or 4 switches every status-dependent label, amount, color and
 * account line to its refund form.
 */
package com.alrelin.ui.pay.payorder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.OrderDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.YifuOrderDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class OrderDetailForUserActivity extends WJBaseActivity implements View.OnClickListener{
    /**
     * Holds the bound views; initView fills it before any response can arrive, and onSuccess
     * dereferences it without null checks.
     */
    private ViewHolder vh;
    private ImmersiveActionBar immersiveActionBar;
    /**
     * Read from the "orderId" extra, defaulting to 0 when the extra is absent, and sent unchanged
     * as the request's order id.
     */
    private long orderId;
    private YifuOrderDetailRequest request = new YifuOrderDetailRequest();
    /**
     * Null until a successful response, so onClick must check it before opening the applicant's
     * space.
     */
    private OrderDetailInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_for_user);
        orderId = getIntent().getLongExtra("orderId",0);
        initView();
        sendRequest(orderId);
    }

    /**
     * Registers the request with the base activity before setting its fields and listener. The
     * response callbacks go to this activity's onStart, onFailure and onSuccess.
     */
    private void sendRequest(long id) {
        addRequest(request);
        request.orderId = id;
        request.setOnResponseListener(this);
        request.execute(true);
    }

    /**
     * The ViewHolder is created only once, so calling this again rebinds the same holder instead
     * of replacing it.
     */
    private void initView() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.order_detail);
        vh.rl_UserInfo = (RelativeLayout) findViewById(R.id.rl_user_info);
        vh.rl_order_money= (RelativeLayout) findViewById(R.id.rl_order_money);
        vh.rl_payrate_money= (RelativeLayout) findViewById(R.id.rl_payrate_money);
        // The order-money and pay-rate rows are shown only when the stored pay rate equals 1.
        // onSuccess checks the same value before filling them, so hidden rows are never written.
        if(LocalStore.shareInstance().getPayRate() == 1){
            vh.rl_order_money.setVisibility(View.VISIBLE);
            vh.rl_payrate_money.setVisibility(View.VISIBLE);
        }else{
            vh.rl_order_money.setVisibility(View.GONE);
            vh.rl_payrate_money.setVisibility(View.GONE);
        }
        // Only the user-info row gets this activity as its click listener here; the title bar's
        // back button reaches onClick through setDisplayHomeAsUp(this).
        vh.rl_UserInfo.setOnClickListener(this);
        vh.tv_Nick = (TextView) findViewById(R.id.tv_nick);
        vh.tv_OrderCreateTime = (TextView) findViewById(R.id.tv_order_create_time);
        vh.civ_Avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        vh.tv_OrderId = (TextView) findViewById(R.id.tv_order_id);
        vh.tv_PayType = (TextView) findViewById(R.id.tv_pay_type);
        vh.tv_PayTime = (TextView) findViewById(R.id.tv_pay_time);
        vh.tv_TransactionId = (TextView) findViewById(R.id.tv_transaction_id);
        vh.tv_TextMoneyAccount = (TextView) findViewById(R.id.tv_text_money_account);
        vh.tv_MoneyAccount = (TextView) findViewById(R.id.tv_money_account);
        vh.rl_RefundReason = (RelativeLayout) findViewById(R.id.rl_refund_reason);
        vh.tv_RefundReason = (TextView) findViewById(R.id.tv_refund_reason);
        vh.tv_Money = (TextView) findViewById(R.id.tv_money);
        vh.tv_MoneyAttribute = (TextView) findViewById(R.id.tv_money_attribute);
        vh.tv_PayTimeText = (TextView) findViewById(R.id.tv_pay_time_text);
        vh.tv_PayWayText = (TextView) findViewById(R.id.tv_pay_way_text);
        vh.tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        vh.tv_payrate_money = (TextView) findViewById(R.id.tv_payrate_money);
        vh.tvCouponPrice = (TextView) findViewById(R.id.tv_coupon_price);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_user_info:
                // The check covers a click before the response has loaded and a response with no
                // positive applicant id.
                if (info != null && info.applyUserId > 0) {
                    UIHelper.startOtherSpaceWjbaActivity(this, info.applyUserId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(BaseResponse request) {
        super.onStart(request);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Only status 1 is treated as a success; any other status shows the server's error message
        // as a toast and leaves the views unfilled.
        if (response.getStatus() == 1) {
            info = (OrderDetailInfo) response.getData();
            vh.civ_Avatar.load80X80Image(info.applyUserAvatar,0);
            vh.tv_Nick.setText(info.applyUserName);
            vh.tv_OrderCreateTime.setText(DateTimeUtils.timeT8(info.orderCreateTime));
            vh.tv_OrderId.setText(info.orderId + "");
            // Each status-dependent line below applies the same test: status 3 or 4 selects the
            // refund variant, and any other status selects the payment variant.
            vh.tv_PayWayText.setText(info.orderStatus == 4 || info.orderStatus == 3 ? R.string.refund_way : R.string.fukuan_way);
            vh.tv_PayTimeText.setText(info.orderStatus == 4 || info.orderStatus == 3 ? R.string.refund_time : R.string.fukuan_time);
            vh.tv_PayType.setText(info.orderStatus == 4 || info.orderStatus == 3 ? info.refundWayName : info.payWayName);
            vh.tv_PayTime.setText(DateTimeUtils.timeT11(info.orderStatus == 4 || info.orderStatus == 3 ? info.refundTime :info.payTime));
            vh.tv_TransactionId.setText(info.transactionId);
            vh.tv_TextMoneyAccount.setText(info.orderStatus == 4 || info.orderStatus == 3 ? R.string.refund_account : R.string.shou_kuan_account);
            // In the refund case this shows the refund account's name and number; otherwise it
            // shows the receiving account's name and number.
            vh.tv_MoneyAccount.setText(info.orderStatus == 4 || info.orderStatus == 3 ? info.refundUserName + " - " + info.refundUserNum : info.shoukuanUserName + "-" + info.shoukuanUserNum);
            vh.tv_RefundReason.setText(info.refundReason);
            vh.rl_RefundReason.setVisibility(info.orderStatus == 4 || info.orderStatus == 3 ? View.VISIBLE : View.GONE);
            // A refund shows the money field prefixed with a minus sign; any other status shows
            // orderMoney. The two cases also get different opaque ARGB text colors on the next
            // line.
            vh.tv_Money.setText(info.orderStatus == 4 || info.orderStatus == 3 ? "-" + info.money : info.orderMoney);
            vh.tv_Money.setTextColor(info.orderStatus == 4 || info.orderStatus == 3 ? 0xFFFF7044 :  0xFF3DD1A5);
            vh.tv_MoneyAttribute.setText(info.orderStatus == 4 || info.orderStatus == 3 ? "退款" : "实收");
            // couponPrice is divided by 100 and printed with two decimals, for example 1250
            // becomes "12.50". The float cast keeps the fractional part that integer division
            // would drop.
            vh.tvCouponPrice.setText(StringUtils.getString("%.2f", (float) info.couponPrice / 100));
            if(LocalStore.shareInstance().getPayRate() == 1) {
                vh.tv_order_money.setText(info.sponsorMoney);
                vh.tv_payrate_money.setText(info.thirdPartyMoney);
            }
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    class ViewHolder {
        CircleImageView civ_Avatar;
        RelativeLayout rl_UserInfo;
        TextView tv_Nick;
        TextView tv_OrderCreateTime;
        TextView tv_OrderId;
        TextView tv_PayType;
        TextView tv_PayTime;
        TextView tv_TransactionId;
        TextView tv_TextMoneyAccount;
        TextView tv_MoneyAccount;
        RelativeLayout rl_RefundReason;
        TextView tv_RefundReason;
        TextView tv_Money;
        TextView tv_MoneyAttribute;
        TextView tv_PayTimeText;
        TextView tv_PayWayText;
        TextView tv_order_money;
        TextView tv_payrate_money;
        TextView tvCouponPrice;
        RelativeLayout rl_order_money;
        RelativeLayout rl_payrate_money;
    }
}
