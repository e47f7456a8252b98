/*
 * Builds selectable coupon rows: each bound InsuranceCouponInfo shows its formatted price, title,
 * rule text, expiry and a check icon driven by its selected flag. A click anywhere on the row
 * passes the bound coupon to the Action1 given to the factory, which decides what selection means;
 * the row itself does not change the flag. A null action turns the rows into a read-only list with
 * the check icon hidden.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.pay.coupon.InsuranceCouponInfo;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class SelectInsuranceCouponFactory extends AssemblyRecyclerItemFactory<SelectInsuranceCouponFactory.Item> {

    private Action1<InsuranceCouponInfo> action1;

    public SelectInsuranceCouponFactory(Action1<InsuranceCouponInfo> action1) {
        this.action1 = action1;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof InsuranceCouponInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup viewGroup) {
        return new Item(R.layout.item_select_insurance_coupon, viewGroup, action1);
    }

    /**
     * Static, so the callback is passed in and stored per row instead of being read from the
     * factory.
     */
    static class Item extends AssemblyRecyclerItem<InsuranceCouponInfo> {
        TextView tvPrice;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvExpiry;
        ImageView ivSelect;

        Action1<InsuranceCouponInfo> action1;

        public Item(int layoutResId, ViewGroup parent, Action1<InsuranceCouponInfo> action1) {
            super(layoutResId, parent);
            this.action1 = action1;
            // The whole row view is the click target; getData() returns the coupon bound at click
            // time, which matters because rows are recycled.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action1 != null)
                        action1.call(getData());
                }
            });
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onFindViews() {
            tvPrice = findViewById(R.id.tv_price);
            tvTitle = findViewById(R.id.tv_title);
            tvDesc = findViewById(R.id.tv_desc);
            tvExpiry = findViewById(R.id.tv_expiry);
            ivSelect = findViewById(R.id.iv_select);
        }

        @Override
        protected void onSetData(int position, InsuranceCouponInfo insuranceCouponInfo) {
            tvPrice.setText(StringUtils.subZeroAndDot(insuranceCouponInfo.price));
            tvTitle.setText(insuranceCouponInfo.title);
            tvDesc.setText(insuranceCouponInfo.rule);
            tvExpiry.setText(StringHandler.getString(R.string.term_of_validity_to) + DateTimeUtils.timeT10(insuranceCouponInfo.expiredTime));
            // The icon is hidden here and not made visible again in this method. That works
            // because action1 is fixed for the row's lifetime, so a row stays in one mode.
            if (action1 == null){
                ivSelect.setVisibility(View.GONE);
            }else {
                ivSelect.setImageResource(insuranceCouponInfo.selected ? R.drawable.ico_checked : R.drawable.ico_unchecked);
            }
        }
    }
}
