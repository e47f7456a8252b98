/*
 * Builds the list rows for YifuInfo orders inside an assembly adapter. isTarget claims YifuInfo
 * items, and createAssemblyItem inflates yifu_list_item into a YifuItem that shares the factory's
 * single callback. Each row finds its views once, then onSetData fills them on every bind with the
 * order name, amount, ticket, payee header and a coloured status. The second button's label and
 * its click behaviour both follow canRefund: 2 opens the refund detail screen, 1 hands the order
 * to the callback, and any other value shows the refund-forbidden toast.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.YifuInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import java.util.Locale;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.functions.Action1;

public class YifuFactory extends AssemblyItemFactory<YifuFactory.YifuItem> {

    @Override
    public boolean isTarget(Object itemData) {
        // Only YifuInfo instances are claimed here; other types, and null, are not rendered by
        // this factory.
        return itemData instanceof YifuInfo;
    }

    @Override
    public YifuFactory.YifuItem createAssemblyItem(ViewGroup parent) {
        // Every row receives the same action that was passed to the constructor, so one callback
        // serves the whole list.
        return new YifuItem(R.layout.yifu_list_item, parent, action);
    }

    /**
     * Set once in the constructor and read each time a row is created.
     */
    private Action1<YifuInfo> action;

    public YifuFactory(Action1<YifuInfo> action) {

        this.action = action;
    }

    public static class YifuItem extends AssemblyItem<YifuInfo> {


        TextView tvClubName;
        LinearLayout llActPlaceReserved;
        TextView tvTicket;
        TextView tv_OrderName;
        TextView tv_ApplyNameAndPhone;
        TextView tv_Money;
        TextView tv_Status;
        TextView tvCancelOrder;
        TextView tvPay;
        NetImageView nivActCover;
        FrameLayout flTopItem;

        public YifuItem(int layoutResId, ViewGroup parent, final Action1<YifuInfo> action) {
            super(layoutResId, parent);
            // With no action the button gets no listener at all, so taps on it do nothing, even in
            // the refund-detail and forbidden cases.
            if (action == null) {
                return;
            }
            // tvPay is used right after super returns, so the base constructor must already have
            // filled the view fields through onFindViews.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData reads the order the row holds at click time, so a reused row acts on
                    // its current order and not on the one it was created with.
                    YifuInfo data = getData();
                    if (data.canRefund == 2) {
                        Bundler.refundDetailActivity(data.orderId).start(tvPay.getContext());
                    } else if (data.canRefund == 1) {
                        action.call(getData());
                    } else {
                        UIHelper.ToastErrorMessage(tvPay.getContext(), R.string.msg_refund_forbid);
                    }
                }
            });
        }


        @Override
        protected void onFindViews() {
            tv_OrderName = (TextView) findViewById(R.id.tv_order_name);
            tv_ApplyNameAndPhone = (TextView) findViewById(R.id.tv_apply_name_phone);
            tv_Money = (TextView) findViewById(R.id.tv_money);
            tv_Status = (TextView) findViewById(R.id.tv_status);
            tvTicket = (TextView) findViewById(R.id.tv_ticket);
            llActPlaceReserved = (LinearLayout) findViewById(R.id.ll_act_place_reserved);
            // The two buttons use generic ids: button1 is hidden on every bind, and button2 is the
            // refund button wired in the constructor.
            tvCancelOrder = (TextView) findViewById(R.id.tv_button1);
            tvPay = (TextView) findViewById(R.id.tv_button2);
            nivActCover = (NetImageView) findViewById(R.id.niv_act_cover);
            tvClubName = (TextView) findViewById(R.id.tv_club_name);
            flTopItem = (FrameLayout) findViewById(R.id.fl_top_item);
        }


        @Override
        protected void onConfigViews(Context context) {
        }


        @Override
        protected void onSetData(int i, final YifuInfo info) {
            tv_OrderName.setText(info.orderName);
            tv_ApplyNameAndPhone.setText(info.fromInfo);
            // Formats to two decimals in the device locale, so 12.5 shows as 12.50, or as 12,50
            // where the locale uses a decimal comma.
            tv_Money.setText(String.format(Locale.getDefault(), "%.2f", info.money));
            tvTicket.setText(info.ticket);
            // Both views are hidden on every bind, so a reused row never shows them.
            tvCancelOrder.setVisibility(View.GONE);
            llActPlaceReserved.setVisibility(View.GONE);
            nivActCover.load160X160Image(info.image, 15);
            // The header shows the club title when clubId is positive, else the payee's nick, else
            // blank; the blank case clears text left by an earlier bind of a reused row.
            if (info.clubId > 0) {
                tvClubName.setText(info.clubTitle);
            } else if (info.payee != null) {
                tvClubName.setText(info.payee.nick);
            } else {
                tvClubName.setText("");
            }
            // A new listener is made on each bind and captures this info. It follows the same
            // club-then-payee order as the header, and with neither present the tap does nothing.
            flTopItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.clubId > 0) {
                        UIHelper.startClubDetail(getItemView().getContext(), info.clubId);
                    } else if (info.payee != null) {
                        UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(), info.payee.userID);
                    }
                }
            });

            // Maps orderStatus to a label and colour. Values with no case here leave the text and
            // colour as they were.
            switch (info.orderStatus) {
                case 1:
                    tv_Status.setText(R.string.dai_fu_kuan);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_ff7e56));
                    break;
                case 2:
                    tv_Status.setText(R.string.yi_fu_kuan);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_1a1a1a));
                    break;
                case 3:
                    tv_Status.setText(R.string.cancel_order);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_8e8e8e));
                    break;
                case 4:
                    tv_Status.setText(R.string.refund_success);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_3dd1a5));
                    break;
                case 5:
                    tv_Status.setText(R.string.refunding);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_ff7e56));
                    break;
                case 7:
                    tv_Status.setText(R.string.cancle_refund);
                    tv_Status.setTextColor(tv_Status.getContext().getResources().getColor(R.color.color_8e8e8e));
                    break;
            }
            // This label mirrors the click rules set in the constructor, so the two must change
            // together.
            if (info.canRefund == 2) {
                tvPay.setText(R.string.refund_details);
            } else if (info.canRefund == 1) {
                tvPay.setText(R.string.apply_refund);
            } else {
                tvPay.setText(R.string.msg_refund_forbid);
            }
        }
    }
}
