/*
 * Item factory for an AssemblyAdapter list that draws any CouponsInfo as an insurance coupon card.
 * isTarget claims CouponsInfo objects, createAssemblyItem inflates item_insurance_coupon, and each
 * Item finds its views once and then, on every bind, fills in price, title, rule and expiry,
 * greying the card for status 4.
 */
package com.alrelin.ui.pay.coupon;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.pay.CouponsInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class InsuranceCouponFactory extends AssemblyItemFactory<InsuranceCouponFactory.Item> {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof CouponsInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup viewGroup) {
        return new Item(R.layout.item_insurance_coupon, viewGroup);
    }

    static class Item extends AssemblyItem<CouponsInfo> {

        TextView tvPrice;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvExpiry;
        ImageView ivColor;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override protected void onFindViews() {
            tvPrice = (TextView) findViewById(R.id.tv_price);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvExpiry = (TextView) findViewById(R.id.tv_expiry);
            ivColor = (ImageView) findViewById(R.id.iv_color);
        }

        @Override protected void onConfigViews(Context context) {

        }

        @Override protected void onSetData(int i, CouponsInfo item) {
            tvPrice.setText((StringUtils.subZeroAndDot(item.price)));
            tvTitle.setText(item.title);
            tvDesc.setText(item.rule);
            // The expiry line is the validity prefix string followed by expiredTime as formatted
            // by getTiemYYYYMMDD.
            tvExpiry.setText(StringHandler.getString(R.string.term_of_validity_to) + DateTimeUtils.getTiemYYYYMMDD(item.expiredTime));
            // Status 4 greys the card with zero saturation on the colour image, 0.8 alpha and
            // light text colours. The else branch resets each of these, because a reused item
            // keeps whatever state it was last given.
            if (item.status == 4) {
                ColorMatrix saturation = new ColorMatrix();//饱和度 0为灰色，1为原色
                saturation.setSaturation(0);
                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(saturation);
                ivColor.setColorFilter(cmcf);
                getItemView().setAlpha(0.8f);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(),R.color.color_e0e0e0));
                tvExpiry.setTextColor(ContextCompat.getColor(tvExpiry.getContext(),R.color.color_e0e0e0));
            }else {
                ivColor.setColorFilter(null);
                getItemView().setAlpha(1f);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(),R.color.color_1a1a1a));
                tvExpiry.setTextColor(ContextCompat.getColor(tvExpiry.getContext(),R.color.color_ff845e));
            }

        }
    }
}
