/*
 * Supplies list rows for DaifuInfo orders to an assembly adapter. isTarget claims DaifuInfo items,
 * and createAssemblyItem inflates a DaifuItem, handing it the cancel callback through its
 * constructor and the refresh callback through a field. Each bind fills in order name, amount,
 * payee, club and a reservation countdown, and styles the pay button by info.type. When a
 * countdown that was shown has expired by a later bind, the item calls refresh once so the owner
 * can reload.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.functions.Action1;

public class DaifuFactory extends AssemblyItemFactory<DaifuFactory.DaifuItem> {
    private Action1<DaifuInfo> cancleOrder;
    /**
     * Each factory hands its own callback to the items it creates.
     */
    private Action1<DaifuInfo> refresh;

    @Override
    public boolean isTarget(Object item) {
        return item instanceof DaifuInfo;
    }

    @Override
    public DaifuItem createAssemblyItem(ViewGroup parent) {
        DaifuItem item = new DaifuItem(R.layout.yifu_list_item, parent, cancleOrder);
        item.refresh = refresh;
        return item;
    }

    public DaifuFactory(Action1<DaifuInfo> cancleOrder, Action1<DaifuInfo> refresh) {
        this.cancleOrder = cancleOrder;
        this.refresh = refresh;
    }

    public static class DaifuItem extends AssemblyItem<DaifuInfo> {
        TextView tv_OrderName;
        TextView tv_ApplyNameAndPhone;
        TextView tv_Money;
        TextView tv_Status;
        TextView tvTicket;
        LinearLayout llActPlaceReserved;
        TextView tvActPlaceReserved;
        TextView tvCancelOrder;
        TextView tvPay;
        NetImageView nivActCover;
        TextView tvClubName;
        FrameLayout flTopItem;
        Action1<DaifuInfo> refresh;
        /**
         * Counts binds of this item that showed a running countdown; a value above zero marks that
         * a countdown was displayed, which gates the single refresh call.
         */
        int countDown = 0;
        public DaifuItem(int itemLayoutId, ViewGroup parent, final Action1<DaifuInfo> cancleOrder) {
            super(itemLayoutId, parent);
            // The listener reads getData() at click time, so a recycled row reports whichever
            // DaifuInfo it is bound to when tapped.
            tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancleOrder.call(getData());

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
            tvActPlaceReserved = (TextView) findViewById(R.id.tv_act_place_reserved);
            tvCancelOrder = (TextView) findViewById(R.id.tv_button1);
            tvPay = (TextView) findViewById(R.id.tv_button2);
            nivActCover = (NetImageView) findViewById(R.id.niv_act_cover);
            tvClubName = (TextView) findViewById(R.id.tv_club_name);
            flTopItem = (FrameLayout) findViewById(R.id.fl_top_item);
        }



        @Override
        protected void onSetData(int i, final DaifuInfo info) {
            tv_OrderName.setText(info.actName);
            // Formats money with two decimals in the default locale, e.g. 12.5 becomes 12.50.
            tv_Money.setText(String.format(Locale.getDefault(), "%.2f", info.money));
            tv_Status.setText(R.string.dai_fu_kuan);
            tvTicket.setText(info.applyInfo);
            nivActCover.load160X160Image(info.image, 15);
            KLog.i("dev", "countdown：" + countDown);
            // payTimeOut is compared with System.currentTimeMillis, so it is an epoch time in
            // milliseconds.
            if (info.payTimeOut < System.currentTimeMillis()) { // 如果超过了拆单的倒计时，不在显示倒计时
                llActPlaceReserved.setVisibility(View.GONE);
                // 拆单只刷新一次
                if (getData().payTimeOut < System.currentTimeMillis() && countDown > 0) {
                    countDown = 0;
                    refresh.call(getData());
                }
            } else { // 显示倒计时
                countDown++;
                llActPlaceReserved.setVisibility(View.VISIBLE);
                // The remaining milliseconds are formatted as a UTC date so that mm:ss reads as a
                // duration, e.g. 125000 ms left shows 02:05; the local Date named countDown hides
                // the field inside this block.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date countDown = new Date(info.payTimeOut - System.currentTimeMillis());
                tvActPlaceReserved.setText(simpleDateFormat.format(countDown));
            }
            // Payee shows as nick and mobile joined by a hyphen; an absent payee clears the text
            // so recycled rows show nothing stale.
            if (info.payee != null) {
                tv_ApplyNameAndPhone.setText(info.payee.nick + "-" + info.payee.mobile);
            } else {
                tv_ApplyNameAndPhone.setText("");
            }
            // A positive clubId takes precedence for the name line and for the click target below.
            // Without it the payee's nick and profile are used, and with neither the tap does
            // nothing.
            if (info.clubId > 0) {
                tvClubName.setText(info.clubName);
            } else {
                if (info.payee != null) {
                    tvClubName.setText(info.payee.nick);
                } else {
                    tvClubName.setText("");
                }
            }
            flTopItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(info.clubId>0)
                    {
                        UIHelper.startClubDetail(getItemView().getContext(),info.clubId);
                    }else {
                        if(info.payee!=null)
                        {
                            UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(),info.payee.userID);
                        }
                    }
                }
            });

            // Type 1 shows an active pay button with cancel, 2 a dimmed no_place button with
            // cancel, and 3 an active pay button with cancel hidden; other values leave the
            // recycled row's previous styling.
            switch (info.type) {
                case 1:
                    tvPay.setText(R.string.go_pay);
                    tvPay.setTextColor(tvPay.getResources().getColor(R.color.color_ff5b28));
                    tvPay.setBackgroundResource(R.drawable.bg_2radius_ff5b28);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvPay.setAlpha(1);
                    break;

                case 2:
                    tvPay.setText(R.string.no_place);
                    tvPay.setTextColor(tvPay.getResources().getColor(R.color.color_1a1a1a));
                    tvPay.setBackgroundResource(R.drawable.bg_2radius_1a1a1a);
                    tvPay.setAlpha(0.5f);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    tvPay.setText(R.string.go_pay);
                    tvPay.setTextColor(tvPay.getResources().getColor(R.color.color_ff5b28));
                    tvPay.setBackgroundResource(R.drawable.bg_2radius_ff5b28);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvPay.setAlpha(1);
                    break;
            }

        }

        @Override
        protected void onConfigViews(Context context) {

        }
    }
}
