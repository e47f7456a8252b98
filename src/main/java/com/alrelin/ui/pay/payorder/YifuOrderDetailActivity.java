/*
 * Shows one order's full detail. onCreate reads orderId from the intent and fires
 * YifuOrderDetailRequest, and onSuccess keeps the returned OrderDetailInfo in info and renders it
 * through setDataView. Views are looked up once into a ViewHolder in initView, which must run
 * before any response arrives. A single onClick dispatches by view id to calling the payee,
 * opening the activity, going to pay, refund apply or refund detail chosen by canRefund, and a
 * help page. An ApplyRefundEvent on the bus re-executes the same request, so the screen picks up
 * the new refund state.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.OrderDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.YifuOrderDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YifuOrderDetailActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Null until a successful response arrives; most click cases check it before use.
     */
    private OrderDetailInfo info;

    private ViewHolder vh;

    private ImmersiveActionBar immersiveActionBar;

    /**
     * A single request object serves both the first load and every refresh, and its orderId is set
     * once in onCreate.
     */
    private YifuOrderDetailRequest request = new YifuOrderDetailRequest();

    private long orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_detail);

        // Must run before the request, because setDataView writes into vh.
        initView();

        // Sets the loading text of the base activity's dialog before the request starts.
        this.dialog.setMsgText(R.string.msg_loading);

        // A missing extra yields 0, which is still sent as the order id.
        orderId = getIntent().getLongExtra("orderId", 0L);

        request.orderId = orderId;
        // The request is registered with the base activity and reports back to this activity, so
        // its responses arrive in onSuccess.
        this.addRequest(request);
        request.setOnResponseListener(this);
        request.execute(true);
        // From here until onDestroy, refund events re-run the request.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    /**
     * Holds the detail views so setDataView can reach them without repeated lookups; initView
     * fills it field by field.
     */
    class ViewHolder {
        RelativeLayout rl_ActInfo;
        TextView tv_ActName;
        TextView tv_Sponsor;
        TextView tv_ActTime;
        CircleImageView civ_Avatar;
        TextView tv_Nick;
        TextView tv_Phone;
        TextView tv_OrderId;
        TextView tv_PayType;
        TextView tv_PayTime;
        TextView tv_TransactionId;
        TextView tv_ShoukuanNameAndId;
        TextView tv_Money;
        TextView tv_Status;
        ImageView iv_CallShoukuan;

        TextView tv_go_pay;
        TextView tv_kind_of_coupon;
        TextView tv_couponPrice;

        LinearLayout ll_pay_time;
        LinearLayout ll_transaction;
        LinearLayout ll_coupon;
        RelativeLayout rl_shoukuan_name_and_id_text;

        TextView tvOrderStatus;
        FrameLayout flRefund;
        TextView tvRefundHelp;
        TextView tvRefundButton;


        TextView tv_shishou;
        TextView tv_order_money;
        LinearLayout llMoneyDetail;

    }

    private void initView() {
        // An existing holder is kept, so a second call refreshes its view references instead of
        // replacing the holder.
        if (vh == null) {
            vh = new ViewHolder();
        }
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.order_detail);

        vh.rl_ActInfo = (RelativeLayout) findViewById(R.id.rl_act_info);
        vh.tv_ActName = (TextView) findViewById(R.id.tv_act_name);
        vh.tv_Sponsor = (TextView) findViewById(R.id.tv_sponsor);
        vh.tv_ActTime = (TextView) findViewById(R.id.tv_act_time);
        vh.civ_Avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        vh.tv_Nick = (TextView) findViewById(R.id.tv_nick);
        vh.tv_Phone = (TextView) findViewById(R.id.tv_phone);
        vh.tv_OrderId = (TextView) findViewById(R.id.tv_order_id);
        vh.tv_PayType = (TextView) findViewById(R.id.tv_pay_type);
        vh.tv_PayTime = (TextView) findViewById(R.id.tv_pay_time);
        vh.tv_TransactionId = (TextView) findViewById(R.id.tv_transaction_id);
        vh.tv_ShoukuanNameAndId = (TextView) findViewById(R.id.tv_shoukuan_name_and_id);
        vh.tv_Money = (TextView) findViewById(R.id.tv_money);
        vh.tv_Status = (TextView) findViewById(R.id.tv_status);
        vh.iv_CallShoukuan = (ImageView) findViewById(R.id.iv_call_shoukuan);

        // All clickable views share this activity's onClick, which dispatches on the view id.
        vh.rl_ActInfo.setOnClickListener(this);
        vh.iv_CallShoukuan.setOnClickListener(this);

        vh.tv_go_pay = (TextView) findViewById(R.id.tv_go_pay);
        vh.tv_kind_of_coupon = (TextView) findViewById(R.id.tv_kind_of_coupon);
        vh.ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        vh.ll_pay_time = (LinearLayout) findViewById(R.id.ll_pay_time);
        vh.ll_transaction = (LinearLayout) findViewById(R.id.ll_transaction);
        vh.rl_shoukuan_name_and_id_text = (RelativeLayout) findViewById(R.id.rl_shoukuan_name_and_id_text);
        vh.tv_go_pay.setOnClickListener(this);

        vh.flRefund = (FrameLayout) findViewById(R.id.fl_refund);
        vh.tvRefundHelp = (TextView) findViewById(R.id.tv_refund_help);
        vh.tvRefundButton = (TextView) findViewById(R.id.tv_refund_button);
        vh.tvRefundHelp.setOnClickListener(this);
        vh.tvRefundButton.setOnClickListener(this);
        vh.tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        vh.tv_shishou = (TextView) findViewById(R.id.tv_shishou);
        vh.tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        vh.llMoneyDetail = (LinearLayout) findViewById(R.id.llMoneyDetail);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.iv_call_shoukuan://打电话给受款人
                // Needs a loaded order with a non-empty payee phone; otherwise the tap is ignored.
                if (info != null && StringUtils.notEmpty(info.shoukuanUserPhone)) {
                    callShouKuan(info.shoukuanUserPhone);
                }
                break;
            case R.id.rl_act_info://跳到活动详情
                if (info != null && info.actId > 0) {
                    // Only positive activity ids navigate, and the long id is narrowed to int for
                    // the detail screen.
                    UIHelper.startActViewDetail(this, (int) info.actId, info.actDetailUrl);
                }

                break;
            case R.id.tv_go_pay://去付款
                // Opens the pay screen for unPayID, with 0 as the second argument.
                UIHelper.startDaifuOrderDetailActivity(this, info.unPayID, 0);
                break;
            case R.id.tv_refund_button:
                if (info == null) {
                    return;
                }
                // Follows the same rule as the list rows: 2 opens the refund detail, 1 opens
                // refund apply, and anything else shows the forbidden toast.
                if (info.canRefund == 2) {
                    Bundler.refundDetailActivity(info.orderId).start(this);
                } else if (info.canRefund == 1) {
                    Bundler.applyRefundActivity(info.orderId).start(this);
                } else {
                    UIHelper.ToastErrorMessage(this, R.string.msg_refund_forbid);
                }
                break;
            case R.id.tv_refund_help:
                try {
                    // A NullPointerException while building the help URL is caught and shown as
                    // the url_empty toast.
                    UIHelper.startWebBrowser(this, GlobalUrls.getInstance().userRefundIssue().build());
                } catch (NullPointerException e) {
                    UIHelper.ToastErrorMessage(this, R.string.url_empty);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 is the success path; any other status shows the server's error_msg and leaves
        // the screen as it was.
        if (response.getStatus() == 1) {
            // Kept in the field so the click handlers can read the loaded order later.
            info = (OrderDetailInfo) response.getData();
            setDataView(info);
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    private void setDataView(OrderDetailInfo info) {
        vh.tv_ActName.setText(info.actName);
        // With no organizer the sponsor line is hidden; otherwise the name is placed into the
        // activity_sponsor format.
        if (StringUtils.isEmpty(info.organizer)) {
            vh.tv_Sponsor.setVisibility(View.GONE);
        } else {
            vh.tv_Sponsor.setText(getString(R.string.activity_sponsor, info.organizer));
        }
        // Both ends are formatted with timeT8 and joined as label, colon, begin, " - ", end.
        vh.tv_ActTime.setText(getString(R.string.act_time) + ":" + DateTimeUtils.timeT8(info.actBeginTime) +
                " - " + DateTimeUtils.timeT8(info.actFinishTime));
        vh.civ_Avatar.load80X80Image(info.applyUserAvatar, 0);
        vh.tv_Nick.setText(info.applyUserName);
        vh.tv_Phone.setText(info.applyUserPhone);
        // Concatenating with "" passes a String to setText; a bare int would be treated as a
        // resource id instead.
        vh.tv_OrderId.setText(info.orderId + "");
        vh.tv_PayType.setText(info.payWayName);

        vh.tv_PayTime.setText(DateTimeUtils.timeT10(info.payTime));
        vh.tv_TransactionId.setText(info.transactionId);
        vh.tv_ShoukuanNameAndId.setText(info.shoukuanUserName + "-" + info.shoukuanUserNum);
        vh.tv_Money.setText(info.money + "");
        // couponPrice is divided by 100 and shown with two decimals, so 1250 displays as 12.50.
        vh.tv_kind_of_coupon.setText(StringUtils.getString("%.2f",
                ((float) info.couponPrice / 100)));

        // Sets both status labels. Statuses 2, 4 and 5 also reveal the money breakdown, 1 and 3
        // hide the refund area, and only 5 recolours the header status.
        switch (info.orderStatus) {
            case 1:
                vh.tvOrderStatus.setText(R.string.dai_fu_kuan);
                vh.flRefund.setVisibility(View.GONE);
                vh.tv_Status.setText(R.string.dai_fu_kuan);
                break;
            case 2:
                vh.tvOrderStatus.setText(R.string.yi_fu_kuan);
                vh.tv_Status.setText(R.string.yi_fu_kuan);
                vh.llMoneyDetail.setVisibility(View.VISIBLE);
                // orderMoney goes to tv_shishou and sponsorMoney to tv_order_money.
                vh.tv_shishou.setText(info.orderMoney);
                vh.tv_order_money.setText(info.sponsorMoney);

                break;
            case 3:
                vh.tvOrderStatus.setText(R.string.cancel_order);

                vh.tv_Status.setText(R.string.cancel_order);
                vh.flRefund.setVisibility(View.GONE);
                break;
            case 4:
                vh.tvOrderStatus.setText(R.string.has_refund);
                vh.tv_Status.setText(R.string.has_refund);
                vh.llMoneyDetail.setVisibility(View.VISIBLE);

                vh.tv_shishou.setText(info.orderMoney);
                vh.tv_order_money.setText(info.sponsorMoney);

                break;
            case 5:
                vh.tvOrderStatus.setText(R.string.refunding);
                vh.tv_Status.setText(R.string.refunding);
                vh.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ff7e56));
                vh.llMoneyDetail.setVisibility(View.VISIBLE);

                vh.tv_shishou.setText(info.orderMoney);
                vh.tv_order_money.setText(info.sponsorMoney);

                break;
            case 7:
                vh.tvOrderStatus.setText(R.string.cancle_refund);

                vh.tv_Status.setText(R.string.cancle_refund);
                break;
            default:
                break;
        }

        // This label matches the refund-button rules in onClick, so the two must change together.
        if (info.canRefund == 2) {
            vh.tvRefundButton.setText(R.string.refund_details);
        } else if (info.canRefund == 1) {
            vh.tvRefundButton.setText(R.string.apply_refund);
        } else {
            vh.tvRefundButton.setText(R.string.msg_refund_forbid);
        }

        // When payWay is 3, the coupon, pay-time, transaction and payee rows are hidden and the
        // go-pay button is shown; every other payWay does the reverse.
        if (info.payWay == 3){
            vh.ll_coupon.setVisibility(View.GONE);
            vh.ll_pay_time.setVisibility(View.GONE);
            vh.ll_transaction.setVisibility(View.GONE);
            vh.rl_shoukuan_name_and_id_text.setVisibility(View.GONE);
            vh.tv_go_pay.setVisibility(View.VISIBLE);
        } else {
            // The coupon row appears only when couponInfo is neither null nor the literal text
            // "null".
            if (info.couponInfo == null || info.couponInfo.equals("null")) {
                vh.ll_coupon.setVisibility(View.GONE);
            } else {
                vh.ll_coupon.setVisibility(View.VISIBLE);
            }
            vh.ll_pay_time.setVisibility(View.VISIBLE);
            vh.ll_transaction.setVisibility(View.VISIBLE);
            vh.rl_shoukuan_name_and_id_text.setVisibility(View.VISIBLE);
            vh.tv_go_pay.setVisibility(View.GONE);
        }


    }

    /**
     * Asks for confirmation with the payee name and phone from info. On confirm it opens the
     * dialer through ACTION_DIAL, which fills in num without placing the call.
     */
    private void callShouKuan(final String num) {

        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        popupDialogWidget.setMessage(getString(R.string.call_tip,info.shoukuanUserName,info.shoukuanUserPhone));
        popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject mObject) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                startActivity(intent);
            }
        });
        popupDialogWidget.showPopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(BusEvent.ApplyRefundEvent event) {
        // Re-runs the same request; its response comes back through onSuccess and redraws the
        // screen via setDataView.
        request.execute(true);
    }
}
