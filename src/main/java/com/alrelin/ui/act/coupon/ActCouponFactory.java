/*
 * Builds recycler rows for ActCouponInfo items. The factory claims only ActCouponInfo objects and
 * creates one row holder per view, handing each holder the share and detail callbacks the factory
 * was given. Each holder finds its text views, wires its two buttons to call the matching callback
 * with the row's data, and fills the texts when an item is bound.
 */
package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

@SuppressWarnings({"unused", "unchecked"})
public class ActCouponFactory extends AssemblyRecyclerItemFactory<ActCouponFactory.ActCouponItem> {

    // Either action may be null, and the row then ignores clicks on that button.
    private Action1<ActCouponInfo> shareAction;
    private Action1<ActCouponInfo> detailAction;

    @Override
    public boolean isTarget(Object itemObject) {
        // The adapter checks each item here, so only ActCouponInfo objects use this row layout.
        return itemObject instanceof ActCouponInfo;
    }

    @Override
    public ActCouponItem createAssemblyItem(ViewGroup parent) {
        return new ActCouponItem(R.layout.item_act_coupon, parent, shareAction, detailAction);
    }

    public ActCouponFactory(Action1<ActCouponInfo> shareAction, Action1<ActCouponInfo> detailAction) {
        this.shareAction = shareAction;
        this.detailAction = detailAction;
    }

    public static class ActCouponItem extends AssemblyRecyclerItem<ActCouponInfo> {

        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvTime;
        TextView tvUsed;
        TextView tvMoney;
        TextView tvShare;
        TextView tvDetail;

        public ActCouponItem(int itemLayoutId, ViewGroup parent, Action1<ActCouponInfo> shareAction, Action1<ActCouponInfo> detailAction) {
            super(itemLayoutId, parent);
            // tvShare and tvDetail are used right after super returns, so they must already be
            // found by then.
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareAction == null) {
                        return;
                    }
                    // getData is read at click time, so the callback receives whichever item is
                    // bound to the row then.
                    shareAction.call(getData());
                }
            });
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailAction == null) {
                        return;
                    }
                    detailAction.call(getData());
                }
            });

        }

        @Override
        protected void onFindViews() {
            tvTitle =  (TextView) findViewById(R.id.tv_title);
            tvSubTitle =  (TextView) findViewById(R.id.tv_sub_title);
            tvTime =  (TextView) findViewById(R.id.tv_time);
            tvUsed =  (TextView) findViewById(R.id.tv_used);
            tvMoney =  (TextView) findViewById(R.id.tv_money);
            tvShare =  (TextView) findViewById(R.id.tv_share);
            tvDetail =  (TextView) findViewById(R.id.tv_detail);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, ActCouponInfo info) {
            tvTitle.setText(info.title);
            tvSubTitle.setText(info.subTitle);
            // Both timestamps pass through timeT20 before they are placed in the validity range
            // text.
            tvTime.setText(StringUtils.getString("有效期：%s - %s",
                    DateTimeUtils.timeT20(info.beginTime),
                    DateTimeUtils.timeT20(info.endTime)));
            // Shows the total, received and used counts on one line.
            tvUsed.setText(StringUtils.getString("总计：%d  已领取：%d  已使用：%s", info.count, info.reciveCount, info.useCount));
            // price is held in hundredths: for example, 1250 becomes 12.50 and is printed with two
            // decimals.
            tvMoney.setText(StringUtils.getString("￥ %.2f", (double) info.price / 100));

        }
    }
}
