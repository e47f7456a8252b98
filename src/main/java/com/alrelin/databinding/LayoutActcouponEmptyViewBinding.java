/*
 * Binds the layout_actcoupon_empty_view layout, a FrameLayout root with one required LinearLayout
 * child, to a typed field. Both inflate overloads pass the new hierarchy to bind, which returns an
 * instance only when ll_create_coupon is found and otherwise throws naming that ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutActcouponEmptyViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout llCreateCoupon;

    /**
     * Private; bind is the only caller, so llCreateCoupon is never null in a constructed instance.
     */
    private LayoutActcouponEmptyViewBinding(FrameLayout rootView, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.llCreateCoupon = linearLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActcouponEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached, so the FrameLayout root itself is bound. Attaching happens by hand and
     * needs a non-null parent.
     */
    public static LayoutActcouponEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_actcoupon_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one lookup there is no id variable to track; the same constant feeds both the
     * lookup and the error message.
     */
    public static LayoutActcouponEmptyViewBinding bind(View rootView) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_create_coupon);
        if (linearLayout != null) {
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new LayoutActcouponEmptyViewBinding((FrameLayout) rootView, linearLayout);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.ll_create_coupon);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
