/*
 * Binds the coupon row layout adapter_shop_coupon, exposing four TextViews under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind resolves the four views one after
 * another and throws NullPointerException naming the first one that is missing, so a returned
 * binding has every field set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class AdapterShopCouponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvRmb;

    @NonNull
    public final TextView tvUseTime;

    private AdapterShopCouponBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvMoney, @NonNull TextView tvMsg, @NonNull TextView tvRmb,
            @NonNull TextView tvUseTime) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvMsg = tvMsg;
        this.tvRmb = tvRmb;
        this.tvUseTime = tvUseTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout parameters here; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.adapter_shop_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopCouponBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so the shared error path after the block
            // can report which view failed. A new required view must follow the same pattern:
            // assign id, look it up, break on null.
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_rmb;
            TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
            if (tvRmb == null) {
                break missingId;
            }

            id = R.id.tv_use_time;
            TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTime == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four lookups succeed.
            return new AdapterShopCouponBinding((RelativeLayout) rootView, tvMoney, tvMsg, tvRmb,
                    tvUseTime);
        }
        // If tv_money, tv_msg and tv_rmb exist but tv_use_time does not, id is R.id.tv_use_time
        // here, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
